/*
 * Dagger factory for QARepository: get() builds it with the no-argument constructor, then the
 * members injector sets its fields. A QARepository built here has no dependencies until that
 * injection is done.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QARepository_Factory implements Factory<QARepository> {
  private final MembersInjector<QARepository> membersInjector;

  public QARepository_Factory(MembersInjector<QARepository> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public QARepository get() {
    return MembersInjectors.injectMembers(membersInjector, new QARepository());
  }

  public static Factory<QARepository> create(MembersInjector<QARepository> membersInjector) {
    return new QARepository_Factory(membersInjector);
  }
}
