/*
 * Puts a presenter into an ActivitiesDetailActivity. The detail component builds this with its
 * presenter provider and calls injectMembers once for each activity. injectMembers forwards to
 * injectActivity, which rejects null and then hands the activity and provider to
 * BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesDetailActivityMembersInjector implements MembersInjector<ActivitiesDetailActivity> {
    private final Provider<ActivitiesDetailPresenter> presenterProvider;

    public ActivitiesDetailActivityMembersInjector(Provider<ActivitiesDetailPresenter> presenterProvider) {
        // The assert is enforced only with assertions enabled; otherwise a null provider fails
        // later, during injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivitiesDetailActivity> create(Provider<ActivitiesDetailPresenter> presenterProvider) {
        return new ActivitiesDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActivitiesDetailActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ActivitiesDetailActivity instance) {
        // A null activity throws before the provider is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
