/*
 * Creates a new CompleteAccountPresenter on every get() call, with nothing cached here.
 * viewProvider supplies the constructor's view, and membersInjector (for example
 * CompleteAccountPresenterFactory) fills the presenter's fields before it is returned.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter on the view, then injects its members.
 */
public final class CompleteAccountPresenterModule implements Factory<CompleteAccountPresenter> {
  private final MembersInjector<CompleteAccountPresenter> membersInjector;
  private final Provider<CompleteAccountContract.View> viewProvider;

  private CompleteAccountPresenterModule(MembersInjector<CompleteAccountPresenter> membersInjector,
      Provider<CompleteAccountContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompleteAccountPresenter get() {
    // The view is needed to construct the presenter, so construction comes first; the members are
    // injected next and the same instance is returned.
    return MembersInjectors.injectMembers(membersInjector, new CompleteAccountPresenter(viewProvider.get()));
  }

  public static Factory<CompleteAccountPresenter> create(MembersInjector<CompleteAccountPresenter> membersInjector,
      Provider<CompleteAccountContract.View> viewProvider) {
    return new CompleteAccountPresenterModule(membersInjector, viewProvider);
  }
}
