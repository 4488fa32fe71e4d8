/*
 * Requests a rule by key from AccountRepository and passes its title and content to the view. A
 * server failure shows its own message, and an exception shows a generic network error.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.google.gson.JsonObject;

public class UserRulePresenter extends AppBasePresenter<UserRuleContract.View> implements UserRuleContract.Presenter {

    /**
     * This field is left unset by the constructor. DaggerUserRuleComponent assigns it after
     * construction, so getRule must not run before injection.
     */
    AccountRepository mAccountRepository;

    public UserRulePresenter(UserRuleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getRule(String key) {
        addSubscription(mAccountRepository.getRule(key).subscribe(new BaseSubscriber<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject data) {
                // The response must hold "title" and "content" as string members.
                mRootView.setRule(data.get("title").getAsString(), data.get("content").getAsString());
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
