/*
 * Builds an AreaListPresenter by passing the view from the view provider to its constructor and
 * then letting the members injector set its inherited members. The component wraps this factory in
 * DoubleCheck, so for one component instance get runs only on the first request.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AreaListPresenterFactory implements Factory<AreaListPresenter> {
  private final MembersInjector<AreaListPresenter> membersInjector;
  private final Provider<AreaListContract.View> viewProvider;
  
  public AreaListPresenterFactory(MembersInjector<AreaListPresenter> membersInjector, Provider<AreaListContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AreaListPresenter get() {  
    // Members injection runs only after the constructor returns, so anything it sets is not yet
    // available inside the presenter's constructor; MembersInjectors.injectMembers returns the
    // same presenter it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new AreaListPresenter(viewProvider.get())
    );
  }

  public static Factory<AreaListPresenter> create(MembersInjector<AreaListPresenter> membersInjector, Provider<AreaListContract.View> viewProvider) {  
      return new AreaListPresenterFactory(membersInjector, viewProvider);
  }
}
