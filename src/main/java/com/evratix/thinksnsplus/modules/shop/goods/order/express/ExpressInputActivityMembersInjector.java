/*
 * Gives an ExpressInputActivity its presenter by passing the presenter provider to
 * BaseActivityInjector. The component creates one of these and calls injectMembers from inject.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressInputActivityMembersInjector implements MembersInjector<ExpressInputActivity> {
  private final Provider<ExpressInputPresenter> presenterProvider;

  public ExpressInputActivityMembersInjector(Provider<ExpressInputPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpressInputActivity> create(Provider<ExpressInputPresenter> presenterProvider) {  
      return new ExpressInputActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpressInputActivity instance) {  
    // Rejects null before delegating, so the error states the cause directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
