package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MinePresenter extends AppBasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * 我的页显示的加入的圈子数
     */
    private static final long MY_CIRCLES_SHOWN = 3;

    private final FindRepository mFindRepository;
    /**
     * Built from the app component's service manager rather than injected through the constructor.
     */
    private final AccountRepository mAccountRepository = new AccountRepository(AppApplication.getAppComponent().serviceManager());

    @Inject
    public MinePresenter(MineContract.View rootView, FindRepository repository) {
        super(rootView);
        mFindRepository = repository;
    }

    @Override
    public void getUserInfo() {
        if (isTourist()) {
            mRootView.setUserInfo(null);
            return;
        }
        // Fills the card before the network answers; a later success overwrites it.
        mRootView.setUserInfo(AppApplication.getmCurrentLoginAuth().getUser());
        addSubscription(mAccountRepository.getCurrentUser().subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mRootView.setUserInfo(data);
            }
        }));
        // 邀请的人数：全部被邀请的用户
        addSubscription(mAccountRepository.getUsers(AppApplication.getMyUserId(), "invited", 0, Integer.MAX_VALUE)
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.setInviteCount(data.size());
                    }
                }));
        // Asks for at most MY_CIRCLES_SHOWN circles with a null first argument, and observes them
        // on the main thread before updating the view.
        addSubscription(mFindRepository.getMineFollowedCircle(null, MY_CIRCLES_SHOWN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.setMyCircles(data);
                    }
                }));
    }
}
