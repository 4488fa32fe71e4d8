package com.evratix.thinksnsplus.modules.kownledge;

import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the order view from KownledgeOrderPresenterModule. The module is called again on every get(),
 * and a null return throws a NullPointerException.
 */
public final class KownledgeOrderViewFactory implements Factory<KownledgeOrderContract.View> {
  private final KownledgeOrderPresenterModule kownledgeModule;

  public KownledgeOrderViewFactory(KownledgeOrderPresenterModule kownledgeModule) {
    assert kownledgeModule != null;
    this.kownledgeModule = kownledgeModule;
  }

  @Override
  public KownledgeOrderContract.View get() {
    return provideView();
  }

  public KownledgeOrderContract.View provideView() {
    return Preconditions.checkNotNull(kownledgeModule.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KownledgeOrderContract.View> create(KownledgeOrderPresenterModule kownledgeModule) {
    return new KownledgeOrderViewFactory(kownledgeModule);
  }
}
