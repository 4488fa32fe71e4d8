/*
 * Hosts the detail editor with the launch extras as its arguments and injects its presenter with
 * the fragment as the view. It routes Back to the fragment so the draft can be returned. start
 * launches it for a result with request code 1006.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import java.io.Serializable

/**
 * 编辑商品详情并发布；返回时把草稿交回发布页（请求码 1006）
 */
class EditGoodsDetailActivity : TSActivity<EditGoodsDetailPresenter, EditGoodsDetailFragment>() {

    override fun getFragment() = EditGoodsDetailFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        DaggerEditGoodsDetailComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .editGoodsDetailPresenterModule(EditGoodsDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun onBackPressed() {
        // super is not called; the fragment sets the result and finishes.
        mContanierFragment.onBackPressed()
    }

    companion object {
        const val BUNDLE_DATA = "bundle_send_goods_data"
        const val BUNDLE_PHOTOS = "bundle_send_goods_selected_local_photos"
        const val BUNDLE_CONTENT_PHOTOS = "bundle_send_goods_content_selected_local_photos"

        /**
         * context must be an Activity or the cast throws. The data and both photo lists go in as
         * Serializable extras, which the fragment reads with getSerializable.
         */
        fun start(context: Context, data: SendGoodsDataBean, photos: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>) {
            (context as Activity).startActivityForResult(Intent(context, EditGoodsDetailActivity::class.java)
                    .putExtra(BUNDLE_DATA, data as Serializable)
                    .putExtra(BUNDLE_PHOTOS, photos)
                    .putExtra(BUNDLE_CONTENT_PHOTOS, contentPhotos), 1006)
        }
    }
}
