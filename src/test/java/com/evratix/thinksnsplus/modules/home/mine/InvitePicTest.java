/*
 * Checks that the invite picture screen, opened after HomeTestSupport.login logs in user 41, shows
 * that user's name and invite code among its visible texts.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.login;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvitePicTest {

    @Test
    public void invitePictureShowsTheLoggedInUsersCode() {
        login(41);
        assertTrue(texts(Robolectric.setupActivity(InvitePicActivity.class).findViewById(R.id.fl_fragment_container))
                .containsAll(java.util.Arrays.asList("小周", "我的邀请码：ZH41")));
    }
}
