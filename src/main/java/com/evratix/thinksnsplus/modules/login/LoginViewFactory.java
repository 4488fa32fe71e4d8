/*
 * Supplies the login view held by LoginViewModule to the dependency graph. get delegates to
 * provideLoginView, which throws a NullPointerException with a fixed message if the module returns
 * null. proxyProvideView calls the module directly and skips that check.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<LoginContract.View> {
  private final LoginViewModule module;

  public LoginViewFactory(LoginViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return provideLoginView();
  }

  public LoginContract.View provideLoginView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginViewModule module) {
    return new LoginViewFactory(module);
  }

  /** Proxies {@link LoginViewModule#provideView()}. */
  public static LoginContract.View proxyProvideView(LoginViewModule instance) {
    return instance.provideView();
  }
}
