/*
 * Builds an ActivitiesDetailPresenter on each get() by taking a view from viewProvider, passing it
 * to the constructor, and then running the members injector on the result. This factory does no
 * caching itself; in this document the detail component wraps it so that a single presenter is
 * reused.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitiesDetailPresenterFactory implements Factory<ActivitiesDetailPresenter> {
    private final MembersInjector<ActivitiesDetailPresenter> membersInjector;
    private final Provider<ActivitiesDetailContract.View> viewProvider;

    public ActivitiesDetailPresenterFactory(MembersInjector<ActivitiesDetailPresenter> membersInjector, Provider<ActivitiesDetailContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ActivitiesDetailPresenter get() {
        // Construction precedes member injection, so the view exists before the application, the
        // repositories and the injected methods are applied.
        return MembersInjectors.injectMembers(this.membersInjector, new ActivitiesDetailPresenter(this.viewProvider.get()));
    }

    public static Factory<ActivitiesDetailPresenter> create(MembersInjector<ActivitiesDetailPresenter> membersInjector, Provider<ActivitiesDetailContract.View> viewProvider) {
        return new ActivitiesDetailPresenterFactory(membersInjector, viewProvider);
    }
}
