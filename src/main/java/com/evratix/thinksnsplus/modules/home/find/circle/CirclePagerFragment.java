package com.evratix.thinksnsplus.modules.home.find.circle;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;

import java.util.Arrays;
import java.util.List;

/**
 * 排行榜分页：24小时、7天、30天、同城
 */
public abstract class CirclePagerFragment extends TSViewPagerFragment {

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getResources().getStringArray(R.array.rank_tab_titles));
    }
}
