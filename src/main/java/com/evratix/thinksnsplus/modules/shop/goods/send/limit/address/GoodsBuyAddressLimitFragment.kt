/*
 * Picks provinces for a goods draft's remote_areas from two grids. Tapping a fetched province adds
 * it to the chosen grid, and tapping a chosen one removes it. Confirming writes the choice into
 * the draft and returns the draft with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.shop.AreaBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_goods_buy_address_limit.*

/**
 * 选不能购买的省份：点下方的省份加入，点上方已选的移出
 */
class GoodsBuyAddressLimitFragment : TSFragment<SendGoodsPresenter>() {

    private lateinit var mSendGoodsBean: SendGoodsDataBean
    // Backs the upper grid and, on confirm, becomes remote_areas itself rather than a copy.
    private val mChoosed = ArrayList<String>()
    private val mProvinces = ArrayList<String>()

    override fun getBodyLayoutId() = R.layout.fragment_goods_buy_address_limit

    override fun setCenterTitle(): String = getString(R.string.goods_buy_address_limit)

    override fun setRightTitle(): String = getString(R.string.determine)

    override fun initView(rootView: View) {
        mSendGoodsBean = arguments!!.getParcelable(GoodsBuyAddressLimitActivity.BUNDLE_SEND_GOODS_BEAN_DATA)!!
        // Previously chosen areas are preselected; a null remote_areas leaves the grid empty.
        mSendGoodsBean.remote_areas?.let { mChoosed.addAll(it) }
        bind(rv_choosed, GoodsBuyAddressLimitAdapter(mActivity, mChoosed, R.color.themeColor)) { mChoosed.removeAt(it) }
        // The contains check keeps duplicates out, so tapping the same province twice adds it
        // once.
        bind(rv_provinces, GoodsBuyAddressLimitAdapter(mActivity, mProvinces)) { if (!mChoosed.contains(mProvinces[it])) mChoosed.add(mProvinces[it]) }
        // bindToLifecycle ends the request with the fragment's lifecycle. Names arrive in the
        // order the server returns them.
        ShopRepository(AppApplication.getAppComponent().serviceManager()).getAreas(0).compose(bindToLifecycle<List<AreaBean>>())
                .subscribe(object : BaseSubscriber<List<AreaBean>>() {
                    override fun onSuccess(data: List<AreaBean>) {
                        mProvinces.addAll(data.map { it.name })
                        rv_provinces.adapter!!.notifyDataSetChanged()
                    }
                })
    }

    private fun bind(list: RecyclerView, adapter: GoodsBuyAddressLimitAdapter, onClick: (Int) -> Unit) {
        list.layoutManager = GridLayoutManager(mActivity, 4)
        list.adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                onClick(position)
                // Both kinds of tap change only mChoosed, so only the upper grid redraws.
                rv_choosed.adapter!!.notifyDataSetChanged()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
    }

    override fun setRightClick() {
        // An empty choice is stored as null, not as an empty list.
        mSendGoodsBean.remote_areas = if (mChoosed.isEmpty()) null else mChoosed
        // The Parcelable cast sends the draft back as a Parcelable, the same way it arrived.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(GoodsBuyAddressLimitActivity.BUNDLE_SEND_GOODS_BEAN_DATA, mSendGoodsBean as Parcelable))
        mActivity.finish()
    }

    companion object FragmentFactory {
        fun newInstance(bundle: Bundle?) = GoodsBuyAddressLimitFragment().apply { arguments = bundle }
    }
}
