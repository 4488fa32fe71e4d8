/*
 * Adapts ChatModule.provideView to a Dagger Factory. get() rejects a null view with a
 * NullPointerException, so a module built before its view existed fails at injection time.
 * provideViewStatic calls the module directly without that check.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModuleProvideViewFactory implements Factory<ChatContract.View> {
    private final ChatModule module;

    public ChatModuleProvideViewFactory(ChatModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatContract.View> create(ChatModule module) {
        return new ChatModuleProvideViewFactory(module);
    }

    public static ChatContract.View provideViewStatic(ChatModule instance) {
        return instance.provideView();
    }
}
