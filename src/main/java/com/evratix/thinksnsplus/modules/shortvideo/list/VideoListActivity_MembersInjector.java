/*
 * Sets the activity's presenter at injection time. create wraps a presenter provider, and
 * injectMembers throws NullPointerException for a null activity and otherwise lets
 * BaseActivityInjector fill the presenter from that provider.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
    private final Provider<VideoListPresenter> presenterProvider;

    /**
     * Private, so instances come only from create.
     */
    private VideoListActivity_MembersInjector(Provider<VideoListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VideoListActivity> create(Provider<VideoListPresenter> presenterProvider) {
        return new VideoListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VideoListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
