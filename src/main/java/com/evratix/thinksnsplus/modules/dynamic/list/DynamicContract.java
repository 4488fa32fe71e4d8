/*
 * Declares the view and presenter sides of a dynamic list. The view exposes the list type and the
 * ids of the resource, activity or info the list belongs to. The presenter handles likes, deletes,
 * new dynamics, answer adoption and the more-actions popup.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * 动态列表
 */
public interface DynamicContract {

    interface View<P extends Presenter> extends ITSListView<DynamicDetailBean, P> {

        /**
         * 列表类型：new、hot、video，或所属资源的列表 kown_comment、goods_comment、qa_detial_hot、qa_detail_new
         */
        String getDynamicType();

        /**
         * 所属的知识、商品或问题的 id，0 为没有
         */
        long getSourceId();

        /**
         * Id of the activity the list belongs to; DynamicPresenter treats 0 as none and lets a
         * non-zero value override the source id.
         */
        long getActivityId();

        /**
         * Id of the info the list belongs to, with 0 for none; DynamicPresenter uses it only when
         * the activity id is 0.
         */
        long getInfoId();

        /**
         * 新发的动态已在列表的 position 处
         *
         * @param isForward 是否转发
         */
        void showNewDynamic(int position, boolean isForward);

        /**
         * 确认后删除
         */
        void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {

        /**
         * @param isLiked 点赞后的状态
         */
        void handleLike(boolean isLiked, Long feedId, int position);

        /**
         * Removes the dynamic from the list and deletes it locally, and on the server too when it
         * has an id.
         */
        void deleteDynamic(DynamicDetailBean dynamicBean);

        /**
         * 新发了一条动态
         */
        void handleSendDynamic(DynamicDetailBean dynamicBean);

        /**
         * 采纳为问题的答案
         */
        void adoptQAAnswer(DynamicDetailBean dynamicBean);

        /**
         * 动态的更多操作：分享、收藏、删除
         */
        void showSharePopupWindow(DynamicDetailBean dynamicBean);
    }
}
