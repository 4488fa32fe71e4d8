/*
 * Fetches notifications of one type through MessageClient, with the request on the io scheduler
 * and results on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.TSPNotificationBean;
import com.evratix.thinksnsplus.data.source.remote.MessageClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息：收到的通知
 */
public class MessageRepository {

    private final MessageClient mMessageClient;

    @Inject
    public MessageRepository(ServiceManager serviceManager) {
        mMessageClient = serviceManager.getMessageClient();
    }

    public Observable<List<TSPNotificationBean>> getNotifications(String type, Long after) {
        // The page size is fixed to TSListFragment.DEFAULT_PAGE_SIZE, so callers choose only type
        // and after, never the requested count.
        return mMessageClient.getNotifications(type, after, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
