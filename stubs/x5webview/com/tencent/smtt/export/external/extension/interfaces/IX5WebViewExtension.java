// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt): the X5 core's extra calls.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
