/*
 * requestNetData chooses an optional city filter, then asks getUsers for one page at an offset and
 * reports the result or error back to the view. Nothing is cached: requestCacheData always reports
 * null, and insertOrUpdateData stores nothing and returns true. maxId is not used, because paging
 * goes by offset.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户卡片：最新的用户，或与我同城（取缓存的我的信息）的用户，按偏移量分页
 */
public class UsersCardPresenter extends AppBasePresenter<UsersCardrContract.View> implements UsersCardrContract.Presenter {

    @Inject
    public UsersCardPresenter(UsersCardrContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Stays null for the "new" type, so no city is passed to getUsers.
        String city = null;
        if (UsersCardFragment.TYPE_CITY.equals(mRootView.getType())) {
            UserInfoBean me = getUserInfoRepository().getUserInfo(AppApplication.getMyUserId());
            // Without cached info for the current user, or without a city in it, an empty page is
            // reported as a success and no request is made.
            if (me == null || me.getCity() == null) {
                mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
                return;
            }
            city = me.getCity();
        }
        // The offset is the number of users already listed when loading more, and 0 on refresh.
        // Example: 20 shown and load more gives offset 20 with DEFAULT_PAGE_SIZE as the limit.
        addSubscription(getBaseDynamicRepository().getUsers(city, isLoadMore ? mRootView.getListDatas().size() : 0,
                TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure shows its message, then reports the error with a null
                        // throwable.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Other throwables are passed on without a snack message from this class.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // A null cache result for every request, which the fragment's
        // isNeedRequestNetDataWhenCacheDataNull turns into a network fetch.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        // Nothing is saved locally; true is returned regardless of the data.
        return true;
    }

    /**
     * Visibility changes trigger nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
