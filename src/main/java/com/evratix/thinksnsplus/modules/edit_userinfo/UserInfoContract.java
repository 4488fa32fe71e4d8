/*
 * Contract for the profile editor. The presenter loads the user, uploads and applies a new avatar,
 * and saves edited fields. The view shows the user and reports a successful save.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.Map;

/**
 * 编辑资料：头像、用户名、性别、地区、简介与标签
 */
public interface UserInfoContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Fills every field on the screen from the given user.
         */
        void setUserInfo(UserInfoBean user);

        /**
         * Called after the completion button's save, not after an avatar change.
         */
        void updateSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getCurrentUserInfo();

        /**
         * 上传后即换为新头像
         */
        void changeUserHeadIcon(String localPath);

        /**
         * @param fields name、sex、location、bio
         */
        void updateUserInfo(Map<String, Object> fields);
    }
}
