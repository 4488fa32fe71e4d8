/*
 * Loads user search results page by page for the view's keyword through UserRepository, using the
 * number of rows already shown as the offset. An empty keyword produces an empty page without a
 * request, and nothing is cached locally.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 找人：按名字搜索用户，按偏移量分页
 */
public class SearchNamePresenter extends AppBasePresenter<SearchNameContract.View> implements SearchNameContract.Presenter {

    private final UserRepository mUserRepository;

    @Inject
    public SearchNamePresenter(SearchNameContract.View rootView, UserRepository userRepository) {
        super(rootView);
        mUserRepository = userRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // When the keyword is null or empty, the view receives an empty list as a success and no
        // request is made.
        if (TextUtils.isEmpty(mRootView.getKeyWord())) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // The offset is 0 for a refresh and the current row count for load-more. For example, with
        // 20 rows shown, load-more asks for results from offset 20. The second argument is always
        // null.
        addSubscription(mUserRepository.searchUserInfo(mRootView.getKeyWord(), null, isLoadMore ? mRootView.getListDatas().size() : 0,
                TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(new BaseSubscriber<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure shows its message and then reports an error with no
                        // throwable; an exception below only reports the error.
                        mRootView.showSnackErrorMessage(message);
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
        // There is no local cache, so the view always gets a null cache result.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
