/*
 * Makes a MessageConversationPresenter on each get() call. It builds the presenter with the view
 * from viewProvider, then runs the members injector on it and returns it. The component wraps this
 * factory in DoubleCheck, so there it runs once.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageConversationPresenterFactory implements Factory<MessageConversationPresenter> {
  private final MembersInjector<MessageConversationPresenter> membersInjector;

  private final Provider<MessageConversationContract.View> viewProvider;

  public MessageConversationPresenterFactory(
      MembersInjector<MessageConversationPresenter> membersInjector,
      Provider<MessageConversationContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageConversationPresenter get() {
    // Constructor first, member injection second, so the fields set by the injector are not yet
    // set while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new MessageConversationPresenter(viewProvider.get()));
  }

  public static Factory<MessageConversationPresenter> create(
      MembersInjector<MessageConversationPresenter> membersInjector,
      Provider<MessageConversationContract.View> viewProvider) {
    return new MessageConversationPresenterFactory(membersInjector, viewProvider);
  }
}
