/*
 * Tests for sending a post through SendDynamicActivity, reached by the start helper through its
 * launcher's recorded intent. A goods comment list is opened beforehand so that the post can be
 * seen arriving there. The photo and the video go through the send flow: first the file is
 * uploaded to "api/v2/files" and then the feed is stored. The last test checks that a visitor is
 * sent to log in and that an empty post leaves the server unchanged.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicListTest;
import com.evratix.thinksnsplus.modules.home.HomeTestSupport;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.google.gson.Gson;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post sent from a goods page, with a photo, reaches the server and that goods' comment list.
 */
@RunWith(RobolectricTestRunner.class)
public class SendDynamicTest {

    /**
     * The launcher's recorded intent is replayed, so the data bean reaches the screen exactly as
     * the launcher packs it.
     */
    private static SendDynamicActivity start(SendDynamicDataBean data) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SendDynamicActivity.startToSendDynamicActivity(host, data);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SendDynamicActivity.class, intent).setup().get();
    }

    @Test
    public void sendsAPhotoPostToItsGoodsCommentList() throws Exception {
        HomeTestSupport.login(11);
        Bundle args = new Bundle();
        // A "goods_comment" list whose source id is 1 shows the posts attached to goods 1, and
        // starts empty.
        args.putString("dynamic_type", "goods_comment");
        args.putLong("bundle_application_source_id", 1);
        DynamicFragment goodsComments = new DynamicFragment();
        goodsComments.setArguments(args);
        DynamicListTest.open(goodsComments);
        assertTrue(goodsComments.getListDatas().isEmpty());

        // The photo is a real temporary file, so the upload step has a path to read bytes from.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageBean photo = new ImageBean();
        photo.setImgUrl(file.getPath());
        SendDynamicDataBean data = new SendDynamicDataBean();
        // The goods id 1 matches the list's source id, and the title is checked on the list item
        // later.
        data.setGoodsBean(new Gson().fromJson("{\"id\":1,\"title\":\"蓝牙耳机\"}", GoodsBean.class));
        data.setDynamicPrePhotos(Collections.singletonList(photo));
        SendDynamicActivity activity = start(data);
        activity.getContanierFragment().mEtDynamicContent.setText("很好用");
        activity.findViewById(R.id.tv_toolbar_right).performClick();

        // The server holds three seeded feeds, so the new post gets id 4.
        JsonObject post = TestAppApplication.server().get("api/v2/feeds", 4);
        assertEquals("很好用", post.get("feed_content").getAsString());
        assertEquals(11, post.get("user_id").getAsLong());
        // The repostable type and id tie the post to goods 1.
        assertEquals("mall_commodities 1", post.get("repostable_type").getAsString() + " " + post.get("repostable_id").getAsLong());
        // The image URL points at the files endpoint, which shows the photo was uploaded before
        // the feed was stored.
        assertTrue(post.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString().matches(".*api/v2/files/\\d+"));
        assertTrue(activity.isFinishing());
        assertEquals(4L, (long) goodsComments.getListDatas().get(0).getId());
        // The goods list already open gets the new post first, with the commodity attached.
        assertEquals("蓝牙耳机", goodsComments.getListDatas().get(0).getCommodity().getTitle());
    }

    @Test
    public void aVideoPostIsSentWithAFrameOfTheVideoAsItsCover() throws Exception {
        HomeTestSupport.login(11);
        File video = File.createTempFile("sea", ".mp4");
        // The frame is registered for this path at time 1, so the metadata retriever returns a 320
        // by 480 bitmap even though the file is empty.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        SendDynamicDataBean data = new SendDynamicDataBean();
        data.setVideoInfo(new VideoInfo(video.getPath()));
        start(data).findViewById(R.id.tv_toolbar_right).performClick();

        JsonObject cover = TestAppApplication.server().get("api/v2/feeds", 4).getAsJsonObject("video").getAsJsonObject("cover");
        assertTrue(cover.get("url").getAsString().matches(".*api/v2/files/\\d+"));
        // The cover's width and height are taken from that frame, 320 by 480.
        assertEquals("320x480", cover.get("width").getAsInt() + "x" + cover.get("height").getAsInt());
    }

    @Test
    public void anEmptyPostIsRefusedAndVisitorsAreSentToLogIn() {
        SendDynamicActivity activity = start(new SendDynamicDataBean());
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // A visitor's send is redirected to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HomeTestSupport.login(11);
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // Once logged in, the empty post is still refused: the feeds stay at three seeded entries
        // and the screen stays open.
        assertEquals(3, TestAppApplication.server().collection("api/v2/feeds").size());
        assertTrue(!activity.isFinishing());
    }
}
