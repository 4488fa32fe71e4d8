/*
 * Lists sold goods orders with a swipe delete action. PaiedGoodsListFragment reuses it for bought
 * orders by overriding getOrderType and createAdapter. The presenter loads pages of the type
 * getOrderType returns, and a right swipe click asks it to delete that row. An order-updated event
 * swaps the changed order into place.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import org.simple.eventbus.Subscriber

/**
 * 卖出的商品订单：未发货的可填快递单，左滑删去
 */
open class GoodsOrderMsgListFragment : TSListFragment<GoodsOrderMsgListContract.Presenter, GoodsOrderBean>(),
        MessageAdapterV2.OnSwipeItemClickListener, GoodsOrderMsgListContract.View {

    lateinit var presenter: GoodsOrderMsgListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and passes this fragment as the contract view
        // through GoodsOrderMsgListModule.
        GoodsOrderMsgListPresenterComponentImpl.builder()
                .setModule(GoodsOrderMsgListModule(this))
                .setAppComponent(AppApplication.getAppComponent())
                .build()
                .inject(this)
    }

    override fun showToolbar() = false

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun useEventBus() = true

    override fun getOrderType() = "sold"

    override fun getAdapter(): RecyclerView.Adapter<*> = createAdapter()

    protected open fun createAdapter() = GoodsOrderMsgListAdapter(mActivity, mListDatas).apply {
        setOnSwipItemClickListener(this@GoodsOrderMsgListFragment)
    }

    override fun onLeftClick(position: Int) {
    }

    override fun onRightClick(position: Int) {
        // position indexes mListDatas, which the presenter reads at once. The left action does
        // nothing.
        mPresenter.deleteOrder(position)
    }

    /**
     * 填了快递单的订单
     */
    @Subscriber(tag = "event_update_goods_order")
    fun onOrderUpdated(order: GoodsOrderBean) {
        // Matched by id. An order not among the loaded rows is ignored and nothing redraws.
        val index = mListDatas.indexOfFirst { it.id == order.id }
        if (index >= 0) {
            mListDatas[index] = order
            refreshData()
        }
    }

    companion object {
        @JvmStatic
        fun initFragment(bundle: Bundle? = null) = GoodsOrderMsgListFragment().apply { arguments = bundle }
    }
}
