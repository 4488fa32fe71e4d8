package com.evratix.thinksnsplus.modules.circle.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * 圈子详情：圈子信息
 */
public class CircleDetailFragment extends TSFragment {

    public static CircleDetailFragment newInstance(Bundle bundle) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        new FindRepository(AppApplication.getAppComponent().serviceManager())
                .getCircleDetailBean(getArguments().getLong(CircleDetailActivity.CIRCLE_ID))
                .subscribe(new BaseSubscriber<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean circle) {
                        updateCurrentCircle(circle);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }
                });
    }

    public void updateCurrentCircle(CircleListBean circle) {
        setCenterText(circle.getName());
        ImageUtils.loadImageDefault((ImageView) mRootView.findViewById(R.id.iv_circle_logo), circle.getLogo() == null ? "" : circle.getLogo().getUrl());
        ((TextView) mRootView.findViewById(R.id.tv_circle_name)).setText(circle.getName());
        ((TextView) mRootView.findViewById(R.id.tv_circle_desc)).setText(circle.getDesc());
        ((TextView) mRootView.findViewById(R.id.tv_circle_count)).setText(getString(R.string.circle_feeds_followers_format,
                circle.getFeeds_count(), circle.getFollowers_count()));
    }
}
