/*
 * Defines how the detail editor and its presenter talk: the view hands the draft and two photo
 * lists to publishGoods, and the presenter answers with the saved goods through updateGoodsBean.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean

/**
 * 商品详情文字，发布商品
 */
interface EditGoodsDetailContract {

    interface View : IBaseView<Presenter> {
        /**
         * 发布（或修改）成功后的商品
         */
        fun updateGoodsBean(goodsBean: GoodsBean)
    }

    interface Presenter : IBasePresenter {
        fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, goodsImages: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>)
    }
}
