/*
 * Injects a CircleSearchResultFragment by setting its circleSearchPresenter field from one
 * provider. injectMembers rejects a null target. The static injectPresenter does the same
 * assignment without that check.
 */
package com.evratix.thinksnsplus.modules.search.result;

import com.evratix.thinksnsplus.modules.circle.search.CircleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleSearchResultFragment_MembersInjector implements MembersInjector<CircleSearchResultFragment> {
  private final Provider<CircleSearchPresenter> presenterProvider;

  public CircleSearchResultFragment_MembersInjector(Provider<CircleSearchPresenter> presenterProvider) {  
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleSearchResultFragment> create(Provider<CircleSearchPresenter> presenterProvider) { 
    return new CircleSearchResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleSearchResultFragment instance) {
    // Fails before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.circleSearchPresenter = presenterProvider.get();
  }

  /**
   * Has no null check, so a null instance throws on the field write.
   */
  public static void injectPresenter(CircleSearchResultFragment instance, Provider<CircleSearchPresenter> presenterProvider) {
    instance.circleSearchPresenter = presenterProvider.get();
  }
}
