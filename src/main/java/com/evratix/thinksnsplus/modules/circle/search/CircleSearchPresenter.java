/*
 * Loads circle search results page by page. requestNetData reads the keyword from the view and,
 * when one is present, queries the repository by name, delivering results or errors on the main
 * thread. Cache reads always report null and inserts are no-ops that return true, so every list
 * comes from the network.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 按名称搜索圈子；关键字为空时不请求
 */
public class CircleSearchPresenter extends AppBasePresenter<CircleSearchContract.View> implements CircleSearchContract.Presenter {

    private final FindRepository mCircleRepository;

    @Inject
    public CircleSearchPresenter(CircleSearchContract.View rootView, FindRepository circleRepository) {
        super(rootView);
        mCircleRepository = circleRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String keyWords = mRootView.getSearchKeyWords();
        // A blank keyword (the fragment trims input) gets an empty list at once, so clearing the
        // box empties the list without a request.
        if (TextUtils.isEmpty(keyWords)) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // Arguments: no type or category, the keyword as name, the list's default page size, maxId
        // as the paging cursor, and 0 for max.
        addSubscription(mCircleRepository.getCircleListBean(null, null, keyWords, TSListFragment.DEFAULT_PAGE_SIZE, maxId, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Other exceptions go only to the list; no snack message is shown.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No local cache: null tells the list there is nothing cached.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
