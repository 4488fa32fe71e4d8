/*
 * Shows one order, read from the arguments, as a list header, and lists that order's express
 * records below it. The header is filled once from the passed order. The rows come from the
 * presenter, which requests the expresses for getGoodOrder's id. Tapping a row opens the logistics
 * screen for that express and the order.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 订单详情：商品、数量、金额、收货地址与状态，下面是它的快递单，点开看物流
 */
class OrderDetailFragment : TSListFragment<OrderDetailContract.Presenter, ExpressInfoBean>(), OrderDetailContract.View {

    /**
     * Read before super.initView, so it is already set when the list setup and the first refresh
     * run.
     */
    private lateinit var mOrder: GoodsOrderBean
    private lateinit var mHeader: View

    override fun setCenterTitle(): String = getString(R.string.order_detail)

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun initView(rootView: View) {
        mOrder = arguments!!.getParcelable("bundle_data_order")!!
        super.initView(rootView)
        // Inflated against mRvList for its layout params but not attached; the wrapper adds it as
        // a header.
        mHeader = layoutInflater.inflate(R.layout.header_order_detail, mRvList, false)
        mHeaderAndFooterWrapper.addHeaderView(mHeader)
        initViewData()
    }

    override fun onResume() {
        super.onResume()
        // The first load comes from isNeedRefreshDataWhenComeIn. This reloads only once rows
        // exist, for example when coming back from the logistics screen.
        if (mListDatas.isNotEmpty()) onRefresh(mRefreshlayout)
    }

    override fun getGoodOrder() = mOrder

    override fun initViewData() {
        val goods = mOrder.commodity
        if (!goods.photos.isNullOrEmpty()) {
            ImageUtils.loadImageDefault(mHeader.findViewById<ImageView>(R.id.iv_goods_pic), goods.photos[0].image.url)
        }
        mHeader.findViewById<TextView>(R.id.tv_goods_name).text = goods.title
        // For example, quantity 2 with option "red" shows "x 2 red", and a null option shows "x 2
        // ".
        mHeader.findViewById<TextView>(R.id.tv_goods_num).text = "x ${mOrder.quantity} ${mOrder.commodity_option ?: ""}"
        mHeader.findViewById<TextView>(R.id.tv_price).text = ShopUtils.convertDisplayPriceWithColorForOrder(mActivity, mOrder.total_amount,
                mOrder.total_score, CurrencyRepository.getGoldName(mActivity), R.color.colorShopMoney, R.color.important_for_content)
        mHeader.findViewById<TextView>(R.id.tv_address).text = mOrder.address.let {
            "${it.name} ${it.phone}\n${it.province}${it.city}${it.county}${it.detail}"
        }
        // Checked in order: an unpaid order shows unpaid even if it has expresses. A paid order
        // with at least one express shows sent, and one with none shows waiting.
        mHeader.findViewById<TextView>(R.id.tv_state).setText(when {
            mOrder.paid_at == null -> R.string.order_unpaid
            mOrder.expresses_count > 0 -> R.string.goods_sended
            else -> R.string.wait_send_goods
        })
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = object : CommonAdapter<ExpressInfoBean>(mActivity, R.layout.item_area, mListDatas) {
            override fun convert(holder: ViewHolder, express: ExpressInfoBean, position: Int) {
                holder.setText(R.id.tv_name, getString(R.string.express_company_number_format, express.company.name, express.number))
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Adapter positions count the header rows. With one header, position 1 maps to
                // mListDatas[0].
                LogisticListActivity.startLogisticListActivity(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount], mOrder)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
        return adapter
    }

    companion object {
        /**
         * The bundle must contain bundle_data_order, which initView reads.
         */
        fun createFragment(bundle: Bundle?) = OrderDetailFragment().apply { arguments = bundle }
    }
}
