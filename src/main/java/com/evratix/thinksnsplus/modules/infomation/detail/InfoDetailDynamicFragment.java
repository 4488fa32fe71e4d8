/*
 * Shows the list of dynamics embedded in the info detail page by reusing DynamicFragment with its
 * status view, refresh, refresh animation, center loading, comment input, comment entry and
 * empty-view click switched off. It keeps the news id in its arguments, restyles the empty view,
 * sets the list background from whether data is present and works out the paging id while skipping
 * a placeholder row. When a new dynamic appears or one is deleted while hosted by
 * InfoDetailActivity, it notifies that activity's container fragment.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InfoDetailDynamicFragment extends DynamicFragment {

    /**
     * The id goes into the arguments under bundle_info_id; the comment listener is set on the
     * instance, not in the bundle.
     */
    public static InfoDetailDynamicFragment newInstance(long newsId, OnCommentClickListener onCommentClickListener) {
        InfoDetailDynamicFragment fragment = new InfoDetailDynamicFragment();
        fragment.setOnCommentClickListener(onCommentClickListener);
        Bundle bundle = new Bundle();
        bundle.putLong("bundle_info_id", newsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return false;
    }

    @Override
    protected boolean emptyViewEnableClick() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected String detailPageFrom() {
        return "from_info_detial";
    }


    @Override
    protected void resetState() {

    }


    @Override
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;// 缓存数据为空，主动请求网络数据
    }

    @Override
    protected boolean isCommentEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The image is hidden and the error text fills its parent, aligned top and centered
     * horizontally with a top padding taken from a dimension resource.
     */
    @Override
    protected int setEmptView() {
        // 重新设置 emptyview 的样式
        mEmptyView.hideImageContainer();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmptyView.getTvError().getLayoutParams();
        // -1 is the value of LayoutParams.MATCH_PARENT, for both width and height.
        layoutParams.width = -1;
        layoutParams.height = -1;
        mEmptyView.getTvError().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mEmptyView.getTvError().setPadding(0, getResources().getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0);
        return 0;
    }

    @Override
    protected boolean isShowCommentEntry() {
        return false;
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // After the base has handled the response, mListDatas sets the background: white when it
        // is empty, bgColor otherwise.
        mRlListContainer.setBackgroundResource(mListDatas.isEmpty() ? R.color.white : R.color.bgColor);
    }

    @Override
    public void onCacheResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onCacheResponseSuccess(data, isLoadMore);
        // Same background rule as for network data, applied to cached data.
        mRlListContainer.setBackgroundResource(mListDatas.isEmpty() ? R.color.white : R.color.bgColor);
    }

    @Override
    protected Long getMaxId(@NotNull List<DynamicDetailBean> data) {
        // Uses mListDatas and ignores the data argument. If the last row has feed_from -2000 the
        // row before it is used; e.g. ids [5, 9, placeholder] give 9, while a list holding only
        // the placeholder, or an empty list, gives null.
        Long lastMaxId = null;
        if (mListDatas.size() > 0) {
            DynamicDetailBean dynamicDetailBean = mListDatas.get(mListDatas.size() - 1);
            if (dynamicDetailBean.getFeed_from() == -2000) {
                // 最后一条是占位数据时
                dynamicDetailBean = mListDatas.size() > 1 ? mListDatas.get(mListDatas.size() - 2) : null;
            }
            lastMaxId = dynamicDetailBean == null ? null : dynamicDetailBean.getId();
        }
        return lastMaxId;
    }

    @Override
    public void showNewDynamic(int newDynamicCounts, final boolean fromPublish) {
        super.showNewDynamic(newDynamicCounts, fromPublish);
        // Index of the new item in mListDatas: the count minus the header count, e.g. 3 with 1
        // header gives index 2.
        int postition = newDynamicCounts - mHeaderAndFooterWrapper.getHeadersCount();
        // 评论成功更新评论列表信息
        if (getActivity() instanceof InfoDetailActivity && mListDatas.get(postition).getId() != null && mListDatas.get(postition).getId() > 0) {
            InfoDetailFragment infoDetailFragment = ((InfoDetailActivity) getActivity()).getContanierFragment();
            infoDetailFragment.sendDynamicCommentSuccess();
        }
    }

    @Override
    protected void doDeleteDynamic(DynamicDetailBean deleteData, int deleteIndex) {
        super.doDeleteDynamic(deleteData, deleteIndex);
        // 删除成功更新评论列表信息
        if (getActivity() instanceof InfoDetailActivity && deleteData.getId() != null && deleteData.getId() > 0) {
            InfoDetailFragment infoDetailFragment = ((InfoDetailActivity) getActivity()).getContanierFragment();
            infoDetailFragment.deleteDynamicCommentSuccess();
        }
    }
}
