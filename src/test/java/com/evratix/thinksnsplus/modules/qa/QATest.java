/*
 * Robolectric tests for questions and answers: the hot and new lists, the user's own page, asking,
 * the detail page, deletion by a QA admin, the deleted page and a topic's posts. Answers are feeds
 * that repost a question, added straight to the server by post with user 11 as author. answer
 * posts with type questions, and the topic test posts with qa_topics. page runs the main looper
 * and reads the list data of a child fragment of the activity's container, so it depends on the
 * order of those fragments. The server starts with two questions.
 */
package com.evratix.thinksnsplus.modules.qa;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailActivity;
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity;
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.qa.mine.QAMineActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QATest {

    static void answer(long qaId) {
        post("questions", qaId);
    }

    private static void post(String type, long id) {
        // For answer(1) the JSON gets repostable_type questions, in quotes, and repostable_id 1 as
        // a number.
        TestAppApplication.server().add("api/v2/feeds", new Gson().fromJson("{\"user_id\":11,\"feed_content\":\"去郊外\","
                + "\"repostable_type\":\"" + type + "\",\"repostable_id\":" + id + "}", JsonObject.class));
    }

    private static <T> List<T> page(TSActivity<?, ? extends Fragment> activity, int index) {
        // Running the main looper first lets posted loads finish before the list is read.
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getContanierFragment().getChildFragmentManager().getFragments().get(index);
        return ((TSListFragment<?, T>) page).getListDatas();
    }

    @Test
    public void questionsListHotAndNewAndOpenTheirDetail() {
        answer(1);
        QAActivity activity = Robolectric.setupActivity(QAActivity.class);
        // Child fragment 0 is the hot list and 1 the new list.
        List<QABean> hot = page(activity, 0);
        assertEquals("周末去哪里拍照好？", hot.get(0).getTitle());
        // Both questions are in the hot list; the new list starts with question 2.
        assertEquals(2, hot.size());
        assertEquals(2, ((QABean) page(activity, 1).get(0)).getId());

        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("周末去哪里拍照好？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_qa_title)).getText().toString());
        // Tapping the first row opens its detail with the question id in bundle_qa_data_id.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QADetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("bundle_qa_data_id", 0));
    }

    @Test
    public void mineListsTheUsersQuestionsAndTheAnswersTheyReceived() {
        // User 12 wrote one question; the two answers are by user 11.
        HomeTestSupport.login(12);
        answer(1);
        answer(2);
        QAMineActivity activity = Robolectric.setupActivity(QAMineActivity.class);
        List<QABean> mine = page(activity, 0);
        assertEquals(1, mine.size());
        assertEquals(12, mine.get(0).getAuthor_id());

        // The second page lists answers to the user's questions, so one of the two answers shows,
        // carrying its question and its author.
        List<DynamicDetailBean> answers = page(activity, 1);
        assertEquals(1, answers.size());
        assertEquals("周末去哪里拍照好？", answers.get(0).getQaBean().getTitle());
        assertEquals("小林", answers.get(0).getUserInfoBean().getName());
    }

    @Test
    public void askingPublishesAQuestionByTheUser() {
        HomeTestSupport.login(11);
        CreateQAActivity activity = Robolectric.setupActivity(CreateQAActivity.class);
        // Publishing with no title adds nothing, so the server still has two questions.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(2, TestAppApplication.server().collection("api/v2/wendas").size());

        ((EditText) activity.findViewById(R.id.et_qa_title)).setText("镜头怎么保养？");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // With a title the question is stored as id 3 under user 11, and its detail page is
        // started with that id.
        assertEquals(11, TestAppApplication.server().get("api/v2/wendas", 3).get("author_id").getAsLong());
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("bundle_qa_data_id", 0));
    }

    private static QADetailActivity detail(int qaId) {
        FragmentActivity from = Robolectric.setupActivity(FragmentActivity.class);
        // Starts the detail page from a plain activity and runs the looper so the question and its
        // answers load.
        QADetailActivity.Companion.start(from, qaId);
        QADetailActivity activity = Robolectric.buildActivity(QADetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void detailShowsTheQuestionWithItsAnswersAndTakesCollect() {
        HomeTestSupport.login(11);
        answer(1);
        QADetailActivity activity = detail(1);
        assertEquals("周末去哪里拍照好？", ((TextView) activity.findViewById(R.id.tv_large_title)).getText().toString());
        // The tip counts the one answer added above and the question's collectors.
        assertEquals("1 个回答 · 1 人收藏", ((TextView) activity.findViewById(R.id.tv_qa_tip)).getText().toString());
        List<DynamicDetailBean> answers = page(activity, 0);
        assertEquals("去郊外", answers.get(0).getFeed_content());
        RecyclerView list = activity.getContanierFragment().getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        // Tapping an answer's comment area opens its comment view; running the looper lets it fill
        // in.
        list.getChildAt(0).findViewById(R.id.ll_dynamic_detail_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0 条评论", ((TextView) activity.findViewById(R.id.comment_content).findViewById(R.id.tv_comment_count)).getText().toString());

        // User 11 had collected question 1, so the tap uncollects: favoriters becomes an empty
        // array and the count drops to 0.
        activity.findViewById(R.id.tv_qa_collect).performClick();
        assertEquals("[]", TestAppApplication.server().get("api/v2/wendas", 1).get("favoriters").toString());
        assertEquals("1 个回答 · 0 人收藏", ((TextView) activity.findViewById(R.id.tv_qa_tip)).getText().toString());
    }

    @Test
    public void aQAAdminDeletesAnotherUsersQuestionAndItLeavesTheList() {
        // Logs in through the real login screen as the QA admin the test name refers to.
        com.evratix.thinksnsplus.modules.login.LoginTest.login("13800000013", "123456");
        QAActivity list = Robolectric.setupActivity(QAActivity.class);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        QADetailActivity activity = Robolectric.buildActivity(QADetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The more menu's popup offers delete, and a second popup confirms deleting the question.
        activity.findViewById(R.id.iv_toolbar_more).performClick();
        clickPopup(activity.getString(R.string.delete));
        clickPopup(activity.getString(R.string.delete_question));
        assertEquals(true, activity.isFinishing());
        // A fresh list shows only question 2.
        List<QABean> hot = page(Robolectric.setupActivity(QAActivity.class), 0);
        assertEquals(1, hot.size());
        assertEquals(2, hot.get(0).getId());
    }

    private static void clickPopup(String item) {
        // Takes the latest popup window from the application shadow and clicks every item whose
        // text equals the label; with no match nothing is clicked.
        android.view.ViewGroup items = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void deletedOrMissingQuestionShowsTheDeletedPage() {
        HomeTestSupport.login(11);
        JsonObject question = TestAppApplication.server().get("api/v2/wendas", 2);
        // The test edits the server's own record, so the detail load sees the deleted_at mark.
        question.addProperty("deleted_at", "2026-12-01 00:00:00");
        QADetailActivity activity = detail(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_deleted).getVisibility());
        // Question 9 has no record and gets the same deleted page.
        assertEquals(View.VISIBLE, detail(9).findViewById(R.id.fl_deleted).getVisibility());
        // a tap on the page tries again; once the question is back it shows
        question.remove("deleted_at");
        // After the mark is removed, tapping the deleted page loads the question again and hides
        // the page.
        activity.findViewById(R.id.fl_deleted).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_deleted).getVisibility());
    }

    @Test
    public void topicDetailListsThePostsOfTheTopic() {
        // Adds one post that reposts topic 5.
        post("qa_topics", 5);
        QATopicListBean topic = new QATopicListBean();
        topic.setId(5L);
        topic.setTitle("摄影技巧");
        FragmentActivity from = Robolectric.setupActivity(FragmentActivity.class);
        QATopicDetailActivity.Companion.start(from, topic);
        QATopicDetailActivity activity = Robolectric.buildActivity(QATopicDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("摄影技巧", ((TextView) activity.findViewById(R.id.tv_toolbar_center)).getText().toString());
        // The topic's posts sit in a DynamicFragment inside fl_topic_dynamic of the container
        // fragment, and it holds the one post added above.
        DynamicFragment posts = (DynamicFragment) activity.getContanierFragment().getChildFragmentManager().findFragmentById(R.id.fl_topic_dynamic);
        assertEquals(1, posts.getListDatas().size());
    }
}
