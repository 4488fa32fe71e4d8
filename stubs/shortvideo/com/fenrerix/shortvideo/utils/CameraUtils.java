// Stand-in for the short video library's camera helper (com.fenrerix.shortvideo.utils) over the
// device camera: this machine has none, so no camera is open.
package com.fenrerix.shortvideo.utils;

import android.hardware.Camera;

public class CameraUtils {

    public static Camera getCamera() {
        return null;
    }
}
