/*
 * One page of the user ranking, showing the top three in a fixed header and the rest in a list.
 * newInstance stores a page type in the arguments, and initView reads it back and builds the
 * Dagger component that injects the presenter. The presenter reads the type through getPageType to
 * choose its request. On success it calls onNetResponseSuccess, which splits the list between
 * header and list, and then updateMyRankList for the user's own rank line. A parent fragment that
 * implements CircleRankListFragment.onDataLoadedListener is kept so the presenter can report load
 * results to it.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 用户排行榜每个页面
 */

public class UserRankListFragment extends TSListFragment<UserRankListContract.Presenter, UserRankBean>
        implements UserRankListContract.View {

    /**
     * Bundle key for the page type; newInstance writes it and initView reads it.
     */
    private static final String PAGE_TYPE_KEY = "bundle_page_type";

    private String pageType;

    /*圈子详情排行榜ViewPager父布局*/
    private CircleRankListFragment.onDataLoadedListener parentListener;

    @Inject
    UserRankListPresenter presenter;

    /**
     * Currency name used in the top-three tips. It stays empty until initView fills it from the
     * presenter.
     */
    private String goldName = "";

    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    /**
     * Refresh and load-more are both off, so each page loads its ranking once.
     */
    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_rank_list;
    }

    @Override
    protected int getstatusbarAndToolbarHeight() {
        return 0;
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        return createAdapter();
    }

    public static UserRankListFragment newInstance(String pageType) {
        UserRankListFragment rankListFragment = new UserRankListFragment();
        Bundle args = new Bundle();
        args.putString(PAGE_TYPE_KEY,pageType);
        rankListFragment.setArguments(args);
        return rankListFragment;
    }

    @Override
    protected void initView(View rootView) {
        // Kept only when the parent implements the listener. Otherwise it stays null and the
        // presenter skips the callbacks.
        if (getParentFragment() instanceof CircleRankListFragment.onDataLoadedListener) {
            parentListener = (CircleRankListFragment.onDataLoadedListener) getParentFragment();
        }

        // Builds a fresh component for each fragment. The module holds this fragment as the view,
        // so the presenter made here reports back to it.
        DaggerUserRankListPresenterComponent
                .builder()
                .setAppComponent(AppApplication.Companion.getAppComponent())
                .setModule(new UserRankListModule(this))
                .build()
                .inject(this)
        ;

        assert getArguments() != null;
        // Must be set before any request runs, since the presenter switches on getPageType().
        pageType=getArguments().getString(PAGE_TYPE_KEY);

        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.transparent);
        // showTopThreeRanks puts this name into every tip it builds.
        goldName = mPresenter.getGoldName();
        mRlListContainer.setBackgroundResource(R.color.white);
    }


    protected CommonAdapter<UserRankBean> createAdapter(){
        CommonAdapter<UserRankBean> userRankBeanCommonAdapter = new UserRankAdapter(
                getContext(), R.layout.item_user_rank_list, mListDatas);
        return userRankBeanCommonAdapter;
    }




    @Override
    public String getPageType() {
        return pageType;
    }

    /**
     * @param list     服务器返回数据
     * @param isLoadMore 是否是加载更多
     */
    @Override
    public void onNetResponseSuccess(@NonNull List<UserRankBean> list, boolean isLoadMore) {
        // Example: 10 entries send entries 0–2 to the header and 3–9 to the list, while 2 entries
        // fill two header slots and give the list an empty page. subList returns views over the
        // given list, not copies.
        if (list.size() > 3) {
            showTopThreeRanks(list.subList(0, 3));
            super.onNetResponseSuccess(list.subList(3, list.size()), isLoadMore);
        } else {
            showTopThreeRanks(list);
            super.onNetResponseSuccess(new ArrayList<UserRankBean>(), isLoadMore);
        }
        closeLoadingView();

    }

    /**
     * 前三名布局
     */
    private void showTopThreeRanks(@NonNull List<UserRankBean> list) {
        // i runs from 0 up to at most 2 and maps to view ids built from i + 1, so entry 0 fills
        // the iv_rank1_* views.
        for (int i = 0; i < list.size(); i++) {
            // Stops at the first entry without a user, leaving that slot and any later ones
            // unfilled.
            if (list.get(i).getUser() == null) {
                return;
            }
            int ivRankContainerId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_container", "id", getContext());
            int ivRankAvatarId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_avatar", "id", getContext());
            int ivRankNameId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_name", "id", getContext());
            int ivRankTipId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_tip", "id", getContext());
            int ivRankGoldId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_gold", "id", getContext());

            ImageUtils.loadCircleUserHeadPic(list.get(i).getUser(), (UserAvatarView) getView().findViewById(ivRankAvatarId));
            ((TextView) getView().findViewById(ivRankNameId)).setText(list.get(i).getUser().getName());
            String tip = "";
            // The tip names the period the page covers. "city" shares the 24-hour text, and any
            // other type reads as a running total.
            switch (getPageType()) {
                case "24hours":
                    tip = "24时获得" + goldName;
                    break;
                case "week":
                    tip = "7天获得" + goldName;
                    break;
                case "month":
                    tip = "30天获得" + goldName;
                    break;
                case "city":
                    tip = "24时获得" + goldName;
                    break;
                default:
                    tip = "累计获得" + goldName;
                    break;
            }
            ((TextView) getView().findViewById(ivRankTipId)).setText(tip);
            ((TextView) getView().findViewById(ivRankGoldId)).setText(String.valueOf(list.get(i).getAmount_count()));
            // Copied into an effectively final local so the lambda can capture it.
            int finalI = i;
            // Throttled to one tap per second like the list rows; a tap opens that slot's user in
            // the personal center.
            RxView.clicks(getView().findViewById(ivRankContainerId))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        PersonalCenterFragment.startToPersonalCenter(mActivity,list.get(finalI).getUser());
                    });
        }


    }

    @Override
    public void updateMyRankList(UserRankBean myRank) {
        // A null own rank leaves the message view as it is.
        if (myRank != null) {
            TextView mTvRankMsg = (TextView) getView().findViewById(R.id.tv_msg);
            String msgText;
            // Uses the same page-type switch as the tips, but here the default falls back to the
            // 24-hour format.
            switch (getPageType()) {
                case "24hours":
                    msgText = getString(R.string.mycircle_rank_tip_24hour_format, myRank.getRank());
                    break;
                case "week":
                    msgText = getString(R.string.mycircle_rank_tip_week_format, myRank.getRank());
                    break;
                case "month":
                    msgText = getString(R.string.mycircle_rank_tip_month_format, myRank.getRank());
                    break;
                case "city":
                    msgText = getString(R.string.mycircle_rank_tip_city_format, myRank.getRank());
                    break;
                default:
                    msgText = getString(R.string.mycircle_rank_tip_24hour_format, myRank.getRank());
                    break;
            }
            mTvRankMsg.setText(msgText);

            // Tapping the message opens the personal center for the user held in myRank.
            RxView.clicks(mTvRankMsg)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        PersonalCenterFragment.startToPersonalCenter(mActivity,myRank.getUser());

                    });
        }
    }

    /**
     * 获取父fragment的onDataLoadedListener
     */
    @Override
    public CircleRankListFragment.onDataLoadedListener getOnloadListener() {
        // Null when the parent fragment does not implement the listener.
        return parentListener;
    }

}
