/*
 * Drives the profile-editing, tag-picking and certification screens under Robolectric and checks
 * their effects on screen and in the records held by TestAppApplication.server(). Each test first
 * calls loginAs with a user id, then sets up a screen, clicks views by id, and reads user 1 back
 * through the user helper from the "api/v2/users" collection. The assertions rest on the seeded
 * data the server starts with, such as user 1's name, location and single tag.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static com.evratix.thinksnsplus.modules.login.LoginTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass such as an
     * EditText, or a ClassCastException is thrown.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the record the server holds, so assertions see what a save actually sent rather than
     * what the screen shows.
     */
    private static JsonObject user(long id) {
        return TestAppApplication.server().get("api/v2/users", id);
    }

    /**
     * The save with "大鹏" must leave the stored name as it was. The save with "青青" must then go
     * through, carrying the sex picked earlier and the existing location.
     */
    @Test
    public void editedInfoIsSavedUnlessTheNameIsTaken() {
        loginAs(1);
        UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("阿青", text(activity, R.id.et_user_name));
        assertEquals("女", text(activity, R.id.tv_sex));
        activity.findViewById(R.id.ll_sex_container).performClick();
        // 防连点的监听在主线程上恢复
        shadowOf(Looper.getMainLooper()).idle();
        // Picks list item 1; the later check that sex is stored as 1 ties this list position to
        // the stored value.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((TextView) activity.findViewById(R.id.et_user_name)).setText("大鹏");
        // This save must not change the server record, as the next assertion checks.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals("阿青", user(1).get("name").getAsString());

        ((TextView) activity.findViewById(R.id.et_user_name)).setText("青青");
        // The sex choice made before the first save is still on the screen, so it is sent again
        // with this second name.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals("青青", user(1).get("name").getAsString());
        assertEquals(1, user(1).get("sex").getAsInt());
        assertEquals("四川 成都", user(1).get("location").getAsString());
        // Besides the server record, the cached login auth must also carry the new name.
        assertEquals("青青", AppApplication.getmCurrentLoginAuth().getUser().getName());
        // The confirmation is searched among every visible TextView under the content root, so it
        // may appear in any shown view.
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("已保存"));
    }

    /**
     * The tag editor is opened from the intent the profile screen started for a result, so it gets
     * exactly the extras that screen passes.
     */
    @Test
    public void tagsAreChosenAtMostFiveAndBroughtBack() {
        loginAs(1);
        UserInfoActivity info = Robolectric.setupActivity(UserInfoActivity.class);
        info.findViewById(R.id.ll_tag_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        // Calling visible() after setup() makes the window visible, so the lists are laid out
        // before their children are read.
        EditUserTagActivity activity = Robolectric.buildActivity(EditUserTagActivity.class, started).setup().visible().get();
        // User 1 starts with one chosen tag against the limit of five.
        assertEquals("已选标签 1/5，点击可去掉", text(activity, R.id.tv_choosed_tag_tip));
        RecyclerView categories = activity.findViewById(R.id.rv_tag_class);
        // Clicks every tag in the first two categories. The test expects them to hold enough tags
        // to reach five, and expects clicks past the cap to add nothing, so the count stops at 5.
        for (int c = 0; c < 2; c++) {
            ViewGroup tags = categories.getChildAt(c).findViewById(R.id.fl_tags);
            for (int t = 0; t < tags.getChildCount(); t++) {
                tags.getChildAt(t).performClick();
            }
        }
        assertEquals(5, user(1).getAsJsonArray("tags").size());
        assertEquals("已选标签 5/5，点击可去掉", text(activity, R.id.tv_choosed_tag_tip));
        ((RecyclerView) activity.findViewById(R.id.rv_choosed_tag)).getChildAt(0).performClick();
        assertEquals(4, user(1).getAsJsonArray("tags").size());
        // Going back returns the chosen tags to the caller as one string extra; only the presence
        // of "美食" is checked.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra(EditUserTagFragment.BUNDLE_CHOOSED_TAGS).contains("美食"));
    }

    /**
     * A submit without a photo must post nothing. After a photo comes back through the picker
     * result, submit posts the request and finishes the screen, and the user's verified status
     * becomes 0.
     */
    @Test
    public void certificationNeedsAPhotoAndWaitsForReview() throws Exception {
        loginAs(1);
        SendCertificationActivity activity = Robolectric.setupActivity(SendCertificationActivity.class);
        ((TextView) activity.findViewById(R.id.et_name)).setText("阿青");
        ((TextView) activity.findViewById(R.id.et_number)).setText("510100199001010000");
        activity.findViewById(R.id.bt_submit).performClick();
        // Without a photo, nothing may reach the certification collection.
        assertTrue(TestAppApplication.server().collection("api/v2/user/certification").isEmpty());

        activity.findViewById(R.id.iv_photo).performClick();
        // Writes a small three-byte file with a .jpg name, so the Uri handed back points at a
        // real, non-empty file.
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Answers the picker's start-for-result with RESULT_OK and the file Uri, as the picking
        // activity would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        activity.findViewById(R.id.bt_submit).performClick();
        assertTrue(activity.isFinishing());
        // After submission the server holds status 0, and a freshly set up profile screen shows
        // "认证审核中" for it.
        assertEquals(0, user(1).getAsJsonObject("verified").get("status").getAsInt());
        assertEquals("认证审核中", text(Robolectric.setupActivity(UserInfoActivity.class), R.id.tv_go_certification));
        // The stored request's files field is only checked for being non-empty.
        assertFalse(TestAppApplication.server().collection("api/v2/user/certification").get(0).get("files").getAsString().isEmpty());
    }
}
