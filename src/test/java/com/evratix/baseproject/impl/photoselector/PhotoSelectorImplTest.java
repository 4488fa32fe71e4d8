/*
 * Robolectric test of picking photos through the system content picker. A selector built by its
 * Dagger component for a headless fragment is asked for up to two photos, with one already chosen.
 * The test checks that a multi-select GET_CONTENT intent starts. It then returns two picked URIs
 * and expects the old path followed by one new photo whose file holds the first URI's bytes.
 */
package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorImplTest {

    @Test
    public void picksFromTheSystemPickerAfterThePhotosAlreadyChosenUpToTheMax() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        List<ImageBean> result = new ArrayList<>();
        // The listener collects delivered photos into result. The module takes the listener, the
        // fragment and a final argument of 0.
        PhotoSelectorImpl selector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(new PhotoSelectorImpl.IPhotoBackListener() {
                    @Override
                    public void getPhotoSuccess(List<ImageBean> photoList) {
                        result.addAll(photoList);
                    }

                    @Override
                    public void getPhotoFailure(String errorMsg) {
                    }
                }, fragment, 0))
                .build()
                .photoSelectorImpl();

        // A max of 2 with one path already chosen leaves room for one more photo.
        selector.getPhotoListFromSelector(2, new ArrayList<>(Arrays.asList("/sdcard/old.jpg")));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Uri first = Uri.parse("content://gallery/1");
        // Only the first URI gets registered content; the second has none.
        shadowOf(activity.getContentResolver()).registerInputStream(first, new ByteArrayInputStream("one".getBytes()));
        ClipData picked = ClipData.newRawUri("", first);
        picked.addItem(new ClipData.Item(Uri.parse("content://gallery/2")));
        Intent data = new Intent();
        data.setClipData(picked);
        // 1000 is passed as the request code, and both picked URIs come back through ClipData.
        selector.onActivityResult(1000, Activity.RESULT_OK, data);
        // Only two photos arrive: the already chosen path first, then one picked photo.
        assertEquals(2, result.size());
        assertEquals("/sdcard/old.jpg", result.get(0).getImgUrl());
        // The new photo's path is a local file that holds the first URI's bytes, so the picked
        // content was written out of the resolver into a file.
        assertEquals("one", new String(Files.readAllBytes(Paths.get(result.get(1).getImgUrl()))));
    }
}
