/*
 * Supplies the screen's contract View on each get() by calling the module's provideView, and
 * refuses a null result.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseActivitiesAddressViewFactory implements Factory<ChooseActivitiesAddressContract.View> {
    private final ChooseActivitiesAddressModule module;

    public ChooseActivitiesAddressViewFactory(ChooseActivitiesAddressModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChooseActivitiesAddressContract.View get() {
        // A null from provideView throws NullPointerException with this message instead of
        // reaching the presenter constructor.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChooseActivitiesAddressContract.View> create(ChooseActivitiesAddressModule module) {
        return new ChooseActivitiesAddressViewFactory(module);
    }
}
