/*
 * Dagger factory that builds a ChatInfoPresenter. Each get() takes a view from the view provider,
 * passes it to the constructor, and then runs the members injector on the new instance before
 * returning it, so field injection always follows construction.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatInfoPresenter_Factory implements Factory<ChatInfoPresenter> {
  private final MembersInjector<ChatInfoPresenter> membersInjector;

  private final Provider<ChatInfoContract.View> viewProvider;

  public ChatInfoPresenter_Factory(MembersInjector<ChatInfoPresenter> membersInjector,
      Provider<ChatInfoContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatInfoPresenter get() {
    // A fresh presenter is created on every call, and nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new ChatInfoPresenter(viewProvider.get()));
  }

  public static Factory<ChatInfoPresenter> create(MembersInjector<ChatInfoPresenter> membersInjector,
      Provider<ChatInfoContract.View> viewProvider) {
    return new ChatInfoPresenter_Factory(membersInjector, viewProvider);
  }
}
