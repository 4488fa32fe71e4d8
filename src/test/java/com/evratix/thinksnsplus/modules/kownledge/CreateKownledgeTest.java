/*
 * A test of publishing a knowledge item through the create screen. It checks both the checks that
 * block a publish and the record the server stores. Publish is tried three times: first without a
 * cover, category or points, then with too few points, then with valid input. The server's
 * collection stays at the three seeded records until the last attempt. The final checks read the
 * newly stored record and the last uploaded file.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity;
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeFragment;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateKownledgeTest {

    /**
     * Returns the server's list of knowledge records. Its size is 3 while only the seeded records
     * exist, so the new record is at index 3.
     */
    private static List<JsonObject> knowledges() {
        return TestAppApplication.server().collection("api/v2/knowledges");
    }

    @Test
    public void publishesWithItsUploadedCoverAndOpensItsDetail() throws Exception {
        KownledgeListTest.login(11);
        CreateKownledgeActivity activity = Robolectric.setupActivity(CreateKownledgeActivity.class);
        ShadowLooper.idleMainLooper();
        // The fragment is kept so the photo callback can be driven directly below.
        CreateKownledgeFragment fragment = (CreateKownledgeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        ((EditText) activity.findViewById(R.id.et_kownledge_title)).setText("构图");
        ((EditText) activity.findViewById(R.id.et_simple_intro)).setText("三分法");
        ((EditText) activity.findViewById(R.id.et_kownledge_desc)).setText("构图的基本方法");
        ((EditText) activity.findViewById(R.id.et_take_price)).setText("10");
        // This publish has no cover, category or points, so the server's collection stays
        // unchanged.
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals(3, knowledges().size());

        // An empty temporary .png file serves as the cover. Passing it through getPhotoSuccess
        // feeds it in the way a photo selection would.
        File cover = File.createTempFile("cover", ".png");
        new FileOutputStream(cover).close();
        ImageBean image = new ImageBean();
        image.setImgUrl(cover.getPath());
        fragment.getPhotoSuccess(Collections.singletonList(image));
        // Clicks row 1 of the category list, which is stored as category_id 2.
        KownledgeListTest.row((RecyclerView) activity.findViewById(R.id.rv_kind_list), 1).performClick();
        // cash and points together: at least one point a yuan
        ((EditText) activity.findViewById(R.id.et_take_gold)).setText("5");
        // 5 points against a price of 10 falls short of the one-point-per-yuan rule, so nothing is
        // stored.
        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals(3, knowledges().size());

        ((EditText) activity.findViewById(R.id.et_take_gold)).setText("20");
        // 20 points is at least 10, so this publish goes through.
        activity.findViewById(R.id.tv_publish).performClick();
        JsonObject created = knowledges().get(3);
        assertEquals("构图", created.get("title").getAsString());
        assertEquals(11, created.get("author_id").getAsLong());
        assertEquals(2, created.get("category_id").getAsLong());
        // The price entered as 10 is stored as 1000, which is 10 × 100. The item is stored with
        // status 1.
        assertEquals(1000, created.get("price").getAsLong());
        assertEquals(20, created.get("score").getAsLong());
        assertEquals(1, created.get("status").getAsInt());
        List<JsonObject> files = TestAppApplication.server().collection("api/v2/files");
        // The cover field holds the node of the most recently uploaded file, so the cover is
        // uploaded before the record is created.
        assertEquals(files.get(files.size() - 1).get("node").getAsString(), created.get("cover").getAsString());
        // A successful publish then opens the new item's detail screen.
        assertEquals(KownledgeDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
