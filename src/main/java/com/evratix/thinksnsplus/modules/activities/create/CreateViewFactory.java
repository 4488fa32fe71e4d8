/*
 * Adapts CreateActivitiesModule into a provider of the create screen's view. Each get() calls
 * provideView, which asks the module's provideView and throws NullPointerException with a message
 * if the module returns null. The module decides whether repeated calls return the same view.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateViewFactory implements Factory<CreateActivitiesContract.View> {
  private final CreateActivitiesModule module;

  public CreateViewFactory(CreateActivitiesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateActivitiesContract.View get() {
    return provideView();
  }

  public CreateActivitiesContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateActivitiesContract.View> create(CreateActivitiesModule module) {
    return new CreateViewFactory(module);
  }
}
