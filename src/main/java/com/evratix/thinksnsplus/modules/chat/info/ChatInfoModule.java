/*
 * Dagger module that captures the chat info view passed to its constructor and supplies it
 * wherever ChatInfoContract.View is injected.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatInfoModule {
    private ChatInfoContract.View view;
    public ChatInfoModule(ChatInfoContract.View view){
        this.view = view;
    }
    @Provides
    public ChatInfoContract.View provideView() {
        return view;
    }

}
