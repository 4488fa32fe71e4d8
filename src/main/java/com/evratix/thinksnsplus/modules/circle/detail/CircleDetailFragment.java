/*
 * Shows one circle: a header with logo, name, description, counts and a join or exit button above
 * the circle's dynamics, plus a toolbar button to post into the circle. The circle id comes from
 * the fragment arguments. Once the presenter hands a circle to updateCurrentCircle, the header is
 * filled and publishing permission is requested, and updatePubPermission shows the post button
 * only when posting is allowed. Join and exit results come back through the success callbacks,
 * which redraw the header and check permission again. The dynamic-list View methods this page does
 * not use return fixed defaults or do nothing.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 圈子详情：圈子信息、加入或退出，圈子里的动态，及能发动态的用户在圈子里发动态
 */
public class CircleDetailFragment extends TSListFragment<CircleDetailContract.Presenter, DynamicDetailBean>
        implements CircleDetailContract.View {

    /**
     * Null until updateCurrentCircle runs. The join click ignores taps while it is null, but
     * updateCount and the success callbacks read it without a check and rely on a circle having
     * arrived first.
     */
    private CircleListBean mCurrentCircle;
    /**
     * Header added to the list wrapper; the header setters find their child views through it.
     */
    private View mHeader;

    public static CircleDetailFragment newInstance(Bundle bundle) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        // True makes the list fall back to the network when the cache yields nothing.
        return true;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.send_dynamic);
    }

    @Override
    protected void setRightClick() {
        // The post screen gets the current circle, so the new dynamic is tied to this circle.
        SendDynamicDataBean data = new SendDynamicDataBean();
        data.setCircle(mCurrentCircle);
        SendDynamicActivity.startToSendDynamicActivity(mActivity, data);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Kept hidden until updatePubPermission reports that the user may post.
        mToolbarRight.setVisibility(View.GONE);
        // Inflated with the list as parent for layout params but not attached (false), because the
        // header wrapper adds it.
        mHeader = mLayoutInflater.inflate(R.layout.view_circle_detail_header, mRvList, false);
        mHeaderAndFooterWrapper.addHeaderView(mHeader);
        mHeader.findViewById(R.id.tv_circle_join).setOnClickListener(v -> {
            if (mCurrentCircle == null) {
                return;
            }
            // Already a member: exit. Otherwise send a join request with isExitCircle false.
            if (mCurrentCircle.getHas_followed()) {
                mPresenter.exitCircle();
            } else {
                mPresenter.handleCircleFollowState(mCurrentCircle.getId(), false);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicDetailBean>(getContext(), R.layout.item_circle_dynamic, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicDetailBean dynamic, int position) {
                // The author may be null, so the name falls back to an empty string; tapping a row
                // opens the share popup for that dynamic.
                ImageUtils.loadCircleUserHeadPic(dynamic.getUserInfoBean(), holder.getView(R.id.iv_headpic));
                holder.setText(R.id.tv_name, dynamic.getUserInfoBean() == null ? "" : dynamic.getUserInfoBean().getName());
                holder.setText(R.id.tv_content, dynamic.getFriendlyContent());
                holder.getConvertView().setOnClickListener(v -> mPresenter.showSharePopupWindow(dynamic));
            }
        };
    }

    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // The paging cursor is the last row's id, so data must be non-empty.
        return data.get(data.size() - 1).getId();
    }

    @Override
    public Long getCircleId() {
        // Bundle.getLong returns 0 when the id is absent or was stored as null.
        return getArguments().getLong(CircleDetailActivity.CIRCLE_ID);
    }

    @Override
    public CircleListBean getCurrentCircle() {
        return mCurrentCircle;
    }

    @Override
    public void updateCurrentCircle(CircleListBean circle) {
        // Stored first, because updateCount below reads the join state from it.
        mCurrentCircle = circle;
        setCenterText(circle.getName());
        // A missing logo is loaded with an empty url.
        ImageUtils.loadImageDefault((ImageView) mHeader.findViewById(R.id.iv_circle_logo), circle.getLogo() == null ? "" : circle.getLogo().getUrl());
        ((TextView) mHeader.findViewById(R.id.tv_circle_name)).setText(circle.getName());
        ((TextView) mHeader.findViewById(R.id.tv_circle_desc)).setText(circle.getDesc());
        updateCount(circle.getFeeds_count(), circle.getFollowers_count());
        // Each new circle triggers a fresh permission check, which drives the post button.
        mPresenter.getPubPermission(circle.getId());
    }

    /**
     * Button label: exit when following; otherwise an apply status of "waiting" shows the pending
     * label, and anything else shows join. For example, has_followed false with apply_for_status
     * "waiting" gives circle_join_waiting.
     */
    @Override
    public void updateCount(int feedsCount, int followersCount) {
        ((TextView) mHeader.findViewById(R.id.tv_circle_count)).setText(getString(R.string.circle_feeds_followers_format, feedsCount, followersCount));
        ((TextView) mHeader.findViewById(R.id.tv_circle_join)).setText(mCurrentCircle.getHas_followed() ? R.string.circle_exit
                : "waiting".equals(mCurrentCircle.getApply_for_status()) ? R.string.circle_join_waiting : R.string.circle_join);
    }

    @Override
    public void handleCircleFollowStateSuccess() {
        // Redraws from mCurrentCircle without changing any of its fields, so the label and counts
        // only change if that object was updated before this call.
        updateCount(mCurrentCircle.getFeeds_count(), mCurrentCircle.getFollowers_count());
        mPresenter.getPubPermission(mCurrentCircle.getId());
    }

    @Override
    public void exitCircleSuccess() {
        // Same refresh as after joining: counts and label from the current circle, then a new
        // permission check.
        updateCount(mCurrentCircle.getFeeds_count(), mCurrentCircle.getFollowers_count());
        mPresenter.getPubPermission(mCurrentCircle.getId());
    }

    @Override
    public void topicHasBeDeleted() {
        showSnackWarningMessage(getString(R.string.circle_has_been_deleted));
    }

    @Override
    public void showGoldNotEnouphPop(String goldName, String mineCoinsActivity, String rechargeActivity) {
        // Only the gold name goes into the warning text.
        showSnackWarningMessage(getString(R.string.circle_gold_not_enough_format, goldName));
    }

    @Override
    public void updateRewardLogs(List<RewardLogBean> logs) {
        // 本页不列打赏
    }

    @Override
    public void updateRewardRank(List<RewardLogBean> ranks) {
        // 本页不列打赏
    }

    @Override
    public void updatePubPermission(boolean canPub) {
        mToolbarRight.setVisibility(canPub ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBottomView(boolean show) {
        // 本页没有底部栏
    }

    @Override
    public void initPutCategoryPopWindwow(DynamicDetailBean dynamic) {
        // 分享面板里没有移到分类
    }

    /**
     * This page has no dynamic type or source, activity or info id, so these return null and 0.
     */
    @Override
    public String getDynamicType() {
        return null;
    }

    @Override
    public long getSourceId() {
        return 0;
    }

    @Override
    public long getActivityId() {
        return 0;
    }

    @Override
    public long getInfoId() {
        return 0;
    }

    @Override
    public void showNewDynamic(int position, boolean isForward) {
        // After a new dynamic, the empty view is hidden and the whole list reloads; the position
        // and forward flag are not used to insert a single row.
        setEmptyViewVisiable(false);
        refreshData();
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamic) {
        // Asks for confirmation first; deleteDynamic runs only when the popup's action fires.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> mPresenter.deleteDynamic(dynamic), true);
    }
}
