/*
 * Lists stored search keywords for one search type and passes taps back to the parent search
 * fragment as new searches. Dagger injection happens in initView, and initData then asks the
 * presenter for the history. Every presenter change ends in showHistory, which replaces the
 * adapter's backing list in place. onSearchSucees lets result tabs save a keyword, which reloads
 * the list.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索历史：点击记录即用它搜索（交给父 fragment），搜索成功时记下关键字
 */
public class SearchHistoryFragment extends TSFragment<SearchHistoryContract.Presenter>
        implements SearchHistoryContract.View, ISearchSuceesListener {

    private static final String BUNDLE_TYPE = "bundle_type";

    /**
     * Filled by the component built in initView, with this fragment as the view.
     */
    @Inject
    SearchHistoryPresenter presenter;

    /**
     * Backing list shared with the adapter. showHistory mutates it in place rather than replacing
     * it, so the adapter keeps seeing the same list instance.
     */
    private final List<SearchHistoryBean> mHistory = new ArrayList<>();
    private RecyclerView mRvHistory;
    private View mTvClear;

    public static SearchHistoryFragment newInstance(int type) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // This fragment builds its own component rather than relying on a host activity, and
        // SearchHistoryModule binds this fragment as the view.
        DaggerSearchHistoryComponent.newBuilder()
                .appComponent(AppApplication.getAppComponent())
                .module(new SearchHistoryModule(this))
                .build().inject(this);
        mRvHistory = rootView.findViewById(R.id.rv_search_history);
        mTvClear = rootView.findViewById(R.id.tv_clear_history);
        // Clear-all removes only the history of this fragment's search type.
        mTvClear.setOnClickListener(v -> mPresenter.cleanHistory());
        mRvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHistory.setAdapter(new CommonAdapter<SearchHistoryBean>(getContext(), R.layout.item_search_history, mHistory) {
            @Override
            protected void convert(ViewHolder holder, SearchHistoryBean history, int position) {
                holder.setText(R.id.tv_history_content, history.getContent());
                // Tapping an entry searches with it through the parent fragment, which must
                // implement ISearchListener; SearchContainerFragment does.
                holder.getConvertView().setOnClickListener(v -> ((ISearchListener) getParentFragment()).onEditChanged(history.getContent()));
                // Deleting a single entry goes through the presenter, which then reloads the list.
                holder.setOnClickListener(R.id.iv_history_delete, v -> mPresenter.deleteHistory(history));
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSearchHistory();
    }

    @Override
    public int getSearchType() {
        // Requires the fragment to have been created through newInstance, because getArguments()
        // is read without a null check.
        return getArguments().getInt(BUNDLE_TYPE);
    }

    @Override
    public void showHistory(List<SearchHistoryBean> history) {
        // The list is cleared before addAll, so an empty result empties the view and also hides
        // the clear control.
        mHistory.clear();
        mHistory.addAll(history);
        mRvHistory.getAdapter().notifyDataSetChanged();
        mTvClear.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSearchSucees(String keyWords) {
        // Saving triggers a reload in the presenter, so the new keyword appears without any extra
        // call.
        mPresenter.saveHistory(keyWords);
    }
}
