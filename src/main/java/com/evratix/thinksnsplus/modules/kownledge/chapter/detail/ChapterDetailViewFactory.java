/*
 * Provides the view that ChapterDetailPresenterFactory passes to the presenter constructor.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the chapter detail view from ChapterDetailPresenterModule. Each get() calls the module again,
 * and a null result throws.
 */
public final class ChapterDetailViewFactory implements Factory<ChapterDetailContract.View> {
  /**
   * Kept for the factory's lifetime. Because nothing here caches the view, the object returned can
   * differ between calls if the module returns different ones.
   */
  private final ChapterDetailPresenterModule chapterDetailModule;

  public ChapterDetailViewFactory(ChapterDetailPresenterModule chapterDetailModule) {
    assert chapterDetailModule != null;
    this.chapterDetailModule = chapterDetailModule;
  }

  @Override
  public ChapterDetailContract.View get() {
    return provideView();
  }

  public ChapterDetailContract.View provideView() {
    // Only a null is rejected; any non-null view is passed through unchanged.
    return Preconditions.checkNotNull(chapterDetailModule.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterDetailContract.View> create(ChapterDetailPresenterModule chapterDetailModule) {
    return new ChapterDetailViewFactory(chapterDetailModule);
  }
}
