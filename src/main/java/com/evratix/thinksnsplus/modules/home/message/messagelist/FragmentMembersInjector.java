/*
 * Sets the presenter field of a BaseMessageConversationFragment from a provider of
 * MessageConversationPresenter. injectMembers goes through injectFragment, which rejects a null
 * fragment before reading the provider. The static injectPresenter does the same assignment
 * without that check.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector<P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2> implements MembersInjector<BaseMessageConversationFragment<P, T>> {
  private final Provider<MessageConversationPresenter> presenterProvider;

  public FragmentMembersInjector(Provider<MessageConversationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseMessageConversationFragment<P, T> instance) {
    injectFragment(instance);
  }

  public static <P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2> MembersInjector<BaseMessageConversationFragment<P, T>> create(
      Provider<MessageConversationPresenter> presenterProvider) {
    return new FragmentMembersInjector<P, T>(presenterProvider);
  }

  /**
   * The field is filled from presenterProvider.get(), so whether fragments share a presenter
   * depends on that provider. In the component it is the DoubleCheck-wrapped one.
   */
  public void injectFragment(BaseMessageConversationFragment<P, T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that takes its own provider. A null instance fails only when the field is written.
   */
  public static <P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2> void injectPresenter(
      BaseMessageConversationFragment<P, T> instance, Provider<MessageConversationPresenter> presenterProvider) {
      instance.presenter = presenterProvider.get();
  }
}
