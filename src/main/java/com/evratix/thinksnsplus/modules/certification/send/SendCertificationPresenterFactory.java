/*
 * Builds a SendCertificationPresenter for Dagger. get() first constructs the presenter around the
 * view taken from the view provider, then passes it through the members injector so that its
 * inherited and repository fields are filled before it is returned. create only wraps the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendCertificationPresenterFactory implements Factory<SendCertificationPresenter> {
    private final MembersInjector<SendCertificationPresenter> membersInjector;

    private final Provider<SendCertificationContract.View> viewProvider;

    public SendCertificationPresenterFactory(
            MembersInjector<SendCertificationPresenter> membersInjector, Provider<SendCertificationContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SendCertificationPresenter get() {
        // Constructor injection runs before field injection, so the presenter's constructor cannot
        // rely on its repositories yet. Nothing is cached here, so each call yields a new
        // presenter.
        return MembersInjectors.injectMembers(membersInjector, new SendCertificationPresenter(viewProvider.get()));
    }

    public static Factory<SendCertificationPresenter> create(
            MembersInjector<SendCertificationPresenter> membersInjector, Provider<SendCertificationContract.View> viewProvider) {
        return new SendCertificationPresenterFactory(membersInjector, viewProvider);
    }
}
