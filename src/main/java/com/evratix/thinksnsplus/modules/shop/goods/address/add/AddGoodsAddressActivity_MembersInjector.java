/*
 * Injects the add-address activity by handing it and the presenter provider to
 * BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddGoodsAddressActivity_MembersInjector implements MembersInjector<AddGoodsAddressActivity> {
  private final Provider<AddGoodsAddressPresenter> mPresenterProvider;

  public AddGoodsAddressActivity_MembersInjector(
      Provider<AddGoodsAddressPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddGoodsAddressActivity> create(
      Provider<AddGoodsAddressPresenter> mPresenterProvider) {
    return new AddGoodsAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddGoodsAddressActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
  }
}
