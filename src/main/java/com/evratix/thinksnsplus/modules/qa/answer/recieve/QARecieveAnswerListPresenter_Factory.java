/*
 * Builds a QARecieveAnswerListPresenter in two steps: the constructor takes the view from
 * viewProvider, then the members injector fills the remaining fields before the presenter is
 * returned. Each get() makes a new instance, and sharing comes only from wrapping this factory, as
 * the component does.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QARecieveAnswerListPresenter_Factory implements
    Factory<QARecieveAnswerListPresenter> {
  private final MembersInjector<QARecieveAnswerListPresenter> presenterMembersInjector;

  private final Provider<QARecieveAnswerListContract.View> viewProvider;

  public QARecieveAnswerListPresenter_Factory(
      MembersInjector<QARecieveAnswerListPresenter> presenterMembersInjector,
      Provider<QARecieveAnswerListContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public QARecieveAnswerListPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns it, so
    // callers never receive a presenter whose injected fields are still unset.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new QARecieveAnswerListPresenter(viewProvider.get()));
  }

  public static Factory<QARecieveAnswerListPresenter> create(
      MembersInjector<QARecieveAnswerListPresenter> presenterMembersInjector,
      Provider<QARecieveAnswerListContract.View> viewProvider) {
    return new QARecieveAnswerListPresenter_Factory(presenterMembersInjector, viewProvider);
  }
}
