/*
 * Fills a CreateKownledgePresenter's injected members from five providers. injectMembers first
 * runs the base presenter setup: the application, then the injectMethods step. It then sets the
 * base dynamic repository through AppPresenterInjector, and finally the three fields this
 * presenter declares. The static inject methods each set one field for callers that need only that
 * part.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.CategoryDao;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateKownledgePresenter_MembersInjector implements MembersInjector<CreateKownledgePresenter> {
  /**
   * Each provider is called again on every injection, so whether presenters share instances
   * depends on the providers, not on this class.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<UpLoadRepository> fileRepositoryProvider;
  /**
   * Named categoryStore, but it feeds the categoryDao field.
   */
  private final Provider<CategoryDao> categoryStoreProvider;
  private final Provider<ChapterRepository> knowledgeRepositoryProvider;

  public CreateKownledgePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> fileRepositoryProvider,
      Provider<CategoryDao> categoryStoreProvider,
      Provider<ChapterRepository> knowledgeRepositoryProvider) {
    // These asserts only act when assertions are enabled; otherwise a null provider fails on the
    // first injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert fileRepositoryProvider != null;
    this.fileRepositoryProvider = fileRepositoryProvider;
    assert categoryStoreProvider != null;
    this.categoryStoreProvider = categoryStoreProvider;
    assert knowledgeRepositoryProvider != null;
    this.knowledgeRepositoryProvider = knowledgeRepositoryProvider;
  }

  public static MembersInjector<CreateKownledgePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UpLoadRepository> fileRepositoryProvider,
      Provider<CategoryDao> categoryStoreProvider,
      Provider<ChapterRepository> knowledgeRepositoryProvider) {
    return new CreateKownledgePresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, fileRepositoryProvider, categoryStoreProvider, knowledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateKownledgePresenter instance) {
    // A null presenter is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, in this order, so the application and base repository are
    // already in place when the presenter's own fields are set.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each of the three fields gets its own get call on its provider, in the same order as the
    // fields are declared in the presenter.
    instance.fileRepository = fileRepositoryProvider.get();
    instance.categoryDao = categoryStoreProvider.get();
    instance.knowledgeRepository = knowledgeRepositoryProvider.get();
  }

  /**
   * Sets only fileRepository, skipping the base-class steps that injectMembers performs.
   */
  public static void injectFileRepository(
      CreateKownledgePresenter instance, Provider<UpLoadRepository> fileRepositoryProvider) {
    instance.fileRepository = fileRepositoryProvider.get();
  }

  public static void injectCategoryStore(
      CreateKownledgePresenter instance, Provider<CategoryDao> categoryStoreProvider) {
    instance.categoryDao = categoryStoreProvider.get();
  }

  public static void injectKnowledgeRepository(
      CreateKownledgePresenter instance, Provider<ChapterRepository> knowledgeRepositoryProvider) {
    instance.knowledgeRepository = knowledgeRepositoryProvider.get();
  }
}
