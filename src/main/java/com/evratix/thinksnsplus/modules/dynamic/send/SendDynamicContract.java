/*
 * Contract between the send-dynamic screen and its presenter. The view reports a finished send;
 * the presenter takes the text, photos, attached resource data, optional forwarded letter and
 * paid-view amount, and publishes them.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

import java.util.List;

/**
 * 发动态
 */
public interface SendDynamicContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Called only after the dynamic has been published and stored locally.
         */
        void sendDynamicSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 先传图片（或视频），再发动态
         *
         * @param data       所属的商品、知识、资讯、活动、问答及视频
         * @param letter     转发的内容，没有为 null
         * @param tollAmount 付费查看的金额，0 为免费
         */
        void sendDynamic(String content, List<ImageBean> photos, SendDynamicDataBean data, Letter letter, int tollAmount);
    }
}
