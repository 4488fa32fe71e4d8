/*
 * Creates a fresh presenter on each get. It builds ExpressInputPresenter with the view from
 * viewProvider, then runs the members injector on it, so the presenter's fields are set before it
 * is returned. The component creates one of these and exposes it as presenterProvider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpressInputPresenterFactory implements Factory<ExpressInputPresenter> {
  private final MembersInjector<ExpressInputPresenter> presenterMembersInjector;

  private final Provider<ExpressInputContract.View> viewProvider;

  public ExpressInputPresenterFactory(
      MembersInjector<ExpressInputPresenter> presenterMembersInjector,
      Provider<ExpressInputContract.View> viewProvider) {  
    // These asserts only check when assertions are enabled. Otherwise a null argument is stored
    // and fails later, in get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExpressInputPresenter get() {  
    // The presenter is constructed first because the injector needs an instance to fill. The view
    // is fetched again on every call.
    return MembersInjectors.injectMembers(presenterMembersInjector, new ExpressInputPresenter(viewProvider.get()));
  }

  public static Factory<ExpressInputPresenter> create(
      MembersInjector<ExpressInputPresenter> presenterMembersInjector,
      Provider<ExpressInputContract.View> viewProvider) {  
    return new ExpressInputPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
