/*
 * Holds the search view given at construction and provides it to the component, which null-checks
 * it when the presenter is built.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchNameModule {

    private final SearchNameContract.View view;

    public SearchNameModule(SearchNameContract.View view) {
        this.view = view;
    }

    @Provides
    SearchNameContract.View provideView() {
        return view;
    }
}
