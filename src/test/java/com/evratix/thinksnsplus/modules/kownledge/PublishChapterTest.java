/*
 * Robolectric tests for writing and publishing a knowledge chapter. Each test logs in a user
 * through KownledgeListTest and opens PublishChapterActivity for a new chapter. It fills the
 * fields through the editor round trip in write, then checks the server's knowledge-chapters
 * collection. The assertions assume that collection already holds three chapters. A published
 * chapter therefore lands at index 3, and a draft saved afterwards lands at index 4.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.modules.editor.TSEditorActivity;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishChapterTest {

    private static List<JsonObject> chapters() {
        // Indexes read from this list count the three chapters the server holds before a test
        // runs.
        return TestAppApplication.server().collection("api/v2/knowledge-chapters");
    }

    private static PublishChapterActivity open(ChapterBean chapter) {
        // Starts the publish screen for book 1L through KownledgeListTest.launch; every test here
        // passes null as the chapter.
        return KownledgeListTest.launch(PublishChapterActivity.class, host -> PublishChapterActivity.start(host, 1L, chapter));
    }

    /** Writes content in the rich text editor, as it hands it back. */
    static void write(PublishChapterActivity activity, int viewId, int requestCode, String html) {
        // Clicking the content field has to start TSEditorActivity, which the next line checks
        // before any content is handed back.
        activity.findViewById(viewId).performClick();
        assertEquals(TSEditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The Intent delivered below is empty, so the html and a 10 by 10 bitmap have to be saved
        // through TSRichTextEditor first for the activity to find them.
        TSRichTextEditor.Companion.save(activity, html, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        activity.onActivityResult(requestCode, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void theAuthorPublishesAChapterWrittenInTheEditorOrSavesADraft() {
        KownledgeListTest.login(12);
        PublishChapterActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_chapter_title)).setText("侧光");
        // Request codes 105 and 106 must match what the activity expects for the free and paid
        // content fields.
        write(activity, R.id.et_free_content, 105, "<p>侧光立体</p>");
        write(activity, R.id.et_pay_content, 106, "<p>侧光的角度</p>");
        // The right toolbar action publishes, so the new chapter is the fourth record with
        // published true and the paid html stored as paid_content.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        JsonObject published = chapters().get(3);
        assertEquals("侧光", published.get("title").getAsString());
        assertEquals("<p>侧光的角度</p>", published.get("paid_content").getAsString());
        assertEquals(true, published.get("published").getAsBoolean());

        // The left-of-right toolbar action saves the same content again as a draft, adding a fifth
        // record with published false.
        activity.findViewById(R.id.tv_toolbar_right_left).performClick();
        assertEquals(false, chapters().get(4).get("published").getAsBoolean());
    }

    @Test
    public void onlyTheAuthorAddsChapters() {
        // User 11 is not the author, so publishing is refused and the collection stays at three.
        KownledgeListTest.login(11);
        PublishChapterActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_chapter_title)).setText("侧光");
        write(activity, R.id.et_free_content, 105, "<p>侧光立体</p>");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(3, chapters().size());
    }

    @Test
    public void backAsksBeforeWrittenContentIsLost() {
        KownledgeListTest.login(12);
        PublishChapterActivity activity = open(null);
        write(activity, R.id.et_pay_content, 106, "<p>侧光的角度</p>");
        // Paid content has been written, so back must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
