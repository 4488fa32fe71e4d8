/*
 * Find-someone result tab: searches users by keyword over the network only and lists each with an
 * avatar and name. The container pushes keywords through onEditChanged, which refreshes the list.
 * The injected SearchNamePresenter reads the keyword back through getKeyWord. Each successful
 * network response notifies the history listener so the keyword gets saved.
 */
package com.evratix.thinksnsplus.modules.search.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.DaggerSearchNameComponent;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchNameContract;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchNameModule;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchNamePresenter;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * 找人搜索结果
 */
public class FindSomeoneSearchFragment extends TSListFragment<SearchNameContract.Presenter, UserInfoBean>
        implements SearchNameContract.View, ISearchListener {

    /**
     * Filled by the component built in initView, with this fragment bound as the
     * SearchNameContract view.
     */
    @Inject
    SearchNamePresenter namePresenter;

    /**
     * Null until the first search, and compared against each new keyword so repeated searches are
     * skipped.
     */
    private String mKeyWord;

    /**
     * Set by the container and may stay null, so it is checked before each use.
     */
    private ISearchSuceesListener mSearchSuccessListener;

    public static FindSomeoneSearchFragment newInstance() {
        return new FindSomeoneSearchFragment();
    }

    public void setSearchSuccessListener(ISearchSuceesListener searchSuccessListener) {
        mSearchSuccessListener = searchSuccessListener;
    }

    /**
     * The tab sits inside the container's pager, which already has the search bar, so no toolbar
     * is shown.
     */
    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Injection runs after super.initView, so the base list setup is already done when the
        // presenter is attached.
        DaggerSearchNameComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .searchNameModule(new SearchNameModule(this))
                .build().inject(this);
    }

    @Override
    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        // 只搜索网络
    }

    @Override
    public void onEditChanged(String keyWords) {
        // Sending the same keyword twice does nothing; for example, pressing search again with
        // "tom" does not refetch. On the first call mKeyWord is null, so equals returns false and
        // the search proceeds.
        if (keyWords.equals(mKeyWord)) {
            return;
        }
        mKeyWord = keyWords;
        // The refresh asks the presenter for data, and the presenter gets the keyword just stored
        // through getKeyWord.
        onRefresh(mRefreshlayout);
    }

    @Override
    public String getKeyWord() {
        return mKeyWord;
    }

    @Override
    public void onNetResponseSuccess(List<UserInfoBean> data, boolean isLoadMore) {
        // The base class updates the list first. The listener is then notified on every successful
        // page, including load-more pages, so the same keyword can be saved more than once.
        super.onNetResponseSuccess(data, isLoadMore);
        if (mSearchSuccessListener != null) {
            mSearchSuccessListener.onSearchSucees(mKeyWord);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter binds directly to the base class's mListDatas, and tapping a row opens that
        // user's personal center.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_user_search, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, user.getName());
                holder.getConvertView().setOnClickListener(v -> PersonalCenterFragment.startToPersonalCenter(mActivity, user));
            }
        };
    }
}
