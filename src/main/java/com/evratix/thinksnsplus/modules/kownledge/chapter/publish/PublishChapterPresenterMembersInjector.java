/*
 * Fills a PublishChapterPresenter's injected fields from three providers. It sets the application
 * first, then runs the base presenter's method injection, then sets the base dynamic repository,
 * and finally sets the chapter repository. Every injectMembers call reads each provider again.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishChapterPresenterMembersInjector
    implements MembersInjector<PublishChapterPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<ChapterRepository> chapterRepositoryProvider;

  public PublishChapterPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ChapterRepository> chapterRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert chapterRepositoryProvider != null;
    this.chapterRepositoryProvider = chapterRepositoryProvider;
  }

  public static MembersInjector<PublishChapterPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ChapterRepository> chapterRepositoryProvider) {
    return new PublishChapterPresenterMembersInjector(
        applicationProvider, repositoryProvider, chapterRepositoryProvider);
  }

  @Override
  public void injectMembers(PublishChapterPresenter instance) {
    // A null presenter fails with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set before injectMethods runs, and the repositories are set after it.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // Sets the field directly, the same way injectChapterRepository does.
    instance.chapterRepository = chapterRepositoryProvider.get();
  }

  /**
   * Sets only the chapter repository and leaves the application and the dynamic repository unset;
   * the instance is not checked for null.
   */
  public static void injectChapterRepository(
      PublishChapterPresenter instance, Provider<ChapterRepository> chapterRepositoryProvider) {
    instance.chapterRepository = chapterRepositoryProvider.get();
  }
}
