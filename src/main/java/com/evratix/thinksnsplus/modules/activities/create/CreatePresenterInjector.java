/*
 * Fills the injectable members of a CreateActivitiesPresenter after it is constructed, using four
 * providers held for the injector's lifetime. injectMembers rejects null and then sets the
 * application and calls injected methods through BasePresenterMembersInjector. It next sets the
 * base dynamic repository through AppPresenterInjector, and finally assigns mUpLoadRepository and
 * mActivitiesRepository directly.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePresenterInjector implements MembersInjector<CreateActivitiesPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<UpLoadRepository> draftRepositoryProvider;

  private final Provider<ActivitiesRepository> dataRepositoryProvider;

  public CreatePresenterInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UpLoadRepository> draftRepositoryProvider,
      Provider<ActivitiesRepository> dataRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert draftRepositoryProvider != null;
    this.draftRepositoryProvider = draftRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<CreateActivitiesPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UpLoadRepository> draftRepositoryProvider,
      Provider<ActivitiesRepository> dataRepositoryProvider) {
    return new CreatePresenterInjector(
        applicationProvider, baseRepositoryProvider, draftRepositoryProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateActivitiesPresenter instance) {
    // Checked before any provider is used, so a null presenter never causes a repository lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Steps run in a fixed order: injectMethods runs once the application is set but before any of
    // the three repositories is assigned, so anything it calls sees none of them from this
    // injector yet.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseRepositoryProvider);
    // Both fields are filled by fresh provider calls on each injection, so each presenter gets
    // whatever the upload and activities providers return at that moment.
    instance.mUpLoadRepository = draftRepositoryProvider.get();
    instance.mActivitiesRepository = dataRepositoryProvider.get();
  }

  /**
   * Forwards to injectMembers, keeping one null check and one step order.
   */
  public void injectPresenter(CreateActivitiesPresenter instance) {
    injectMembers(instance);
  }
}
