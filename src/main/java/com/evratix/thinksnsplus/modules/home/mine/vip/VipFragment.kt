/*
 * Shows the VIP purchase screen: a snapping horizontal strip of VIP cards, a grid of privileges
 * for the selected card, a price panel, an agreement toggle and a pay button that opens payment or
 * upgrade popups. initData asks the presenter for the config, and getVipConfigSuccess fills the
 * cards and builds everything from it. Later card swipes and price taps rebuild the same parts.
 * All parts share currentVipType, currentCostType and the three lists that the adapters were built
 * on. Because updateCureency writes privilege index 3 and the pay button reads currentCostType,
 * privilege data and cost data must be rebuilt before those calls.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import android.graphics.Typeface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.vip.VipCardBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.beans.vip.VipCostBean
import com.evratix.thinksnsplus.data.beans.vip.VipPrivilegeBean
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity
import com.evratix.thinksnsplus.utils.VipUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_vip.*

class VipFragment : TSFragment<VipContract.Presenter>(), VipContract.View {

    companion object {
        /**
         * The bundle, which may be null, is passed through unchanged as the fragment arguments.
         */
        fun initFragment(bundle: Bundle?): VipFragment {
            val fragment = VipFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // These four overrides turn off the base class's toolbar and status view; initView then places
    // the custom toolbar and card strip below the status bar with its own margins.
    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    private lateinit var vipCardAdapter: CommonAdapter<VipCardBean>
    private lateinit var vipPrivilegeAdapter: CommonAdapter<VipPrivilegeBean>
    private lateinit var vipCostAdapter: CommonAdapter<VipCostBean>
    // Toggled by the agreement row, and set to true automatically for existing members. The pay
    // button shows only an error until it is true.
    private var isAgreedProtrol = false
    /**
     * 顶部VIP卡的选择位置
     */
    private var currentCardPosition = 0
    // Card position whose data is currently shown. The scroll listener rebuilds only when the
    // settled position differs from this, so settling again on the same card does nothing.
    private var lastCardPosition = 0
    // Set only in getVipConfigSuccess. Every method that reads it must run after the config has
    // arrived, or the lateinit access throws.
    private lateinit var vipConfig: VipConfigBean
    // Built once on first use and then reused; the exchange popup below is rebuilt on every tap
    // instead.
    private var payTypePopupWindow: ActionPopupWindow? = null
    private var exchangeTipPopupWindow: ActionPopupWindow? = null

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_vip
    }

    override fun setCenterTitle(): String = getString(R.string.vip)

    // The card list's top margin is the toolbar height plus the status bar height, and the toolbar
    // frame's top margin is the status bar height, so both sit below the status bar. Both adapters
    // are created here, before any data arrives, on the empty lists.
    override fun initView(rootView: View) {
        val layoutParams = rv_vip_card.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(context), 0, 0)
        val flToolBarParams = fl_vip_toolbar.layoutParams as RelativeLayout.LayoutParams
        flToolBarParams.setMargins(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        initLisenler()
        initVipCardView()
        initVipPrivilegeView()
    }

    // Clears the pay text, or shows the closed tip if the VIP switch is off, until the config
    // request answers through getVipConfigSuccess.
    override fun initData() {
        setVipPayButtonText("")
        mPresenter.getVipConfig()
    }

    // These lists are handed to the adapters by reference, so they are only ever cleared and
    // refilled in place. Reassigning one would disconnect it from its adapter.
    private var vipCards = ArrayList<VipCardBean>()
    private var vipPrivileges = ArrayList<VipPrivilegeBean>()
    private var vipCosts = ArrayList<VipCostBean>()
    /**
     * 当前所选的VIP类型
     */
    private var currentVipType = "low"
    /**
     * 当前的费用类型 月季年
     */
    private var currentCostType = VipCostBean.COST_MONTH

    // The PagerSnapHelper makes each swipe settle on a single card. The listener then turns the
    // settled card into a new currentVipType and rebuilds the panels below.
    private fun initVipCardView() {
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(rv_vip_card)

        rv_vip_card.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    // Tracked on every scroll frame but acted on only when scrolling goes idle.
                    currentCardPosition = it.findFirstCompletelyVisibleItemPosition()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // 选择位置的卡片变化 更新下方的特权说明和价格
                        if (lastCardPosition != currentCardPosition) {
                            currentVipType = vipCards[currentCardPosition].level
                            lastCardPosition = currentCardPosition
                            initVipPrivilegeData()
                            initVipCostData()
                            updatePayButton()
                            initVipCostView()
                            updateCureency()
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    }

                }
            }
        })

        // Each card is the screen width minus 18dp on both sides. For example, on a 1080px screen
        // at density 3, 18dp is 54px and the card is 972px, so a snapped card leaves 18dp of edge
        // on each side.
        val itemLeftRightMargiin = ConvertUtils.dp2px(context, 18f)
        val itemSpacing = ConvertUtils.dp2px(context, 8f)
        val itemWidth = DeviceUtils.getScreenWidth(context) - ConvertUtils.dp2px(context, 18f) * 2
        rv_vip_card.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vipCardAdapter = object : CommonAdapter<VipCardBean>(context, com.evratix.thinksnsplus.R.layout.item_vip_card, vipCards) {
            override fun convert(holder: ViewHolder, bean: VipCardBean, position: Int) {
                val llLayout = holder.getView<View>(com.evratix.thinksnsplus.R.id.cl_card)
                val llParams = llLayout!!.layoutParams
                llParams.width = itemWidth

                holder.setText(com.evratix.thinksnsplus.R.id.tv_vip_title, getString(com.evratix.thinksnsplus.R.string.vip_and_en, bean.name))
                // Only the "low" and "middle" levels get a card background and text colours here.
                if (bean.level == "low") {
                    llLayout.setBackgroundResource(R.mipmap.goldcard)
                    holder.setTextColor(com.evratix.thinksnsplus.R.id.tv_vip_title, ContextCompat.getColor(requireContext(), com.evratix.thinksnsplus.R.color.vip_color))
                    holder.setTextColor(com.evratix.thinksnsplus.R.id.tv_vip_des, ContextCompat.getColor(requireContext(), com.evratix.thinksnsplus.R.color.vip_color))
                } else if (bean.level == "middle") {
                    llLayout.setBackgroundResource(R.mipmap.blackcard)
                    holder.setTextColor(com.evratix.thinksnsplus.R.id.tv_vip_title, ContextCompat.getColor(requireContext(), com.evratix.thinksnsplus.R.color.vip_card_text_corlor))
                    holder.setTextColor(com.evratix.thinksnsplus.R.id.tv_vip_des, ContextCompat.getColor(requireContext(), com.evratix.thinksnsplus.R.color.vip_card_text_corlor))
                }

                // 显示最小价格
                var minPrice = 0f
                // Shows the price of the first enabled setting in list order, not a computed
                // minimum. A price of 0 or less, or no enabled setting, hides the label but keeps
                // its space with INVISIBLE.
                for (vip in bean.setting) {
                    if (vip.enable) {
                        minPrice = vip.price
                        break
                    }
                }
                minPrice.let {
                    if (it > 0) {
                        holder.setVisible(com.evratix.thinksnsplus.R.id.tv_vip_money, View.VISIBLE)
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_vip_money, getString(com.evratix.thinksnsplus.R.string.vip_min_price_format, ConvertUtils.getPrettyNumber(minPrice.toString())))
                    } else {
                        // 没有配置价格时隐藏
                        holder.setVisible(com.evratix.thinksnsplus.R.id.tv_vip_money, View.INVISIBLE)
                    }
                }

                // The first card gets an 18dp start margin and the rest get 8dp between cards. The
                // last card gets an 18dp end margin so it can snap with the same edge as the
                // first.
                if (position == 0) {
                    val layoutParams = llLayout.layoutParams as (RecyclerView.LayoutParams)
                    layoutParams.setMarginStart(itemLeftRightMargiin)
                } else {
                    val layoutParams = llLayout.layoutParams as (RecyclerView.LayoutParams)
                    layoutParams.setMarginStart(itemSpacing)
                }

                if (position == vipCards.size - 1) {
                    val layoutParams = llLayout.layoutParams as (RecyclerView.LayoutParams)
                    layoutParams.setMarginEnd(itemLeftRightMargiin)
                } else {
                    val layoutParams = llLayout.layoutParams as (RecyclerView.LayoutParams)
                    layoutParams.setMarginEnd(0)
                }
            }
        }
        rv_vip_card.adapter = vipCardAdapter
    }

    private fun initVipPrivilegeView() {
        // Four columns, so the low card's 4 privileges fill one row and the other level's 8 fill
        // two.
        rv_vip_card_privilege.layoutManager = GridLayoutManager(context, 4)
        vipPrivilegeAdapter = object : CommonAdapter<VipPrivilegeBean>(context, com.evratix.thinksnsplus.R.layout.item_vip_privilege, vipPrivileges) {
            override fun convert(holder: ViewHolder, bean: VipPrivilegeBean, position: Int) {
                holder.setImageResource(com.evratix.thinksnsplus.R.id.iv_item_icon, bean.resId)
                holder.setText(com.evratix.thinksnsplus.R.id.tv_item_title, bean.title)
            }
        }
        rv_vip_card_privilege.adapter = vipPrivilegeAdapter
    }

    /**
     * 设置下方的VIP价格面板视图 各项均分宽度
     */
    private fun initVipCostView() {
        // costSize counts the enabled settings of the current type, and stays 0 when that type
        // itself is disabled.
        var costSize = 0
        when (currentVipType) {
            "middle" -> {
                if (middleTypeHasSetting()) {
                    tv_vip_privilege_cost.text = getString(R.string.vip_cost_top_tip_format, vipConfig.config.middle.name)
                    for (cost in vipConfig.config.middle.setting) {
                        costSize += if (cost.enable) 1 else 0
                    }
                }
            }
            "low" -> {
                if (lowTypeHasSetting()) {
                    tv_vip_privilege_cost.text = getString(R.string.vip_cost_top_tip_format, vipConfig.config.low.name)
                    for (cost in vipConfig.config.low.setting) {
                        costSize += if (cost.enable) 1 else 0
                    }
                }
            }
        }

        // With zero or one price there is nothing to choose, so the panel and its title are hidden
        // and the pay button alone carries the single price.
        if (costSize <= 1) {
            // 如果只有一个或者0个 不显示 1个的话在按钮那里展示下
            rv_vip_cost.visibility = View.GONE
            tv_vip_privilege_cost.visibility = View.GONE
        } else {
            tv_vip_privilege_cost.visibility = View.VISIBLE
            val itemSpacing = resources.getDimensionPixelOffset(R.dimen.vip_cost_card_sapcing)
            // 减去中间空着的间隔item， 剩余均分给价格item
            val itemWidth = (DeviceUtils.getScreenWidth(context) - (costSize + 1) * itemSpacing) / costSize
            rv_vip_cost.layoutManager = GridLayoutManager(context, costSize)
            // A new adapter is made on every call, but it always wraps the same vipCosts list.
            // initVipCostData refreshes whichever adapter was made last.
            vipCostAdapter = object : CommonAdapter<VipCostBean>(context, com.evratix.thinksnsplus.R.layout.item_vip_cost, vipCosts) {
                override fun convert(holder: ViewHolder, bean: VipCostBean, position: Int) {
                    val llLayout = holder.getView<View>(com.evratix.thinksnsplus.R.id.cl_cost_container)
                    val llParams = llLayout!!.layoutParams
                    llParams.width = itemWidth

                    // The selected background follows the choosed flag stored on the config's own
                    // VipCostBean objects, so a choice survives switching cards away and back.
                    holder.setBackgroundRes(com.evratix.thinksnsplus.R.id.cl_cost_container, if (bean.choosed) com.evratix.thinksnsplus.R.drawable.bg_vip_cost_choosed else com.evratix.thinksnsplus.R.drawable.bg_vip_cost_choose)

                    holder.setText(com.evratix.thinksnsplus.R.id.tv_cost, ConvertUtils.getPrettyNumber(bean.price.toString()))


                    if (bean.duration == VipCostBean.COST_MONTH) {
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_cost_type, getString(com.evratix.thinksnsplus.R.string.month_card))
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_cost_tip, getString(com.evratix.thinksnsplus.R.string.vip_cost_tip_format, ConvertUtils.getPrettyNumber(bean.price.toString())))
                    } else if (bean.duration == VipCostBean.COST_SEASON) {
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_cost_type, getString(com.evratix.thinksnsplus.R.string.season_card))
                        // The per-month tip divides the season price by 3 and the year price by
                        // 12. For example, a year price of 120 shows 10 per month.
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_cost_tip, getString(com.evratix.thinksnsplus.R.string.vip_cost_tip_format, ConvertUtils.getPrettyNumber((bean.price / 3).toString())))
                    } else if (bean.duration == VipCostBean.COST_YEAR) {
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_cost_type, getString(com.evratix.thinksnsplus.R.string.year_card))
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_cost_tip, getString(com.evratix.thinksnsplus.R.string.vip_cost_tip_format, ConvertUtils.getPrettyNumber((bean.price / 12).toString())))
                    }

                    holder.setOnClickListener(com.evratix.thinksnsplus.R.id.cl_cost_container, object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // Tapping the card that is already selected does nothing. Otherwise
                            // exactly one price is left chosen, currentCostType follows it, and
                            // the pay text and gift amount are refreshed.
                            if (!bean.choosed) {
                                for (cost in vipCosts) {
                                    cost.choosed = false
                                }
                                vipCosts[position].choosed = true
                                // 更新费用选择
                                currentCostType = vipCosts[position].duration
                                vipCostAdapter.notifyDataSetChanged()
                                updatePayButton()
                                updateCureency()
                            }
                        }
                    })
                }
            }
            rv_vip_cost.adapter = vipCostAdapter
        }
    }

    /**
     * 更新赠送贡献值
     */
    private fun updateCureency() {
        // Uses the setting of the current type whose duration matches currentCostType, whether or
        // not it is enabled. It replaces the placeholder title of privilege index 3, the fourth
        // item that initVipPrivilegeData always adds. If nothing matches, the placeholder stays.
        when (currentVipType) {
            "middle" -> {
                for (cost in vipConfig.config.middle.setting) {
                    if (cost.duration == currentCostType) {
                        vipPrivileges[3].title = "赠送" + cost.currency + mPresenter.goldName
                    }
                }
            }
            "low" -> {
                for (cost in vipConfig.config.low.setting) {
                    if (cost.duration == currentCostType) {
                        vipPrivileges[3].title = "赠送" + cost.currency + mPresenter.goldName
                    }
                }
            }
        }
        vipPrivilegeAdapter.notifyDataSetChanged()
    }

    private fun initLisenler() {
        // Every click stream here uses throttleFirst for one second, so repeated taps within a
        // second are dropped.
        RxView.clicks(iv_vip_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    mActivity.finish()
                }

        RxView.clicks(ll_vip_protrol)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    isAgreedProtrol = !isAgreedProtrol
                    iv_vip_protrol.setImageResource(if (isAgreedProtrol) com.evratix.thinksnsplus.R.mipmap.vip_choose else com.evratix.thinksnsplus.R.mipmap.vip_circle_line)
                }

        RxView.clicks(tv_vip_protrol)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Opens the rule page with the "vip_protrol" key.
                    UserRuleActivity.startUserRuleActivity(mActivity, "vip_protrol")
                }

        RxView.clicks(tv_vip_pay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // A missing system config counts as the switch being off, so the tap is
                    // ignored, matching the closed text set on the button.
                    val systemConfigBean = mPresenter.systemConfigBean
                    if (systemConfigBean == null || !systemConfigBean.isVipSwitch) {
                        // VIP开关未开启时不处理
                        return@subscribe
                    }
                    if (isAgreedProtrol) {
                        // Checks run in order: a middle member looking at the low card only gets a
                        // warning; a low member looking at the middle card gets the exchange
                        // confirmation; everyone else chooses a payment method.
                        if (hasMemberLevel("middle") && currentVipType == "low") {
                            // 黑金会员 购买黄金会员 提示
                            showSnackWarningMessage(getString(R.string.vip_pay_low_tip_format, vipConfig.config.middle.name, vipConfig.config.low.name))
                        } else if (hasMemberUpgrade()) {
                            // 升级是直接换
                            showExchangePopupWindow()
                        } else {
                            showPayTypePopupWindow()
                        }
                    } else {
                        showSnackErrorMessage(getString(R.string.read_and_agree_protrol))
                    }
                }
    }

    override fun getVipConfigSuccess(data: VipConfigBean) {
        // Cards are added low first, then middle, each only when enabled. When both are enabled,
        // the middle card is at position 1, which handleMineMemberDisplay relies on.
        vipConfig = data
        // 添加
        if (lowTypeHasSetting()) {
            vipCards.add(data.config.low)
        }
        if (middleTypeHasSetting()) {
            vipCards.add(data.config.middle)
        }
        vipCardAdapter.notifyDataSetChanged()

        // 判断有黄金优于黑金
        if (lowTypeHasSetting()) {
            currentVipType = "low"
        } else if (middleTypeHasSetting()) {
            currentVipType = "middle"
        }

        // The privilege data is built before updateCureency (which writes index 3), and the cost
        // data before the pay button (which shows the chosen duration's price).
        initVipPrivilegeData()
        initVipCostData()
        updatePayButton()
        initVipCostView()
        // handleMineMemberDisplay may switch the selection to the middle card without refreshing
        // the gift amount, so updateCureency runs last and covers both cases.
        handleMineMemberDisplay()
        updateCureency()
    }

    /**
     * 如果有已经是VIP 就处理界面数据
     */
    private fun handleMineMemberDisplay() {
        // Members have already accepted the agreement, so the toggle is pre-set. A middle member
        // with both cards present is moved to card 1.
        if (hasMember()) {
            isAgreedProtrol = true
            iv_vip_protrol.setImageResource(R.mipmap.vip_choose)
            // 如果是中级 就直接滚动到中级卡片
            if (vipCards.size > 1 && hasMemberLevel("middle")) {
                try {
                    rv_vip_card.scrollToPosition(1)
                    currentVipType = vipCards[1].level
                    currentCardPosition = 1
                    // Setting lastCardPosition stops the scroll listener from rebuilding
                    // everything again when this programmatic scroll settles.
                    lastCardPosition = currentCardPosition
                    initVipPrivilegeData()
                    initVipCostData()
                    updatePayButton()
                    initVipCostView()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 是否是会员
     */
    private fun hasMember(): Boolean {
        // True only when a logged-in user exists and VipUtils accepts that user's vip data as a
        // membership.
        return AppApplication.getmCurrentLoginAuth().user != null && VipUtils.checkIsMember(AppApplication.getmCurrentLoginAuth().user.vip)
    }

    /**
     * 是否是指定等级的会员
     */
    private fun hasMemberLevel(level: String?): Boolean {
        // Compares the member's vip level string exactly with "low" or "middle".
        return hasMember() && AppApplication.getmCurrentLoginAuth().user.vip.level == level
    }

    /**
     * 我的会员过期时间
     */
    private fun getMyMemberLastTime(): String? {
        // Returns an empty string for non-members; only the upgrade tip uses this value.
        return if (hasMember()) {
            VipUtils.getVipEndTimeDisplay(AppApplication.getmCurrentLoginAuth().user.vip.end_time)
        } else {
            ""
        }
    }

    /**
     * 升级会员的过期时间
     */
    private fun getUpgradeMemberEndTime(): String? {
        // For members, converts the config's exchange time from UTC to local time and formats it
        // as a date; for others, formats today's date.
        return if (hasMember()) {
            TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(vipConfig.exchange))
        } else {
            TimeUtils.getYeayMonthDay(System.currentTimeMillis())
        }
    }

    // True only for a low member while the middle card is selected; this switches the pay tap to
    // the exchange popup.
    private fun hasMemberUpgrade(): Boolean {
        return hasMember() && (hasMemberLevel("low") && currentVipType == "middle")
    }

    /**
     * 更新购买按钮
     */
    private fun updatePayButton() {
        // Resets to the default look first: the upgrade box is hidden, the price list is shown and
        // the colour is gold. The branches below override only what differs.
        rl_vip_upgrade_container.visibility = View.GONE
        rv_vip_cost.visibility = View.VISIBLE
        setVipPayButtonTextColor(com.evratix.thinksnsplus.R.color.vip_gold_corlor)
        when (currentVipType) {
            "middle" -> {
                if (hasMemberLevel("low")) {
                    // For a low member on the middle card, the price list is replaced by a tip.
                    // The tip names both levels and the current end time, plus the new end date
                    // and the day count between the exchange time and now.
                    val days = TimeUtils.getifferenceDays(TimeUtils.utc2LocalLong(vipConfig.exchange), System.currentTimeMillis())
                    val upgradeTip = getString(R.string.member_upgrade_title_tip_format, vipConfig.config.low.name, getMyMemberLastTime(), vipConfig.config.middle.name) +
                            getString(R.string.member_upgrade_time_tip_format, getUpgradeMemberEndTime(), days)
                    // The bold span and the 20dp size span cover the day count's digits, located
                    // by indexOf on the built text.
                    val daysStartIndex = upgradeTip.indexOf(days.toString())
                    val builder = SpannableString(upgradeTip)
                    builder.setSpan(StyleSpan(Typeface.BOLD),
                            daysStartIndex, daysStartIndex + days.toString().length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(AbsoluteSizeSpan(20, true),
                            daysStartIndex, daysStartIndex + days.toString().length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_upgrade_title_tip.text = builder
                    rl_vip_upgrade_container.visibility = View.VISIBLE
                    rv_vip_cost.visibility = View.GONE
                    setVipPayButtonText(getString(R.string.update_member_format, vipConfig.config.middle.name))
                } else {
                    // Buyers and existing middle members see the price of the setting matching
                    // currentCostType, as a renewal or a purchase. If no setting matches, the text
                    // set earlier stays.
                    for (cost in vipConfig.config.middle.setting) {
                        if (cost.duration == currentCostType) {
                            setVipPayButtonText(getString(if (hasMemberLevel("middle")) R.string.buy_member_renew_format else R.string.buy_member_format, ConvertUtils.getPrettyNumber(cost.price.toString())))
                        }
                    }
                }
            }
            "low" -> {
                for (cost in vipConfig.config.low.setting) {
                    if (cost.duration == currentCostType) {
                        setVipPayButtonText(getString(if (hasMemberLevel("low")) R.string.buy_member_renew_format else R.string.buy_member_format, ConvertUtils.getPrettyNumber(cost.price.toString())))
                    }
                }
                // A middle member may view the low card but gets a greyed text colour; the pay tap
                // then only warns.
                if (hasMemberLevel("middle")) {
                    setVipPayButtonTextColor(com.evratix.thinksnsplus.R.color.vip_gold_corlor_disable)
                }
            }
        }
    }

    /**
     * 根据开关设置文案
     */
    private fun setVipPayButtonText(text: String) {
        // When the switch is off, the given text is replaced by the closed tip and the button gets
        // the disabled background. Nothing here restores the normal background.
        val systemConfigBean = mPresenter.systemConfigBean
        val isOpenSwitch = systemConfigBean != null && systemConfigBean.isVipSwitch
        tv_vip_pay.text = if (isOpenSwitch) text else getString(R.string.vip_closed_button_tip)
        if (!isOpenSwitch) {
            tv_vip_pay.setBackgroundResource(R.drawable.bg_vip_pay_button_disable)
        }
    }

    /**
     * 根据开启状态设置对应颜色 目前有两种颜色
     */
    private fun setVipPayButtonTextColor(colorId: Int) {
        // When the switch is off, the requested colour is ignored and the plain gold colour is
        // used.
        val systemConfigBean = mPresenter.systemConfigBean
        val isOpenSwitch = systemConfigBean != null && systemConfigBean.isVipSwitch
        tv_vip_pay.setTextColor(ContextCompat.getColor(context!!, if (isOpenSwitch) colorId else R.color.vip_gold_corlor))
    }

    /**
     * 根据当前的VIP等级 更新VIP特权内容
     */
    private fun initVipPrivilegeData() {
        // 添加通用的
        vipPrivileges.clear()
        // The list is rebuilt from scratch every time. The four common items always come first, so
        // the gift item is always at index 3 for updateCureency to overwrite.
        val useImage = VipPrivilegeBean()
        useImage.title = "专属头像标识"
        useImage.resId = R.mipmap.privilege1
        vipPrivileges.add(useImage)
        val userStar = VipPrivilegeBean()
        userStar.title = "专属私密星球"
        userStar.resId = R.mipmap.privilege2
        vipPrivileges.add(userStar)
        val shopDiscount = VipPrivilegeBean()
        shopDiscount.title = "专享商品及会员价"
        shopDiscount.resId = R.mipmap.privilege3
        vipPrivileges.add(shopDiscount)
        val score = VipPrivilegeBean()
        score.title = "赠送0积分"
        score.resId = R.mipmap.privilege4
        vipPrivileges.add(score)

        // Any type other than "low" gets four more items, eight in all. The header passes the
        // matching count, 8 or 4, together with that level's name.
        if (currentVipType != "low") {
            try {
                tv_vip_privilege_title.visibility = View.VISIBLE
                tv_vip_privilege_title.text = getString(R.string.vip_card_privilege_top_tip, vipConfig.config.middle.name, 8)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val fastUserValidate = VipPrivilegeBean()
            fastUserValidate.title = "快速认证先认证后审核"
            fastUserValidate.resId = R.mipmap.privilege5
            vipPrivileges.add(fastUserValidate)
            val vipActive = VipPrivilegeBean()
            vipActive.title = "专属会员活动"
            vipActive.resId = R.mipmap.privilege6
            vipPrivileges.add(vipActive)
            val knowledgeDiscount = VipPrivilegeBean()
            knowledgeDiscount.title = "专享知识及会员价"
            knowledgeDiscount.resId = R.mipmap.privilege7
            vipPrivileges.add(knowledgeDiscount)
            val exposureNum = VipPrivilegeBean()
            exposureNum.title = "增加热门曝光机会"
            exposureNum.resId = R.mipmap.privilege8
            vipPrivileges.add(exposureNum)
        } else {
            try {
                tv_vip_privilege_title.visibility = View.VISIBLE
                tv_vip_privilege_title.text = getString(R.string.vip_card_privilege_top_tip, vipConfig.config.low.name, 4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        vipPrivilegeAdapter.notifyDataSetChanged()
    }

    /**
     * 设置所选择的VIP类型的价格列表
     */
    private fun initVipCostData() {
        // Only enabled settings of the current type are listed, and a disabled type gives an empty
        // list.
        vipCosts.clear()
        when (currentVipType) {
            "middle" -> {
                if (middleTypeHasSetting()) {
                    for (vipCostBean in vipConfig.config.middle.setting) {
                        if (vipCostBean.enable) {
                            vipCosts.add(vipCostBean)
                        }
                    }
                }
            }
            "low" -> {
                if (lowTypeHasSetting()) {
                    for (vipCostBean in vipConfig.config.low.setting) {
                        if (vipCostBean.enable) {
                            vipCosts.add(vipCostBean)
                        }
                    }
                }
            }
        }
        // 需要检查下是否已经选择了对应的type
        if (!vipCosts.any { it.choosed } && vipCosts.isNotEmpty()) {
            vipCosts[0].choosed = true
        }
        // 所选卡片上已选的价格决定时长
        vipCosts.firstOrNull { it.choosed }?.let { currentCostType = it.duration }
        // 价格面板只有多于一个价格时才创建
        if (::vipCostAdapter.isInitialized) {
            vipCostAdapter.notifyDataSetChanged()
        }
    }

    // A type counts as configured when its enable flag is set; its price list is checked
    // separately.
    private fun middleTypeHasSetting(): Boolean {
        return vipConfig.config.middle.enable
    }

    private fun lowTypeHasSetting(): Boolean {
        return vipConfig.config.low.enable
    }

    /**
     * 显示支付方式选择弹窗
     */
    private fun showPayTypePopupWindow() {
        // The popup listeners read currentVipType and currentCostType when tapped, so the reused
        // popup always pays for the current selection.
        if (payTypePopupWindow != null) {
            payTypePopupWindow!!.show()
            return
        }
        payTypePopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.alipay))
                .item2Str(getString(R.string.wxpay))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)//点击外部消失
                .isFocus(true)//设置pw获取焦点
                .backgroundAlpha(0.8f)//透明度
                .with(activity)
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        payTypePopupWindow!!.hide()
                        // The first item pays with Alipay and the second with WeChat Pay, each
                        // with the current type and duration.
                        mPresenter.goPayWithAlipay(currentVipType, currentCostType)
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        payTypePopupWindow!!.hide()
                        mPresenter.goPayWithWechat(currentVipType, currentCostType)
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        payTypePopupWindow!!.hide()
                    }
                })
                .build()
        payTypePopupWindow!!.show()
    }

    /**
     * 显示确认付费
     */
    private fun showExchangePopupWindow() {
        // Rebuilt on each call, replacing the previous instance; confirming asks the presenter to
        // upgrade.
        exchangeTipPopupWindow = ActionPopupWindow.builder()
                .desStr(getString(R.string.vip_exchange_tip))
                .item2Str(getString(R.string.determine))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)//点击外部消失
                .isFocus(true)//设置pw获取焦点
                .with(activity)
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        exchangeTipPopupWindow?.hide()
                        mPresenter.upgradeVip()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        exchangeTipPopupWindow?.hide()
                    }
                })
                .build()
        exchangeTipPopupWindow?.show()
    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        // After a success message times out, the screen closes; other prompts leave it open.
        if (Prompt.SUCCESS == prompt) {
            mActivity.finish()
        }
    }

    override fun onDestroyView() {
        // Both popups are dismissed before the view is destroyed, so neither stays attached to a
        // window that is going away.
        dismissPop(payTypePopupWindow)
        dismissPop(exchangeTipPopupWindow)
        super.onDestroyView()
    }
}
