/*
 * Creates a ChapterDetailPresenter from the current view of viewProvider, then injects its members
 * before returning it. Every get() builds a new presenter, so sharing one per component relies on
 * the DoubleCheck wrapper added in DaggerChapterDetailComponent.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterDetailPresenterFactory implements Factory<ChapterDetailPresenter> {
  private final MembersInjector<ChapterDetailPresenter> presenterMembersInjector;

  private final Provider<ChapterDetailContract.View> viewProvider;

  public ChapterDetailPresenterFactory(
      MembersInjector<ChapterDetailPresenter> presenterMembersInjector,
      Provider<ChapterDetailContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChapterDetailPresenter get() {
    return createPresenter();
  }

  public ChapterDetailPresenter createPresenter() {
    // The view is read before construction, so a null view from ChapterDetailViewFactory throws
    // before any presenter exists. injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new ChapterDetailPresenter(viewProvider.get()));
  }

  public static Factory<ChapterDetailPresenter> create(
      MembersInjector<ChapterDetailPresenter> presenterMembersInjector,
      Provider<ChapterDetailContract.View> viewProvider) {
    return new ChapterDetailPresenterFactory(presenterMembersInjector, viewProvider);
  }
}
