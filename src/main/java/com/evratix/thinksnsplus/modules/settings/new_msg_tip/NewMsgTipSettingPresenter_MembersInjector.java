/*
 * Fills in a settings presenter's dependencies after construction: it sets the Application, runs
 * BasePresenterMembersInjector.injectMethods on the instance, then sets the BaseDynamicRepository.
 * The providers are read on each injectMembers call.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMsgTipSettingPresenter_MembersInjector
    implements MembersInjector<NewMsgTipSettingPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public NewMsgTipSettingPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<NewMsgTipSettingPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new NewMsgTipSettingPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(NewMsgTipSettingPresenter instance) {
    // Null is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run in fixed order: the Application is set first, then injectMethods runs, then
    // the repository is set. Anything injectMethods triggers therefore sees the Application but
    // not yet the repository.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }
}
