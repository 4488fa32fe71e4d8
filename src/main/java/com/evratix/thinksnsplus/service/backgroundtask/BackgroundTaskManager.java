/*
 * Sends fire-and-forget PUT and DELETE requests described by BackgroundRequestTaskBean. Each call
 * picks the Client method from the task's method type, subscribes on the io scheduler and only
 * logs errors, so callers get no result and no retry.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;
import android.util.Log;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Sends requests whose answer no screen waits for (task reports, follow changes) off the main thread.
 */
public final class BackgroundTaskManager {

    private static BackgroundTaskManager sInstance;

    private BackgroundTaskManager() {
    }

    /**
     * Lazily creates the one shared instance; the method is synchronized so that two threads
     * cannot each create one.
     */
    public static synchronized BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BackgroundTaskManager();
        }
        return sInstance;
    }

    public void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        Client client = AppApplication.getAppComponent().serviceManager().getBackgroundTaskClient();
        Observable<Void> request;
        // Only PUT and DELETE_V2 are handled; any other method type throws
        // IllegalArgumentException before a request is built.
        switch (task.getMethodType()) {
            case PUT:
                request = client.put(task.getPath());
                break;
            case DELETE_V2:
                request = client.delete(task.getPath());
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(task.getMethodType()));
        }
        // The empty success handler drops the response; a failure is logged with the task's path
        // as its message.
        request.subscribeOn(Schedulers.io())
                .subscribe(ignored -> {
                }, e -> Log.w("BackgroundTaskManager", task.getPath(), e));
    }

    /**
     * The requests, on a path under the server's address.
     */
    public interface Client {

        /**
         * With encoded = true the path is sent as given, so slashes in it are not escaped.
         */
        @PUT("{path}")
        Observable<Void> put(@Path(value = "path", encoded = true) String path);

        @DELETE("{path}")
        Observable<Void> delete(@Path(value = "path", encoded = true) String path);
    }
}
