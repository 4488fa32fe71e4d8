package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * The fragment injects itself, so any activity may host it.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FollowFansModule.class)
public interface FollowFansComponent extends InjectComponent<FollowFansFragment> {
}
