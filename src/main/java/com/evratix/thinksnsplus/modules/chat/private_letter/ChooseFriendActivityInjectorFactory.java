/*
 * Injects the presenter into a ChooseFriendActivity through the base activity injector, using the
 * provider given at creation. A null activity throws NullPointerException.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseFriendActivityInjectorFactory implements MembersInjector<ChooseFriendActivity> {
    private final Provider<ChooseFriendPresenter> presenterProvider;

    public ChooseFriendActivityInjectorFactory(Provider<ChooseFriendPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseFriendActivity> create(Provider<ChooseFriendPresenter> presenterProvider) {
        return new ChooseFriendActivityInjectorFactory(presenterProvider);
    }

    @Override
    public void injectMembers(ChooseFriendActivity instance) {
        // Checked first, so a null activity fails with a clear message before the provider is
        // used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
