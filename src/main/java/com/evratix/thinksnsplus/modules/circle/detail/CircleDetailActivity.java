/*
 * Hosts the circle detail screen. The static starter puts the circle id into the intent,
 * getFragment builds the fragment from those extras, and componentInject wires the presenter
 * through the circle detail component, with the container fragment as its view.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends TSActivity<CircleDetailPresenter, CircleDetailFragment> {

    /**
     * Key the circle id travels under; CircleDetailFragment reads it back from its arguments.
     */
    static final String CIRCLE_ID = "topic_to";

    public static void startCircleDetailActivity(Context context, Long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(CIRCLE_ID, circleId);
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected CircleDetailFragment getFragment() {
        return CircleDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is passed into the module as the view, so the injected presenter
        // reports to CircleDetailFragment.
        DaggerCircleDetailComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .circleDetailModule(new CircleDetailModule(mContanierFragment))
                .build().inject(this);
    }
}
