/*
 * Builds ChapterListPresenter instances by passing the contract View to the constructor, then runs
 * the members injector on the new object so field and method injection follow construction.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterListPresenter_Factory implements Factory<ChapterListPresenter> {
  private final MembersInjector<ChapterListPresenter> membersInjector;

  private final Provider<ChapterListContract.View> viewProvider;

  public ChapterListPresenter_Factory(
      MembersInjector<ChapterListPresenter> membersInjector,
      Provider<ChapterListContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChapterListPresenter get() {  
    return createPresenter();
  }

  public ChapterListPresenter createPresenter() {
    // Order matters: the constructor gets the view first, then MembersInjectors.injectMembers
    // fills the Application and repositories on that same instance and returns it, so those
    // injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ChapterListPresenter(viewProvider.get()));
  }

  public static Factory<ChapterListPresenter> create(
      MembersInjector<ChapterListPresenter> membersInjector,
      Provider<ChapterListContract.View> viewProvider) {  
    return new ChapterListPresenter_Factory(membersInjector, viewProvider);
  }
}
