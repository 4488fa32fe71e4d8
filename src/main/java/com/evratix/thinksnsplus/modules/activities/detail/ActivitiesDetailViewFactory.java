/*
 * Supplies the detail screen's contract View by calling the module's provideView on each get(),
 * and rejects a null result.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitiesDetailViewFactory implements Factory<ActivitiesDetailContract.View> {
    private final ActivitiesDetailModule module;

    public ActivitiesDetailViewFactory(ActivitiesDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivitiesDetailContract.View get() {
        // A null view throws NullPointerException with this message before it can reach the
        // presenter constructor.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivitiesDetailContract.View> create(ActivitiesDetailModule module) {
        return new ActivitiesDetailViewFactory(module);
    }
}
