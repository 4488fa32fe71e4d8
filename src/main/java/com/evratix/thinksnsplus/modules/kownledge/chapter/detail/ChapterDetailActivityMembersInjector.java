/*
 * Injects a ChapterDetailActivity by passing the presenter provider, not a presenter, to
 * BaseActivityInjector.injectPresenter. That helper therefore decides when get() is called.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDetailActivityMembersInjector implements MembersInjector<ChapterDetailActivity> {
  private final Provider<ChapterDetailPresenter> presenterProvider;

  public ChapterDetailActivityMembersInjector(
      Provider<ChapterDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChapterDetailActivity instance) {
    injectChapterDetailActivity(instance);
  }

  public static MembersInjector<ChapterDetailActivity> create(
      Provider<ChapterDetailPresenter> presenterProvider) {
    return new ChapterDetailActivityMembersInjector(presenterProvider);
  }

  /**
   * A null activity throws NullPointerException before the helper runs.
   * DaggerChapterDetailComponent passes a DoubleCheck provider, so any get() made there yields
   * that component's one presenter.
   */
  public void injectChapterDetailActivity(ChapterDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
