/*
 * Drives the activities module against the local server. It goes from the home grid into the
 * recommended and category tabs, then into a detail with comments, join and interest. It also
 * covers creating and editing an activity and searching by keyword. The helpers openDetail and
 * next turn a click into the next screen: they take the intent the shadow recorded, build that
 * activity with setup and idle the main looper so queued loads finish. Four of the five tests log
 * in as user 11, the organiser of activity 2 (second recommended row); activity 3 in the first row
 * belongs to someone else.
 */
package com.evratix.thinksnsplus.modules.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.modules.activities.container.ActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity;
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity;
import com.evratix.thinksnsplus.modules.activities.search.ActivitiesSearchActivity;
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.LocalServer;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs every test on a 1000dp tall screen. row reads only the children the RecyclerView has laid
 * out, so every row index used must fit on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ActivitiesTest {

    /**
     * Selecting the page and then idling lets the pager create that tab's fragment and load its
     * list before it is returned.
     */
    static ActivitiesListFragment page(ActivitiesActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        // The cast assumes every tab of the pager is an ActivitiesListFragment.
        return (ActivitiesListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * getChildAt counts laid-out children from the top, which match adapter positions only while
     * the list is unscrolled.
     */
    static View row(ActivitiesListFragment list, int index) {
        return ((RecyclerView) list.getView().findViewById(R.id.rv_list)).getChildAt(index);
    }

    /** The detail of the activity whose row was clicked in the list. */
    static ActivitiesDetailActivity openDetail(ActivitiesActivity activity, ActivitiesListFragment list, int index) {
        // The click only records an intent; the detail is built from it on the next line, and the
        // idle lets its data load.
        row(list, index).performClick();
        ActivitiesDetailActivity detail = Robolectric.buildActivity(ActivitiesDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    @Test
    public void homeOpensTheActivitiesRecommendedAndByCategory() {
        HomeTestSupport.login(11);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((RecyclerView) home.findViewById(R.id.rv_home_top_classify)).getChildAt(4).performClick();
        // The fifth entry of the home's top classification grid is the one that opens
        // ActivitiesActivity.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitiesActivity.class.getName(), opened.getComponent().getClassName());

        ActivitiesActivity activity = Robolectric.buildActivity(ActivitiesActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("推荐", "户外", "聚会"), texts(activity.findViewById(R.id.rl_indicator_container)));
        ActivitiesListFragment recommended = page(activity, 0);
        // The recommended tab lists all three activities the server holds at start.
        assertEquals(3, recommended.getListDatas().size());
        assertEquals(Arrays.asList("江边夜跑", "户外", "2026-12-30 20:00:00", "上海市 黄浦区 外滩", "免费", "我要参加"), texts(row(recommended, 0)));
        assertEquals(Arrays.asList("摄影沙龙", "聚会", "2026-12-28 19:30:00", "上海市 徐汇区 衡山路 10 号", "50元起", "我要参加"), texts(row(recommended, 1)));
        // This row's date has no time of day, and its button text differs from the other two rows.
        assertEquals(Arrays.asList("周末爬山", "户外", "2026-12-26", "北京市 海淀区 香山公园东门", "免费", "已报名"), texts(row(recommended, 2)));

        // one's own activity can't be joined; another's opens a chat with its organiser
        row(recommended, 1).findViewById(R.id.tv_activities_join).performClick();
        // Row 1 is user 11's own activity, so its join button starts nothing and the next intent
        // is null.
        assertNull(shadowOf(activity).getNextStartedActivity());
        row(recommended, 0).findViewById(R.id.tv_activities_join).performClick();
        // Each getNextStartedActivity call consumes the intent it returns, so this is the chat
        // started by the row 0 click.
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a category tab shown straight from 推荐 lists its own on first showing
        assertEquals("摄影沙龙", page(activity, 2).getListDatas().get(0).getTitle());
        ActivitiesListFragment outdoors = page(activity, 1);
        assertEquals(2, outdoors.getListDatas().size());
        // The second outdoor row is activity 1, whose detail the click below opens.
        assertEquals(1, outdoors.getListDatas().get(1).getId());
        row(outdoors, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitiesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the whole bean as the bundle_activities parcelable, not only its id.
        assertEquals(1, ((ActivitiesBean) detail.getParcelableExtra("bundle_activities")).getId());
    }

    @Test
    public void detailShowsTheActivityWithItsCommentsAndTakesJoinAndInterest() {
        HomeTestSupport.login(11);
        LocalServer server = TestAppApplication.server();
        // A feed from user 12 reposting event 3, which the detail of activity 3 then lists as its
        // comment.
        server.add("api/v2/feeds", new Gson().fromJson("{\"user_id\":12,\"feed_content\":\"我也去\","
                + "\"repostable_type\":\"events\",\"repostable_id\":3}", JsonObject.class));
        ActivitiesActivity activity = Robolectric.setupActivity(ActivitiesActivity.class);
        ShadowLooper.idleMainLooper();
        ActivitiesDetailActivity detail = openDetail(activity, page(activity, 0), 0);
        // The title's parent holds the texts in this order, with the category, time and address in
        // one text; both counts start at 0, and the one comment is the feed added above.
        assertEquals(Arrays.asList("江边夜跑", "户外 · 2026-12-30 20:00:00\n上海市 黄浦区 外滩", "五公里慢跑。", "我要参加 0", "感兴趣 0", "1 评论"),
                texts((View) detail.findViewById(R.id.tv_activities_title).getParent()));
        // The comments are a DynamicFragment nested in the detail's container fragment, so they
        // are found through its child fragment manager.
        DynamicFragment comments = (DynamicFragment) detail.getContanierFragment().getChildFragmentManager().findFragmentById(R.id.fl_activities_comment);
        assertEquals("我也去", comments.getListDatas().get(0).getFeed_content());

        detail.findViewById(R.id.tv_activities_join).performClick();
        detail.findViewById(R.id.tv_activities_interest).performClick();
        // The join reached the server: user 11 is now the only participant of activity 3.
        assertEquals("[11]", server.get("api/v2/activities", 3).get("participants").toString());
        assertEquals("已报名 1", ((TextView) detail.findViewById(R.id.tv_activities_join)).getText().toString());
        // After the clicks, both buttons show their new counts.
        assertEquals("感兴趣 1", ((TextView) detail.findViewById(R.id.tv_activities_interest)).getText().toString());

        // the organiser can't join their own activity
        ActivitiesDetailActivity own = openDetail(activity, page(activity, 0), 1);
        own.findViewById(R.id.tv_activities_join).performClick();
        // The organiser's click on their own activity 2 sends no join, and the button keeps its
        // text and count.
        assertEquals("[]", server.get("api/v2/activities", 2).get("participants").toString());
        assertEquals("我要参加 0", ((TextView) own.findViewById(R.id.tv_activities_join)).getText().toString());
    }

    /**
     * Does for any screen type what openDetail does for the detail: builds the activity that the
     * last start recorded.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void anActivityIsCreatedWithItsCoverAddressAndCategory() throws Exception {
        HomeTestSupport.login(11);
        LocalServer server = TestAppApplication.server();
        ActivitiesActivity activity = Robolectric.setupActivity(ActivitiesActivity.class);
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        CreateActivitiesActivity create = next(activity, CreateActivitiesActivity.class);
        ((EditText) create.findViewById(R.id.et_activities_title)).setText("读书会");
        ((EditText) create.findViewById(R.id.et_activities_content)).setText("读一本书。");
        ((EditText) create.findViewById(R.id.et_activities_date)).setText("2027-01-02 14:00:00");
        // Saving with only title, content and date creates nothing: the server still holds three
        // activities.
        create.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(3, server.collection("api/v2/activities").size());

        // The cover click starts a picker for a result, which is answered below with a temporary
        // file's URI.
        create.findViewById(R.id.iv_activities_cover).performClick();
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        // Delivers the picked file to the request that the cover click started, with RESULT_OK.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));

        create.findViewById(R.id.tv_activities_address).performClick();
        // Kept so that the address screen's result can later be delivered against this same
        // request.
        Intent choose = shadowOf(create).getNextStartedActivityForResult().intent;
        ChooseActivitiesAddressActivity address = Robolectric.buildActivity(ChooseActivitiesAddressActivity.class, choose).setup().get();
        address.findViewById(R.id.tv_activities_area).performClick();
        // The area picker returns province, city and district as a string list under BUNDLE_AREA.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(AreaListFragment.BUNDLE_AREA, new ArrayList<>(Arrays.asList("广东省", "深圳市", "南山区"))));
        address.findViewById(R.id.tv_toolbar_right).performClick();
        // Saving with an area but no street address sets no result.
        assertNull(shadowOf(address).getResultIntent());
        ((EditText) address.findViewById(R.id.et_activities_address)).setText("科技园");
        address.findViewById(R.id.tv_toolbar_right).performClick();
        // Hands the address screen's result code and data back to the create screen for the
        // request made above.
        shadowOf(create).receiveResult(choose, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The create screen shows the area parts and the street address joined by spaces.
        assertEquals("广东省 深圳市 南山区 科技园", ((TextView) create.findViewById(R.id.tv_activities_address)).getText().toString());

        create.findViewById(R.id.tv_activities_category).performClick();
        // Dialog item 1 becomes category id 2, as the created record shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        create.findViewById(R.id.tv_toolbar_right).performClick();
        // Index 3 is the fourth record, the one created after the three held at start.
        JsonObject created = server.collection("api/v2/activities").get(3);
        assertEquals(Arrays.asList("读书会", "广东省 深圳市 南山区", "科技园", "2", "11"), Arrays.asList(created.get("title").getAsString(),
                created.get("area").getAsString(), created.get("address").getAsString(), created.get("category_id").getAsString(), created.get("user_id").getAsString()));
        // The picked cover was sent under the avatar field.
        assertTrue(created.has("avatar"));
        // After the save, the create screen starts a screen carrying the created bean and then
        // finishes itself.
        assertEquals("读书会", ((ActivitiesBean) shadowOf(create).getNextStartedActivity().getParcelableExtra("bundle_activities")).getTitle());
        assertTrue(create.isFinishing());
    }

    @Test
    public void onlyTheOrganiserEditsTheirActivity() {
        HomeTestSupport.login(11);
        ActivitiesActivity activity = Robolectric.setupActivity(ActivitiesActivity.class);
        ShadowLooper.idleMainLooper();
        // Activity 3 is not user 11's, so its detail shows no text on the toolbar's right-hand
        // action.
        assertEquals("", ((TextView) openDetail(activity, page(activity, 0), 0).findViewById(R.id.tv_toolbar_right)).getText().toString());
        ActivitiesDetailActivity own = openDetail(activity, page(activity, 0), 1);
        own.findViewById(R.id.tv_toolbar_right).performClick();
        // Editing is started for a result, and that result later refreshes the detail.
        Intent edit = shadowOf(own).getNextStartedActivityForResult().intent;
        CreateActivitiesActivity editing = Robolectric.buildActivity(CreateActivitiesActivity.class, edit).setup().get();
        EditText title = editing.findViewById(R.id.et_activities_title);
        // The editor opens already filled with the activity's current title.
        assertEquals("摄影沙龙", title.getText().toString());
        title.setText("摄影分享会");
        editing.findViewById(R.id.tv_toolbar_right).performClick();
        // Saving updates activity 2 on the server in place rather than adding a record.
        assertEquals("摄影分享会", TestAppApplication.server().get("api/v2/activities", 2).get("title").getAsString());
        // Delivering the editor's result makes the open detail show the new title.
        shadowOf(own).receiveResult(edit, shadowOf(editing).getResultCode(), shadowOf(editing).getResultIntent());
        assertEquals("摄影分享会", ((TextView) own.findViewById(R.id.tv_activities_title)).getText().toString());
    }

    @Test
    public void activitiesAreSearchedByKeyword() {
        ActivitiesActivity activity = Robolectric.setupActivity(ActivitiesActivity.class);
        // The toolbar's second right-hand action opens search; this test runs without logging in.
        activity.findViewById(R.id.tv_toolbar_right_left).performClick();
        ActivitiesSearchActivity search = next(activity, ActivitiesSearchActivity.class);
        EditText keyword = search.findViewById(R.id.fragment_activities_search_edittext);
        keyword.setText(" 夜跑 ");
        // Fires the keyboard's search action; the spaces around the keyword do not stop the match.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // Exactly one of the activities on the server matches the keyword.
        assertEquals(1, search.getContanierFragment().getListDatas().size());
        assertEquals("江边夜跑", search.getContanierFragment().getListDatas().get(0).getTitle());
        search.findViewById(R.id.fragment_activities_search_cancle).performClick();
        // Cancel closes the search screen.
        assertTrue(search.isFinishing());
    }
}
