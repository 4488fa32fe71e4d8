/*
 * Fills a QARecieveAnswerListFragment's presenter field from the provider given at construction;
 * the field is written directly, so it must stay visible within this package.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QARecieveAnswerListFragment_MembersInjector implements
    MembersInjector<QARecieveAnswerListFragment> {
  private final Provider<QARecieveAnswerListPresenter> presenterProvider;

  public QARecieveAnswerListFragment_MembersInjector(
      Provider<QARecieveAnswerListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QARecieveAnswerListFragment> create(
      Provider<QARecieveAnswerListPresenter> presenterProvider) {
    return new QARecieveAnswerListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QARecieveAnswerListFragment instance) {
    // A null fragment fails fast here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Exactly one get() per injection; with the memoized provider from the component, re-injecting
    // a fragment yields the same presenter.
    instance.presenter = presenterProvider.get();
  }
}
