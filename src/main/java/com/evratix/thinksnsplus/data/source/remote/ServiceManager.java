package com.evratix.thinksnsplus.data.source.remote;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * The server's clients, one of each, made on first use from the app's Retrofit.
 */
public class ServiceManager {

    private final Retrofit mRetrofit;

    private final Map<Class<?>, Object> mClients = new ConcurrentHashMap<>();

    public ServiceManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    private <C> C client(Class<C> type) {
        Object client = mClients.get(type);
        if (client == null) {
            client = mRetrofit.create(type);
            mClients.put(type, client);
        }
        return (C) client;
    }

}
