/*
 * Builds a new CreateKownledgePresenter on every get. It takes the view from rootViewProvider,
 * runs the constructor, then runs the members injector to fill the presenter's injected fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateKownledgePresenter_Factory implements Factory<CreateKownledgePresenter> {
  private final MembersInjector<CreateKownledgePresenter> membersInjector;
  private final Provider<CreateKownledgeContract.View> rootViewProvider;

  public CreateKownledgePresenter_Factory(
      MembersInjector<CreateKownledgePresenter> membersInjector,
      Provider<CreateKownledgeContract.View> rootViewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CreateKownledgePresenter get() {  
    // MembersInjectors.injectMembers fills the fresh instance and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateKownledgePresenter(rootViewProvider.get()));
  }

  /**
   * create only stores the two providers; neither is called until get.
   */
  public static Factory<CreateKownledgePresenter> create(
      MembersInjector<CreateKownledgePresenter> membersInjector,
      Provider<CreateKownledgeContract.View> rootViewProvider) {
    return new CreateKownledgePresenter_Factory(membersInjector, rootViewProvider);
  }
}
