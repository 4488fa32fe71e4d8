/*
 * Caches one Retrofit-made proxy per client interface. Each public getter passes its interface's
 * class to client(), which returns the stored proxy or has Retrofit build it on first call and
 * stores it under that class. Later calls therefore get the same instance. All clients share the
 * one Retrofit given to the constructor, and with it its base URL and converters.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * The server's clients, one of each, made on first use from the app's Retrofit.
 */
public class ServiceManager {

    private final Retrofit mRetrofit;

    /**
     * Keyed by interface class. ConcurrentHashMap rejects null keys, so a null type fails at get.
     */
    private final Map<Class<?>, Object> mClients = new ConcurrentHashMap<>();

    public ServiceManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    /**
     * The unchecked cast holds because each value is stored under the same class it was created
     * from by mRetrofit.create(type).
     */
    @SuppressWarnings("unchecked")
    private <C> C client(Class<C> type) {
        Object client = mClients.get(type);
        if (client == null) {
            // Retrofit.create accepts only interfaces and throws IllegalArgumentException for any
            // other class.
            client = mRetrofit.create(type);
            mClients.put(type, client);
        }
        return (C) client;
    }

    public CircleClient getCircleClient() {
        return client(CircleClient.class);
    }

    public ActivitiesClient getActivitiesClient() {
        return client(ActivitiesClient.class);
    }

    public InfoClient getInfoClient() {
        return client(InfoClient.class);
    }

    public QAClient getQAClient() {
        return client(QAClient.class);
    }

    public UserClient getUserClient() {
        return client(UserClient.class);
    }

    public KownledgeClient getKownledgeClient() {
        return client(KownledgeClient.class);
    }

    public ShopClient getShopClient() {
        return client(ShopClient.class);
    }

    public DynamicClient getDynamicClient() {
        return client(DynamicClient.class);
    }

    public UploadClient getUploadClient() {
        return client(UploadClient.class);
    }

    public RewardClient getRewardClient() {
        return client(RewardClient.class);
    }

    public CommonClient getCommonClient() {
        return client(CommonClient.class);
    }

    public AccountClient getAccountClient() {
        return client(AccountClient.class);
    }

    public MessageClient getMessageClient() {
        return client(MessageClient.class);
    }

    public BackgroundTaskManager.Client getBackgroundTaskClient() {
        return client(BackgroundTaskManager.Client.class);
    }
}
