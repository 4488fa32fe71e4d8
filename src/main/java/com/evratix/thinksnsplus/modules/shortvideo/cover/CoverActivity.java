/*
 * Previews a picked video through CoverFragment and, when allowed, lets the user delete it,
 * reporting RESULT_OK under request code 1999.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cover;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

import java.util.ArrayList;

import cn.jzvd.Jzvd;

/**
 * 预览选好的视频，可删除（RESULT_OK，requestCode 1999）
 */
public class CoverActivity extends TSActivity {

    public static final int REQUEST_CODE = 1999;

    @Override
    protected Fragment getFragment() {
        return CoverFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * isReload、isNotDynamic：预览时不用
     */
    public static void start(Activity activity, ArrayList<String> videoPaths, boolean canDelete, boolean isReload, boolean isNotDynamic) {
        // Only the first path is used, so videoPaths must not be empty.
        activity.startActivityForResult(new Intent(activity, CoverActivity.class)
                .putExtra(CoverFragment.BUNDLE_PATH, videoPaths.get(0))
                .putExtra(CoverFragment.BUNDLE_CAN_DELETE, canDelete), REQUEST_CODE);
    }
}
