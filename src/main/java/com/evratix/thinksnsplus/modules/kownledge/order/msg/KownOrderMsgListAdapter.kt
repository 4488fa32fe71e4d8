/*
 * Binds a list of order records to swipeable rows, each showing the other party's avatar and name,
 * the item's cover, title and price, an optional option text, a remark, a delivery address and a
 * comment button. convert fills a recycled row and attaches click handlers throttled to one event
 * per second, which pass the row position to the swipe and comment listeners set from outside.
 * Those listeners and the needShowComment flag are read at bind or click time, so set them before
 * rows are bound. All swipe-state calls go to one SwipeItemRecyclerMangerImpl that tracks which
 * positions are open, and setEllipsizedText cuts a long remark and toggles it open and closed on
 * tap.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class KownOrderMsgListAdapter : CommonAdapter<KownledgeOrderBean>, SwipeAdapterInterface, SwipeItemMangerInterface {
    /**
     * Tracks which row positions are swiped open. It is built with this adapter so it can find
     * each row's SwipeLayout through getSwipeLayoutResourceId.
     */
    private val swipeItemManager: SwipeItemMangerImpl
    /**
     * Receives left and right area taps by position; while null, those taps only close open rows.
     */
    private var swipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener? = null
    private var commentBtClickListener: OnCommentBtClickLisener? = null
    /**
     * Defaults to false, which hides the comment button on every row.
     */
    private var needShowComment: Boolean = false


    /**
     * Every row inflates item_order_msg, and datas becomes the adapter's backing list.
     */
    constructor(context: Context, datas: MutableList<KownledgeOrderBean>) : super(context, R.layout.item_order_msg, datas) {
        swipeItemManager = SwipeItemRecyclerMangerImpl(this)
    }

    /**
     * Chooses whose profile to show: when the order's buyer is the current user the row shows the
     * author, otherwise the buyer, and the avatar and name taps follow the same choice.
     */
    override fun convert(holder: ViewHolder, data: KownledgeOrderBean, position: Int) {
        // 订单用户是当前用户时展示作者信息
        val is_self = data.user!!.user_id == AppApplication.getMyUserId()
        (holder.getView(R.id.swipe) as SwipeLayout).apply {
            // LayDown keeps the rear actions fixed while the front view slides over them.
            this.showMode = SwipeLayout.ShowMode.LayDown
            this.addSwipeListener(object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout?) {

                }
            })
        }
        // Registers this row's view with the manager so its open or closed state follows the
        // position when views are recycled.
        swipeItemManager.bind(holder.convertView, position)

        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
        // Any exception while reading the cover URL or loading it is printed, and the row is bound
        // without a cover.
        try {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), data.knowledge.cover.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (is_self) {
            ImageUtils.loadUserHead(data.author!!,
                    holder.getView(R.id.iv_headpic) as UserAvatarView, false)
            holder.setText(R.id.tv_name, data.author!!.name)
        } else {
            ImageUtils.loadUserHead(data.user!!,
                    holder.getView(R.id.iv_headpic) as UserAvatarView, false)
            holder.setText(R.id.tv_name, data.user!!.name)
        }
        // Price text uses the gold currency name and two color resources for its parts.
        holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForOrder(holder.convertView.context, data.total_score,
                CurrencyRepository.getGoldName(context!!.applicationContext), R.color.colorW3, R.color.important_for_content))
        holder.setText(R.id.tv_goods_name, data.knowledge.title)
        // Quantity is always shown as one.
        holder.setText(R.id.tv_goods_num, "x 1")
        // Option text is hidden when it is null or empty.
        if (data.commodity_option.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_goods_option, View.GONE)
        } else {
            holder.setText(R.id.tv_goods_option, data.commodity_option)
            holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
        }
        val tv_remarks = holder.getView<TextView>(R.id.tv_remarks)
        // Width available for the remark: screen width minus three mid spacings, and also minus
        // the comment button width when that button is visible; e.g. 1080 px with 30 px spacing
        // gives 990, or 790 with a 200 px button.
        val textWidth = if (holder.getView<TextView>(R.id.tv_comment).visibility == View.GONE)
            DeviceUtils.getScreenWidth(getContext()) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3
        else
            DeviceUtils.getScreenWidth(getContext()) - context.resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 3 -
                    context.resources.getDimensionPixelOffset(R.dimen.order_comment_with)
        // The remark is fitted to one line at the computed width, with a tap to expand.
        if (!data.user_remark.isNullOrEmpty()) {
            tv_remarks.visibility = View.VISIBLE
            setEllipsizedText(tv_remarks, 1, getContext().getString(R.string.remarks_format, data.user_remark), textWidth)
        } else {
            tv_remarks.visibility = View.GONE
        }
        // Province, city, county and detail are joined without separators, skipping empty parts;
        // e.g. "A", "", "C", "D" gives "ACD".
        if (data.address != null) {
            var address = ""
            val addressBean: GoodsAddressBean = data.address!!
            if (addressBean.province.isNullOrEmpty().not()) {
                address += addressBean.province
            }
            if (addressBean.city.isNullOrEmpty().not()) {
                address += addressBean.city
            }
            if (addressBean.county.isNullOrEmpty().not()) {
                address += addressBean.county
            }
            address += addressBean.detail
            address = address.trim()
            holder.setText(R.id.tv_address, this.mContext.getString(R.string.recive_goods_address_format,
                    address))
            holder.setText(R.id.tv_phone, this.mContext.getString(R.string.recive_goods_phone_format,
                    addressBean.name, addressBean.phone))
            holder.getTextView(R.id.tv_address).visibility = View.VISIBLE
            holder.getTextView(R.id.tv_phone).visibility = View.VISIBLE
            // The remark sits 2dp below the address lines, or 12dp below the content when no
            // address is shown.
            tv_remarks.setPadding(0, ConvertUtils.dp2px(getContext(), 2f), 0, 0)
        } else {
            holder.getTextView(R.id.tv_address).visibility = View.GONE
            holder.getTextView(R.id.tv_phone).visibility = View.GONE
            tv_remarks.setPadding(0, ConvertUtils.dp2px(getContext(), 12f), 0, 0)
        }
        // The comment button has two states: active when the order has no comment yet (comment_id
        // <= 0), grey and inert once it has one.
        if (needShowComment) {
            holder.setVisible(R.id.tv_comment, View.VISIBLE)
            if (data.comment_id <= 0) {
                holder.setText(R.id.tv_comment, this.mContext.getString(R.string.goods_point_comment))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_bg_circle_box_themcolor)
                holder.setTextColorRes(R.id.tv_comment, R.color.important_for_content)
                // comment_id is checked again at click time, so a row whose order gained a comment
                // after binding ignores the tap.
                RxView.clicks(holder.getView(R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(o: Void?) {
                        if (data.comment_id <= 0) {
                            commentBtClickListener?.onCommentBtClick(position)
                        }
                    }
                })
                // Long clicks are forwarded without the comment_id check.
                RxView.longClicks(holder.getView(R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                    override fun call(o: Void?) {
                        commentBtClickListener?.onCommentBtLongClick(position)
                    }
                })
            } else {
                holder.setText(R.id.tv_comment, this.mContext.getString(R.string.had_commentd))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_circle_box_gray)
                holder.setTextColorRes(R.id.tv_comment, R.color.general_for_loading_more)
                // Removes the handlers attached when this recycled view last showed an uncommented
                // order.
                holder.getView<View>(R.id.tv_comment).setOnClickListener(null)
                holder.getView<View>(R.id.tv_comment).setOnLongClickListener(null)
            }
        } else {
            holder.setVisible(R.id.tv_comment, View.GONE)
        }

        // The avatar and the name both open the profile of the person shown in the row.
        RxView.clicks(holder.getView(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(o: Void?) {

                if (is_self) {
                    PersonalCenterFragment.startToPersonalCenter(getContext(), data.author!!)
                } else {
                    PersonalCenterFragment.startToPersonalCenter(getContext(), data.user!!)
                }
            }
        })
        RxView.clicks(holder.getView(R.id.tv_name)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(o: Void?) {

                if (is_self) {
                    PersonalCenterFragment.startToPersonalCenter(getContext(), data.author!!)
                } else {
                    PersonalCenterFragment.startToPersonalCenter(getContext(), data.user!!)
                }
            }
        })
        // Tapping the item area opens its detail screen.
        RxView.clicks(holder.getView(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(o: Void?) {

                KownledgeDetailActivity.start(getContext(), data.knowledge)
            }
        })
        // Reports the right action for this position, then closes every open row.
        RxView.clicks(holder.getView(R.id.tv_right)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(o: Void?) {
                swipeItemClickListener?.onRightClick(position)
                swipeItemManager.closeAllItems()
            }
        })
        // If any row is open, a tap here only closes them. Otherwise the left click is reported
        // only when this row itself is not open, and all rows are closed afterwards.
        RxView.clicks(holder.getView(R.id.rl_left)).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(o: Void?) {
                if (hasOpenItem()) {
                    closeAllItems()
                } else {
                    if (!isOpen(position)) {
                        swipeItemClickListener?.onLeftClick(position)
                    }
                    swipeItemManager.closeAllItems()
                }
            }
        })

    }

    private fun setEllipsizedText(view: TextView, maxLine: Int, content: String, width: Int) {
        val ellipse = getContext().getString(R.string.ellipsis)
        val expandString = "${ellipse}查看全部"
        val retractString = "$content 收起全部"
        val expandTextColor = ContextCompat.getColor(getContext(), R.color.important_for_content)
        val retractTextColor = ContextCompat.getColor(getContext(), R.color.important_for_content)
        val staticLayout = StaticLayout(content,
                view.paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        // Only text that overflows gets a collapsed form and a toggle; shorter text is set as is.
        if (staticLayout.lineCount > maxLine) {
            val retractSpan = SpannableString(retractString)
            retractSpan.setSpan(ForegroundColorSpan(retractTextColor),
                    retractString.length - "收起全部".length, retractString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            var subStringEndIndex = staticLayout.getLineStart(maxLine) - 1
            var ellipsizedText: String = if (subStringEndIndex - expandString.length > expandString.length) {
                //目前无法做到精确裁切,只是对最后一个"…"做一个缩进处理
                content.substring(0, subStringEndIndex - expandString.length)
            } else {
                content.substring(0, subStringEndIndex)
            }
            ellipsizedText += expandString
            val expandSpan = SpannableString(ellipsizedText)
            // The span start is recomputed on the new string so only the appended suffix is
            // colored.
            subStringEndIndex = ellipsizedText.length - expandString.length
            expandSpan.setSpan(ForegroundColorSpan(expandTextColor),
                    subStringEndIndex, ellipsizedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = expandSpan
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // isSelected true means the collapsed text is showing. A tap then shows the
                    // full content with the retract suffix, and the next tap collapses it again.
                    if (view.isSelected) {
                        view.text = retractSpan
                        view.isSelected = false
                    } else {
                        view.text = expandSpan
                        view.isSelected = true
                    }
                }

            })
            // Starts in the collapsed state so the first tap expands.
            view.isSelected = true
        } else {
            view.text = content
            // Clears a toggle left from an earlier bind of this recycled view, which would
            // otherwise swap in another order's spans.
            view.setOnClickListener(null)
        }

    }

    /**
     * The manager locates the SwipeLayout in each row by this id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun openItem(position: Int) {
        swipeItemManager.openItem(position)
    }

    override fun closeItem(position: Int) {
        swipeItemManager.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout) {
        swipeItemManager.closeAllExcept(layout)
    }

    /**
     * Closes every open row through the manager.
     */
    override fun closeAllItems() {
        swipeItemManager.closeAllItems()
        swipeItemManager.closeAllItems()
    }

    override fun getOpenItems(): MutableList<Int> {
        return swipeItemManager.openItems
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return swipeItemManager.openLayouts
    }

    override fun removeShownLayouts(layout: SwipeLayout) {
        swipeItemManager.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return swipeItemManager.isOpen(position)
    }

    override fun getMode(): Attributes.Mode {
        return swipeItemManager.mode
    }

    override fun setMode(mode: Attributes.Mode) {
        swipeItemManager.mode = mode
    }

    /**
     * Treats an empty list, or a first entry of -1 or below, as no row being open.
     */
    private fun hasOpenItem(): Boolean {
        return swipeItemManager.openItems.isNotEmpty() && swipeItemManager.openItems[0] > -1
    }

    /**
     * Reuses the listener type declared in MessageAdapterV2 for the left and right area taps.
     */
    fun setOnSwipItemClickListener(onSwipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener) {
        this.swipeItemClickListener = onSwipeItemClickListener
    }

    /**
     * Read in convert, so the change shows only on rows bound after this call.
     */
    fun setIsNeedShowComment(isNeedShowComment: Boolean) {
        needShowComment = isNeedShowComment
    }


    /**
     * 评论点击
     *
     */
    interface OnCommentBtClickLisener {

        /**
         * 评论点击
         */
        fun onCommentBtClick(position: Int)

        /**
         * 长按事件处理
         */
        fun onCommentBtLongClick(position: Int)

    }

    /**
     * Click and long click on the comment button go here by position; while unset, they are
     * ignored.
     */
    fun setOnCommentBtClickLisener(l: OnCommentBtClickLisener) {
        commentBtClickListener = l
    }


}
