/*
 * Checks the message tab's conversation list, fed from chat-client state that the test builds. It
 * creates one empty conversation and sends two messages, so the list holds conversations ordered
 * latest first. It then opens a chat, deletes a conversation and opens the comment screen. The
 * @After method deletes every conversation so the next test starts with no chats.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.login;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.tab;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @After
    public void forgetConversations() {
        // Deleting every conversation keeps one test's chats from showing up in the next.
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
    }

    @Test
    public void messageTabListsTheConversationsLatestFirstWithTheirUsersAndDeletesOne() throws Exception {
        login(41);
        // The conversation with "12" gets no messages, so it lists after the two that receive one.
        EMClient.getInstance().chatManager().getConversation("12", EMConversation.EMConversationType.Chat, true);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("周末一起拍照吗", "43"));
        // The short sleep gives the second message a later timestamp than the first, so ordering
        // by latest message is fixed.
        Thread.sleep(5);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("谢谢你的评论", "42"));
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView list = tab(activity, 2).findViewById(R.id.rv_list);
        // Row 0 is the conversation with 42, shown as "阿青"; row 1 is 43, shown as "金卡"; row 2 is
        // the empty one.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("阿青", "谢谢你的评论")));
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("金卡", "周末一起拍照吗")));
        assertTrue(texts(list.getChildAt(2)).contains("阿泽"));

        // Clicking the left part of row 1 opens the chat with that row's user id, 43.
        list.getChildAt(1).findViewById(R.id.rl_left).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("43", chat.getStringExtra("userId"));

        // The right-side view of row 0 deletes that conversation: the client goes from three
        // conversations to two, and the adapter reports 2 + 1 items.
        list.getChildAt(0).findViewById(R.id.tv_right).performClick();
        assertEquals(2, EMClient.getInstance().chatManager().getAllConversations().size());
        assertEquals(2 + 1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_message_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MessageCommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
