/*
 * MVP contract for locally stored notification settings. The view has no callbacks, and the
 * presenter returns the config directly and stores a whole config object on save.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;

/**
 * 新消息提醒：声音与各类消息的开关，存在本机
 */
public interface NewMsgTipSettingContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * 没存过时全开
         */
        NotifationConfigBean getNotificationConfig();

        void saveNotificationConfig(NotifationConfigBean config);
    }
}
