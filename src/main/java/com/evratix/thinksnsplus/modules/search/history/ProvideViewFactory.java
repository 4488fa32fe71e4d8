/*
 * Supplies the SearchHistoryContract.View held by a SearchHistoryModule and refuses a null one on
 * get; proxyProvideView reads the same module method without that check.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<SearchHistoryContract.View> {
  private final SearchHistoryModule module;

  public ProvideViewFactory(SearchHistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchHistoryContract.View get() {
    // The module is asked again on every get, so a null view given to the module constructor fails
    // here rather than when the module is created.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchHistoryContract.View> create(SearchHistoryModule module) {
    return new ProvideViewFactory(module);
  }

  /** Proxies {@link SearchHistoryModule#provideView()}. */
  public static SearchHistoryContract.View proxyProvideView(SearchHistoryModule instance) {
    return instance.provideView();
  }
}
