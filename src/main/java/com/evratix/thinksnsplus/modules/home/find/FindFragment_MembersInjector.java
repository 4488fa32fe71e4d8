/*
 * Dagger members injector that fills the repository field of a FindFragment from a FindRepository
 * provider supplied at construction, either through injectMembers on an instance or through the
 * static injectRepository helper.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindRepository> repositoryProvider;

  public FindFragment_MembersInjector(Provider<FindRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<FindRepository> repositoryProvider) {
    return new FindFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // Fails with an explicit message rather than letting the field assignment below raise a bare
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share one repository depends
    // on how that provider is bound.
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this takes the provider per call and does no null check on instance.
   */
  public static void injectRepository(
      FindFragment instance, Provider<FindRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
