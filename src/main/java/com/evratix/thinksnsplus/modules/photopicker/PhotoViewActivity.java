/*
 * Hosts the photo preview screen. start packs the full photo list, the current selection, the
 * selection limit and the starting index into a bundle, then opens this activity for a result with
 * REQUEST_CODE. getFragment hands those extras unchanged to PhotoViewFragment.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;

/**
 * 预览已选的图片，可取消或重新勾选；完成时把已选列表交回选图的页面（requestCode 1000）
 */
public class PhotoViewActivity extends TSActivity {

    /**
     * The caller's onActivityResult matches this code to read the returned selection.
     */
    public static final int REQUEST_CODE = 1000;

    @Override
    protected Fragment getFragment() {
        return PhotoViewFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }

    public static void start(Fragment fragment, ArrayList<String> allPhotos, ArrayList<String> selectedPhotos,
                             ArrayList<AnimationRectBean> rects, int maxCount, int position, boolean isToll,
                             ArrayList<ImageBean> imageBeans) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PhotoViewFragment.BUNDLE_ALL_PHOTOS, allPhotos);
        bundle.putStringArrayList(PhotoViewFragment.BUNDLE_SELECTED_PHOTOS, selectedPhotos);
        bundle.putInt(PhotoViewFragment.BUNDLE_MAX_COUNT, maxCount);
        bundle.putInt(PhotoViewFragment.BUNDLE_POSITION, position);
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PhotoViewActivity.class).putExtras(bundle), REQUEST_CODE);
    }
}
