/*
 * Dagger component for the chat screen. It takes the ChatModule view binding plus AppComponent's
 * dependencies and injects ChatActivity.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = ChatModule.class, dependencies = AppComponent.class)
public interface ChatComponent extends InjectComponent<ChatActivity> {
}
