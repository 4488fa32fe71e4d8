/*
 * Fills a constructed ActivitiesDetailPresenter with its dependencies. The presenter factory calls
 * injectMembers on each new presenter, and injectMembers forwards to injectPresenter. Besides the
 * Application and the BaseDynamicRepository handled through the shared injectors, this class
 * writes an ActivitiesRepository straight into the presenter's activitiesRepository field.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesDetailPresenterMembersInjector implements MembersInjector<ActivitiesDetailPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;
    private final Provider<ActivitiesRepository> activityRepositoryProvider;

    public ActivitiesDetailPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider, Provider<ActivitiesRepository> activityRepositoryProvider) {
        // These asserts run only when assertions are enabled; with them off, a null provider fails
        // at the first injection instead.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    public static MembersInjector<ActivitiesDetailPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider, Provider<ActivitiesRepository> activityRepositoryProvider) {
        return new ActivitiesDetailPresenterMembersInjector(applicationProvider, repositoryProvider, activityRepositoryProvider);
    }

    @Override
    public void injectMembers(ActivitiesDetailPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(ActivitiesDetailPresenter instance) {
        // A null presenter throws before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The order is fixed: application, then injectMethods, then the base repository, then
            // activitiesRepository. Anything injectMethods triggers therefore sees neither
            // repository yet.
            BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
            BasePresenterMembersInjector.injectMethods(instance);
            AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
            // The field is written directly rather than through a shared helper, so it has to stay
            // accessible from this package; renaming it or making it private breaks this line.
            instance.activitiesRepository = activityRepositoryProvider.get();
        }
    }
}
