package com.evratix.thinksnsplus.base;

import java.io.IOException;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.LocalServer;

/**
 * The app under Robolectric (which takes a Test-named subclass of the manifest's application):
 * the server stand-in runs on a free port of this machine, with its seed data again for each
 * test, the app's address points at it, and server calls complete before the call returns.
 */
public class TestAppApplication extends AppApplication {

    private static LocalServer sServer;

    public static LocalServer server() {
        return sServer;
    }

    @Override
    public void onCreate() {
        try {
            // One server for the whole run; onCreate runs for every test, so only reset() is
            // repeated.
            if (sServer == null) {
                // Port 0 lets the system pick a free port; address() gives the one chosen.
                sServer = LocalServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sServer.reset();
        // Set before super.onCreate, so the app already reads this address when it starts.
        System.setProperty("app.domain", sServer.address());
        // Immediate schedulers make every server call finish before the calling method returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        // Reset first, because RxAndroidPlugins refuses a second hook registration, and this runs
        // once per test.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // Last, so the address and the schedulers are in place when the app starts.
        super.onCreate();
    }
}
