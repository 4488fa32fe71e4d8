/*
 * Hosts the chat screen and gives static entry points that open it for one peer. Every starter
 * packs the converted userId and the chatType into a Bundle, plus optional payload extras, and
 * starts this activity. On creation the fragment reads those extras, and componentInject builds a
 * ChatComponent whose ChatModule wraps that fragment as the presenter's view. A later intent sends
 * its extras to the same fragment.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.em.bean.TSEMFeatures;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;

public class ChatActivity extends TSActivity<ChatPresenter, ChatFragment> {

    @Override
    protected ChatFragment getFragment() {
        return createChatFragment();
    }

    /**
     * This hook can be overridden to supply a different fragment; by default the fragment is built
     * from the launching intent's extras.
     */
    protected ChatFragment createChatFragment() {
        return ChatFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The extras go straight to the fragment already showing instead of recreating the screen,
        // so a new chat request reuses the current fragment.
        mContanierFragment.onNewIntent(intent.getExtras());
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be set here, because ChatModule captures it as the view,
        // and the view factory throws on a null view.
        DaggerChatComponent
                .builder()
                .appComponent(AppApplication.Companion.getAppComponent())
                .chatModule(new ChatModule(mContanierFragment))
                .build()
                .inject(this);
    }


    /**
     * 跳转到聊天界面
     */
    public static void startChat(Context context, String userId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        // Each starter stores the id only after CurrencyRepository.convertUserId, and under the
        // same "userId" and "chatType" keys, so the fragment reads one layout whatever the entry
        // point.
        bundle.putString("userId", CurrencyRepository.convertUserId(userId));
        bundle.putInt("chatType", chatType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到聊天界面，发送位置消息
     */
    public static void startLocationChat(
            Context context,
            String userId,
            int chatType,
            String image,
            String latitude,
            String longitude,
            String address,
            String title) {
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", CurrencyRepository.convertUserId(userId));
        bundle.putInt("chatType", chatType);
        // The "message_type" value tells the fragment which extra payload to look for; here the
        // coordinates, address and title travel as plain strings.
        bundle.putString("message_type", "location");
        bundle.putString("image", image);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putString("address", address);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到聊天界面，发送私信消息
     */
    public static void startLetterChat(
            Context context,
            String userId,
            int chatType,
            Letter letter) {
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", CurrencyRepository.convertUserId(userId));
        bundle.putInt("chatType", chatType);
        bundle.putString("message_type", "letter");
        // The Letter travels as a Parcelable under "letter", alongside message_type "letter".
        bundle.putParcelable("letter", letter);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到聊天界面，商品消息
     */
    public static void startGoodsChat(Context context, String userId, int chatType, GoodsBean goodsBean) {
        // The goods card is built as a TSEMFeatures of type "send_goods" and then passed to
        // startChatWithFeatures, like the activity and circle cards.
        TSEMFeatures tsemFeatures = new TSEMFeatures();
        // intValue() narrows the id to an int, which truncates any id above the int range.
        tsemFeatures.setId(goodsBean.getId().intValue());
        TSEMFeatures.EMDataBean emDataBean = new TSEMFeatures.EMDataBean();
        tsemFeatures.setType("send_goods");
        emDataBean.setTitle(goodsBean.getTitle());
        // The int casts drop any fractional part, so a price of 19.99 is sent as 19.
        emDataBean.setPrice((int) goodsBean.getPrice());
        emDataBean.setPoints((int) goodsBean.getScore());
        emDataBean.setSend(true);
        // With a null or empty photo list no image or video flag is set. Otherwise the first
        // photo's URL becomes the image, and the video flag is set as soon as any photo carries a
        // video.
        if (goodsBean.getPhotos() != null && !goodsBean.getPhotos().isEmpty()) {
            emDataBean.setImage(goodsBean.getPhotos().get(0).getImage().getUrl());
            for (GoodsBean.MediaBean mediaBean : goodsBean.getPhotos()) {
                if (mediaBean.getVideo() != null) {
                    emDataBean.setVideo(true);
                    break;
                }
            }
        }
        tsemFeatures.setData(emDataBean);
        ChatActivity.startChatWithFeatures(context, userId, chatType, tsemFeatures);

    }

    /**
     * 跳转到聊天界面，活动消息
     */
    public static void startActivityChat(Context context, String userId, int chatType, ActivitiesBean activitiesBean) {
        TSEMFeatures tsemFeatures = new TSEMFeatures();
        tsemFeatures.setId((int) activitiesBean.getId());
        tsemFeatures.setType("send_activity");
        TSEMFeatures.EMActivityBean emActivityBean = new TSEMFeatures.EMActivityBean();
        emActivityBean.setTitle(activitiesBean.getTitle());
        // A missing avatar becomes an empty string rather than null.
        emActivityBean.setImage(activitiesBean.getAvatar() == null ? "" : activitiesBean.getAvatar().getUrl());
        emActivityBean.setSend(true);
        emActivityBean.setExpense(activitiesBean.getExpense());
        emActivityBean.setAddress(activitiesBean.getAddress());
        emActivityBean.setArea(activitiesBean.getArea());
        emActivityBean.setWant_joins_count(activitiesBean.getWant_joins_count());
        emActivityBean.setInteresteds_count(activitiesBean.getInteresteds_count());
        emActivityBean.setDate(activitiesBean.getDate());
        emActivityBean.setWantJoin(activitiesBean.isWantJoin());
        tsemFeatures.setActivity(emActivityBean);
        ChatActivity.startChatWithFeatures(context, userId, chatType, tsemFeatures);
    }

    /**
     * 跳转到聊天界面，分享圈子消息
     */
    public static void startCircleChat(Context context, String userId, int chatType, CircleListBean circleListBean) {
        TSEMFeatures tsemFeatures = new TSEMFeatures();
        tsemFeatures.setId(circleListBean.getId().intValue());
        tsemFeatures.setType("send_circle");
        TSEMFeatures.EMDataBean emDataBean = new TSEMFeatures.EMDataBean();
        emDataBean.setTitle(circleListBean.getName());
        emDataBean.setDes(circleListBean.getDesc());
        // A missing logo becomes an empty string rather than null, as the activity avatar does.
        emDataBean.setImage(circleListBean.getLogo() != null ? circleListBean.getLogo().getUrl() : "");
        tsemFeatures.setData(emDataBean);
        ChatActivity.startChatWithFeatures(context, userId, chatType, tsemFeatures);
    }


    /**
     * 跳转到聊天界面，带扩展自定义消息发送
     */
    public static void startChatWithFeatures(Context context,
                                             String userId,
                                             int chatType,
                                             TSEMFeatures features) {
        // The card rides as a Parcelable under the key "extral_custom_feauters". That string must
        // stay exactly as written, since it is looked up by exact match.
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", CurrencyRepository.convertUserId(userId));
        bundle.putInt("chatType", chatType);
        bundle.putParcelable("extral_custom_feauters", features);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
