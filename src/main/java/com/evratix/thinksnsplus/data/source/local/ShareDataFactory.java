/*
 * Injectable type without state; its constructor ignores the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class ShareDataFactory {

    @Inject
    public ShareDataFactory(Application application) {
    }
}
