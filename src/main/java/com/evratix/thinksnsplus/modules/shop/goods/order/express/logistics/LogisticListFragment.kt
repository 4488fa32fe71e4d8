/*
 * Shows the tracking steps of one express shipment under a header naming its company and number.
 * The order's seller can edit or delete the shipment from the title bar. The presenter reloads the
 * shipment by the id that getExpressInfo returns, and getDataSuccesss stores the result and sets
 * the header before the steps fill the list. An edit event carrying a new shipment triggers a
 * reload, and a successful delete closes the activity once its snack times out.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity
import com.trycatch.mysnackbar.Prompt
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber

/**
 * 一个快递单的物流跟踪；卖家可修改或删除这单
 */
class LogisticListFragment : TSListFragment<LogisticListContract.Presenter, ExpressDetailBean>(), LogisticListContract.View {

    private lateinit var mExpressInfo: ExpressInfoBean
    private var mGoodsOrder: GoodsOrderBean? = null
    private lateinit var mHeader: TextView

    /**
     * Gates both the edit and delete titles and their clicks. It is true only when the passed
     * order's shopkeeper_id equals AppApplication.getMyUserId(). Without bundle_goods_order the
     * left side of the comparison is null.
     */
    private val isSeller get() = mGoodsOrder?.shopkeeper_id == AppApplication.getMyUserId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both arguments are read before super.onCreate and injection. A missing
        // bundle_express_info throws here through the !! operators, while the order may be absent.
        mExpressInfo = arguments!!.getParcelable("bundle_express_info")!!
        mGoodsOrder = arguments!!.getParcelable("bundle_goods_order")
        super.onCreate(savedInstanceState)
        DaggerLogisticListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .logisticListPresenterModule(LogisticListPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun setCenterTitle(): String = getString(R.string.logistics_info)

    override fun setRightTitle(): String = if (isSeller) getString(R.string.edit) else ""

    override fun setRightLeftTitle(): String = if (isSeller) getString(R.string.delete) else ""

    override fun setRightClick() {
        if (isSeller) ExpressInputActivity.start(mActivity, mExpressInfo, null)
    }

    override fun setRightLeftClick() {
        if (isSeller) mPresenter.delExpressInfo(mExpressInfo.id)
    }

    override fun useEventBus() = true

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The list is passed only for layout params, and the wrapper, not the inflater, adds the
        // header. The layout's root must be a TextView or the cast throws.
        mHeader = layoutInflater.inflate(R.layout.item_area, mRvList, false) as TextView
        mHeaderAndFooterWrapper.addHeaderView(mHeader)
    }

    override fun getExpressInfo() = mExpressInfo

    override fun getDataSuccesss(expressInfoBean: ExpressInfoBean) {
        // Keeping the fetched shipment means a later edit opens ExpressInputActivity with the
        // latest data rather than the bundle's copy.
        mExpressInfo = expressInfoBean
        mHeader.text = getString(R.string.express_company_number_format, expressInfoBean.company.name, expressInfoBean.number)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<ExpressDetailBean>(mActivity, R.layout.item_logistic, mListDatas) {
        override fun convert(holder: ViewHolder, detail: ExpressDetailBean, position: Int) {
            holder.setText(R.id.tv_time, detail.time)
            holder.setText(R.id.tv_content, detail.context)
        }
    }

    @Subscriber(tag = "event_update_goods_order_express")
    fun onExpressUpdated(expressInfoBean: ExpressInfoBean) {
        // Stored before onRefresh because the reload requests the id that getExpressInfo returns.
        mExpressInfo = expressInfoBean
        onRefresh(mRefreshlayout)
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        // Matches the text that LogisticListPresenter.delExpressInfo shows on success, so only
        // that snack closes the screen and other success messages leave it open.
        if (prompt == Prompt.SUCCESS && message == getString(R.string.delete_success)) {
            mActivity.finish()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?) = LogisticListFragment().apply { arguments = bundle }
    }
}
