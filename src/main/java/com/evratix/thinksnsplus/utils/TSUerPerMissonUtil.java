/*
 * Answers permission and publishing-rule questions for the logged-in user. The admin and sending
 * rights come from ability strings in the current user's abilities, checked through has(). The
 * price policies and the minimum score per yuan come from app resources. diableUser sends a
 * request and reports back through TaskListener on the main thread.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 当前用户的管理权限（登录用户的 abilities）与发布规则（定价方式、积分下限是应用设置，见 values/widgets.xml）
 */
public class TSUerPerMissonUtil {

    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A missing user or abilities list gives false, so it grants no permission.
     */
    private boolean has(String ability) {
        UserInfoBean user = AppApplication.getmCurrentLoginAuth().getUser();
        return user != null && user.getAbilities() != null && user.getAbilities().contains(ability);
    }

    public boolean hasKownMAdmin() {
        return has("knowledge-manage");
    }

    public boolean hasShopAdmin() {
        return has("goods-manage");
    }

    /**
     * 商城管理员或有发布商品权限的用户
     */
    public boolean canSendGoods() {
        // Shop admins can send goods without also holding "goods-send".
        return hasShopAdmin() || has("goods-send");
    }

    /**
     * 作者本人或问答管理员
     */
    public boolean canManageQA(Long authorId) {
        // && binds tighter than ||, so the author test needs a non-null id equal to the current
        // user's, while "qa-manage" grants the right for any id, null included.
        return authorId != null && authorId == AppApplication.getMyUserId() || has("qa-manage");
    }

    /**
     * price 只收现金，score 只收积分，both 两者都收
     */
    public String getKnowledgePricePolicy() {
        return AppApplication.getContext().getString(R.string.knowledge_price_policy);
    }

    public String getGoodsPricePolicy() {
        return AppApplication.getContext().getString(R.string.goods_price_policy);
    }

    /**
     * 两者都收时积分的下限：价格（分）折成元乘每元的最低积分
     */
    public float getPublishKonwledgeMinScore(int priceFen) {
        // Example: 1050 fen is 10.5 yuan, and with a resource value of 10 per yuan the minimum is
        // 105.0.
        return priceFen / 100f * AppApplication.getContext().getResources().getInteger(R.integer.min_score_per_yuan);
    }

    public float getPublishGoodsMinScore(int priceFen) {
        // Goods use the same rule and resource as knowledge.
        return getPublishKonwledgeMinScore(priceFen);
    }

    public void diableUser(Context context, Long userId, TaskListener listener) {
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // listeners may update views.
        AppApplication.getAppComponent().serviceManager().getUserClient().disableUser(userId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        listener.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions such as network errors become a failure with code -1 and a
                        // fixed message.
                        listener.onFailure(context.getString(R.string.disable_user_fail), -1);
                    }
                });
    }

    public interface TaskListener {
        void onSuccess(Object data);

        void onFailure(String message, int code);
    }
}
