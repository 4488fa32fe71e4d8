/*
 * Edits the top and bottom texts of a goods draft and either publishes it or returns it to the
 * caller. The draft and two photo lists arrive as Serializable arguments. Back writes the texts
 * into the draft and returns it. Publish hands the draft and photos to the presenter, whose
 * updateGoodsBean callback broadcasts the goods and closes the screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import kotlinx.android.synthetic.main.fragment_edit_goods_detail.*
import org.simple.eventbus.EventBus
import java.io.Serializable

/**
 * 商品详情的上下两段文字，然后发布；新发布的商品随即打开
 */
class EditGoodsDetailFragment : TSFragment<EditGoodsDetailContract.Presenter>(), EditGoodsDetailContract.View {

    private lateinit var mData: SendGoodsDataBean

    override fun getBodyLayoutId() = R.layout.fragment_edit_goods_detail

    override fun setCenterTitle(): String = getString(R.string.edit_goods_detail)

    override fun setRightTitle(): String = getString(R.string.publish)

    override fun initView(rootView: View) {
        mData = arguments!!.getSerializable(EditGoodsDetailActivity.BUNDLE_DATA) as SendGoodsDataBean
        et_top_text.setText(mData.top_text)
        et_bottom_text.setText(mData.bottom_text)
    }

    private fun readTexts() {
        // Blank input becomes null after trimming, so a field holding only spaces is cleared
        // rather than sent.
        mData.top_text = et_top_text.text.toString().trim().takeIf { it.isNotEmpty() }
        mData.bottom_text = et_bottom_text.text.toString().trim().takeIf { it.isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun photos(key: String) = arguments!!.getSerializable(key) as ArrayList<ImageBean>

    override fun setRightClick() {
        readTexts()
        mPresenter.publishGoods(mData, photos(EditGoodsDetailActivity.BUNDLE_PHOTOS), photos(EditGoodsDetailActivity.BUNDLE_CONTENT_PHOTOS))
    }

    override fun onBackPressed() {
        readTexts()
        // The original extras go back first, then the updated draft overwrites their stale
        // BUNDLE_DATA copy.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtras(arguments!!).putExtra(EditGoodsDetailActivity.BUNDLE_DATA, mData as Serializable))
        mActivity.finish()
    }

    override fun updateGoodsBean(goodsBean: GoodsBean) {
        EventBus.getDefault().post(goodsBean, "goods_updated")
        // Only a draft without goodsId opens the detail page of the returned goods.
        if (mData.goodsId == null) {
            GoodsDetailActivity.start(mActivity, goodsBean)
        }
        // RESULT_FIRST_USER tells the caller the goods was published, unlike the RESULT_OK that
        // Back returns.
        mActivity.setResult(Activity.RESULT_FIRST_USER)
        mActivity.finish()
    }
}
