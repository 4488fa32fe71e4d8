/*
 * Changes the current user's avatar in two chained steps. It uploads the local image, then updates
 * the user's profile with the uploaded file's node under the avatar key. The updated user goes
 * back to the view with a success message. Server errors show their message, and other exceptions
 * show a network error.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.Collections;

public class HeadPortraitViewPresenter extends AppBasePresenter<HeadPortraitViewContract.View> implements HeadPortraitViewContract.Presenter {

    /**
     * Both repositories are set from outside after construction, not by the constructor.
     */
    AccountRepository mAccountRepository;
    UpLoadRepository mUpLoadRepository;

    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView) {
        super(rootView);
    }

    @Override
    public void changeHeadPortrait(String localPath) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.loading));
        // flatMap starts the profile update only after the compressed upload yields a result. A
        // failed upload therefore skips the update and ends in onFailure or onException.
        addSubscription(mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, localPath, "public", null)
                .flatMap(result -> mAccountRepository.updateUserInfo(Collections.singletonMap("avatar", result.getNode())))
                .subscribe(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        mRootView.setHeadPortrait(data);
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.head_portrait_changed));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
