/*
 * Builds a new HeadPortraitViewPresenter on each get call. It takes the view from the view
 * provider, constructs the presenter with it, then runs the members injector, so the repositories
 * and base fields are filled before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<HeadPortraitViewPresenter> {
  private final MembersInjector<HeadPortraitViewPresenter> membersInjector;
  private final Provider<HeadPortraitViewContract.View> viewProvider;

  private PresenterFactory(MembersInjector<HeadPortraitViewPresenter> membersInjector,
      Provider<HeadPortraitViewContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeadPortraitViewPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new HeadPortraitViewPresenter(viewProvider.get()));
  }

  public static Factory<HeadPortraitViewPresenter> create(MembersInjector<HeadPortraitViewPresenter> membersInjector,
      Provider<HeadPortraitViewContract.View> viewProvider) {
    return new PresenterFactory(membersInjector, viewProvider);
  }
}
