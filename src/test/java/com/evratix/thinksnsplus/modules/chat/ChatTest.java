/*
 * Checks the chat screens against EMClient's chat manager. The tests open a chat with a shared
 * letter or circle, send, receive and clear messages, and leave a group. They also reach a chat
 * from the personal center or by picking a friend from recent chats. Conversations live in the
 * chat manager rather than in any screen, so forget deletes conversation "12" after each test;
 * otherwise its messages would carry into the next test.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.login.LoginTest;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.modules.chat.call.CallHelper;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void forget() {
        EMClient.getInstance().chatManager().deleteConversation("12", true);
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so this forces a
     * 480 by 800 pass before reading the row's text.
     */
    private static String text(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_chat_content)).getText().toString();
    }

    @Test
    public void chatSendsTheSharedLetterAndTypedTextAndItsInfoClearsThem() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // The peer id is padded with spaces, yet the conversation used is still "12".
        ChatActivity.startLetterChat(from, " 12 ", 1, new Letter("小林的动态", "看海", "dynamic"));
        ActivityController<ChatActivity> opened = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ChatActivity chat = opened.get();
        // The toolbar shows the peer's name, not the id.
        assertEquals("阿泽", ((TextView) chat.findViewById(R.id.tv_toolbar_center)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // The shared letter becomes the first message, built from its title and content.
        assertEquals("[分享] 小林的动态：看海", text(list, 0));

        EditText input = chat.findViewById(R.id.et_chat_input);
        input.setText("  ");
        // A blank input is not sent, so only the letter and 你好 are in the conversation afterwards.
        chat.findViewById(R.id.tv_chat_send).performClick();
        input.setText("你好");
        chat.findViewById(R.id.tv_chat_send).performClick();
        assertEquals(2, messages("12").size());
        assertEquals("你好", text(list, 1));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());
        // Simulates an incoming message from 12, which the open chat shows as row 2.
        EMClient.getInstance().chatManager().receiveTextMessage("12", "在呢");
        assertEquals("在呢", text(list, 2));
        // Incoming rows show the sender's name above the text; outgoing rows show the text only.
        assertEquals(Arrays.asList("阿泽", "在呢"), HomeTestSupport.texts(list.getChildAt(2)));
        assertEquals(Collections.singletonList("你好"), HomeTestSupport.texts(list.getChildAt(1)));
        assertEquals(Gravity.START, ((LinearLayout) list.getChildAt(2)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // The mask keeps only the horizontal gravity: incoming rows sit at the start, outgoing
        // rows at the end.
        assertEquals(Gravity.END, ((LinearLayout) list.getChildAt(1)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // Messages that arrive while the chat is open are not counted as unread.
        assertEquals(0, CallHelper.getInstance().getUnreadCount());

        chat.findViewById(R.id.tv_toolbar_right).performClick();
        // The info screen is opened for a result, which is delivered back further down.
        ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, open.intent).setup().get();
        assertEquals("阿泽", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        info.findViewById(R.id.tv_clear_message).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing deletes the messages in the chat manager itself, not only in a screen.
        assertTrue(messages("12").isEmpty());
        shadowOf(chat).receiveResult(open.intent, shadowOf(info).getResultCode(), null);
        // Once the info result is handed back, the chat's own list is empty as well.
        assertEquals(0, list.getAdapter().getItemCount());
        // Takes the chat through the rest of its lifecycle; a message that arrives after destroy
        // must not throw.
        opened.pause().stop().destroy();
        EMClient.getInstance().chatManager().receiveTextMessage("12", "再见");
    }

    @Test
    public void goodsAndGroupChatsAreCardsAndAGroupCanBeLeft() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Opens a circle chat for group g1 with type 2, sharing the circle as a card.
        ChatActivity.startCircleChat(from, "g1", 2, new com.google.gson.Gson().fromJson("{\"id\":11,\"name\":\"摄影\"}",
                com.evratix.thinksnsplus.data.beans.CircleListBean.class));
        Intent intent = shadowOf(from).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The circle card is sent as the conversation's first message.
        assertEquals("[圈子] 摄影", messages("g1").get(0).getBody().getMessage());

        chat.findViewById(R.id.tv_toolbar_right).performClick();
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("g1", ((TextView) info.findViewById(R.id.tv_group_name)).getText().toString());
        // Leaving the group finishes the info screen and removes conversation g1.
        info.findViewById(R.id.tv_delete_group).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(info.isFinishing());
        assertNull(EMClient.getInstance().chatManager().getConversation("g1", null, false));
    }

    private static List<EMMessage> messages(String id) {
        // With create set to false no conversation is made, so this throws a NullPointerException
        // for an id that has none.
        return EMClient.getInstance().chatManager().getConversation(id, null, false).getAllMessages();
    }

    @Test
    public void personalCenterOpensAChatWithItsUser() {
        // Logs in as user 2, so the center opened for user 1 belongs to someone else.
        LoginTest.loginAs(2);
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(1L);
        // Started from the application context, whose shadow records the intent.
        PersonalCenterFragment.startToPersonalCenter(AppApplication.getInstance(), user);
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(AppApplication.getInstance()).getNextStartedActivity()).setup().get();
        center.findViewById(R.id.bt_chat).performClick();
        Intent chat = shadowOf(center).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the user id as a string extra.
        assertEquals("1", chat.getStringExtra("userId"));
    }

    @Test
    public void letterGoesToAFriendChosenFromTheRecentChats() {
        // Sending a message puts 12 among the recent conversations that the friend chooser lists.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", "12"));
        Activity from = Robolectric.setupActivity(Activity.class);
        ChooseFriendActivity.startChooseFriendActivity(from, new Letter("小林的动态", "看海", "dynamic"));
        ChooseFriendActivity choose = Robolectric.buildActivity(ChooseFriendActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row shows the contact's name rather than the id.
        assertEquals("阿泽", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(choose).getNextStartedActivity();
        assertEquals("12", chat.getStringExtra("userId"));
        // The letter travels to the chat as a parcelable extra.
        assertEquals("看海", ((Letter) chat.getParcelableExtra("letter")).getContent());
        // Picking a friend finishes the chooser.
        assertTrue(choose.isFinishing());
    }
}
