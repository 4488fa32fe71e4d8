/*
 * Fragment-scoped Dagger component that draws shared dependencies from AppComponent and the view
 * from MessageConversationModule. It injects both MessageConversationFragment and
 * ChooseFriendActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageConversationModule.class)
public interface MessageConversationComponent {

    void inject(MessageConversationFragment fragment);

    void inject(ChooseFriendActivity activity);
}
