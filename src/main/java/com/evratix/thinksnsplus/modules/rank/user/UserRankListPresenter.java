/*
 * Loads one ranking page for its view. requestNetData turns the view's page type into a duration
 * in days, or into the signed-in user's city for "city". It fetches the ranking on an IO thread
 * and delivers it on the main thread. Success passes the list and the user's own rank to the view,
 * and failures or exceptions report an error to the view. Only the "24hours" page forwards these
 * outcomes to the parent listener. Nothing is cached: cache requests return null and inserts store
 * nothing.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class UserRankListPresenter extends AppBasePresenter<UserRankListContract.View>
        implements UserRankListContract.Presenter {


    @Inject
    public UserRankListPresenter(UserRankListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Example: "week" sends duration "7" and no city. "city" sends no duration and the user's
        // city, which is null when no user info is stored. Any other type sends neither.
        String type=mRootView.getPageType();
       String duration=null;
       String city =null;
        switch (type){
            case "24hours":
                duration="1";
                break;
            case "week":
                duration="7";
                break;
            case "month":
                duration="30";
                break;
            case "city":
                UserInfoBean userInfoBean = getUserInfoRepository().getUserInfo(AppApplication.getMyUserId());
                if (userInfoBean!=null) {
                    city = userInfoBean.getCity();
                }
                break;
            default:
                break;
        }

        addSubscription(getBaseDynamicRepository().getUserRank(duration,city,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserRankContainerBean>() {
                    @Override
                    protected void onSuccess(UserRankContainerBean data) {
                        // Only the "24hours" tab reports to the parent, so the parent hears about
                        // one page's load rather than every tab's.
                        if ("24hours".equals(mRootView.getPageType())&&mRootView.getOnloadListener()!=null){
                            mRootView.getOnloadListener().onDataLoaded();
                        }
                        // A missing rank list becomes an empty list, so the view's size checks
                        // never see null.
                        mRootView.onNetResponseSuccess(data.getRank_list()==null? new ArrayList<>():data.getRank_list(),isLoadMore);
                        mRootView.updateMyRankList(data.getMy_rank());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base subscriber's own handling runs before the parent and view are
                        // told.
                        super.onFailure(message, code);
                        if ("24hours".equals(mRootView.getPageType())&&mRootView.getOnloadListener()!=null){
                            mRootView.getOnloadListener().onDataLoadedFail(message,code);
                        }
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
                }))
        ;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Rankings are not cached, so the view gets null as the cached list.
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<UserRankBean> data, boolean isLoadMore) {
        // Nothing is stored; the method always reports true.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isNeedRefreshWhenSwither) {

    }

}
