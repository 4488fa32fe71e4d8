/*
 * Shows one circle ranking page whose period key comes from the fragment arguments. initView runs
 * injection, reads the key and attaches an adapter to the scroller for the user's own circles. The
 * presenter then fetches the data and calls back twice: onNetResponseSuccess puts the first three
 * entries into fixed header slots and gives the rest to the list adapter, and updateMyCatList
 * feeds the scroller. Refresh, load-more and the toolbar are switched off, so a single request
 * fills the page. A parent fragment that implements onDataLoadedListener is picked up and exposed
 * to the presenter through getOnloadListener.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CircleRankListFragment extends TSListFragment<CircleRankListContract.Presenter,
        CircleRankListBean> implements CircleRankListContract.View {
    /**
     * Filled by the injector in initView; the methods below go through mPresenter from the base
     * list fragment.
     */
    @Inject
    CircleRankListPresenter presenter;
    /**
     * Parent fragment to notify about load results, or null when the parent does not implement the
     * interface.
     */
    private onDataLoadedListener loadedListener;

    /**
     * Scroller that cycles through the user's own circles, fed by CircleRankScrollAdapter.
     */
    @BindView(R.id.limitScroll)
    LimitScrollerView mLimitScrollerView;


    /**
     * Argument key under which newInstance stores the period key that initView reads back.
     */
    private static final String PAGE_TYPE_KEY = "bundle_page_type";
    private String pageType;// 分页类型 24hours week month city 等

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return createAdapter();
    }

    /**
     * Use this instead of the constructor: the period key travels in the arguments bundle, so it
     * is still there when the fragment is re-created.
     */
    public static CircleRankListFragment newInstance(String type) {
        CircleRankListFragment collegeListFragment = new CircleRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_TYPE_KEY, type);
        collegeListFragment.setArguments(bundle);
        return collegeListFragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_rank_list;
    }

    /**
     * With no cache, the page goes to the network, and the presenter's requestCacheData always
     * reports null data.
     */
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

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    /**
     * Refresh and load-more are both off, so one request fills the page and loadNetData is the way
     * to reload it.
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
    protected boolean setUseCenterLoading() {
        return false;
    }

    /**
     * No toolbar is shown, so no height is reserved for it.
     */
    @Override
    protected int getstatusbarAndToolbarHeight() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        // The parent is optional; when it does not implement onDataLoadedListener, loadedListener
        // stays null and the presenter skips the callbacks.
        if (getParentFragment() instanceof onDataLoadedListener) {
            loadedListener = (onDataLoadedListener) getParentFragment();
        }
        // Injection runs first so that the presenter exists before the base class and the lines
        // below use it.
        CircleRankListPresenterComponentImpl.builder()
                .appComponent(AppApplication.Companion.getAppComponent())
                .circleRankListModule(new CircleRankListModule(this))
                .build()
                .inject(this);
        assert getArguments() != null;
        // pageType is set before super.initView, so it is ready before any request that calls
        // getPageType.
        pageType = getArguments().getString(PAGE_TYPE_KEY);
        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.transparent);
        // The adapter is attached before any data arrives; its getCount returns 0 until
        // updateMyCatList supplies a list.
        scrollAdapter = new CircleRankScrollAdapter();
        mLimitScrollerView.setDataAdapter(scrollAdapter);
        // The currency name is read once and reused in every header tip that showTopRanks builds.
        goldName=mPresenter.getGoldName();
        mRlListContainer.setBackgroundResource(R.color.white);
    }

    /**
     * Reloads from the first page, using the base class's starting id.
     */
    public void loadNetData() {
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    /**
     * The adapter shares mListDatas with the base class, so the rows shown are whatever
     * super.onNetResponseSuccess puts into that list.
     */
    protected CommonAdapter<CircleRankListBean> createAdapter() {
        return new CircleRankListAdapter(getContext(), R.layout.item_circle_rank_list, mListDatas);
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public void onNetResponseSuccess(@NonNull List<CircleRankListBean> data, boolean isLoadMore) {
        // 前三名单独展示，其余进入列表
        if (data.size()>3){
            // Example: 10 entries send items 0 to 2 to header slots 1 to 3 and the other seven to
            // the list; subList is a view onto data, not a copy.
            showTopRanks(data.subList(0,3));
            super.onNetResponseSuccess(data.subList(3,data.size()), isLoadMore);
        }else {
            // With three or fewer entries, all of them go to the header slots and the list gets an
            // empty list, so no rows appear below them.
            showTopRanks(data);
            super.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
        }
        // The loading view is closed in both branches.
        closeLoadingView();
    }

    /**
     * Finds each header slot's views by building id names from the pattern iv_rankN_part, with N
     * starting at 1: i = 0 looks up iv_rank1_avatar, iv_rank1_name and so on. The layout must
     * define these ids for every N up to topList.size(). Slots beyond the list size are left as
     * they were.
     */
    private void showTopRanks(@NonNull List<CircleRankListBean> topList) {
        // Square logo size in pixels for the header avatars.
        int size = getResources().getDimensionPixelOffset(R.dimen.dp70);
        for (int i = 0; i < topList.size(); i++) {
            int containerId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_container", "id", getContext());
            int iconId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_avatar", "id", getContext());
            int nameId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_name", "id", getContext());
            int tipId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_tip", "id", getContext());
            int moneyId = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_gold", "id", getContext());
            if (topList.get(i).getTopic().getLogo() != null) {
                com.bumptech.glide.load.model.GlideUrl imageRequest = ImageUtils.getImageResizeGlideUrl(topList.get(i).getTopic().getLogo().getVendor(), topList.get(i).getTopic().getLogo().getUrl(), size, size, 100);
                ImageUtils.loadImageDefault((ImageView) getView().findViewById(iconId), imageRequest);
            } else {
                ImageUtils.loadImageDefault((ImageView) getView().findViewById(iconId), "");
            }
            ((TextView) getView().findViewById(nameId)).setText(topList.get(i).getTopic().getName());
            // The tip names the period followed by the currency name. The city page reuses the
            // 24-hour wording, and any other key gets the cumulative wording: with key "week" the
            // text is the 7-day phrase plus goldName.
            String tip = "";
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

            ((TextView) getView().findViewById(tipId)).setText(tip);
            ((TextView) getView().findViewById(moneyId)).setText(topList.get(i).getTotal());
            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            // Tapping a header slot opens that circle's detail screen, at most once per second.
            RxView.clicks(getView().findViewById(containerId))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity, topList.get(finalI).getTopic().getId()));
        }
    }

    //滚动部分
    private CircleRankListFragment.CircleRankScrollAdapter scrollAdapter;
    /**
     * Empty until initView reads the name from the presenter.
     */
    private String goldName="";
    @Override
    public void updateMyCatList(List<CircleRankListBean> circles) {
        // A null list leaves the scroller as it was; a non-null list replaces its data and starts
        // scrolling again.
        if (circles!=null){
            scrollAdapter.setData(circles);
        }
    }

    @Override
    public onDataLoadedListener getOnloadListener() {
        return loadedListener;
    }

    @Override
    public void onDestroyView() {
        // The scroller is cancelled while its view still exists, before the base class tears the
        // view down.
        if (mLimitScrollerView!=null){
            mLimitScrollerView.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Callbacks for the parent fragment; the presenter calls them only on the 24hours page.
     */
    public interface onDataLoadedListener{
        void onDataLoaded();
        void onDataLoadedFail(String msg,int code);
        void onDataLoadedException(Throwable msg);
    }
    /**
     * Supplies item views to the scroller, one per entry of the list given to setData.
     */
    class CircleRankScrollAdapter implements LimitScrollerView.LimitScrollAdapter {
        private List<CircleRankListBean> dataList;

        /**
         * Keeps a reference to the caller's list rather than a copy, then starts the scroller over
         * the new data.
         */
        public void setData(List<CircleRankListBean> data) {
            dataList = data;
            mLimitScrollerView.startScroll();
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public View getView(int position) {

            // Returns no view while the hosting activity is missing or destroyed, because
            // inflating the item and loading its image both need a live activity.
            if (mActivity == null || mActivity.isDestroyed()) {
                return null;
            }
            // A fresh view is inflated on every call; none is reused.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.limit_mycircle_scroller_item, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_head);
            TextView mTvName = (TextView) view.findViewById(com.evratix.thinksnsplus.R.id.tv_name);
            TextView mTvMsg = (TextView) view.findViewById(R.id.tv_msg);

            CircleRankListBean userInfoBean = dataList.get(position);
            // The bean is stored as the view's tag.
            view.setTag(userInfoBean);
            // With no logo, an empty path is passed instead of a URL.
            ImageUtils.loadRoundImageDefault(imageView, userInfoBean.getTopic().getLogo()==null?"":userInfoBean.getTopic().getLogo().getUrl()
                    , getResources().getDimensionPixelSize(R.dimen.spacing_tiny)
                    , getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size)
                    , getResources().getDimensionPixelSize(R.dimen.mengbang_bottom_icon_size));
            mTvName.setText(userInfoBean.getTopic().getName());

            // The tip is a period-specific format filled with the rank; the city page has its own
            // format, and unknown keys fall back to the 24-hour one.
            String tip = "";
            switch (getPageType()) {
                case "24hours":
                    tip = getString(R.string.mycircle_rank_tip_24hour_format,userInfoBean.getRank());
                    break;
                case "week":
                    tip = getString(R.string.mycircle_rank_tip_week_format,userInfoBean.getRank());
                    break;
                case "month":
                    tip = getString(R.string.mycircle_rank_tip_month_format,userInfoBean.getRank());
                    break;
                case "city":
                    tip = getString(R.string.mycircle_rank_tip_city_format,userInfoBean.getRank());
                    break;
                default:
                    tip = getString(R.string.mycircle_rank_tip_24hour_format,userInfoBean.getRank());
                    break;
            }

            mTvMsg.setText(tip);
            // The name, logo and tip each open the circle's detail screen, throttled to one tap
            // per second; the row view itself has no click handler.
            RxView.clicks(mTvName)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity, userInfoBean.getTopic().getId()));
            RxView.clicks(imageView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity, userInfoBean.getTopic().getId()));
            RxView.clicks(mTvMsg)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> CircleDetailActivity.startCircleDetailActivity(mActivity, userInfoBean.getTopic().getId()));

            return view;
        }
    }
}
