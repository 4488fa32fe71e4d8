/*
 * Completes a ChapterListPresenter after construction by setting its Application, calling
 * injectMethods on it, setting the BaseDynamicRepository and finally the ChapterRepository field.
 * The three providers are kept for the injector's lifetime and queried again on every
 * injectMembers call, so whether instances are shared depends on the providers passed to create.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListPresenter_MembersInjector implements MembersInjector<ChapterListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<ChapterRepository> knowledgeRepositoryProvider;

  public ChapterListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ChapterRepository> knowledgeRepositoryProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert knowledgeRepositoryProvider != null;
    this.knowledgeRepositoryProvider = knowledgeRepositoryProvider;
  }

  public static MembersInjector<ChapterListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ChapterRepository> knowledgeRepositoryProvider) {  
    return new ChapterListPresenter_MembersInjector(applicationProvider, repositoryProvider, knowledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(ChapterListPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is injected before injectMethods is called on the instance, and the
    // app-level repository only after that.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // The provider is named knowledgeRepositoryProvider but the target field is
    // kownledgeRepository; this line writes that package-visible field directly, so renaming
    // either side must keep the assignment in step.
    instance.kownledgeRepository = knowledgeRepositoryProvider.get();
  }
}
