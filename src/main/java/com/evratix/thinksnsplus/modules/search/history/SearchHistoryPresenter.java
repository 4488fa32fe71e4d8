/*
 * Calls SearchRepository synchronously for the view's search type. After each change, it reloads
 * the full list and pushes it to the view, so the view is refreshed after every save, delete or
 * clear.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.source.local.SearchRepository;

import javax.inject.Inject;

public class SearchHistoryPresenter extends AppBasePresenter<SearchHistoryContract.View> implements SearchHistoryContract.Presenter {

    private final SearchRepository mSearchRepository;

    @Inject
    public SearchHistoryPresenter(SearchHistoryContract.View rootView, SearchRepository searchRepository) {
        super(rootView);
        mSearchRepository = searchRepository;
    }

    @Override
    public void getSearchHistory() {
        // The search type is asked of the view on every call, not cached in the presenter.
        mRootView.showHistory(mSearchRepository.getHistory(mRootView.getSearchType()));
    }

    @Override
    public void saveHistory(String content) {
        // The entry is stored under the current search type, then the list for that type is
        // reloaded.
        mSearchRepository.saveHistory(content, mRootView.getSearchType());
        getSearchHistory();
    }

    @Override
    public void deleteHistory(SearchHistoryBean history) {
        // Deletion goes by the bean itself, with no type argument, and the current type's list is
        // reloaded afterwards.
        mSearchRepository.deleteHistory(history);
        getSearchHistory();
    }

    @Override
    public void cleanHistory() {
        // Clearing affects only the current search type; other types' history stays in the store.
        mSearchRepository.clearHistory(mRootView.getSearchType());
        getSearchHistory();
    }
}
