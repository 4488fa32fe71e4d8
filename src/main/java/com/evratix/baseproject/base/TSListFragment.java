package com.evratix.baseproject.base;

import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list screen. On entry it refreshes from the network ({@link #isNeedRefreshDataWhenComeIn})
 * or asks the cache first, falling back to the network when the cache is empty
 * ({@link #isNeedRequestNetDataWhenCacheDataNull}). A refresh replaces {@link #mListDatas}, a load of
 * more appends to it, and a page shorter than {@link #DEFAULT_PAGE_SIZE} ends loading more (a tip at
 * the end says so). The next page starts after {@link #getMaxId} of the last page, or at
 * {@link #getPage} / the list's size for presenters that page by number or offset.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshListener, OnLoadMoreListener {

    /**
     * A page shorter than this is taken as the last one. With exactly 20 left, one more request
     * comes back empty.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * The cursor for the first page.
     */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;
    public static final int DEFAULT_PAGE = 1;

    protected View mRlListContainer;
    protected SmartRefreshLayout mRefreshlayout;
    protected RecyclerView mRvList;
    protected EmptyView mEmptyView;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected List<T> mListDatas = new ArrayList<>();
    protected Long mMaxId = DEFAULT_PAGE_MAX_ID;
    protected int mPage = DEFAULT_PAGE;
    /**
     * Kept so a failed refresh can restore the page number.
     */
    private int mPageBeforeRefresh = DEFAULT_PAGE;
    private TextView mNoMoreDataTip;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    @Override
    protected void initView(View rootView) {
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.rv_list);
        mEmptyView = rootView.findViewById(R.id.emptyView);
        mRefreshlayout.setOnRefreshListener(this);
        mRefreshlayout.setOnLoadMoreListener(this);
        mRefreshlayout.setEnableRefresh(isRefreshEnable());
        // Load more stays off until a full page has arrived.
        mRefreshlayout.setEnableLoadMore(false);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(getItemDecoration());
        mRvList.setHasFixedSize(sethasFixedSize());
        // Wrapped so the no-more-data tip can sit as a footer. Adapter positions shift by the
        // header count.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(getAdapter());
        mNoMoreDataTip = (TextView) mLayoutInflater.inflate(R.layout.view_no_more_data, mRvList, false);
        mNoMoreDataTip.setVisibility(View.GONE);
        mHeaderAndFooterWrapper.addFootView(mNoMoreDataTip);
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        int emptyImage = setEmptView();
        View image = mEmptyView.getImageContainerView().getChildAt(0);
        // Only an ImageView as the first child is replaced; 0 keeps the layout's image.
        if (emptyImage != 0 && image instanceof ImageView) {
            ((ImageView) image).setImageResource(emptyImage);
        }
        if (emptyViewEnableClick()) {
            mEmptyView.setOnClickListener(v -> startRefresh());
        }
    }

    @Override
    protected void initData() {
        if (isNeedRefreshDataWhenComeIn()) {
            startRefresh();
        } else {
            // Cache first. The network is asked only when isNeedRequestNetDataWhenCacheDataNull()
            // allows it.
            requestCacheData(DEFAULT_PAGE_MAX_ID, false);
        }
    }

    /**
     * The rows; {@link #mHeaderAndFooterWrapper} wraps them.
     */
    protected abstract RecyclerView.Adapter getAdapter();

    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Worked example: 0.5dp at density 3 is 1.5px before rounding.
        return new LinearDecoration(0, 0, 0, ConvertUtils.dp2px(getActivity(), getItemDecorationSpacing()));
    }

    /**
     * The space under each row, in dp.
     */
    protected float getItemDecorationSpacing() {
        return 0.5f;
    }

    protected boolean sethasFixedSize() {
        return false;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return false;
    }

    /**
     * Whether the refresh on entry or from the empty view shows the pull-down header.
     */
    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    protected boolean emptyViewEnableClick() {
        return true;
    }

    /**
     * Sets up {@link #mEmptyView}; the image it shows, 0 for none.
     */
    protected int setEmptView() {
        return R.mipmap.img_default_nothing;
    }

    /**
     * A refresh brought nothing: the list empties and the empty view shows.
     */
    protected void refreshNoDataShowTip() {
        mListDatas.clear();
        setEmptyViewVisiable(true);
    }

    /**
     * The background of the tip at the list's end that says nothing more is to come.
     */
    protected void setLoadMorNodataTipBackground(@ColorRes int color) {
        mNoMoreDataTip.setBackgroundResource(color);
    }

    protected void setEmptyViewVisiable(boolean visible) {
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The cursor of the next page: the max id of the page just added.
     */
    protected Long getMaxId(List<T> data) {
        // data must not be empty; handleReceiveData checks before calling.
        T last = data.get(data.size() - 1);
        // Items that aren't BaseListBean reset the cursor to the first page's value, so such lists
        // page by getPage() or by list size.
        return last instanceof BaseListBean ? ((BaseListBean) last).getMaxId() : DEFAULT_PAGE_MAX_ID;
    }

    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        mPresenter.requestCacheData(maxId, isLoadMore);
    }

    private void startRefresh() {
        // autoRefresh() shows the header and leads to onRefresh itself. When no animation is
        // wanted or it doesn't start, onRefresh is called directly.
        if (!isNeedRefreshAnimation() || !mRefreshlayout.autoRefresh()) {
            onRefresh(mRefreshlayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saved before the reset so onResponseError can restore it.
        mPageBeforeRefresh = mPage;
        mPage = DEFAULT_PAGE;
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the presenter reads the page being asked for; an error
        // lowers it again.
        mPage++;
        mPresenter.requestNetData(mMaxId, true);
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        handleReceiveData(data, isLoadMore);
        // Shown first, then stored. Cache answers are never written back.
        mPresenter.insertOrUpdateData(data, isLoadMore);
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        // A null or empty cache goes to the network only when allowed; otherwise it shows as
        // empty.
        if ((data == null || data.isEmpty()) && isNeedRequestNetDataWhenCacheDataNull()) {
            // A load of more keeps the current cursor, and a refresh starts at the first page.
            mPresenter.requestNetData(isLoadMore ? mMaxId : DEFAULT_PAGE_MAX_ID, isLoadMore);
        } else {
            handleReceiveData(data == null ? new ArrayList<>() : data, isLoadMore);
        }
    }

    private void handleReceiveData(List<T> data, boolean isLoadMore) {
        // Both are finished, whichever was running.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        if (!isLoadMore) {
            mListDatas.clear();
            if (data.isEmpty()) {
                refreshNoDataShowTip();
            } else {
                setEmptyViewVisiable(false);
            }
        }
        mListDatas.addAll(data);
        // An empty page keeps the old cursor.
        if (!data.isEmpty()) {
            mMaxId = getMaxId(data);
        }
        // Worked example: 20 items leave load more on, 19 turn it off.
        boolean hasMore = data.size() >= DEFAULT_PAGE_SIZE;
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable() && hasMore);
        // The tip shows only under a non-empty list; an empty list shows the empty view instead.
        mNoMoreDataTip.setVisibility(isLoadingMoreEnable() && !hasMore && !mListDatas.isEmpty() ? View.VISIBLE : View.GONE);
        refreshData();
    }

    /**
     * The request failed: the list stays; with nothing to show, the empty view offers a retry.
     */
    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        if (isLoadMore) {
            // Undoes the increment from onLoadMore.
            mPage--;
        } else {
            // The list is kept, so the page goes back to what it was before the refresh.
            mPage = mPageBeforeRefresh;
            if (mListDatas.isEmpty()) {
                setEmptyViewVisiable(true);
            }
        }
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public void refreshData() {
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void refreshData(int position) {
        mHeaderAndFooterWrapper.notifyItemChanged(mHeaderAndFooterWrapper.getHeadersCount() + position);
    }

    @Override
    public void refreshDataWithType(String type) {
        // The range covers every row but not the footer tip. The payload lets the adapter rebind
        // only that part.
        mHeaderAndFooterWrapper.notifyItemRangeChanged(mHeaderAndFooterWrapper.getHeadersCount(), mListDatas.size(), type);
    }
}
