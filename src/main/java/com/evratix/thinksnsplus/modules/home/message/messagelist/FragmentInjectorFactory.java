/*
 * Adapts the members injector built for the generic base conversation fragment into one typed for
 * MessageConversationFragment. Each injectMembers call is delegated unchanged, and the private
 * constructor keeps the class from being instantiated.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MessageConversationFragment 的注入器：FragmentMembersInjector 设置其 presenter
 */
public final class FragmentInjectorFactory {

  private FragmentInjectorFactory() {
  }

  public static MembersInjector<MessageConversationFragment> create(Provider<MessageConversationPresenter> presenterProvider) {
    MembersInjector<BaseMessageConversationFragment<MessageConversationContract.Presenter<MessageItemBeanV2>, MessageItemBeanV2>> injector =
        FragmentMembersInjector.create(presenterProvider);
    // The method reference compiles because MessageConversationFragment is a subtype of that exact
    // base parameterization.
    return injector::injectMembers;
  }
}
