/*
 * Holds the view passed at construction and offers it for injection as SearchHistoryContract.View.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchHistoryModule {

    SearchHistoryContract.View view;

    public SearchHistoryModule(SearchHistoryContract.View view) {
        this.view = view;
    }

    @Provides
    SearchHistoryContract.View provideView() {
        return view;
    }
}
