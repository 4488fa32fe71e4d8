package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Small values that the app keeps on the device between starts.
 */
public class LocalDataSource {

    private static final String PREFERENCES = "local_data";

    private final SharedPreferences mPreferences;

    @Inject
    public LocalDataSource(Application application) {
        mPreferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return mPreferences;
    }
}
