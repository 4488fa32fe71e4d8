/*
 * Completes a ChapterDetailPresenter after construction. The application and base repository go
 * through shared helpers, and the chapter repository is written straight into the presenter's
 * kownledgeRepository field. The providers are held by reference and asked for a value on each
 * injection, so sharing depends on them.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDetailPresenterMembersInjector implements MembersInjector<ChapterDetailPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<ChapterRepository> chapterRepository;

  /**
   * assert runs only with assertions enabled. Otherwise a null provider is stored and fails later,
   * at injection time.
   */
  public ChapterDetailPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<ChapterRepository> chapterRepository) {
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert chapterRepository != null;
    this.chapterRepository = chapterRepository;
  }

  @Override
  public void injectMembers(ChapterDetailPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<ChapterDetailPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<ChapterRepository> chapterRepository) {
    return new ChapterDetailPresenterMembersInjector(
        application, baseDynamicRepository, chapterRepository);
  }

  public void injectPresenter(ChapterDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed: application, then injectMethods, then the base repository, then the
    // chapter repository. This is the same sequence InfoListPresenterMembersInjector uses, and it
    // sets what state the presenter holds when injectMethods runs.
    BasePresenterMembersInjector.injectApplication(instance, application);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    // Direct field access requires kownledgeRepository to stay visible within this package.
    instance.kownledgeRepository = chapterRepository.get();
  }
}
