package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

/**
 * Field injection of {@link AppBasePresenter}, shared by every presenter's injector.
 */
public final class AppPresenterInjector {

    private AppPresenterInjector() {
    }

    public static void injectBaseDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        // Runs after the constructor, so the field is still null while the constructor runs.
        instance.mBaseDynamicRepository = repositoryProvider.get();
    }
}
