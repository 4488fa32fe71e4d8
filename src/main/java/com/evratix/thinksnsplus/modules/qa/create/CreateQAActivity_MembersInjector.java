/*
 * Injects a CreateQAActivity by handing the activity and its presenter provider to
 * BaseActivityInjector.injectPresenter, leaving the assignment to that helper.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateQAActivity_MembersInjector implements MembersInjector<CreateQAActivity> {
  private final Provider<CreateQAPresenter> presenterProvider;

  public CreateQAActivity_MembersInjector(Provider<CreateQAPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateQAActivity> create(Provider<CreateQAPresenter> presenterProvider) {
    return new CreateQAActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateQAActivity instance) {
    // Rejects a null activity with NullPointerException before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
