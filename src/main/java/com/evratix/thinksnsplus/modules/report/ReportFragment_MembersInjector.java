/*
 * Builds a ReportPresenter's dependencies from three providers held for the injector's lifetime.
 * The constructor stores the providers and create is a static factory that passes them through.
 * injectMembers runs in a fixed order: the application through BasePresenterMembersInjector, then
 * that helper's method injection, then the dynamic repository through AppPresenterInjector, and
 * last the report repository field, which is written directly.
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ReportPresenter's injectable members from the three providers given at construction. Each
 * provider is queried once per injectMembers call.
 */
public final class ReportFragment_MembersInjector implements MembersInjector<ReportPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public ReportFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) {  
    // Java asserts run only when assertions are enabled, so a null provider may be stored and only
    // fail later at get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert reportRepositoryProvider != null;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  public static MembersInjector<ReportPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider) { 
    return new ReportFragment_MembersInjector(
        applicationProvider, repositoryProvider, reportRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    // Method injection runs after the application has been set and before either repository is
    // assigned.
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    instance.reportRepository = reportRepositoryProvider.get();
  }

  /**
   * Sets only reportRepository and skips the base members. It asks the provider again on each call
   * and has no null check, so a null instance throws on the field write.
   */
  public static void injectRepository(ReportPresenter instance, Provider<ReportRepository> reportRepositoryProvider) {
    instance.reportRepository = reportRepositoryProvider.get();
  }
}
