package com.evratix.common.mvp;

import android.app.Application;

import javax.inject.Provider;

/**
 * Field and method injection of {@link BasePresenter}, shared by every presenter's injector.
 */
public final class BasePresenterMembersInjector {

    private BasePresenterMembersInjector() {
    }

    public static void injectApplication(BasePresenter instance, Provider<Application> application) {
        instance.mContext = application.get();
    }

    /**
     * Runs the presenter's injected methods: the view receives its presenter.
     */
    public static void injectMethods(BasePresenter instance) {
        // Besides giving the view its presenter, this registers the presenter on the event bus
        // when useEventBus is true.
        instance.setupListeners();
    }
}
