/*
 * Sets a ChapterListFragment's presenter through setPresenter, taking it from the Provider on
 * every injectMembers call; a null fragment fails at once with a NullPointerException instead of
 * failing later.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListFragment_MembersInjector implements MembersInjector<ChapterListFragment> {
  private final Provider<ChapterListPresenter> presenterProvider;

  public ChapterListFragment_MembersInjector(Provider<ChapterListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterListFragment> create(Provider<ChapterListPresenter> presenterProvider) {  
      return new ChapterListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChapterListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The component passes a DoubleCheck-wrapped provider here, so repeated injections from one
    // component receive the same presenter instance.
    instance.setPresenter(presenterProvider.get());
  }
}
