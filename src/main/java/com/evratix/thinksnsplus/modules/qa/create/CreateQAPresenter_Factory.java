/*
 * Creates a CreateQAPresenter by passing the provided view to its constructor and then running the
 * members injector on it. Every get() builds a new presenter, and the CreateQA component does not
 * wrap this factory in a cache, so each activity injection gets its own.
 */
package com.evratix.thinksnsplus.modules.qa.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateQAPresenter_Factory implements Factory<CreateQAPresenter> {
  private final MembersInjector<CreateQAPresenter> membersInjector;

  private final Provider<CreateQAContract.View> viewProvider;

  /**
   * These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
   * and fails later, in get().
   */
  public CreateQAPresenter_Factory(
      MembersInjector<CreateQAPresenter> membersInjector, Provider<CreateQAContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateQAPresenter get() {
    // The view is resolved before construction, and injection happens on the finished object, so
    // the returned presenter has both.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateQAPresenter(viewProvider.get()));
  }

  public static Factory<CreateQAPresenter> create(
      MembersInjector<CreateQAPresenter> membersInjector,
      Provider<CreateQAContract.View> viewProvider) {
    return new CreateQAPresenter_Factory(membersInjector, viewProvider);
  }
}
