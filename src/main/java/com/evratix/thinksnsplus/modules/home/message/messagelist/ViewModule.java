/*
 * Dagger factory that returns the view provided by MessageConversationModule.
 * Preconditions.checkNotNull throws NullPointerException with the given message if the module
 * returns null.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * MessageConversationModule 提供的界面
 */
public final class ViewModule implements Factory<MessageConversationContract.View> {
  private final MessageConversationModule module;

  public ViewModule(MessageConversationModule module) {
    this.module = module;
  }

  @Override
  public MessageConversationContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageConversationContract.View> create(MessageConversationModule module) {
    return new ViewModule(module);
  }
}
