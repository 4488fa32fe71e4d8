/*
 * Fills in a VideoListPresenter's members after construction: the application from its provider,
 * then BasePresenterMembersInjector.injectMethods, then the base dynamic repository through
 * AppPresenterInjector. A null presenter is rejected with NullPointerException before anything is
 * set, and instances come only from create.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListPresenter_MembersInjector implements MembersInjector<VideoListPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    private VideoListPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<VideoListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new VideoListPresenter_MembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(VideoListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The application goes in first, so it is already in place when injectMethods runs on the
        // presenter.
        BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
        BasePresenterMembersInjector.injectMethods(instance);
        AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    }
}
