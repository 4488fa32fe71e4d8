/*
 * Injectable type whose constructor accepts the Application and stores nothing.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class ChatSessionDataSource {

    @Inject
    public ChatSessionDataSource(Application application) {
    }
}
