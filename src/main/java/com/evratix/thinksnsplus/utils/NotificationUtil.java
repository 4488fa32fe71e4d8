/*
 * Builds and posts local notifications for the app: a plain text notice, push and chat notices
 * that open the screen matching the message, and a high-importance notice for Android O and later.
 * Instance methods share one NotificationManager fetched in the constructor. Of the static entry
 * points, createCustomNotification and createHangupNotificationForO fetch the manager themselves,
 * while showTextNotification and cancelAllNotification create a throwaway instance to reach it.
 * For a push message, createCustomNotification reads the saved per-kind switches and picks a
 * target screen from the chat id or message type. It wraps that screen in a PendingIntent, builds
 * the notice with a channel on O and later or with the compat builder before that, and posts it.
 * Chat notices are keyed per conversation, while the other kinds share one fixed slot.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMMessage;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.screenbage.BadgeUtil;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.JpushMessageBean;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.call.CallHelper;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerActivity;
import com.evratix.thinksnsplus.modules.qa.mine.QAMineActivity;

/**
 * 通知工具类
 */

public class NotificationUtil {

    /**
     * Notification Type
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_BIGTEXT = 3;
    public static final int TYPE_BIGPICTURE = 4;
    public static final int TYPE_INBOX = 5;
    public static final int TYPE_BIGCONTENT = 6;
    public static final int TYPE_HANGUP = 7;
    public static final int TYPE_IMITATE_QQ = 8;
    public static final int TYPE_FORGROUND_SERVICE = 9;
    public static final int TYPE_CUSTOM = 10;

    /**
     * Obtained once per instance from the application context's NOTIFICATION_SERVICE;
     * showNormalNotification posts through it and cancelAllNotification cancels through it.
     */
    private NotificationManager notificationManager;

    public NotificationUtil(Context context) {
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * 文本通知,仅文本，无界面跳转
     *
     * @param context
     * @param content
     */
    public static void showTextNotification(Context context, String content) {
        // A fresh instance is built for each call, so nothing is kept between calls.
        NotificationUtil utils = new NotificationUtil(context);
        utils.showNormalNotification(context.getApplicationContext(), content);
    }

    /**
     * 普通的通知
     *
     * @param context
     * @param contentText
     */
    public void showNormalNotification(Context context, String contentText) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
        // PendingIntent rather than creating a new one.
        int requestCode = 0;
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // The id is the current time cut down to an int, so calls made at different moments
        // normally get different ids and their notices stack instead of replacing one another.
        int notifyID = (int) System.currentTimeMillis();

        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flag);

        // 通知公共部分建造
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.icon);//必输项
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(contentText);
        builder.setWhen(System.currentTimeMillis());//必输项
        builder.setTicker("new message");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        builder.setNumber(1);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Called before notify, so whatever BadgeUtil sets on the notification object is already
        // in place when it is posted.
        setCellPhoneUnreadCount(context, notification);
        notificationManager.notify(notifyID, notification);
    }

    /**
     * 创建自定义通知栏
     *
     * @param context
     * @param message
     */
    public static void createCustomNotification(Context context, JpushMessageBean message, String id) {
        // A non-empty id marks a chat message and is later used both as the chat's userId extra
        // and as the notification tag; an empty or null id sends the message down the push-type
        // branch.
        boolean isChat = !TextUtils.isEmpty(id);
        int notifyID = 1;

        // Every switch defaults to on (1), so when no settings have been saved each kind is shown
        // and sound is played.
        int isVoice = 1;
        int isOpenReward = 1;
        int isOpenComment = 1;
        int isOpenChat = 1;
        int isOpenSelling_commodity = 1;
        int isOpenSelling_knowledge = 1;
        int isOpenAnswer = 1;
        int isOpenAdoption = 1;
        // A null result from the preferences keeps the defaults above; otherwise each boolean in
        // the bean is mapped to 1 or 0.
        NotifationConfigBean notifationConfigBean = (NotifationConfigBean) SharePreferenceUtils.getObject(context.getApplicationContext(),
                "sp_notifacation_settings");
        if (notifationConfigBean != null) {
            isVoice = notifationConfigBean.isSound() ? 1 : 0;
            isOpenReward = notifationConfigBean.isReward() ? 1 : 0;
            isOpenComment = notifationConfigBean.isComment() ? 1 : 0;
            isOpenChat = notifationConfigBean.isChat() ? 1 : 0;
            isOpenSelling_commodity = notifationConfigBean.isMall_selling_commodity() ? 1 : 0;
            isOpenSelling_knowledge = notifationConfigBean.isSelling_knowledge() ? 1 : 0;
            isOpenAnswer = notifationConfigBean.isAnswer() ? 1 : 0;
            isOpenAdoption = notifationConfigBean.isAdoption() ? 1 : 0;

        }

        // A null message posts nothing; the settings read above has no other effect.
        if (message == null) {
            return;
        }
        // The empty text is replaced on the bean itself, so the caller's message object also ends
        // up holding the default text.
        if (TextUtils.isEmpty(message.getMessage())) {
            message.setMessage("你有一条新消息");
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 通知公共部分建造
        Notification notification;
        Intent intent = null;
        PendingIntent pendingIntent = null;

        if (isChat) {

            if (isOpenChat == 0) {
                return;
            }
            intent = new Intent(context, ChatActivity.class);
            Bundle bd = new Bundle();
            // The extras carry the chat type name: exactly the Chat enum name gives chatType 1,
            // and anything else, including null, gives 2.
            if (EMMessage.ChatType.Chat.name().equals(message.getExtras())) {
                bd.putInt("chatType", 1);
            } else {
                bd.putInt("chatType", 2);
            }
            bd.putString("userId", id);
            intent.putExtras(bd);
            // The request code is derived from the conversation id, so each conversation keeps its
            // own PendingIntent and delivers its own userId and chatType extras when tapped.
            pendingIntent = PendingIntent.getActivity(context, id.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {/*评论*/if ("notification:comment-by-feed".equals(message.getType())) {
            // Each type that has a user switch returns early and posts nothing when that switch is
            // saved as off.
            if (isOpenComment == 0) {
                return;
            }
            intent = new Intent(context, MessageCommentActivity.class);
            /*打赏*/
        } else if ("notification:reward-by-feed-topic".equals(message.getType())) {
            if (isOpenReward == 0) {
                return;
            }
            intent = new Intent(context, MessageRewardActivity.class);
        } else if ("notification:mall-selling-commodity".equals(message.getType()) || "notification:selling-knowledge".equals(message.getType())) {
            // Each selling type is dropped when its own switch is off.
            if ("notification:mall-selling-commodity".equals(message.getType())
                    ? isOpenSelling_commodity == 0 : isOpenSelling_knowledge == 0) {
                return;
            }
            intent = new Intent(context, SaledOrderContainerActivity.class);
        } else if ("notification:accepted-join-topic".equals(message.getType())) {
            // The three join-topic types are not tied to any switch; they are dropped only when
            // notificaitonGoCircleDetail returns null.
            intent = notificaitonGoCircleDetail(context, message);
            if (intent == null) {
                return;
            }
        } else if ("notification:apply-for-join-topic".equals(message.getType())) {
            intent = notificaitonGoCircleDetail(context, message);
            if (intent == null) {
                return;
            }
        } else if ("notification:rejected-join-topic".equals(message.getType())) {
            intent = notificaitonGoCircleDetail(context, message);
            if (intent == null) {
                return;
            }
        } else if ("notification:question-answered".equals(message.getType())) {
            if (isOpenAnswer == 0) {
                return;
            }
            intent = new Intent(context, MessageCommentActivity.class);
        }else if ("notification:answer-adopted".equals(message.getType())) {
            if (isOpenAdoption == 0) {
                return;
            }
            intent = new Intent(context, QAMineActivity.class);
        }
        else {
            // Any other type, including a null type, opens the home screen.
            intent = new Intent(context, HomeActivity.class);
        }
        // All non-chat intents share request code 1. With FLAG_UPDATE_CURRENT, a new PendingIntent
        // for the same activity class replaces the extras of the pending one, so for the
        // circle-detail types the latest topic id wins.
        pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


        // android O :
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId;
            String channelName;
            // Chat messages use channel "1" and every other kind uses channel "2".
            // createNotificationChannel runs on every post, before the builder that names the
            // channel id.
            if (isChat) {
                channelId = "1";
                channelName = "chat";
            } else {
                channelId = "2";
                channelName = "info";
            }
            // With sound on, the channel is created at high importance with the default
            // notification sound; with sound off, it is created at default importance with no
            // sound.
            int importance = isVoice == 1 ? NotificationManager.IMPORTANCE_HIGH
                    : NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            if (isVoice == 1) {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                channel.setSound(null, null);
            }
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(R.mipmap.icon) // 必须设置的
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message.getMessage())
                    .setTicker("你有一条新消息")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(message.getMessage());
            builder.setSmallIcon(R.mipmap.icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon));
            builder.setContentIntent(pendingIntent);
            builder.setTicker("你有一条新消息");
            if (isChat) {
                // Before O, chat notices also set the same PendingIntent as a high-priority
                // full-screen intent.
                builder.setFullScreenIntent(pendingIntent, true);
            }
            if (isVoice == 1) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            } else {
                builder.setSound(null);
            }
            builder.setAutoCancel(true);
            notification = builder.build();
        }

        // Chat notices are posted with the conversation id as tag and the fixed id 7, so a newer
        // message in the same conversation replaces the older one while different conversations
        // stay separate. Every other kind is posted as id 1 with no tag and replaces the previous
        // non-chat notice.
        if (isChat) {
            manager.notify(id, 7, notification);
        } else {
            manager.notify(notifyID, notification);
        }
    }

    /**
     * Reads the circle id from extras shaped like {"topic":{"id":42}} and returns an intent to the
     * circle detail screen with topic_to set to 42. Null extras or a missing topic key leave the
     * id at 0 but still return an intent. Malformed JSON, a non-object value or a topic without an
     * id throws inside the try, and null is returned so the caller drops the notice.
     */
    @Nullable
    private static Intent notificaitonGoCircleDetail(Context context, JpushMessageBean message) {
        Intent intent;
        long id = 0;
        try {
            if (message.getExtras() != null) {
                JsonObject jsonObject = new JsonParser().parse(message.getExtras()).getAsJsonObject();
                if (jsonObject != null) {
                    if (jsonObject.has("topic")) {
                        JsonObject object = jsonObject.getAsJsonObject("topic");
                        id = object.get("id").getAsLong();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        intent = new Intent(context, CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", id);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Posts a text-only notice at high importance on the same channel ids and names as
     * createCustomNotification. It sets no tap intent and posts as id 1 with no tag, which is the
     * same slot as non-chat custom notices, so each replaces the other.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createHangupNotificationForO(Context context, JpushMessageBean message, String id) {


        String channelId;
        String channelName;

        if (!TextUtils.isEmpty(id)) {
            channelId = "1";
            channelName = "chat";
        } else {
            channelId = "2";
            channelName = "info";
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

        manager.createNotificationChannel(channel);
        Notification.Builder builder = new Notification.Builder(context, channelId);
        Notification notification = builder.setSmallIcon(R.mipmap.icon) // 必须设置的
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getMessage())
                .setTicker("你有一条新消息")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();

        manager.notify(1, notification);
    }

    /**
     * 设置桌面图标的未读数量角标
     *
     * @param context
     */
    private void setCellPhoneUnreadCount(Context context, Notification notifitation) {

        // The count comes from CallHelper's unread count, not from the notices posted here; it is
        // handed to BadgeUtil together with the notification.
        BadgeUtil badgeUtil = BadgeUtil.getInstance(context);
        int unReadCount = CallHelper.getInstance().getUnreadCount();
        badgeUtil.setBadge(notifitation, unReadCount);
    }

    /**
     * cancelAll removes every notification this app has posted, including the tagged chat notices.
     */
    public static void cancelAllNotification(Context context) {
        NotificationUtil notificationUtil = new NotificationUtil(context);
        notificationUtil.notificationManager.cancelAll();
    }
}
