package com.evratix.thinksnsplus.modules.circles;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.SearchDataFactory;
import com.google.gson.Gson;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleRankListTest {

    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theTopThreeHeadTheRankAndOpenTheirCircle() {
        CircleRankListFragment fragment = host(CircleRankListFragment.newInstance("24hours"));
        assertEquals("跑步", text(fragment, R.id.iv_rank1_name));
        assertEquals("24时获得金币", text(fragment, R.id.iv_rank1_tip));
        assertEquals("50", text(fragment, R.id.iv_rank1_gold));
        assertEquals("烘焙", text(fragment, R.id.iv_rank3_name));
        assertEquals("旅行", fragment.getListDatas().get(0).getTopic().getName());
        assertEquals(1, fragment.getListDatas().size());

        fragment.getView().findViewById(R.id.iv_rank2_container).performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(301L, started.getLongExtra("topic_to", 0));
    }

    @Test
    public void otherPeriodsCountAllTimeEarnings() {
        CircleRankListFragment fragment = host(CircleRankListFragment.newInstance("total"));
        assertEquals("跑步", text(fragment, R.id.iv_rank1_name));
        assertEquals("累计获得金币", text(fragment, R.id.iv_rank1_tip));
        assertEquals("150", text(fragment, R.id.iv_rank1_gold));
    }

    @Test
    public void theCityPageRanksTheCirclesOfMyCachedCity() {
        login(303, "{\"id\":303,\"city\":\"杭州\"}");
        CircleRankListFragment fragment = host(CircleRankListFragment.newInstance("city"));
        assertEquals("烘焙", text(fragment, R.id.iv_rank1_name));
        assertEquals("", text(fragment, R.id.iv_rank2_name));
    }

    static void login(long userId, String userJson) {
        AuthBean auth = new Gson().fromJson("{\"token\":\"" + TestAppApplication.server().issueToken(userId) + "\",\"user\":" + userJson + "}", AuthBean.class);
        new LocalDataSource(AppApplication.getInstance()).saveAuthBean(auth);
        new SearchDataFactory(AppApplication.getInstance()).saveMultiData(Collections.singletonList(auth.getUser()));
    }
}
