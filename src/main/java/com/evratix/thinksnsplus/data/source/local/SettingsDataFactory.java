/*
 * Injectable type that gets the Application and keeps no state.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class SettingsDataFactory {

    @Inject
    public SettingsDataFactory(Application application) {
    }
}
