/*
 * Hands out the InfoListContract.View held by InfoListModule, asking the module again on every
 * get().
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoListViewFactory implements Factory<InfoListContract.View> {
  private final InfoListModule infoListModule;

  public InfoListViewFactory(InfoListModule infoListModule) {
    assert infoListModule != null;
    this.infoListModule = infoListModule;
  }

  @Override
  public InfoListContract.View get() {
    return provideView();
  }

  public InfoListContract.View provideView() {
    // A null view from the module throws NullPointerException with this message instead of being
    // passed on to the presenter.
    return Preconditions.checkNotNull(infoListModule.provideInfoListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoListContract.View> create(InfoListModule infoListModule) {
    return new InfoListViewFactory(infoListModule);
  }
}
