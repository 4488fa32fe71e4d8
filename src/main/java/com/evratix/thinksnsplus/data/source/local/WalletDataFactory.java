/*
 * Injectable type that receives the Application and drops it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

public class WalletDataFactory {

    @Inject
    public WalletDataFactory(Application application) {
    }
}
