/*
 * Loads the full tag catalogue and the current user's chosen tags from the account repository and
 * pushes each list to the view. Adding or removing a tag goes to the repository by id, and on
 * success the chosen tags are fetched again instead of being edited locally. Every request is
 * registered through addSubscription, and each one uses the shared inner subscriber, which shows
 * the failure message or a fixed network-error text.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;

import java.util.List;

public class EditUserTagPresenter extends AppBasePresenter<EditUserTagContract.View> implements EditUserTagContract.Presenter {

    /**
     * Not set by the constructor; it must be assigned before getAllTags or handleTag is called.
     */
    AccountRepository mAccountRepository;

    public EditUserTagPresenter(EditUserTagContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getAllTags() {
        addSubscription(mAccountRepository.getAllTags().subscribe(new Subscriber<List<TagCategoryBean>>() {
            @Override
            protected void onSuccess(List<TagCategoryBean> data) {
                mRootView.updateTagCategories(data);
            }
        }));
        // Issued without waiting for the catalogue request, so the chosen tags still load when the
        // catalogue fails.
        getChoosedTags();
    }

    private void getChoosedTags() {
        addSubscription(mAccountRepository.getCurrentUserTags().subscribe(new Subscriber<List<UserTagBean>>() {
            @Override
            protected void onSuccess(List<UserTagBean> data) {
                mRootView.updateChoosedTags(data);
            }
        }));
    }

    @Override
    public void handleTag(UserTagBean tag, boolean add) {
        // The add flag goes to the repository unchanged; only the tag's id is sent.
        addSubscription(mAccountRepository.handleTag(tag.getId(), add).subscribe(new Subscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Reloads the chosen list from the server, so the view shows the stored state.
                getChoosedTags();
            }
        }));
    }

    /**
     * 失败时提示
     */
    private abstract class Subscriber<T> extends BaseSubscriber<T> {
        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            // Exceptions show a fixed network-error string, not the throwable's own text.
            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
        }
    }
}
