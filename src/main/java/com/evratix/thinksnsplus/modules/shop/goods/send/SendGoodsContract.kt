/*
 * Declares the send-goods MVP pair: the presenter is asked for categories through
 * getGoodsCategory, and the view receives the list through updateGoodsCategories.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean

interface SendGoodsContract {

    interface View : IBaseView<SendGoodsContract.Presenter> {

        fun updateGoodsCategories(multiDataFromCache: List<GoodsCategoriesBean>)
    }

    interface Presenter : IBaseTouristPresenter {

        fun getGoodsCategory()
    }
}
