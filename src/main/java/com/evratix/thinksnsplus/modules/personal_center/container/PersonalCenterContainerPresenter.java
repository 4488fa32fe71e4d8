/*
 * Loads and follows users for the profile page. getUserInfo fetches a user by id and hands it to
 * the view, turning a 404 into the deleted state. handleFollow sends the inverted follow flag and,
 * on success, calls getUserInfo again, so the view shows the server's new state. Both methods
 * register their subscriptions through addSubscription.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;

public class PersonalCenterContainerPresenter extends AppBasePresenter<PersonalCenterContainerContract.View>
        implements PersonalCenterContainerContract.Presenter {

    /**
     * Not set by the constructor; it must be filled in before either method runs.
     */
    AccountRepository mAccountRepository;

    public PersonalCenterContainerPresenter(PersonalCenterContainerContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserInfo(long userId) {
        addSubscription(mAccountRepository.getUser(userId).subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.setUserInfo(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A 404 means the user no longer exists, so the page shows the deleted state
                // instead of an error. Other codes show the server message.
                if (code == 404) {
                    mRootView.showDeleted();
                } else {
                    mRootView.showSnackErrorMessage(message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void handleFollow(UserInfoBean user) {
        // When handleTouristControl returns true the method stops here and no request is sent.
        if (handleTouristControl()) {
            return;
        }
        // Sends the opposite of the current flag. For example, a user with isFollower true is
        // unfollowed.
        addSubscription(mAccountRepository.handleFollow(user.getUser_id(), !user.isFollower()).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                getUserInfo(user.getUser_id());
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }
}
