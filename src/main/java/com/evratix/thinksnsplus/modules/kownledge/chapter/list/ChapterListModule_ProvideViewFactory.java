/*
 * Adapts ChapterListPresenterModule.provideContractView to Dagger's Factory interface so the
 * component can supply the contract View. Each get call asks the module again, and
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the given
 * message.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterListModule_ProvideViewFactory implements Factory<ChapterListContract.View> {
  private final ChapterListPresenterModule module;

  public ChapterListModule_ProvideViewFactory(ChapterListPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChapterListContract.View get() {  
    return provideView();
  }

  public ChapterListContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterListContract.View> create(ChapterListPresenterModule module) {  
    return new ChapterListModule_ProvideViewFactory(module);
  }
}
