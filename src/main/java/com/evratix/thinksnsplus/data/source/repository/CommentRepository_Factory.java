/*
 * Dagger factory that gives a new CommentRepository on every get(); each one fetches its
 * DynamicClient from the ServiceManager supplied at that moment.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public CommentRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommentRepository get() {
    // No members injection follows, since CommentRepository declares no injected fields.
    return new CommentRepository(serviceManagerProvider.get());
  }

  public static Factory<CommentRepository> create(Provider<ServiceManager> serviceManagerProvider) {
    return new CommentRepository_Factory(serviceManagerProvider);
  }
}
