/*
 * Dagger factory that asks a ChatInfoModule for the view on each get() call and rejects a null
 * result with a NullPointerException, since provideView is not marked @Nullable.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatInfoModule_ProvideViewFactory implements Factory<ChatInfoContract.View> {
  private final ChatInfoModule module;

  public ChatInfoModule_ProvideViewFactory(ChatInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatInfoContract.View> create(ChatInfoModule module) {
    return new ChatInfoModule_ProvideViewFactory(module);
  }
}
