/*
 * Adapts QARecieveAnswerListModule.provideView() to a Factory so the presenter factory can request
 * its view; each get() calls the module again.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QARecieveAnswerListModule_ProvideViewFactory implements
    Factory<QARecieveAnswerListContract.View> {
  private final QARecieveAnswerListModule module;

  public QARecieveAnswerListModule_ProvideViewFactory(QARecieveAnswerListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public QARecieveAnswerListContract.View get() {
    // A null view from the module becomes a NullPointerException with this message instead of
    // reaching the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QARecieveAnswerListContract.View> create(QARecieveAnswerListModule module) {
    return new QARecieveAnswerListModule_ProvideViewFactory(module);
  }
}
