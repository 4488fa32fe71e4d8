/*
 * Injectable holder with no state; the Application passed in is dropped.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class ChatDataSource {

    @Inject
    public ChatDataSource(Application application) {
    }
}
