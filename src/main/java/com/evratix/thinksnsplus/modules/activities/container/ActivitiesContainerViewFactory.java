/*
 * Adapts ActivitiesContainerPresenterModule into a provider of the container view. Each get()
 * calls provideView, which asks the module's provideContainerView and throws NullPointerException
 * with a message if the module returns null. The module is held by reference, so the module alone
 * decides whether repeated calls return the same view.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitiesContainerViewFactory
    implements Factory<ActivitiesMainContract.ContainerView> {
  private final ActivitiesContainerPresenterModule module;

  public ActivitiesContainerViewFactory(ActivitiesContainerPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivitiesMainContract.ContainerView get() {
    return provideView();
  }

  public ActivitiesMainContract.ContainerView provideView() {
    return Preconditions.checkNotNull(
        module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivitiesMainContract.ContainerView> create(
      ActivitiesContainerPresenterModule module) {
    return new ActivitiesContainerViewFactory(module);
  }
}
