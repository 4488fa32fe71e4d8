/*
 * Opens the video picker for a new post. Every starter writes its options into a Bundle, and
 * getFragment passes that bundle unchanged to VideoSelectFragment. Most starters also choose
 * between startActivityForResult and a plain start: request code 9999 marks a reload, startSelect
 * uses 9998 otherwise, and startForRequestCode lets the caller pick the code. The topic-specific
 * starters go through buildAndStart, which wraps one bean into a SendDynamicDataBean and hands it
 * to startWithDynamicData.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * @Describe 选择视频
 */

public class VideoSelectActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return VideoSelectFragment.newInstance(getIntent().getExtras());
    }

    /**
     * 以 9999 或 9998 请求码启动
     *
     * @param context
     * @param isReLoad 是否需要重新加载数据
     */
    public static void startSelect(Context context,boolean isReLoad, boolean isNotDynamic, String className) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReLoad);
        bundle.putBoolean("is_not_dynamic", isNotDynamic);
        bundle.putString("class_name", className);
        intent.putExtras(bundle);
        // Always starts for a result by casting context to Activity, so callers must pass an
        // Activity. A reload picks 9999 and anything else picks 9998; for example, isReLoad false
        // gives 9998, with is_not_dynamic and class_name carried along in the bundle.
        if (isReLoad && context != null) {
            ((Activity)context).startActivityForResult(intent, 9999);
        } else {
            ((Activity)context).startActivityForResult(intent, 9998);
        }
    }


    /**
     * @param context
     * @param isReload 重新加载
     */
    public static void startReload(Context context, boolean isReload) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReload);
        intent.putExtras(bundle);
        // Only a reload from an Activity asks for a result. A reload from a non-Activity context,
        // or any non-reload, falls back to a plain start, and no result comes back.
        if (isReload && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 圈子
     *
     * @param context
     * @param topic    圈子
     * @param isReLoad 重新加载
     */
    public static void startWithTopic(Context context, boolean isReLoad, CircleListBean topic) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReLoad);
        // The circle bean goes under its own topic key instead of inside a SendDynamicDataBean,
        // unlike the other topic starters.
        bundle.putParcelable("topic", topic);
        intent.putExtras(bundle);
        if (isReLoad && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }



    /**
     * 问答社区
     *
     * @param context
     * @param isReLoad   重新加载
     * @param qaTopicBean 问答社区bean
     */
    public static void startWithQaTopic(Context context, boolean isReLoad, QATopicListBean qaTopicBean) {
        // Puts the Q&A topic in the first bean slot and leaves the other four null; each sibling
        // starter below fills one different slot.
        buildAndStart(context, isReLoad, qaTopicBean, null, null, null, null);
    }

    /**
     * 商品
     *
     * @param context
     * @param isReLoad  重新加载
     * @param goodsBean 商品bean
     */
    public static void startWithGoods(Context context, boolean isReLoad, GoodsBean goodsBean) {
        buildAndStart(context, isReLoad, null, goodsBean, null, null, null);
    }

    /**
     * 知识
     *
     * @param context
     * @param isReLoad       重新加载
     * @param mKownledgeBean 知识bean
     */
    public static void startWithKnowledge(Context context, boolean isReLoad, KownledgeBean mKownledgeBean) {
        buildAndStart(context, isReLoad, null, null, mKownledgeBean, null, null);
    }

    /**
     * 资讯
     *
     * @param context
     * @param isReLoad  重新加载
     * @param mInfoBean 资讯bean
     */
    public static void startWithInfo(Context context, boolean isReLoad, InfoBean mInfoBean) {
        buildAndStart(context, isReLoad, null, null, null, mInfoBean, null);
    }

    /**================================== 活动 =================================*/
    public static void startWithActivities(Context context, boolean isReLoad, ActivitiesBean mActivitiesBean) {
        // Fills the last slot, the activities bean, and leaves the other four null.
        buildAndStart(context, isReLoad, null, null, null, null, mActivitiesBean);
    }

    /**
     * 新建动态数据组合
     *
     * @param context
     * @param isReLoad          重新加载
     * @param qaTopicListBean   问答社区bean
     * @param goodsBean         商品bean
     * @param mKownledgeBean    知识bean
     * @param mInfoBeanBean     资讯bean
     * @param mActivitiesBean   活动bean
     */
    private static void buildAndStart(Context context, boolean isReLoad,
                                      QATopicListBean qaTopicListBean,
                                      GoodsBean goodsBean,
                                      KownledgeBean mKownledgeBean,
                                      InfoBean mInfoBeanBean,
                                      ActivitiesBean mActivitiesBean
                                      ) {
        // A fresh bean is made on every call, and each setter receives its argument, null
        // included. For startWithGoods(activity, true, goods), only the goods slot gets a non-null
        // value, and the bean is sent for result code 9999.
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setQATopicListBean(qaTopicListBean);
        sendDynamicDataBean.setGoodsBean(goodsBean);
        sendDynamicDataBean.setmKownledgeBean(mKownledgeBean);
        sendDynamicDataBean.setmInfoBean(mInfoBeanBean);
        sendDynamicDataBean.setmActivitiesBean(mActivitiesBean);
        startWithDynamicData(context, isReLoad, sendDynamicDataBean);
    }

    /**
     * @param context
     * @param isReLoad            重新加载
     * @param sendDynamicDataBean 动态发布数据Bean
     */
    public static void startWithDynamicData(Context context, boolean isReLoad, SendDynamicDataBean sendDynamicDataBean) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_reload", isReLoad);
        bundle.putParcelable("send_dynamic_data", sendDynamicDataBean);
        intent.putExtras(bundle);
        // Same rule as startReload: result code 9999 only for a reload from an Activity context,
        // otherwise a plain start.
        if (isReLoad && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 9999);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 以指定请求码启动
     *
     * @param requestCode
     */
    public static void startForRequestCode(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        Bundle bundle = new Bundle();
        // The code is stored in the bundle as well as used for the launch, so the fragment can
        // read the same value the caller will see in onActivityResult.
        bundle.putInt("bundle_request_code", requestCode);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void componentInject() {
    }
}
