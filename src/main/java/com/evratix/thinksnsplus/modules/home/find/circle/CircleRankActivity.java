/*
 * Hosts a new CirclePagerFragment and injects nothing, as the activity uses the raw TSActivity
 * type with no presenter.
 */
package com.evratix.thinksnsplus.modules.home.find.circle;

import com.evratix.baseproject.base.TSActivity;

/**
 * 圈子排行榜，由发现页的圈子入口进入
 */
public class CircleRankActivity extends TSActivity {

    @Override
    protected CirclePagerFragment getFragment() {
        return new CirclePagerFragment();
    }

    @Override
    protected void componentInject() {
    }
}
