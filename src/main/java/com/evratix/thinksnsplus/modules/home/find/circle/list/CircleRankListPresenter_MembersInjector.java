/*
 * Fills a presenter's injected fields from three providers. The application and the base dynamic
 * repository go in through shared base-class injectors; the rank repository field is set directly.
 * The factory has already built the presenter, so all of these arrive after its constructor
 * returns.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.RankRepositoryWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleRankListPresenter_MembersInjector
    implements MembersInjector<CircleRankListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<RankRepositoryWrapper> repositoryProvider;

  public CircleRankListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<RankRepositoryWrapper> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CircleRankListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<RankRepositoryWrapper> repositoryProvider) {
    return new CircleRankListPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CircleRankListPresenter instance) {
    // A null presenter fails at once with a clear message instead of failing later on a null
    // reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first: the application, then method injection, then the dynamic
    // repository. This class's own repository field is set last.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    instance.repository = repositoryProvider.get();
  }

  /**
   * Sets only the repository field and leaves the base-class members untouched.
   */
  public static void injectRepository(
      CircleRankListPresenter instance, Provider<RankRepositoryWrapper> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
