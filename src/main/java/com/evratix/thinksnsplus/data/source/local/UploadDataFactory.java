/*
 * Injectable type with only a constructor, which discards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class UploadDataFactory {

    @Inject
    public UploadDataFactory(Application application) {
    }
}
