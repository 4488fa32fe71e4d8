/*
 * Fills the injectable members of a QARecieveAnswerListPresenter after construction, using an
 * Application provider and a BaseDynamicRepository provider supplied at creation. The work is
 * split between two shared helpers: one for what the base presenter needs and one for the
 * app-level repository.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.AppPresenterInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QARecieveAnswerListPresenter_MembersInjector implements
    MembersInjector<QARecieveAnswerListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public QARecieveAnswerListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QARecieveAnswerListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new QARecieveAnswerListPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(QARecieveAnswerListPresenter instance) {
    // A null presenter fails fast with NullPointerException before any helper sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The application goes first, then injectMethods on the instance, then the repository. The
    // providers are passed through as they are, so no get() happens in this method itself.
    BasePresenterMembersInjector.injectApplication(instance, applicationProvider);
    BasePresenterMembersInjector.injectMethods(instance);
    AppPresenterInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
