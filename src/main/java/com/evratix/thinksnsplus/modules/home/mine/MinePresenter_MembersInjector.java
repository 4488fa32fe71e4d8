/*
 * Injects a MinePresenter's base fields after construction: the Application from its provider, the
 * base presenter's injected methods, and a BaseDynamicRepository. It is passed to
 * MinePresenter_Factory, which calls it on every new presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> repositoryProvider;

  public MinePresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MinePresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
    return new MinePresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // A null instance fails at once with NullPointerException rather than partway through the
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the application, then the base methods, then the repository, in this order for every
    // presenter.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
