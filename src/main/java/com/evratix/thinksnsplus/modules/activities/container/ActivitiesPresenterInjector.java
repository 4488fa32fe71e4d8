/*
 * Fills the injectable members of an ActivitiesContainerPresenter after it is constructed, using
 * three providers held for the injector's lifetime. injectMembers rejects null and then sets the
 * application and calls injected methods through BasePresenterMembersInjector. It next sets the
 * base dynamic repository through AppPresenterInjector and finally assigns mActivitiesRepository
 * directly.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesPresenterInjector
    implements MembersInjector<ActivitiesContainerPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<ActivitiesRepository> dataRepositoryProvider;

  public ActivitiesPresenterInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<ActivitiesRepository> dataRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<ActivitiesContainerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<ActivitiesRepository> dataRepositoryProvider) {
    return new ActivitiesPresenterInjector(
        applicationProvider, baseRepositoryProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivitiesContainerPresenter instance) {
    // Checked before any provider is touched, so a null presenter never triggers a lookup of the
    // application or a repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run in a fixed order: injectMethods runs after the application is set but before
    // either repository is assigned, so anything it calls sees no repository from this injector
    // yet.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseRepositoryProvider);
    // Each call pulls from the provider again, so every presenter injected gets whatever that
    // provider returns at that moment.
    instance.mActivitiesRepository = dataRepositoryProvider.get();
  }

  /**
   * Forwards to injectMembers, keeping a single null check and a single step order.
   */
  public void injectPresenter(ActivitiesContainerPresenter instance) {
    injectMembers(instance);
  }
}
