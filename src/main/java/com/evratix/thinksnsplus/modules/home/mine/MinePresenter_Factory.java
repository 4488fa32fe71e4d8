/*
 * Creates a new MinePresenter on each get() call, taking the view and the FindRepository from
 * their providers. The members injector then runs on that presenter before it is returned, so the
 * base presenter's fields are set when the caller receives it. The static create method only wraps
 * the three arguments in a new factory.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<MineContract.View> rootViewProvider;
  private final Provider<FindRepository> repositoryProvider;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector, Provider<MineContract.View> rootViewProvider,
                               Provider<FindRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // Constructor injection happens first and member injection second, so the presenter is
    // complete on return.
    return MembersInjectors.injectMembers(membersInjector, new MinePresenter(rootViewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector, Provider<MineContract.View> rootViewProvider,
                                              Provider<FindRepository> repositoryProvider) {
    return new MinePresenter_Factory(membersInjector, rootViewProvider, repositoryProvider);
  }
}
