/*
 * Loads and stores the notification config as a single object in shared preferences under one key.
 * There are no network calls.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;

public class NewMsgTipSettingPresenter extends AppBasePresenter<NewMsgTipSettingContract.View> implements NewMsgTipSettingContract.Presenter {

    /**
     * NotificationUtil 从这里读
     */
    static final String SP_NOTIFACATION_SETTINGS = "sp_notifacation_settings";

    public NewMsgTipSettingPresenter(NewMsgTipSettingContract.View rootView) {
        super(rootView);
    }

    @Override
    public NotifationConfigBean getNotificationConfig() {
        // When the read gives null, a new NotifationConfigBean(true) is returned. That fallback is
        // not saved, so it is rebuilt on every read until a switch is toggled.
        NotifationConfigBean config = (NotifationConfigBean) SharePreferenceUtils.getObject(mContext, SP_NOTIFACATION_SETTINGS);
        return config != null ? config : new NotifationConfigBean(true);
    }

    @Override
    public void saveNotificationConfig(NotifationConfigBean config) {
        // Overwrites the whole stored object under the same key.
        SharePreferenceUtils.saveObject(mContext, SP_NOTIFACATION_SETTINGS, config);
    }
}
