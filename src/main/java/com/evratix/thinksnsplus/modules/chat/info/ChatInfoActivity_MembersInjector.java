/*
 * Dagger members injector for ChatInfoActivity that holds a presenter provider and, for each
 * activity it is given, passes both to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInfoActivity_MembersInjector implements MembersInjector<ChatInfoActivity> {
  private final Provider<ChatInfoPresenter> presenterProvider;

  public ChatInfoActivity_MembersInjector(Provider<ChatInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatInfoActivity> create(Provider<ChatInfoPresenter> presenterProvider) {
    return new ChatInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatInfoActivity instance) {
    // A null activity fails at once with a NullPointerException instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
