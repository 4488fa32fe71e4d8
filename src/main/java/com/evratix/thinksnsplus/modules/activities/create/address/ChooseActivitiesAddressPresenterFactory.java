/*
 * Creates a ChooseActivitiesAddressPresenter on every get(). It takes a view from viewProvider,
 * passes it to the constructor, and then runs the members injector on the new object. Nothing is
 * cached here, so repeated get() calls give separate presenters unless the caller wraps this
 * factory.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseActivitiesAddressPresenterFactory implements Factory<ChooseActivitiesAddressPresenter> {
    private final MembersInjector<ChooseActivitiesAddressPresenter> membersInjector;
    private final Provider<ChooseActivitiesAddressContract.View> viewProvider;

    public ChooseActivitiesAddressPresenterFactory(MembersInjector<ChooseActivitiesAddressPresenter> membersInjector, Provider<ChooseActivitiesAddressContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChooseActivitiesAddressPresenter get() {
        // Construction comes first, so the view is in place before field and method injection
        // runs; the result is the same presenter after membersInjector has filled it.
        return MembersInjectors.injectMembers(this.membersInjector, new ChooseActivitiesAddressPresenter(this.viewProvider.get()));
    }

    public static Factory<ChooseActivitiesAddressPresenter> create(MembersInjector<ChooseActivitiesAddressPresenter> membersInjector, Provider<ChooseActivitiesAddressContract.View> viewProvider) {
        return new ChooseActivitiesAddressPresenterFactory(membersInjector, viewProvider);
    }
}
