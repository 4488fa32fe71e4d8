/*
 * Injectable type with no state; the Application given to its constructor is unused.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class DataSource2 {

    @Inject
    public DataSource2(Application application) {
    }
}
