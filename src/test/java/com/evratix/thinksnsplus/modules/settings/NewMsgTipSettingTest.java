/*
 * Checks the new message tip settings: switches start checked, and turning chat off is saved as a
 * NotifationConfigBean under the sp_notifacation_settings key with the other flags still on. A new
 * settings screen then reads the saved state back.
 */
package com.evratix.thinksnsplus.modules.settings;

import android.widget.CompoundButton;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewMsgTipSettingTest {

    @Test
    public void switchesStartOnAndEachChangeIsKeptForNotifications() {
        NewMsgTipSettingActivity activity = Robolectric.setupActivity(NewMsgTipSettingActivity.class);
        CompoundButton chat = activity.findViewById(R.id.sw_chat);
        assertTrue(chat.isChecked());
        chat.performClick();
        // The key has to match the one the settings screen writes, or getObject finds nothing.
        NotifationConfigBean config = (NotifationConfigBean) SharePreferenceUtils.getObject(AppApplication.getInstance(), "sp_notifacation_settings");
        assertFalse(config.isChat());
        assertTrue(config.isSound() && config.isAdoption());
        // A second settings activity starts from the saved state, so chat is off there too.
        assertFalse(((CompoundButton) Robolectric.setupActivity(NewMsgTipSettingActivity.class).findViewById(R.id.sw_chat)).isChecked());
    }
}
