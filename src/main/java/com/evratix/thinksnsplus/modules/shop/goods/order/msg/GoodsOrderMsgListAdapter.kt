/*
 * Binds a list of goods orders to swipeable rows. Each row shows time, goods photo, buyer avatar
 * and name, price, quantity and option, then a state button whose look and action depend on
 * mIsNeedShowComment (review mode versus seller shipping mode). mItemManger tracks which rows are
 * swiped open: convert binds each recycled view to its position, and the swipe interface methods
 * pass straight to it. Every tap goes through RxView with a one-second throttle and either starts
 * an activity or calls a listener registered through the setters, passing the bound position. Set
 * the flag and listeners before rows are bound, since convert reads them on each bind.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class GoodsOrderMsgListAdapter(context: Context, datas: List<GoodsOrderBean>) : CommonAdapter<GoodsOrderBean>(context, R.layout.item_goods_order_msg, datas),
        SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Built with this adapter and never reassigned, so the !! uses below cannot fail even though
     * the type is nullable.
     */
    private val mItemManger: SwipeItemMangerImpl? = SwipeItemRecyclerMangerImpl(this)
    /**
     * Optional; while it is null, right and left row taps skip the callback through the safe call.
     */
    private var mOnSwipeItemClickListener : MessageAdapterV2.OnSwipeItemClickListener?=null
    private var mOnCommentBtClickLisener : OnCommentBtClickLisener?=null

    /**
     * Chooses between the two state-button layouts and tap routes in convert.
     */
    private var mIsNeedShowComment = false// 是否展示评价按钮

    /**
     * Runs on every bind, including recycled views, so every visible property and click handler is
     * set again here rather than relying on the previous row's state.
     */
    override fun convert(holder: ViewHolder, data: GoodsOrderBean, position: Int) {
        val swipeLayout = holder.getView<SwipeLayout>(R.id.swipe)
        val tvSendState = holder.getTextView(R.id.tv_send_state)
        swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
        swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
            override fun onOpen(layout: SwipeLayout?) {
            }
        })
        // Links the reused convertView to this position so the manager can restore this row's open
        // or closed state after recycling.
        mItemManger!!.bind(holder.convertView, position)
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.getCreated_at()))
        val goodsBean = data.commodity
        // photos[0] throws when the list is empty or the photo is missing; the catch only logs, so
        // the row still binds without an image.
        try {
            ImageUtils.loadImageDefault(holder.getImageViwe(com.evratix.thinksnsplus.R.id.iv_goods_pic), goodsBean.photos[0].image.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val userBean = data.user
        ImageUtils.loadUserHead(userBean, holder.getView<View>(R.id.iv_headpic) as UserAvatarView, false)
        holder.setText(com.evratix.thinksnsplus.R.id.tv_name, userBean.getName())

        // Combines money amount and score into one coloured string, using the gold name from
        // CurrencyRepository and the two colour resources given.
        holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForOrder(holder.getConvertView().getContext(),
                data.getTotal_amount(), data.getTotal_score(), CurrencyRepository.getGoldName(context!!.applicationContext),
                R.color.colorW3, R.color.important_for_content))
        holder.setText(com.evratix.thinksnsplus.R.id.tv_goods_name, goodsBean.getTitle())
        // A quantity of 3 is shown as "x 3".
        holder.setText(com.evratix.thinksnsplus.R.id.tv_goods_num, "x ${data.getQuantity()}")
        // Null or empty hides the view; the else branch sets VISIBLE explicitly because a recycled
        // row may have been hidden earlier.
        if (data.getCommodity_option().isNullOrEmpty()) {
            holder.setVisible(R.id.tv_goods_option, View.GONE)
        }else{
            holder.setText(R.id.tv_goods_option,data.getCommodity_option())
            holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
        }

        // In review mode the state button drops its background and acts as a status label.
        if (mIsNeedShowComment) {// 展示评价列表
            tvSendState.background = null
            // With one or more expresses it offers to view shipping; with none it shows unpaid
            // when paid_at is null, otherwise waiting for shipment.
            if (data.getExpresses_count() > 0) {
                tvSendState.setTextColor(ContextCompat.getColor(context, R.color.colorW1))
                tvSendState.text = context.getString(R.string.look_goods_express)
            }else {
                tvSendState.setTextColor(ContextCompat.getColor(context, R.color.normal_for_disable_button_b3_text))
                tvSendState.text = context.getString(if (data.getPaid_at() == null) R.string.order_unpaid else R.string.wait_send_goods)
            }
            holder.setVisible(com.evratix.thinksnsplus.R.id.tv_comment, View.VISIBLE)
            // A comment id above zero means already reviewed: the button turns grey and both
            // listeners are set to null, so a recycled row keeps no earlier handler.
            if (data.getComment_id() > 0){
                holder.setText(com.evratix.thinksnsplus.R.id.tv_comment, mContext.getString(R.string.had_commentd))
                holder.setBackgroundRes(com.evratix.thinksnsplus.R.id.tv_comment, R.drawable.shape_circle_box_gray)
                holder.setTextColorRes(com.evratix.thinksnsplus.R.id.tv_comment, R.color.general_for_loading_more)
                holder.getView<View>(com.evratix.thinksnsplus.R.id.tv_comment).setOnClickListener(null)
                holder.getView<View>(com.evratix.thinksnsplus.R.id.tv_comment).setOnLongClickListener(null)
            }else{
                holder.setText(com.evratix.thinksnsplus.R.id.tv_comment, mContext.getString(R.string.goods_point_comment))
                holder.setBackgroundRes(com.evratix.thinksnsplus.R.id.tv_comment, R.drawable.shape_bg_circle_box_themcolor)
                holder.setTextColorRes(com.evratix.thinksnsplus.R.id.tv_comment, R.color.important_for_content)

                // throttleFirst passes the first click and drops any more within one second; the
                // inner check reads the comment id from the order captured at bind time.
                RxView.clicks(holder.getView(com.evratix.thinksnsplus.R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            if (data.getComment_id() <= 0){  // 没有评论
                                mOnCommentBtClickLisener?.onCommentBtClick(position)
                            }
                        }

                // Long press only forwards the position; it is not gated on the comment id.
                RxView.longClicks(holder.getView(com.evratix.thinksnsplus.R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            mOnCommentBtClickLisener?.onCommentBtLongClick(position)
                        }
            }
        } else {
            // In seller mode, zero expresses gives an outlined button for entering shipping info;
            // otherwise a grey already-shipped label.
            if (data.getExpresses_count().toInt() == 0) {// 没有发货
                tvSendState.setTextColor(ContextCompat.getColor(context, R.color.colorW1))
                tvSendState.background = ContextCompat.getDrawable(context, R.drawable.shape_button_user_follow_stroke)
                tvSendState.text = context.getString(R.string.input_send_goods_info)
            } else {// 完成发货
                tvSendState.setTextColor(ContextCompat.getColor(context, R.color.normal_for_disable_button_b3_text))
                tvSendState.background = ContextCompat.getDrawable(context, R.drawable.shape_circle_box_gray)
                tvSendState.text = context.getString(R.string.goods_sended)
            }
            // 重置margin
            val mlp = LinearLayout.LayoutParams(holder.getTextView(R.id.tv_send_state).layoutParams)
            // The new params copy only the size from the current ones, so every margin ends up
            // zero, pushing the button to the edge now that tv_comment is GONE.
            mlp.rightMargin = 0
            holder.getTextView(R.id.tv_send_state).layoutParams = mlp
            holder.setVisible(com.evratix.thinksnsplus.R.id.tv_comment, View.GONE)
        }


        // In review mode a tap always opens order detail; in seller mode it opens express input
        // while nothing is shipped, and order detail after that.
        RxView.clicks(tvSendState).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (mIsNeedShowComment) {
                        // 跳转详情
                        OrderDetailActivity.start(context, data)
                    } else {
                        if (data.getExpresses_count().toInt() == 0) {
                            // 填写物流信息
                            ExpressInputActivity.start(context, null, data)
                        } else {
                            // 跳转详情
                            OrderDetailActivity.start(context, data)
                        }
                    }
                }

        // 点击头像
        RxView.clicks(holder.getView(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Avatar and name both open the personal center for the order's user.
                    PersonalCenterFragment.startToPersonalCenter(context, data.user)
                }

        // 点击用户名称
        RxView.clicks(holder.getView(com.evratix.thinksnsplus.R.id.tv_name)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    PersonalCenterFragment.startToPersonalCenter(context, data.user)
                }

        // 点击商品item
        RxView.clicks(holder.getView(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Tapping the goods area opens the commodity's detail page.
                    GoodsDetailActivity.start(context, data.commodity)
                }

        // 点击右侧按钮
        RxView.clicks(holder.getView(R.id.tv_right)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Forwards the position first, then closes every open row.
                    mOnSwipeItemClickListener?.onRightClick(position)
                    mItemManger!!.closeAllItems()
                }

        // 点击item
        RxView.clicks(holder.getView(R.id.rl_left)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // When any row is open, a tap on the body only closes rows and does not
                    // navigate.
                    if (hasItemOpend()) {
                        closeAllItems()
                    } else {
                        // Otherwise it opens order detail, calls onLeftClick only when this row is
                        // not open, and closes all rows.
                        OrderDetailActivity.start(context, data)
                        if (!mItemManger!!.isOpen(position)) {
                            mOnSwipeItemClickListener?.onLeftClick(position)
                        }
                        mItemManger!!.closeAllItems()
                    }
                }
    }

    /**
     * The manager looks up the SwipeLayout in each item view by this id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun openItem(position: Int) {
        mItemManger!!.openItem(position)
    }

    override fun closeItem(position: Int) {
        mItemManger!!.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout) {
        mItemManger!!.closeAllExcept(layout)
    }

    /**
     * Delegates to the manager; the second call compiles without !! because the first one
     * smart-casts the field to non-null.
     */
    override fun closeAllItems() {
        mItemManger!!.closeAllItems()
        mItemManger.closeAllItems()
    }

    override fun getOpenItems(): List<Int> {
        return mItemManger!!.openItems
    }

    override fun getOpenLayouts(): List<SwipeLayout> {
        return mItemManger!!.openLayouts
    }

    override fun removeShownLayouts(layout: SwipeLayout) {
        mItemManger!!.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return mItemManger!!.isOpen(position)
    }

    override fun getMode(): Attributes.Mode {
        return mItemManger!!.mode
    }

    /**
     * The mode is stored straight in the manager, which governs how rows open together.
     */
    override fun setMode(mode: Attributes.Mode) {
        mItemManger!!.mode = mode
    }

    /*****get set 方法*****************************************************************************/
    /**
     * item 是否处于打开状态
     */
    private fun hasItemOpend(): Boolean {
        // True only when the open list is non-empty and its first entry is greater than -1, so a
        // list holding just -1 counts as nothing open.
        val data = mItemManger!!.openItems
        return (data.isNotEmpty()
                && data.get(0) > -1)
    }

    /**
     * Replaces any earlier listener; the interface is the one declared in MessageAdapterV2.
     */
    fun setOnSwipItemClickListener(onSwipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener) {
        this.mOnSwipeItemClickListener = onSwipeItemClickListener
    }

    /**
     * 是否展示评论按钮
     */
    fun setIsNeedShowComment(isNeedShowComment : Boolean){
        // Read on each bind, so a change appears only as rows are bound again, for example after
        // notifyDataSetChanged.
        mIsNeedShowComment = isNeedShowComment
    }

    fun setOnCommentBtClickLisener(l: OnCommentBtClickLisener){
        mOnCommentBtClickLisener = l
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    interface OnCommentBtClickLisener {
        fun onCommentBtClick(position: Int)
        fun onCommentBtLongClick(position: Int)
    }
}
