/*
 * Hosts a SearchContainerFragment and picks its search mode and starting page from intent extras.
 * The two start overloads write different extras, and createFragment reads them back. Back, pause
 * and resume go first to the current Jzvd video player, which is paused and resumed only when it
 * belongs to an activity of this type.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdMgr;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.SearchModel;

public class SearchContainerActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {

        return createFragment();
    }

    /**
     * Because Bundle.getInt returns 0 for a missing key, start(ctx, searchType) reaches the second
     * branch, which uses bundle_type with page -1. start(ctx, 2) reaches the last return with mode
     * HISTORY_MODE_ALL and page 2.
     */
    protected SearchContainerFragment createFragment() {
        // Inside this branch the extras are null, so the ternary always passes -1 as the page.
        if (getIntent().getExtras() == null) {
            return SearchContainerFragment.newInstance(SearchModel.HISTORY_MODE_ALL.value, getIntent().getExtras() == null ? -1 : getIntent().getExtras()
                    .getInt("bundle_default_checked_page"));
        }
        // start(ctx, 0) also lands here. It has no bundle_type, so the mode falls back to
        // HISTORY_MODE_ALL.value.
        if (getIntent().getExtras().getInt("bundle_default_checked_page") == 0) {
            return SearchContainerFragment.newInstance(getIntent().getIntExtra("bundle_type", SearchModel.HISTORY_MODE_ALL.value), -1);
        }
        return SearchContainerFragment.newInstance(SearchModel.HISTORY_MODE_ALL.value, getIntent().getExtras()
                .getInt("bundle_default_checked_page"));
    }

    /**
     * Left empty, so nothing is injected at the activity level.
     */
    @Override
    protected void componentInject() {

    }


    /**
     * Back goes to the fragment only when Jzvd.backPress() returns false. super.onBackPressed is never
     * called.
     */
    @Override public void onBackPressed() {
        // The cast assumes the container fragment is a SearchContainerFragment.
        if(!Jzvd.backPress()){
            ((SearchContainerFragment)mContanierFragment).onBackPressed();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // Skips the call when there is no current player. The player is paused only when its
        // context belongs to a SearchContainerActivity, and onResume plays it on.
        if (jzvd != null && JZUtils.scanForActivity(jzvd.getContext()) instanceof SearchContainerActivity) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // Uses the same ownership check as onPause, so a player paused there is resumed here.
        if (jzvd != null && JZUtils.scanForActivity(jzvd.getContext()) instanceof SearchContainerActivity) {
            Jzvd.goOnPlayOnResume();
        }
    }

    public static void start(Context context, int defaultPage) {
        Intent intent = new Intent(context, SearchContainerActivity.class);
        intent.putExtra("bundle_default_checked_page", defaultPage);
        context.startActivity(intent);
    }

    public static void start(Context context, SearchModel searchType){
        Intent intent = new Intent(context, SearchContainerActivity.class);
        intent.putExtra("bundle_type", searchType.value);
        context.startActivity(intent);
    }
}
