/*
 * Sets the qaClient field of a QARepository from a QAClient provider; QARepository_Factory runs it
 * right after construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.QAClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QARepository_MembersInjector implements MembersInjector<QARepository> {
  private final Provider<QAClient> qaClientProvider;

  public QARepository_MembersInjector(Provider<QAClient> qaClientProvider) {
    this.qaClientProvider = qaClientProvider;
  }

  public static MembersInjector<QARepository> create(Provider<QAClient> qaClientProvider) {
    return new QARepository_MembersInjector(qaClientProvider);
  }

  @Override
  public void injectMembers(QARepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether repositories share one QAClient
    // depends on that provider's scope.
    instance.qaClient = qaClientProvider.get();
  }
}
