/*
 * Pages through a user's followings, followers or invited users via AccountRepository, and toggles
 * follow state for single rows. The view's page type indexes RELATIONS to choose the relation name
 * sent to the server. Paging uses the count of rows already shown as the offset.
 * mAccountRepository is set from outside after construction, so it must be assigned before any
 * request.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;

import java.util.List;

public class FollowFansPresenter extends AppBasePresenter<FollowFansContract.View> implements FollowFansContract.Presenter {

    /**
     * Indexed by page type: 0 is followings, 1 is followers, 2 is invited.
     */
    private static final String[] RELATIONS = {"followings", "followers", "invited"};

    AccountRepository mAccountRepository;

    public FollowFansPresenter(FollowFansContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // For example, page type 1 with 20 rows shown and load-more asks for the followers of
        // getUserId() from offset 20; a refresh uses offset 0.
        addSubscription(mAccountRepository.getUsers(mRootView.getUserId(), RELATIONS[mRootView.getPageType()],
                isLoadMore ? mRootView.getListDatas().size() : 0, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void handleFollow(int position, UserInfoBean user) {
        // When handleTouristControl() returns true, no request is sent.
        if (handleTouristControl()) {
            return;
        }
        // The requested state is the opposite of the current flag, so a followed user (true) sends
        // false, which unfollows.
        addSubscription(mAccountRepository.handleFollow(user.getUser_id(), !user.isFollower()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The local flag is flipped only after success, and then only that row is redrawn;
                // on failure the row keeps its old label.
                user.setFollower(!user.isFollower());
                mRootView.refreshData(position);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }
}
