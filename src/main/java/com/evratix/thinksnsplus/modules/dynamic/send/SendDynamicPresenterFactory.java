/*
 * Builds a SendDynamicPresenter in two stages. The constructor first receives the view and service
 * manager from their providers, then the member injector fills the remaining fields on the new
 * instance before it is returned. Every get creates a fresh presenter, so any reuse must come from
 * a wrapper such as the DoubleCheck in the component.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendDynamicPresenterFactory implements Factory<SendDynamicPresenter> {
  private final MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector;

  private final Provider<SendDynamicContract.View> mRootViewProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  public SendDynamicPresenterFactory(
      MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector,
      Provider<SendDynamicContract.View> mRootViewProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    assert sendDynamicPresenterMembersInjector != null;
    this.sendDynamicPresenterMembersInjector = sendDynamicPresenterMembersInjector;
    assert mRootViewProvider != null;
    this.mRootViewProvider = mRootViewProvider;
    assert mServiceManagerProvider != null;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  @Override
  public SendDynamicPresenter get() {
    return newInstance();
  }

  public SendDynamicPresenter newInstance() {
    // Constructor arguments are resolved and the constructor runs before members injection. Code
    // in the constructor therefore cannot yet use the application, repository or local data
    // source.
    return MembersInjectors.injectMembers(
        sendDynamicPresenterMembersInjector,
        new SendDynamicPresenter(mRootViewProvider.get(), mServiceManagerProvider.get()));
  }

  public static Factory<SendDynamicPresenter> create(
      MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector,
      Provider<SendDynamicContract.View> mRootViewProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new SendDynamicPresenterFactory(
        sendDynamicPresenterMembersInjector, mRootViewProvider, mServiceManagerProvider);
  }
}
