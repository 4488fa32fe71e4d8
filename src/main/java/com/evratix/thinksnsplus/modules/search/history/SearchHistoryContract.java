/*
 * MVP contract for the search-history list. The presenter reads, saves, deletes or clears entries
 * for the view's search type, then pushes the refreshed list back through showHistory.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;

import java.util.List;

public interface SearchHistoryContract {

    interface View extends IBaseView<Presenter> {
        /**
         * SearchModel 的 value
         */
        int getSearchType();

        void showHistory(List<SearchHistoryBean> history);
    }

    interface Presenter extends IBasePresenter {
        void getSearchHistory();

        void saveHistory(String content);

        void deleteHistory(SearchHistoryBean history);

        void cleanHistory();
    }
}
