/*
 * Base for conversation lists, where the presenter delivers all conversations in one response; the
 * presenter field is filled by member injection.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;

/**
 * 会话列表：全部会话一次取得，不分页
 */
public abstract class BaseMessageConversationFragment<P extends MessageConversationContract.Presenter<T>, T extends MessageItemBeanV2>
        extends TSListFragment<P, T> {

    /**
     * FragmentMembersInjector 注入
     */
    MessageConversationPresenter presenter;

    /**
     * Load-more is off because there is never a second page.
     */
    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }
}
