package com.evratix.thinksnsplus.modules.infomation;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.modules.infomation.container.InfoActivity;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static InfoListFragment page(InfoActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return (InfoListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void newsListRecommendedAndByCategoryAndOpenTheirDetail() {
        InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = activity.findViewById(R.id.rl_indicator_container);
        assertEquals(3, tabs.getChildCount());
        assertEquals("旅行", ((TextView) tabs.getChildAt(2)).getText().toString());

        InfoListFragment recommended = page(activity, 0);
        assertEquals(3, recommended.getListDatas().get(0).getId());
        assertEquals(2, recommended.getListDatas().size());
        RecyclerView list = recommended.getView().findViewById(R.id.rv_list);
        assertEquals("暂无评论", ((TextView) list.getChildAt(0).findViewById(R.id.item_info_comment)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((InfoBean) next.getSerializableExtra("bundle_info")).getId());

        InfoListFragment travel = page(activity, 2);
        assertEquals(1, travel.getListDatas().size());
        View video = ((RecyclerView) travel.getView().findViewById(R.id.rv_list)).getChildAt(0);
        assertNotNull(video.findViewById(R.id.fl_video_container));
    }
}
