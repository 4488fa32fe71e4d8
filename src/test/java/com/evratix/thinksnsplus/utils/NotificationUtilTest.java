/*
 * Robolectric tests of NotificationUtil. They feed it chat messages through the EMClient chat
 * manager and typed messages through createCustomNotification, then inspect the shadow
 * NotificationManager. Chat notifications are posted under the sender id as tag with id 7, and the
 * typed ones here under id 1 with no tag. Each notification's content intent is read back as the
 * Intent it would start. In the second test the switches are clicked before the messages arrive,
 * so the order of those steps matters. Both test conversations are deleted after every test so
 * messages do not carry over.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.JpushMessageBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerActivity;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;

import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications of received messages: chat ones per conversation, the others by their type,
 * each kind kept quiet by its switch on the new-message tip screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets the tests read and count the notifications the system manager was given.
     */
    private final ShadowNotificationManager manager =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @After
    public void forgetTheChat() {
        // Deletes the two conversations the tests open. The true argument is passed to the chat
        // manager together with each id.
        EMClient.getInstance().chatManager().deleteConversation("12", true);
        EMClient.getInstance().chatManager().deleteConversation("13", true);
    }

    /**
     * Extras may be a JSON text, null or text that is not JSON; the tests use all three.
     */
    private static JpushMessageBean message(String type, String text, String extras) {
        JpushMessageBean bean = new JpushMessageBean();
        bean.setType(type);
        bean.setMessage(text);
        bean.setExtras(extras);
        return bean;
    }

    private Intent opened(Notification notification) {
        // Returns the Intent saved in the notification's PendingIntent, that is, the screen a tap
        // would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aReceivedChatMessageOpensItsConversation() {
        EMClient.getInstance().chatManager().receiveTextMessage("12", "hello");
        Notification notification = manager.getNotification("12", 7);
        assertEquals("hello", shadowOf(notification).getContentText());
        Intent intent = opened(notification);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chatType extra is 1; getIntExtra would give the default 0 if the extra were missing.
        assertEquals(1, intent.getIntExtra("chatType", 0));
        assertEquals("12", intent.getStringExtra("userId"));
        // a message from another conversation leaves this one opening its own
        EMClient.getInstance().chatManager().receiveTextMessage("13", "hi");
        // The notification tagged 12 still opens conversation 12, so each conversation keeps its
        // own notification.
        assertEquals("12", opened(manager.getNotification("12", 7)).getStringExtra("userId"));
    }

    @Test
    public void eachTypeOpensItsScreenAndItsSwitchSilencesIt() {
        // The topic id 42 in the extras becomes the long extra topic_to of the
        // CircleDetailActivity intent.
        NotificationUtil.createCustomNotification(context, message("notification:accepted-join-topic", "", "{\"topic\":{\"id\":42}}"), null);
        Intent circle = opened(manager.getNotification(1));
        assertEquals(CircleDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals(42L, circle.getLongExtra("topic_to", 0));
        // The message text is empty here, and the notification shows the general new-message text
        // instead.
        assertEquals("你有一条新消息", shadowOf(manager.getNotification(1)).getContentText());

        // performClick toggles each switch, so the test assumes the chat, comment and commodity
        // switches start on and turns them off.
        NewMsgTipSettingActivity settings = Robolectric.setupActivity(NewMsgTipSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_chat)).performClick();
        ((CompoundButton) settings.findViewById(R.id.sw_comment)).performClick();
        ((CompoundButton) settings.findViewById(R.id.sw_commodity)).performClick();
        // Clears the earlier circle notification, so the size checks below count only new
        // notifications.
        NotificationUtil.cancelAllNotification(context);
        EMClient.getInstance().chatManager().receiveTextMessage("12", "hello");
        NotificationUtil.createCustomNotification(context, message("notification:comment-by-feed", "c", null), null);
        // None of these three posts a notification, and extras that are not JSON do not make the
        // call throw.
        NotificationUtil.createCustomNotification(context, message("notification:rejected-join-topic", "r", "not json"), null);
        assertEquals(0, manager.size());
        // each selling kind has its own switch: commodity is off, knowledge still shows
        NotificationUtil.createCustomNotification(context, message("notification:mall-selling-commodity", "s", null), null);
        assertEquals(0, manager.size());
        // Selling knowledge still shows, with the commodity switch off, and opens
        // SaledOrderContainerActivity.
        NotificationUtil.createCustomNotification(context, message("notification:selling-knowledge", "k", null), null);
        assertEquals(SaledOrderContainerActivity.class.getName(), opened(manager.getNotification(1)).getComponent().getClassName());
        // Posted under the same id 1, the unknown type replaces the previous notification and
        // falls back to HomeActivity.
        NotificationUtil.createCustomNotification(context, message("notification:unknown", "u", null), null);
        assertEquals(HomeActivity.class.getName(), opened(manager.getNotification(1)).getComponent().getClassName());
        // The chat switch is still off, so the message from 12 never got a notification.
        assertNull(manager.getNotification("12", 7));
    }
}
