/*
 * Supplies the circle detail view to the component, returning the same instance it was built with,
 * the container fragment, on every request.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleDetailModule {

    private final CircleDetailContract.View view;

    public CircleDetailModule(CircleDetailContract.View view) {
        this.view = view;
    }

    @Provides
    CircleDetailContract.View provideView() {
        return view;
    }
}
