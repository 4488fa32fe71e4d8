/*
 * Presenter of the home screen; on request it subscribes to the repository's system configuration
 * call and passes that subscription to the base presenter.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.HomeRepository;

import javax.inject.Inject;

@FragmentScoped
public class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    HomeRepository mHomeRepository;

    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getBootstrappersInfo() {
        addSubscription(mHomeRepository.getBootstrappersInfo().subscribe(new BaseSubscriber<SystemConfigBean>() {
            @Override
            protected void onSuccess(SystemConfigBean data) {
            }
        }));
    }
}
