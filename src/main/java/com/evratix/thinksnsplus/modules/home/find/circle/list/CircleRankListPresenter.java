/*
 * Loads one ranking page for the fragment. requestNetData picks an optional city, fetches the
 * ranking container on the io scheduler and delivers the result on the main thread. It then passes
 * the ranked topics to onNetResponseSuccess and the user's own topics to updateMyCatList. On the
 * 24hours page, the view's load listener also hears about success, failure or exception. The cache
 * and local storage do nothing: cached data is always reported as null, and inserts report success
 * without storing anything.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.data.source.repository.RankRepositoryWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class CircleRankListPresenter extends AppBasePresenter<CircleRankListContract.View>
        implements CircleRankListContract.Presenter {

    /**
     * Set by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    RankRepositoryWrapper repository;

    @Inject
    public CircleRankListPresenter(CircleRankListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // city stays null except on the city page when a stored profile exists for the current
        // user; then it holds that user's city.
        String city=null;
        if ("city".equals(mRootView.getPageType())){
            UserInfoBean userInfoBean = getUserInfoRepository().getUserInfo(AppApplication.getMyUserId());
            if (userInfoBean!=null){
                city=userInfoBean.getCity();
            }
        }
        // maxId is never sent, so paging cannot change the request.
        addSubscription(repository.getCircleRank(mRootView.getPageType(),city,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CircleRankContainerBean>() {
                    @Override
                    protected void onSuccess(CircleRankContainerBean datas) {
                        // Only the 24hours page notifies the listener, and only when the parent
                        // provides one.
                        if ("24hours".equals(mRootView.getPageType())&&mRootView.getOnloadListener()!=null){
                            mRootView.getOnloadListener().onDataLoaded();
                        }
                        // Null topics become an empty list, so onNetResponseSuccess always gets a
                        // list it can size and split.
                        mRootView.onNetResponseSuccess(datas.getTopics() == null ? new ArrayList<>() : datas.getTopics(), isLoadMore);
                        // my_topics may be null here; the fragment ignores a null list.
                        mRootView.updateMyCatList(datas.getMy_topics());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        if ("24hours".equals(mRootView.getPageType())&&mRootView.getOnloadListener()!=null){
                            mRootView.getOnloadListener().onDataLoadedFail(message, code);
                        }
                        // No throwable is passed on failure; the message has already gone to the
                        // base subscriber above.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        if ("24hours".equals(mRootView.getPageType())&&mRootView.getOnloadListener()!=null){
                            mRootView.getOnloadListener().onDataLoadedException(throwable);
                        }
                        mRootView.onResponseError(throwable, isLoadMore);
                    }

                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no cache: null data is always reported, and the fragment then goes to the
        // network.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<CircleRankListBean> data, boolean isLoadMore) {
        // Nothing is stored, yet success is always reported.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
}
