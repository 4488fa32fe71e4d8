/*
 * Fills a freshly built ChooseActivitiesAddressPresenter after its constructor has run. The
 * presenter factory calls this on every new presenter. injectMembers only forwards to
 * injectPresenter, which sets the Application, runs the base presenter's injected methods, and
 * then sets the BaseDynamicRepository, each value taken from the providers given at construction.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseActivitiesAddressPresenterMembersInjector implements MembersInjector<ChooseActivitiesAddressPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    public ChooseActivitiesAddressPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        // Both asserts are active only with assertions enabled; otherwise a null provider surfaces
        // as an exception at the first injection.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ChooseActivitiesAddressPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new ChooseActivitiesAddressPresenterMembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ChooseActivitiesAddressPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(ChooseActivitiesAddressPresenter instance) {
        // A null presenter throws NullPointerException before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The order is fixed: the application is set, injectMethods runs next, and the
            // repository is set last. Anything that injectMethods triggers therefore runs before
            // the repository field is set.
            BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
            BasePresenterMembersInjector.injectMethods(instance);
            AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
        }
    }
}
