/*
 * Injects the presenter into HeadPortraitViewActivity by passing the instance and a presenter
 * provider to BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadPortraitViewActivity_MembersInjector implements MembersInjector<HeadPortraitViewActivity> {
  private final Provider<HeadPortraitViewPresenter> presenterProvider;

  public HeadPortraitViewActivity_MembersInjector(Provider<HeadPortraitViewPresenter> presenterProvider) {  
    // The provider is checked only by an assert, so a null slips through when assertions are off.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HeadPortraitViewActivity> create(Provider<HeadPortraitViewPresenter> presenterProvider) {  
    return new HeadPortraitViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HeadPortraitViewActivity instance) {  
    // A null activity fails here, before the injector is reached.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, so BaseActivityInjector decides whether and when get() is
    // called.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
