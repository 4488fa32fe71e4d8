/*
 * Robolectric tests for the photo preview. The first test starts PhotoViewActivity for result from
 * a fragment, unchecks one of two selected photos and taps complete. It then feeds the preview's
 * result into PhotoSelectorImpl.onActivityResult to check that only the remaining photo comes
 * back. The second test builds the preview intent by hand to check that selection stops at the
 * maximum count. The complete button reads selected over maximum.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    @Test
    public void previewUnselectsAPhotoAndHandsTheRestBackToTheSelector() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment page = new Fragment();
        // The fragment needs a host to start an activity for result, and commitNow attaches it
        // before start is called.
        host.getSupportFragmentManager().beginTransaction().add(page, "send").commitNow();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/p/1.jpg", "/p/2.jpg"));
        // The same two photos serve as all and selected, with max count 2 and position 1; the
        // other arguments are empty or false.
        PhotoViewActivity.start(page, photos, photos, new ArrayList<>(), 2, 1, false, new ArrayList<>());
        // The fragment's request is recorded on its host activity's shadow.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();

        PhotoViewActivity preview = Robolectric.buildActivity(PhotoViewActivity.class, started.intent).setup().get();
        TextView complete = preview.findViewById(R.id.bt_complete);
        CheckBox select = preview.findViewById(R.id.rb_select_photo);
        assertEquals("完成(2/2)", complete.getText().toString());
        // Unchecking the photo at position 1, which is /p/2.jpg, drops the label from 2/2 to 1/2.
        select.performClick();
        assertEquals("完成(1/2)", complete.getText().toString());
        complete.performClick();
        // ButterKnife's debounced clicks are let through again by a posted runnable
        ShadowLooper.idleMainLooper();

        List<ImageBean> back = new ArrayList<>();
        // The listener collects what the selector hands back; failures are ignored since the test
        // only checks the list.
        new PhotoSelectorImpl(new PhotoSelectorImpl.IPhotoBackListener() {
            @Override
            public void getPhotoSuccess(List<ImageBean> photoList) {
                back.addAll(photoList);
            }

            @Override
            public void getPhotoFailure(String errorMsg) {
            }
        }, page).onActivityResult(PhotoViewActivity.REQUEST_CODE, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(1, back.size());
        assertEquals("/p/1.jpg", back.get(0).getImgUrl());
    }

    @Test
    public void noMoreThanTheMaximumCanBeSelected() {
        // Two photos, only /p/1.jpg selected, a maximum of 1, shown at position 1.
        Intent intent = new Intent().putStringArrayListExtra(PhotoViewFragment.BUNDLE_ALL_PHOTOS, new ArrayList<>(Arrays.asList("/p/1.jpg", "/p/2.jpg")))
                .putStringArrayListExtra(PhotoViewFragment.BUNDLE_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList("/p/1.jpg")))
                .putExtra(PhotoViewFragment.BUNDLE_MAX_COUNT, 1).putExtra(PhotoViewFragment.BUNDLE_POSITION, 1);
        PhotoViewActivity preview = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        CheckBox select = preview.findViewById(R.id.rb_select_photo);
        // Position 1 is /p/2.jpg, which is not in the selected list.
        assertFalse(select.isChecked());
        // One of one is already selected, so checking another is refused and the label stays 1/1.
        select.performClick();
        assertFalse(select.isChecked());
        assertEquals("完成(1/1)", ((TextView) preview.findViewById(R.id.bt_complete)).getText().toString());
    }
}
