/*
 * Shows short video dynamics one per screen in a vertical paged list and sends item actions to the
 * presenter. The arguments carry the dynamic type, handed to the presenter through getDynamicType,
 * and the dynamic that opened the screen. The first successful load scrolls to that dynamic, and
 * getCurrentDynamic falls back to it until the list has a visible row. Adapter clicks act on
 * whichever item is on screen: like, comments in a child fragment, share, a more menu, or
 * following the author. The more menu reuses the presenter's share window, which first records the
 * dynamic and then runs the chosen action at once.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;

import java.util.List;

/**
 * 短视频列表：一屏一条，点赞、关注作者、评论、分享与更多操作
 */
public class VideoListFragment extends TSListFragment<VideoListContract.Presenter, DynamicDetailBean>
        implements VideoListContract.View, VideoListAdapter.OnItemClickListener {

    static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";
    static final String BUNDLE_DYNAMIC = "dynamic";

    FrameLayout mCommentContainer;

    /**
     * Created on the first comment open and reused afterwards; later opens switch its dynamic
     * instead of adding a second child fragment.
     */
    private DynamicCommentFragment mCommentFragment;
    private ActionPopupWindow mMorePopWindow;
    /**
     * Set after the first successful load, so later pages and refreshes do not jump back to the
     * opening dynamic.
     */
    private boolean mShownFirst;

    public static VideoListFragment newInstance(Bundle bundle) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // PagerSnapHelper makes each fling settle on one whole item, so the first visible position
        // read by getCurrentDynamic is the item on screen.
        new PagerSnapHelper().attachToRecyclerView(mRvList);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        VideoListAdapter adapter = new VideoListAdapter(getActivity(), mListDatas);
        adapter.setItemClickListener(this);
        return adapter;
    }

    /**
     * Action codes from the adapter are 0 like, 2 comments, 3 share and 4 more; any other code,
     * such as 1, toggles following the author.
     */
    @Override
    public void onItemClick(int action) {
        DynamicDetailBean dynamic = getCurrentDynamic();
        // indexOf compares with equals and gives -1 when no list item matches, for example while
        // getCurrentDynamic is still returning the argument copy.
        int position = mListDatas.indexOf(dynamic);
        switch (action) {
            case 0:
                // Sends the inverted like state, so a liked video is unliked and an unliked one is
                // liked.
                mPresenter.handleLike(!dynamic.getHas_digg(), dynamic.getId(), position);
                break;
            case 2:
                showComment(dynamic, position);
                break;
            case 3:
                mPresenter.showSharePopupWindow(dynamic);
                break;
            case 4:
                showMorePopWindow(dynamic);
                break;
            default:
                mPresenter.handleUserFollowState(dynamic.getUserInfoBean());
        }
    }

    private void showComment(DynamicDetailBean dynamic, int position) {
        if (mCommentFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic", dynamic);
            mCommentFragment = DynamicCommentFragment.newInstance(bundle);
            // commitNow adds the child synchronously, so it is attached before the listener is set
            // below.
            getChildFragmentManager().beginTransaction().add(R.id.comment_content, mCommentFragment).commitNow();
        } else {
            mCommentFragment.updateDynamicDetailBean(dynamic);
            mCommentFragment.refreshComment();
        }
        // The listener is set again on every open so it captures the dynamic and position shown
        // now; a new count is written into that dynamic and only that position is refreshed.
        mCommentFragment.setOnCommentCountUpdateListener(count -> {
            dynamic.setFeed_comment_count(count);
            refreshData(position);
        });
    }

    /**
     * 更多：私信、转发、下载，自己的申请置顶与删除，别人的举报
     */
    private void showMorePopWindow(DynamicDetailBean dynamic) {
        // A dynamic with no user id is treated as someone else's.
        boolean isMine = dynamic.getUser_id() != null && dynamic.getUser_id() == AppApplication.getMyUserId();
        // Own dynamics get pin-to-top as item 4 and a delete label for item 5; others get report
        // as item 4 and no label for item 5. Cancel only hides the window, and mMorePopWindow is
        // assigned before any click can reach it.
        mMorePopWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.video_letter))
                .item2Str(getString(R.string.video_forward))
                .item3Str(getString(R.string.video_download))
                .item4Str(getString(isMine ? R.string.stick_top : R.string.report))
                .item5Str(isMine ? getString(R.string.dynamic_delete) : null)
                .bottomStr(getString(android.R.string.cancel))
                .item1ClickListener(() -> onMore(dynamic, Share.LETTER))
                .item2ClickListener(() -> onMore(dynamic, Share.FORWARD))
                .item3ClickListener(() -> onMore(dynamic, Share.DOWNLOAD))
                .item4ClickListener(() -> onMore(dynamic, isMine ? Share.STICKTOP : Share.REPORT))
                .item5ClickListener(() -> onMore(dynamic, Share.DELETE))
                .bottomClickListener(() -> mMorePopWindow.hide())
                .with(getActivity())
                .build();
        mMorePopWindow.show();
    }

    /**
     * 分享面板记下这条动态，onStart 收起它并执行 share
     */
    private void onMore(DynamicDetailBean dynamic, Share share) {
        mMorePopWindow.hide();
        mPresenter.showSharePopupWindow(dynamic);
        mPresenter.onStart(share);
    }

    /**
     * 首次取到列表时翻到打开时的那条
     */
    @Override
    public void onNetResponseSuccess(List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        DynamicDetailBean first = getArguments().getParcelable(BUNDLE_DYNAMIC);
        // The loop runs only while mShownFirst is false, so only the first response scrolls; if
        // the opening dynamic has id 42 at index 3, it scrolls to 3, and if it is not in the first
        // page nothing scrolls but the flag is still set below.
        for (int i = 0; !mShownFirst && first != null && i < mListDatas.size(); i++) {
            if (mListDatas.get(i).getId().equals(first.getId())) {
                mRvList.scrollToPosition(i);
            }
        }
        mShownFirst = true;
    }

    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // The last item's id is the cursor for the next page; on an empty list get(-1) throws
        // IndexOutOfBoundsException.
        return data.get(data.size() - 1).getId();
    }

    @Override
    public Long getMaxId() {
        // Exposes the base list's current paging cursor to the presenter.
        return mMaxId;
    }

    @Override
    public DynamicDetailBean getCurrentDynamic() {
        // The cast requires a LinearLayoutManager; the position is -1 before anything is laid out,
        // which falls back to the opening dynamic.
        int position = ((LinearLayoutManager) mRvList.getLayoutManager()).findFirstVisibleItemPosition();
        return position >= 0 && position < mListDatas.size() ? mListDatas.get(position) : getArguments().getParcelable(BUNDLE_DYNAMIC);
    }

    @Override
    public String getDynamicType() {
        return getArguments().getString(BUNDLE_DYNAMIC_TYPE);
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
    public int getQATopicId() {
        return 0;
    }

    @Override
    public boolean onlyVideo() {
        return true;
    }

    @Override
    public String getKeyWord() {
        return null;
    }

    @Override
    public Long getRecommendedAt() {
        return null;
    }

    @Override
    public void showNewDynamic(int position, boolean isForward) {
        // Any new dynamic reloads the whole list; position and isForward are not used.
        refreshData();
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean) {
        // The presenter deletes only when the tip's action runs.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> mPresenter.deleteDynamic(dynamicBean), true);
    }

    /**
     * 底部的操作栏一直显示
     */
    @Override
    public void showBottomView(boolean isShow) {
    }

    /**
     * 短视频列表没有分类
     */
    @Override
    public void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean) {
    }

    @Override
    public void updateUserFollowState(UserInfoBean userInfoBean) {
        // Redraws the list with the follow refresh type; the userInfoBean argument is not used
        // here.
        refreshDataWithType(REFRESH_USERFOLLOW);
    }
}
