/*
 * Robolectric tests for signing in. open reaches LoginActivity the way a guest does, from the user
 * info area on the home screen, and login fills account and password and taps the login button.
 * The tests cover password login, refused input, login by a code read back from the server's
 * verifycodes collection, and a first login through QQ that passes through
 * CompleteAccountActivity. Other test classes use loginAs as a shortcut past the screens: it
 * stores an AuthBean with a server-issued token and the user's record.
 */
package com.evratix.thinksnsplus.modules.login;

import android.os.Looper;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * 以该用户登录（服务端发给的 token）
     */
    public static void loginAs(long userId) {
        // The token comes from the server's issueToken, and the user is the server's users record
        // mapped to UserInfoBean through Gson.
        com.evratix.thinksnsplus.data.beans.AuthBean auth = new com.evratix.thinksnsplus.data.beans.AuthBean();
        auth.setToken(com.evratix.thinksnsplus.base.TestAppApplication.server().issueToken(userId));
        auth.setUser(new com.google.gson.Gson().fromJson(com.evratix.thinksnsplus.base.TestAppApplication.server()
                .get("api/v2/users", userId), com.evratix.thinksnsplus.data.beans.UserInfoBean.class));
        // Saving through LocalDataSource is what the other test classes use to start a test
        // already logged in.
        new com.evratix.thinksnsplus.data.source.local.LocalDataSource(AppApplication.getInstance()).saveAuthBean(auth);
    }

    /**
     * 游客在首页“我的”点登录，打开的登录页
     */
    static LoginActivity open() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.rl_userinfo_container).performClick();
        // Running the main looper lets the click's posted work start LoginActivity, so its intent
        // is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Building from the started intent gives the login screen the same extras the home screen
        // sent.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * 在登录页填账号和密码并登录
     */
    public static LoginActivity login(String account, String password) {
        LoginActivity activity = open();
        ((TextView) activity.findViewById(R.id.et_complete_input)).setText(account);
        ((TextView) activity.findViewById(R.id.et_login_password)).setText(password);
        // The activity is returned right after the click; callers check isFinishing or the error
        // tip on it.
        activity.findViewById(R.id.bt_login_login).performClick();
        return activity;
    }

    @Test
    public void loginWithPasswordStoresTheUserAndCloses() {
        // This account and password belong to user 1, as the id check below shows.
        LoginActivity activity = login("13800000001", "123456");
        assertTrue(activity.isFinishing());
        assertEquals("阿青", AppApplication.getmCurrentLoginAuth().getUser().getName());
        assertEquals(1L, AppApplication.getMyUserIdWithdefault());
        // 登录过的账号可补全
        android.widget.AutoCompleteTextView input = Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.et_complete_input);
        assertEquals("13800000001", input.getAdapter().getItem(0));
    }

    @Test
    public void wrongPasswordOrEmptyFieldsAreRefused() {
        // A wrong password keeps the screen open, shows the error tip and stores no login.
        LoginActivity activity = login("13800000001", "654321");
        assertFalse(activity.isFinishing());
        assertEquals("账号或密码错误", ((TextView) activity.findViewById(R.id.tv_error_tip)).getText().toString());
        assertNull(AppApplication.getLoginInfo());
        // Each call opens a new home and login screen; an empty account gets its own tip.
        activity = login("", "123456");
        assertEquals("请输入账号和密码", ((TextView) activity.findViewById(R.id.tv_error_tip)).getText().toString());
    }

    @Test
    public void loginByVerifyCodeChecksTheCodeSent() {
        LoginActivity activity = open();
        // Switches the screen to login by verification code.
        activity.findViewById(R.id.tv_verify_login).performClick();
        ((TextView) activity.findViewById(R.id.et_login_phone)).setText("13800000002");
        activity.findViewById(R.id.bt_login_send_vertify_code).performClick();
        // Reads the first code the server recorded after the send button was tapped.
        String code = com.evratix.thinksnsplus.base.TestAppApplication.server().collection("/verifycodes").get(0).get("code").getAsString();
        ((TextView) activity.findViewById(R.id.et_login_vertify_code)).setText(code);
        activity.findViewById(R.id.bt_login_login).performClick();
        // Logging in with the code signs in the user who owns this phone number.
        assertEquals("大鹏", AppApplication.getmCurrentLoginAuth().getUser().getName());
    }

    @Test
    public void unboundPlatformAccountIsCompletedWithANewName() {
        LoginActivity activity = open();
        // A QQ account not yet bound to a user leads to CompleteAccountActivity.
        activity.findViewById(R.id.tv_login_by_qq).performClick();
        CompleteAccountActivity complete = Robolectric.buildActivity(CompleteAccountActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TextView) complete.findViewById(R.id.et_user_name)).setText("阿青");
        complete.findViewById(R.id.bt_sure).performClick();
        assertNull(AppApplication.getLoginInfo());
        ((TextView) complete.findViewById(R.id.et_user_name)).setText("新来的");
        complete.findViewById(R.id.bt_sure).performClick();
        assertTrue(complete.isFinishing());
        assertEquals("新来的", AppApplication.getmCurrentLoginAuth().getUser().getName());
        // 再次用该平台登录即是这个账号
        new com.evratix.thinksnsplus.data.source.local.LocalDataSource(AppApplication.getInstance()).saveAuthBean(null);
        open().findViewById(R.id.tv_login_by_qq).performClick();
        assertEquals("新来的", AppApplication.getmCurrentLoginAuth().getUser().getName());
    }
}
