/*
 * Eight switches mirror the fields of the saved notification config. initData loads the config,
 * sets each switch, and then attaches a listener. Each toggle rebuilds a full config from the
 * states of all switches and saves it.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.view.View;
import android.widget.CompoundButton;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;

/**
 * 新消息提醒：每个开关一改即存
 */
public class NewMsgTipSettingFragment extends TSFragment<NewMsgTipSettingContract.Presenter> implements NewMsgTipSettingContract.View {

    /**
     * This order must match the values array in initData, because index i in both refers to the
     * same setting. For example, index 0 is sound in both.
     */
    private static final int[] SWITCHES = {R.id.sw_sound, R.id.sw_reward, R.id.sw_comment, R.id.sw_chat,
            R.id.sw_commodity, R.id.sw_knowledge, R.id.sw_answer, R.id.sw_adoption};

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_new_msg_tip_setting;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.new_msg_tip);
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        // The presenter returns a config even when nothing has been saved, so no null check is
        // needed here.
        NotifationConfigBean config = mPresenter.getNotificationConfig();
        boolean[] values = {config.isSound(), config.isReward(), config.isComment(), config.isChat(),
                config.isMall_selling_commodity(), config.isSelling_knowledge(), config.isAnswer(), config.isAdoption()};
        for (int i = 0; i < SWITCHES.length; i++) {
            CompoundButton button = mRootView.findViewById(SWITCHES[i]);
            // The checked state is set before the listener is attached, so loading the saved
            // values does not trigger a save.
            button.setChecked(values[i]);
            button.setOnCheckedChangeListener((v, checked) -> save());
        }
    }

    private void save() {
        // A fresh bean is filled from every switch, so each save writes the whole config, not just
        // the switch that changed.
        NotifationConfigBean config = new NotifationConfigBean(true);
        config.setSound(checked(R.id.sw_sound));
        config.setReward(checked(R.id.sw_reward));
        config.setComment(checked(R.id.sw_comment));
        config.setChat(checked(R.id.sw_chat));
        config.setMall_selling_commodity(checked(R.id.sw_commodity));
        config.setSelling_knowledge(checked(R.id.sw_knowledge));
        config.setAnswer(checked(R.id.sw_answer));
        config.setAdoption(checked(R.id.sw_adoption));
        mPresenter.saveNotificationConfig(config);
    }

    /**
     * Reads the current state from the view instead of from cached fields. mRootView must contain
     * a switch with this id.
     */
    private boolean checked(int id) {
        return ((CompoundButton) mRootView.findViewById(id)).isChecked();
    }
}
