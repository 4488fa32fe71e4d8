/*
 * Shows circle search results for keywords pushed in through onEditChanged rather than typed into
 * its own bar, which is hidden. initView runs Dagger injection on a computation thread and calls
 * initData on the main thread after it completes. autoLoadInitData returns false, so no load
 * starts before the presenter exists. Each successful response sets the list background by whether
 * it is empty and reports the current keyword to an optional listener.
 */
package com.evratix.thinksnsplus.modules.search.result;

import android.os.Bundle;
import android.view.View;

import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.search.CircleSearchModule;
import com.evratix.thinksnsplus.modules.circle.search.CircleSearchPresenter;
import com.evratix.thinksnsplus.modules.circle.search.DaggerCircleSearchComponent;
import com.evratix.thinksnsplus.modules.circle.search.SearchCircleFragment;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Describe 圈子搜索结果界面
 */

public class CircleSearchResultFragment extends SearchCircleFragment implements ISearchListener{

    /**
     * Assigned by the injection in initView and null until that background task completes.
     */
    @Inject
    CircleSearchPresenter circleSearchPresenter;

    /**
     * Null until the first onEditChanged call.
     */
    private String searchKeyWords;

    private ISearchSuceesListener searchSuccessListener;

    /**
     * 设置搜索结果回调监听
     */
    public void setSearchSuccessListener(ISearchSuceesListener searchSuccessListener) {
        this.searchSuccessListener = searchSuccessListener;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // 在后台线程完成依赖注入，完成后再加载数据
        Observable.create( (Emitter<Object> emitter)->{
            DaggerCircleSearchComponent.builder()
                    .appComponent(AppApplication.Companion.getAppComponent())
                    .circleSearchModule(new CircleSearchModule(this))
                    .build().inject(this);
            emitter.onCompleted();
                }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If injection fails, the trace is printed and initData is never reached,
                        // so the list stays unloaded.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

    }

    @Override
    protected boolean autoLoadInitData() {
        return false;
    }

    @Override
    public void onEditChanged(String keyWords) {
        // A repeat keyword returns early: sending "a" and then "a" again triggers one refresh. A
        // null keyWords throws here.
        if (keyWords.equals(searchKeyWords)) {
            return;
        }
        this.searchKeyWords = keyWords;
        // The state's isOpening flag decides between refreshing directly and triggering
        // autoRefresh on the layout.
        if (mRefreshlayout.getState().isOpening) {
            onRefresh(mRefreshlayout);
        } else {
            mRefreshlayout.autoRefresh();
        }
    }

    @Override
    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    @Override
    protected boolean showSearchBar() {
        return false;
    }

    public static CircleSearchResultFragment newInstance() {
        // The bundle is empty, so the fragment carries no arguments.
        Bundle bundle = new Bundle();
        CircleSearchResultFragment fragment = new CircleSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<CircleListBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // An empty result leaves the background transparent; any result paints it white.
        if (data.isEmpty()) {
            mLlFragmentSearch.setBackgroundColor(SkinUtils.getColor(R.color.transparent));
        } else {
            mLlFragmentSearch.setBackgroundColor(SkinUtils.getColor(R.color.white));
        }
        // The listener is optional and receives the keyword that produced this response.
        if (searchSuccessListener != null) {
            searchSuccessListener.onSearchSucees(getSearchKeyWords());
        }
    }

    @Override
    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        // 不需要请求缓存
    }
}
