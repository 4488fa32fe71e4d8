/*
 * Puts a presenter into a ChooseActivitiesAddressActivity. The owning component builds this with a
 * presenter provider and calls injectMembers once for each activity. injectMembers forwards to
 * injectActivity, which rejects null and then hands the activity and provider to
 * BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseActivitiesAddressActivityMembersInjector implements MembersInjector<ChooseActivitiesAddressActivity> {
    private final Provider<ChooseActivitiesAddressPresenter> presenterProvider;

    public ChooseActivitiesAddressActivityMembersInjector(Provider<ChooseActivitiesAddressPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; with them off, a null provider is
        // stored here and only fails later, during injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseActivitiesAddressActivity> create(Provider<ChooseActivitiesAddressPresenter> presenterProvider) {
        return new ChooseActivitiesAddressActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChooseActivitiesAddressActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ChooseActivitiesAddressActivity instance) {
        // A null activity is rejected before the provider is passed on, so no presenter is
        // requested for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
