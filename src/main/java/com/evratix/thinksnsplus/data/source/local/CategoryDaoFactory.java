/*
 * Dagger factory for CategoryDao. Each get() constructs a new CategoryDao with the Application
 * supplied by the provider, then runs the members injector on it before returning it. Nothing is
 * cached, so separate calls give separate DAO wrappers.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryDaoFactory implements Factory<CategoryDao> {
  private final MembersInjector<CategoryDao> membersInjector;

  private final Provider<Application> applicationProvider;

  public CategoryDaoFactory(MembersInjector<CategoryDao> membersInjector, Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CategoryDao get() {
    // Injection happens after the constructor returns, so the constructor sees only the
    // Application.
    return MembersInjectors.injectMembers(membersInjector, new CategoryDao(applicationProvider.get()));
  }

  public static Factory<CategoryDao> create(MembersInjector<CategoryDao> membersInjector, Provider<Application> applicationProvider) {
    return new CategoryDaoFactory(membersInjector, applicationProvider);
  }
}
