/*
 * Supplies the chat view to Dagger by returning the instance captured at construction.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {

    private final ChatContract.View view;

    public ChatModule(ChatContract.View view) {this.view = view;}

    @Provides
    ChatContract.View provideView() {
        return view;
    }

}
