/*
 * Exercises the rich-text editor, which hosts a WebView page loaded from an asset and talks to it
 * in both directions. Java-side calls go out as evaluated JavaScript, and the page answers through
 * a JavaScript interface registered as "android". Tests read the outgoing calls from ShadowWebView
 * and fake the page's answers with answer. The audio test also registers the Music provider under
 * the "media" authority, so the audio chooser lists one song, and checks that saving stores the
 * HTML and a non-empty preview through TSRichTextEditor.Companion.
 */
package com.evratix.thinksnsplus.modules.editor;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean;
import com.evratix.thinksnsplus.modules.editor.audio.ChooseAudioListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The asset page the editor loads. Tests fire onPageFinished with it by hand because
     * Robolectric's WebView does not run the page.
     */
    private static final String PAGE = "file:///android_asset/editor.html";

    /** 本机媒体库：一首歌 */
    public static class Music extends ContentProvider {
        /**
         * Returning true marks the provider as loaded and ready for queries.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/music/rain.mp3", "Rain", "Lin", "Songs"});
            return cursor;
        }

        /**
         * Reading is all the tests need, so the rest of the provider contract returns null or
         * zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Fakes a call from the page: it takes the object registered under "android" and invokes every
     * declared method with the given name, passing value as the single argument. setAccessible
     * reaches non-public methods. If no method has that name nothing happens, and an argument of
     * the wrong type makes invoke throw.
     */
    private static void answer(TSRichTextEditor editor, String method, Object value) throws Exception {
        Object page = shadowOf(editor).getJavascriptInterface("android");
        for (Method m : page.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(page, value);
            }
        }
    }

    @Test
    public void editorOpensWithTheContentInsertsChosenAudioAndSavesWhatItHolds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSEditorActivity.class);
        intent.putExtra("content", "<p>hi</p>").putExtra("title", "免费内容");
        ActivityController<TSEditorActivity> controller = Robolectric.buildActivity(TSEditorActivity.class, intent).setup();
        TSEditorActivity activity = controller.get();
        TSRichTextEditor editor = activity.findViewById(R.id.rt_editor);
        ShadowWebView page = shadowOf(editor);
        // Loading the asset page comes first; the content is not sent until onPageFinished is
        // simulated on the next line.
        assertEquals(PAGE, page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(editor, PAGE);
        assertEquals("setHtml(\"\\u003cp\\u003ehi\\u003c/p\\u003e\",true);", page.getLastEvaluatedJavascript());

        // The fake media library is registered before the chooser opens, so its query finds the
        // one song.
        Robolectric.setupContentProvider(Music.class, "media");
        activity.findViewById(R.id.tv_toolbar_right_left).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseAudioListActivity.class.getName(), chooser.getComponent().getClassName());
        ChooseAudioListActivity audio = Robolectric.buildActivity(ChooseAudioListActivity.class, chooser).setup().get();
        RecyclerView list = audio.findViewById(R.id.rv_list);
        // Measuring and laying out by hand gives the RecyclerView its children; without this,
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The description joins the provider row's third and fourth values with a hyphen: "Lin"
        // and "Songs" give "Lin-Songs".
        assertEquals("Lin-Songs", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
        list.getChildAt(0).performClick();
        assertTrue(audio.isFinishing());
        // Choosing the song finishes the chooser, and the editor sends the file path into the
        // page.
        assertTrue(page.getLastEvaluatedJavascript().contains("/music/rain.mp3"));

        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // Saving first asks the page for its HTML; nothing is stored until the page answers
        // through onContent.
        assertEquals("getHtml();", page.getLastEvaluatedJavascript());
        answer(editor, "onContent", "<p>hi</p><audio src=\"/music/rain.mp3\"></audio>");
        // The answer is handled through the main looper, so the looper is idled before the result
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("<p>hi</p><audio src=\"/music/rain.mp3\"></audio>", TSRichTextEditor.Companion.getSavedContent(activity));
        assertTrue(TSRichTextEditor.Companion.getSavedPreviewBytes(activity).length > 0);
    }

    /**
     * A page answer made only of whitespace counts as empty: previously saved content is removed
     * and the editor closes.
     */
    @Test
    public void emptyEditorClearsWhatWasSaved() throws Exception {
        TSEditorActivity activity = Robolectric.buildActivity(TSEditorActivity.class).setup().get();
        // Earlier content is saved with a 1x1 bitmap, so there is something to clear.
        TSRichTextEditor.Companion.save(activity, "<p>old</p>", android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        answer(activity.findViewById(R.id.rt_editor), "onContent", " ");
        ShadowLooper.idleMainLooper();
        assertNull(TSRichTextEditor.Companion.getSavedContent(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * HTML given to an editor whose page has not loaded is held back until onPageFinished. Then
     * readiness is reported and the HTML is sent with false as the second argument, and a size
     * answer from the page reaches the data callback.
     */
    @Test
    public void shownTextWaitsForThePageAndReportsItsHeight() throws Exception {
        TSRichTextEditor editor = new TSRichTextEditor(RuntimeEnvironment.getApplication());
        // The one-element arrays let the lambda and the anonymous class store values that the test
        // can read afterwards.
        boolean[] ready = new boolean[1];
        float[] height = new float[1];
        editor.setAfterInitialLoadListener(isReady -> ready[0] = isReady);
        editor.setOnDataCompletedCallBackLisenter(new TSRichTextEditor.OnDataCompletedCallBackLisenter() {
            @Override
            public void onWebViewsetDocSizeCallBack(EditorSizeBean bean) {
                height[0] = bean.getHeight();
            }

            @Override
            public void onContentCallBack(String html) {
            }
        });
        TSRichTextEditor.Companion.loadHtmlDataDefult(editor, "<b>x</b>");
        // Nothing has been evaluated yet, because the page has not finished loading.
        assertNull(shadowOf(editor).getLastEvaluatedJavascript());
        shadowOf(editor).getWebViewClient().onPageFinished(editor, PAGE);
        assertTrue(ready[0]);
        assertEquals("setHtml(\"\\u003cb\\u003ex\\u003c/b\\u003e\",false);", shadowOf(editor).getLastEvaluatedJavascript());
        answer(editor, "onSize", 120.5f);
        assertEquals(120.5f, height[0], 0f);
    }
}
