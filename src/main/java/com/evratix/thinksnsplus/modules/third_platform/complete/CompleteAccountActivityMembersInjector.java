/*
 * Injects CompleteAccountActivity's presenter by passing presenterProvider to
 * BaseActivityInjector.injectPresenter; the constructor is private, so instances are made through
 * create().
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteAccountActivityMembersInjector implements MembersInjector<CompleteAccountActivity> {
  private final Provider<CompleteAccountPresenter> presenterProvider;

  private CompleteAccountActivityMembersInjector(Provider<CompleteAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompleteAccountActivity> create(Provider<CompleteAccountPresenter> presenterProvider) {
    return new CompleteAccountActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompleteAccountActivity instance) {
    // A provider is handed over rather than a presenter, so when get() is called is up to
    // BaseActivityInjector.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
