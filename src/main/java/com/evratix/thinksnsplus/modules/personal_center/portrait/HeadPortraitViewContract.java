/*
 * Links the avatar viewer and its presenter. The presenter uploads a chosen local image as the new
 * avatar and hands the updated user back through setHeadPortrait.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * 查看头像大图；自己的头像可以更换
 */
public interface HeadPortraitViewContract {

    interface View extends IBaseView<Presenter> {

        void setHeadPortrait(UserInfoBean user);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 上传本地图片后设为当前用户的头像
         */
        void changeHeadPortrait(String localPath);
    }
}
