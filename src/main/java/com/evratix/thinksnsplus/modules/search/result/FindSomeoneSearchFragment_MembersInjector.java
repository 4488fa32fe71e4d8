/*
 * Injects a FindSomeoneSearchFragment by setting its namePresenter field from one provider. create
 * wraps the constructor. injectMembers rejects a null target. The static injectNamePresenter
 * performs the same assignment without that check.
 */
package com.evratix.thinksnsplus.modules.search.result;

import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeoneSearchFragment_MembersInjector implements MembersInjector<FindSomeoneSearchFragment> {
  private final Provider<SearchNamePresenter> namePresenterProvider;

  public FindSomeoneSearchFragment_MembersInjector(Provider<SearchNamePresenter> namePresenterProvider) {  
    // Checked only when assertions are enabled, so a null provider can fail later at get().
    assert namePresenterProvider != null;
    this.namePresenterProvider = namePresenterProvider;
  }

  public static MembersInjector<FindSomeoneSearchFragment> create(Provider<SearchNamePresenter> namePresenterProvider) { 
    return new FindSomeoneSearchFragment_MembersInjector(namePresenterProvider);
  }

  @Override
  public void injectMembers(FindSomeoneSearchFragment instance) {
    // Fails before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.namePresenter = namePresenterProvider.get();
  }

  /**
   * Has no null check, so a null instance throws on the field write.
   */
  public static void injectNamePresenter(FindSomeoneSearchFragment instance, Provider<SearchNamePresenter> namePresenterProvider) {
    instance.namePresenter = namePresenterProvider.get();
  }
}
