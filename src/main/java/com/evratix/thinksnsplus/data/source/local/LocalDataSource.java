package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Small values that the app keeps on the device between starts: among them the login (AuthBean).
 */
public class LocalDataSource {

    private static final String PREFERENCES = "local_data";

    private static final String KEY_AUTH = "auth";

    private final SharedPreferences mPreferences;

    @Inject
    public LocalDataSource(Application application) {
        mPreferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * @return the stored login, null when no one is logged in
     */
    public AuthBean getAuthBean() {
        String json = mPreferences.getString(KEY_AUTH, null);
        // Read back with Gson, so fields missing from an older saved value keep their defaults.
        return json == null ? null : new Gson().fromJson(json, AuthBean.class);
    }

    /**
     * Stores the login; null logs out.
     */
    public void saveAuthBean(AuthBean authBean) {
        // putString with null removes the key, so getAuthBean then returns null. apply() writes in
        // the background.
        mPreferences.edit().putString(KEY_AUTH, authBean == null ? null : new Gson().toJson(authBean)).apply();
    }
}
