/*
 * Shows a two-tab pager of paid orders, with a goods tab backed by PaiedGoodsListFragment and a
 * knowledge tab backed by KownledgeOrderListFragment. Titles from initTitles and fragments from
 * initFragments pair up by index, so both lists must keep the same order. initView adjusts the
 * toolbar after the base view is built, and onDestroyView dismisses the withdraw pop-up before the
 * base teardown runs.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.kownledge.order.list.KownledgeOrderListFragment
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.paied.list.PaiedGoodsListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.WalletWithdrawPopWindwow

class ExchangeOrderContainerViewPagerFragment: TSViewPagerFragment<KownOrderMsgListPresenter>() {

    private var mWalletWithdrawPopWindwow:WalletWithdrawPopWindwow ? = null

    override fun initTitles(): MutableList<String> {
        var titles = arrayListOf<String>()
        titles.add(getString(R.string.goods))
        titles.add(getString(R.string.kownledge))
        return titles
    }

    override fun initFragments(): MutableList<Fragment> {
        // Builds the child fragments only once. Later calls return the cached list, so a rebuilt
        // view reuses the same fragments.
        if (mFragmentList ==null){
            mFragmentList = ArrayList<Fragment>().apply {
                add(PaiedGoodsListFragment.initFragment(Bundle()))
                add(KownledgeOrderListFragment.initFragment(Bundle()))
            }
        }
        return mFragmentList
    }


    override fun initView(rootView: View) {
        super.initView(rootView)
        // Hides the toolbar's right text when canSendGoods returns true. Otherwise it stays as
        // super.initView set it.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            mTsvToolbar.rightTextView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        dismissPop(mWalletWithdrawPopWindwow)
        super.onDestroyView()
    }

    override fun getOffsetPage(): Int = 2

    companion object {
        fun initFragment(bundle: Bundle?): ExchangeOrderContainerViewPagerFragment {
            val orderContainerViewPagerFragment =
                ExchangeOrderContainerViewPagerFragment()
            // A null bundle is stored as is, which leaves the fragment with no arguments.
            orderContainerViewPagerFragment.arguments = bundle
            return orderContainerViewPagerFragment
        }
    }

}
