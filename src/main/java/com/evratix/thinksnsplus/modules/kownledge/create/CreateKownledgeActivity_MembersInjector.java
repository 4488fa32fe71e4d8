/*
 * Dagger members injector for CreateKownledgeActivity. It keeps a presenter provider, and
 * injectMembers hands that provider to BaseActivityInjector.injectPresenter so the activity
 * receives its presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateKownledgeActivity_MembersInjector implements MembersInjector<
    CreateKownledgeActivity> {
  private final Provider<CreateKownledgePresenter> presenterProvider;

  public CreateKownledgeActivity_MembersInjector(
      Provider<CreateKownledgePresenter> presenterProvider) {
    // This assert only acts when assertions are enabled. Otherwise a null provider is stored and
    // only fails once injection uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateKownledgeActivity> create(
      Provider<CreateKownledgePresenter> presenterProvider) {
    return new CreateKownledgeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateKownledgeActivity instance) {
    // A null activity is refused with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
