/*
 * Fetches goods categories from ShopRepository for the goods-publishing view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.local.GoodsRemoteSource
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

@FragmentScoped
class SendGoodsPresenter @Inject constructor(rootView: SendGoodsContract.View) : AppBasePresenter<SendGoodsContract.View>(rootView),
        SendGoodsContract.Presenter {

    @Inject
    lateinit var shopRepository: ShopRepository
    @Inject
    lateinit var goodsRemoteSource: GoodsRemoteSource

    override fun getGoodsCategory() {
        addSubscription(shopRepository.getGoodsCategories().subscribe(object : BaseSubscriber<List<GoodsCategoriesBean>>() {
            override fun onSuccess(data: List<GoodsCategoriesBean>) {
                // The list is copied into an ArrayList for the view. Only onSuccess is overridden,
                // so errors go to BaseSubscriber's default handling.
                mRootView.updateGoodsCategories(ArrayList(data))
            }
        }))
    }
}
