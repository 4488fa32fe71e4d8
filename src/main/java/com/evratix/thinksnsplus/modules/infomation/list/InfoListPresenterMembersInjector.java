/*
 * Fills an InfoListPresenter's dependencies after construction. The application and base
 * repository go through shared helpers, then the info repository and local cache are written
 * directly into its fields. The providers are held by reference and queried on each injection, so
 * whether repeated injections share objects depends on those providers. InfoListPresenterFactory
 * calls this right after constructing the presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalCache;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.evratix.common.mvp.BasePresenterMembersInjector;

public final class InfoListPresenterMembersInjector implements MembersInjector<InfoListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<InfoRepository> infoRepository;

  private final Provider<LocalCache> localCache;

  /**
   * The assert checks run only with assertions enabled. Without them, a null provider shows up
   * later as a NullPointerException during injection.
   */
  public InfoListPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<InfoRepository> infoRepository,
      Provider<LocalCache> localCache) {
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert infoRepository != null;
    this.infoRepository = infoRepository;
    assert localCache != null;
    this.localCache = localCache;
  }

  @Override
  public void injectMembers(InfoListPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<InfoListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<InfoRepository> infoRepository,
      Provider<LocalCache> localCache) {
    return new InfoListPresenterMembersInjector(
        application, baseDynamicRepository, infoRepository, localCache);
  }

  public void injectPresenter(InfoListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Steps run in a fixed order: application first, then injectMethods, then the base repository
    // helper, then the two direct fields. Reordering changes what state the presenter has when
    // injectMethods runs.
    BasePresenterMembersInjector.injectApplication(
        instance, application);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    // Assigned directly, so these fields must stay accessible from this package for this class to
    // compile.
    instance.infoRepository = infoRepository.get();
    instance.localCache = localCache.get();
  }
}
