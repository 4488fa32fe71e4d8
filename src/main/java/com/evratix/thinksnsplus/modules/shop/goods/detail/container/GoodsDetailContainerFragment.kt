/*
 * Shows one goods item as a full screen: a square banner pager of video and image pages, a
 * detail/comments tab pager, a price bar that deducts the user's gold, bottom actions for chat,
 * collect, comment and buy, and a top menu for edit, delete, report, pinning and sharing. initData
 * reads the GoodsBean from the arguments, draws what it can, and asks the presenter for fresh
 * data. The presenter answers through updateCurrentGoods, which replaces the shared goodsBean and
 * redraws. Pull-to-refresh and onResume repeat that request. The comment-click listener role opens
 * a shared bottom-sheet comment fragment, and the publish chooser starts new dynamics that carry
 * the goods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.chat.ChatActivity
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsImageFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerVideoFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.GoodsDetailBehavior

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_detail_container.*

import org.simple.eventbus.Subscriber

/**
 * Acts as the MVP view for the presenter, as the photo selector's result callback, as the
 * comment-click listener handed to the comments tab, and as the hide listener of the comment
 * sheet.
 */
class GoodsDetailContainerFragment : TSViewPagerFragment<GoodsDetailContanerContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener,
        DynamicFragment.OnCommentClickListener,
        GoodsDetailContanerContract.View, CommentFragment.OnCommentHideListener {

    /**
     * A single DynamicCommentFragment is reused for every dynamic whose comments are opened; it is
     * created on first use and dropped in onDestroyView.
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic last shown in the comment sheet. When the sheet is reopened for the same
     * id, showCommentView only refreshes instead of rebinding; it starts at 0.
     */
    private var lastDynamicId: Long = 0

    /**
     * Cached from the presenter in initData and appended to the gold amount in the bottom bar; it
     * stays null until initData has run.
     */
    private var goldName: String? = null
    /**
     * goods detail
     */
    private lateinit var goodsBean: GoodsBean
    /**
     * 头部菜单
     */
    private var rightTopPopWindow: ActionPopupWindow? = null
    /**
     * Replaced each time a buy-condition tip is shown; onDestroyView dismisses whichever instance
     * is current.
     */
    private var limitTipPopupWindow: ActionPopupWindow? = null
    /**
     * Taken from the app bar's CoordinatorLayout params in bindClickEvents. It drives
     * pull-to-refresh and the scroll-based toolbar colouring.
     */
    private var appBarBehavior: GoodsDetailBehavior? = null
    /**
     * Built lazily the first time the publish chooser opens. Both onActivityResult and the
     * event-bus photo handler forward to it only when it exists.
     */
    private var photoSelector: PhotoSelectorImpl? = null

    /**
     * 发表内容的popwindow
     */
    private var publishPopWindow: ActionPopupWindow? = null

    /**
     * 产品图的tab banner 页面
     */
    private var bannerFragmentList: ArrayList<Fragment> = arrayListOf()    //放进来两个页面的数组

    /**
     * Returning true makes adjustToolbarForStatusBar stretch the toolbar under the status bar.
     */
    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail_container
    }

    /**
     * bindClickEvents must run first, because it also fetches the app bar behaviour that the
     * refresh and scroll callbacks depend on. After that, the toolbar and overlays are sized
     * around the status bar.
     */
    override fun initView(rootView: View) {
        //设置toolbar字体颜色为黑色
        tv_name.setTextColor(Color.BLACK)
        //绑定事件
        bindClickEvents()

        adjustToolbarForStatusBar()
        //设置删除提示布局的上边距
        val toolBarTopMargin = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        var layout_params = fl_deleted.layoutParams as RelativeLayout.LayoutParams
        layout_params.setMargins(0, toolBarTopMargin, 0, 0)

        //得到屏幕的宽度
        val heightPixels = DeviceUtils.getScreenWidth(mActivity)
        //得到轮播图ViewPager的LayoutParams
        val linearParams = vp_banner_fragment.layoutParams
        //将布局的高设置为屏幕的宽度
        linearParams.height = heightPixels

        //动态设置购买按钮名字
        bt_buy.text = getString(R.string.gold_exchange, mPresenter.getGoldName())
        // Both buy buttons embed the presenter's gold name, so the labels follow whatever name the
        // presenter supplies.
        bt_buy_origin.text = getString(R.string.erarn_gold_fromat, mPresenter.getGoldName())

        (ll_goods_buy_tip.layoutParams as RelativeLayout.LayoutParams).setMargins(
                resources.getDimensionPixelOffset(R.dimen.spacing_mid),
                toolBarTopMargin + resources.getDimensionPixelOffset(R.dimen.spacing_mid),
                resources.getDimensionPixelOffset(R.dimen.spacing_large), 0)


    }

    /**
     * The bean must have an id; without one the activity is finished before any view work. The
     * fuller the bean, the more is drawn right away, and the rest waits for the presenter's
     * callback.
     */
    override fun initData() {
        super.initData()
        arguments?.let { bundle ->
            goodsBean = bundle.getParcelable("bundle_data_goods")
            // Both the missing-bean branch and the missing-id branch log, finish the host activity
            // and return, so nothing below runs on incomplete input.
            if (goodsBean != null) {
                if (goodsBean.id == null) {
                    LogUtils.e("商品信息不完整")
                    mActivity.finish()
                    return
                }
            } else {
                LogUtils.e("商品信息不完整")
                mActivity.finish()
                return
            }
        }


        // The chat button and its divider are hidden only on the owner's own goods. A user_id of 0
        // never matches, so chat stays visible for it.
        if (goodsBean.user_id != 0L && goodsBean.user_id == AppApplication.getMyUserIdWithdefault()) {
            v_bootom_bt_split_line.visibility = View.GONE
            bt_chat.visibility = View.GONE
        } else {
            v_bootom_bt_split_line.visibility = View.VISIBLE
            bt_chat.visibility = View.VISIBLE
        }

        //更新商品部分
        goldName = mPresenter.getGoldName()

        //商品信息完整则直接展示，否则先展示已有部分
        if (!TextUtils.isEmpty(goodsBean.title) && goodsBean.user != null && goodsBean.content_images != null) {
            updateGoodsDisplay(true, true)
            mPresenter.updateCurrentGoods(goodsBean, false, false, false)
        } else {

            // On the partial path the title, price and collect state are drawn only once a title
            // exists; tabs wait for the presenter callback.
            if (!goodsBean.title.isNullOrEmpty()) {
                updateGoodsPriceViews()
                //更新收藏状态
                updateCollectButton()
            }
            //如果商品无图
            val hasPhoto = (goodsBean.photos == null || goodsBean.photos.isEmpty())
            if (!hasPhoto) {
                //更新商品轮播图
                initBannerViewPagerData(view)
            }
            //  更新存在内容的限制图片 马上获取新的内容
            mPresenter.updateCurrentGoods(goodsBean, true, false, hasPhoto)

        }
        // The id is non-null here because of the check above. The result comes back through
        // showGoodsBuedOrderSubtitles.
        mPresenter.getGoodsOrderSubtitles(goodsBean.id!!)

    }

    override fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>) {
        showBuyTipRotation(0, data)
    }

    /**
     * Shows the buyer at index, then schedules the next. Each entry fades in over 500ms after a
     * 4000ms delay, then fades out over 500ms after a 2200ms delay, so one cycle takes about
     * 7200ms. The chain stops once index reaches the list size, and an empty list shows nothing.
     */
    private fun showBuyTipRotation(index: Int, data: List<UserInfoBean>) {
        var index = index
        if (index < data.size) {
            val userInfo = data[index]
            ImageUtils.loadCircleUserHeadPic(userInfo, iv_last_goods_buy_user_avatar)
            tv_goods_buy_tip.setText(getString(R.string.goods_order_subtitles_format, userInfo.name, TimeUtils.getTimeFriendlyNormal(userInfo.updated_at)))

            ll_goods_buy_tip.animate().alpha(1f).setDuration(500).setStartDelay(4000)
                    .withEndAction {

                        ll_goods_buy_tip.animate().alpha(0f).setDuration(500).setStartDelay(2200)
                                .withEndAction {
                                    // The local copy of index is advanced inside the end action so
                                    // that the next recursive call shows the following buyer.
                                    index++
                                    showBuyTipRotation(index, data)
                                }.start()
                    }
                    .start()

        }
    }

    /**
     * 是否有视频
     */
    private fun hasVideo(): Boolean {
        // True as soon as any photo entry carries a video, regardless of its position in the list.
        goodsBean.photos.forEach {
            if (it.video != null) return true
        }
        return false
    }


    /**
     * 是否有图片
     */
    private fun hasImage(): Boolean {
        // Only entries without a video but with an image count. A video entry that also has a
        // cover image does not make this true.
        goodsBean.photos.forEach {
            if (it.video == null && it.image != null) return true
        }
        return false
    }


    /**
     * The list is cleared first, so rebuilding on a refresh does not stack pages. A video page,
     * when present, is added before the image page.
     */
    private fun initBannerFragments(): List<Fragment> {
        bannerFragmentList.clear()
        if (hasVideo()) bannerFragmentList.add(GoodsBannerVideoFragment.newInstance(goodsBean))
        if (hasImage()) bannerFragmentList.add(GoodsImageFragment.newInstance(goodsBean))
        return bannerFragmentList
    }



    /**
     * Assigned only inside initBannerViewPagerData. The video/image tab clicks and the banner
     * listener use it after the banner has been built.
     */
    private lateinit var vpBannerFragment: ViewPager
    private lateinit var bannerViewPagerAdapter: TSViewPagerAdapter
    /**
     * Position of the detail/comments pager, written by its page listener and read by doRefresh to
     * pick the fragment to refresh.
     */
    private var currentPage = 0

    /**
     * Needs the fragment's root view, hence the non-null assertion. Each call builds a new adapter
     * on childFragmentManager and adds another page listener.
     */
    private fun initBannerViewPagerData(view: View?) {
        // The video/image switch shows only when there are at least two photos and the first one
        // is a video. For example, photos [video, image] shows the switch, while [image, image] or
        // a single video hides it.
        ll_tab_banner.visibility = if (goodsBean.photos.size > 1 && goodsBean.photos[0].video != null) View.VISIBLE else View.GONE
        vpBannerFragment = view!!.findViewById(com.evratix.thinksnsplus.R.id.vp_banner_fragment)
        bannerViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        bannerViewPagerAdapter.bindData(initBannerFragments())
        vpBannerFragment.adapter = bannerViewPagerAdapter
        // A limit of 2 keeps both banner pages alive, so switching between them does not recreate
        // the video page.
        vpBannerFragment.offscreenPageLimit = 2

        updateVideoImageTabs(TAB_VIDEO)
        vpBannerFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateVideoImageTabs(position)
            }

        })
    }

    /**
     * refreshTab rebuilds the detail/comments pager and refreshBanner rebuilds the banner. Owner
     * state, price, seller row, follow button and collect state are redrawn every time.
     */
    private fun updateGoodsDisplay(refreshTab: Boolean, refreshBanner: Boolean) {

        if (goodsBean.user_id != 0L && goodsBean.user_id == AppApplication.getMyUserIdWithdefault()) {
            v_bootom_bt_split_line.visibility = View.GONE
            bt_chat.visibility = View.GONE
        } else {
            v_bootom_bt_split_line.visibility = View.VISIBLE
            bt_chat.visibility = View.VISIBLE
        }
        bt_collect.visibility = View.VISIBLE


        if (refreshBanner) {
            //更新商品轮播图
            initBannerViewPagerData(view)
        }

        if (refreshTab) {
            initTabAndViewPager(view)
        }
        //更新商品部分页面展示
        updateGoodsPriceViews()
        // 设置用户信息
        val mBorderSize = resources.getDimensionPixelOffset(R.dimen.border)
        val mBorderColor = ContextCompat.getColor(context!!, R.color.white)
        val mVerifiSize = resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar)
        ImageUtils.loadCircleUserHeadPicWithBorder(goodsBean.user, iv_user_avatar, mBorderSize, mBorderColor, mVerifiSize)
        //头像标示不显示
        iv_user_avatar.setVerifyVisible(View.GONE)
        // throttleFirst drops repeated taps within one second. Each call of this method subscribes
        // the avatar, name and follow clicks again.
        RxView.clicks(iv_user_avatar).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            PersonalCenterFragment.startToPersonalCenter(context, goodsBean.user)
        }

        tv_user_name.text = goodsBean.user.name
        RxView.clicks(tv_user_name).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            PersonalCenterFragment.startToPersonalCenter(context, goodsBean.user)
        }
        // 是自己则不显示关注按钮
        if (goodsBean.user.user_id == null || goodsBean.user.user_id!! != AppApplication.getMyUserIdWithdefault()) {
            iv_user_follow.visibility = View.VISIBLE
            updateFollowState()
        } else {
            iv_user_follow.visibility = View.GONE
        }
        RxView.clicks(iv_user_follow).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mPresenter.handleUserFollowState(goodsBean.user)
        }
        //更新收藏状态
        if (goodsBean.photos != null && goodsBean.photos.isNotEmpty()) {
            updateCollectButton()
        }


    }

    /**
     * Price bar logic: the buyer pays the cash price plus the goods' score converted to cash,
     * minus the cash value of whatever gold they can spend, capped at that score.
     */
    private fun updateGoodsPriceViews() {
        tv_goods_name.text = goodsBean.title
        tv_name.text = goodsBean.title
        // Zero or negative counts show the plain label; otherwise the count is shortened by
        // ConvertUtils.numberConvert and formatted into the tab title.
        tv_tab_comment.text = if (goodsBean.comments_count <= 0) getString(R.string.goods_comment) else getString(R.string.comment_num_format, ConvertUtils.numberConvert(goodsBean.comments_count.toInt()))


        //更新商品界面底部的金额数据
        var goldCount = AppApplication.getmCurrentLoginAuth().user?.currency?.sum ?: 0L
        //原价+设置的积分（换算成分）
        var priceTotal = goodsBean.price + mPresenter.currency2Fen(goodsBean.score)

        //金币抵扣进度
        var convertPrice = if (goldCount > goodsBean.score) 100 else if (goodsBean.score == 0L) 0 else (100 * goldCount / goodsBean.score).toInt()
        //实际价格等于(原价+设置的积分（换算成分）) - (用户金币 > 商品设置的积分 ? 商品设置的积分 : 用户金币)（换算成分）
        val actualPrice = priceTotal - (if (goldCount > goodsBean.score) mPresenter.currency2Fen(goodsBean.score) else mPresenter.currency2Fen(goldCount))
        //用户的金币 < 商品设置的积分 ? 用户的金币 : 商品设置的积分
        goldCount = if (goldCount > goodsBean.score) goodsBean.score else goldCount

        // The bottom bar shows the cash price, plus "+ score gold" only when the goods set a
        // nonzero score.
        tv_bottom_total_price.text = ShopUtils.convertPriceDisplay(context, goodsBean.price)
        if (goodsBean.score == 0L) {
            tv_bottom_total_gold.visibility = View.GONE
            tv_bottom_total_price_add.visibility = View.GONE

        } else {
            tv_bottom_total_gold.visibility = View.VISIBLE
            tv_bottom_total_price_add.visibility = View.VISIBLE
            tv_bottom_total_gold.text = "${goodsBean.score}$goldName"
        }

        //原价
        tv_goods_orgin_price.text = getString(R.string.goods_price_des_format, ShopUtils.convertPriceToStr(context, goodsBean.market_price), goodsBean.score, mPresenter!!.goldName, ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(goodsBean.score)))
        //现价
        var str = getString(R.string.goods_now_price_format, ShopUtils.convertPriceToStr(context, actualPrice))
        // 浮动价格
        var floatPriceStr = getString(R.string.goods_foat_price_gold_format, goldCount, mPresenter!!.goldName, ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(goldCount)))


        //更新价格进度
        pb_current_money.setProgress(convertPrice, str!!, floatPriceStr!!)
        pb_current_money.visibility = View.VISIBLE
    }

    // 更新关注状态
    override fun updateFollowState() {
        if (goodsBean.user!!.isFollower) {
            if (goodsBean.user!!.isFollowing) {
                iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                iv_user_follow.setText(R.string.followed_eachother)
                iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            } else {
                iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                iv_user_follow.setText(R.string.followed)
                iv_user_follow.setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            }
        } else {
            iv_user_follow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            iv_user_follow.setText(R.string.follow)
            iv_user_follow.setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }
    }

    /**
     * The icon and text both come from isLiked, which updateCollection changes after the
     * presenter's toggle.
     */
    private fun updateCollectButton() {

        bt_collect.setCompoundDrawables(null, UIUtils.getCompoundDrawables(context, if (goodsBean.isLiked) R.mipmap.ico_goods_collected else R.mipmap.ico_goods_collect), null, null)
        bt_collect.text = getString(if (goodsBean.isLiked) R.string.dynamic_list_collected_dynamic else R.string.dynamic_list_collect_dynamic)
    }


    /**
     * Every tap is throttled to one per second and bound to the fragment's lifecycle, so the
     * subscriptions end with it.
     */
    private fun bindClickEvents() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { setLeftClick() }
        RxView.clicks(iv_more).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { showMoreMenu() }

        // These clicks use the lateinit banner pager, so they rely on the banner having been built
        // for these goods.
        RxView.clicks(txt_tab_video).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { vpBannerFragment.setCurrentItem(TAB_VIDEO, false) }
        RxView.clicks(txt_tab_image).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { vpBannerFragment.setCurrentItem(TAB_IMAGE, false) }

        RxView.clicks(tv_tab_detail).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { mVpFragment?.setCurrentItem(TAB_POSITION_DETAIL, false) }
        RxView.clicks(tv_tab_comment).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { mVpFragment?.setCurrentItem(TAB_POSITION_COMMENT, false) }


        // The app bar's behaviour must be a GoodsDetailBehavior, because the listener is
        // registered on it with a non-null assertion.
        appBarBehavior = (al_appbar!!.layoutParams as CoordinatorLayout.LayoutParams).behavior as GoodsDetailBehavior?

        appBarBehavior!!.setOnRefreshChangeListener(object : GoodsDetailBehavior.onRefreshChangeListener {

            override fun onRefreshShow() {}
            // Pull-to-refresh forwards onRefresh to the selected tab if it implements
            // RefreshListener, re-requests the goods, then stops the spinner at once rather than
            // waiting for the reply.
            override fun doRefresh() {
                val currentFragment = mFragmentList[currentPage]
                if (currentFragment is RefreshListener) {
                    (currentFragment as RefreshListener).onRefresh()
                }
                if (mPresenter != null) {
                    mPresenter.updateCurrentGoods(goodsBean, false, false, false)
                }
                stopRefreshAnimation()
            }

            // The behaviour supplies the interpolated colours. Above 0.4 the toolbar turns solid
            // white with its divider; below that it takes the alpha colour. The icons are tinted
            // with lineChange, and any exception from the view updates is printed and swallowed.
            override fun alphaChange(scale: Float, blackToWHite: Int, alphaChange: Int, lineChange: Int) {
                try {
                    tv_name.setTextColor(blackToWHite)
                    if (scale > 0.4) {
                        rl_toolbar.setBackgroundResource(R.color.white)
                        v_line_toolbar.visibility = View.VISIBLE
                    } else {
                        v_line_toolbar.visibility = View.GONE
                        rl_toolbar.setBackgroundColor(alphaChange)
                    }
                    setToolBarLeftImage(R.mipmap.ico_title_back_white, lineChange)
                    setToolBarRightImage(R.mipmap.topbar_more_white, lineChange)
                    setToolBarRightLeftImage(R.mipmap.music_ico_share, lineChange)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Unlike stopRefreshAnimation, which leaves INVISIBLE, this callback removes the
            // spinner from layout with GONE.
            override fun stopRefresh() {
                (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
                iv_goods_detail_refresh.visibility = View.GONE
            }
        })
        // When isCan_comment is false the user only sees a once-per-order tip. Otherwise the
        // presenter decides, and its positive result reaches goSendComment.
        RxView.clicks(bt_comment).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            if (goodsBean.isCan_comment) {
                mPresenter.checkCanComment(goodsBean)
            } else {
                showAuditTipPopupWindow(getString(R.string.one_order_can_comment_once))
            }
        }
        // Chat and collect both refuse goods that have a deleted_at value and show a warning
        // instead.
        RxView.clicks(bt_chat).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            if (TextUtils.isEmpty(goodsBean.deleted_at)) {
                ChatActivity.startGoodsChat(mActivity, goodsBean.user_id.toString(), 1, goodsBean)
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }
        RxView.clicks(bt_collect).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            if (TextUtils.isEmpty(goodsBean.deleted_at)) {
                mPresenter.doCollect(goodsBean)
            } else {
                showSnackWarningMessage(getString(R.string.goods_had_deleted))
            }
        }

        RxView.clicks(bt_buy_origin).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            startActivity(Intent(mActivity, MineCoinsActivity::class.java))
        }
        RxView.clicks(bt_buy).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            checkBuyCondition()
        }
    }

    /**
     * When ShopUtils reports no buy condition to display, the order page opens directly. Otherwise
     * the presenter re-checks and replies through checkBuyConditionSuccess. The buy button uses
     * the default false.
     */
    private fun checkBuyCondition(isFromOrigin: Boolean = false) {

        if (!ShopUtils.checkGoodsConditionShow(goodsBean)) {
            goBuyGoodsPage(isFromOrigin)
        } else {
            mPresenter.checkBuyCondition(goodsBean, isFromOrigin)
        }

    }

    /**
     * The order screen reads the goods under "goods_data" and the origin flag under "is_origin".
     */
    private fun goBuyGoodsPage(isFromOrigin: Boolean) {
        val bro = Intent(mActivity, GoodsOrderActivity::class.java)
        var extras = Bundle().apply {
            putParcelable("goods_data", goodsBean)
            putBoolean("is_origin", isFromOrigin)
        }
        bro.putExtras(extras);
        startActivity(bro)  // 跳转到商品下单页

    }

    /**
     * The presenter's fresh bean is checked for deletion first, then the conditions are checked
     * again. If they still apply, the tip text built by ShopUtils is shown instead of the order
     * page.
     */
    override fun checkBuyConditionSuccess(data: GoodsBean, isFromOrigin: Boolean) {
        if (TextUtils.isEmpty(data.deleted_at)) {
            if (!ShopUtils.checkGoodsConditionShow(data)) {
                goBuyGoodsPage(isFromOrigin)
            } else {
                showBuyConditionTip(ShopUtils.getBuyGoodsConditionWithDoneTip(context, data))
            }
        } else {
            showSnackWarningMessage(getString(R.string.goods_had_deleted))
        }

    }

    private fun showBuyConditionTip(string: String) {
        limitTipPopupWindow = ActionPopupWindow.builder()
                .desStr(string) //标题内容
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        limitTipPopupWindow!!.hide()
                    }
                })
                .build()

        limitTipPopupWindow!!.show()
    }

    /**
     * The text path sets dynamicType 1 and the photo path in getPhotoSuccess sets 0. Both set
     * dynamicBelong to 0 and attach the goods.
     */
    private fun sendWordDynamic() {
        val dynamicBean = SendDynamicDataBean()
        dynamicBean.dynamicBelong = 0
        dynamicBean.dynamicType = 1
        dynamicBean.goodsBean = goodsBean
        SendDynamicActivity.startToSendDynamicActivity(context, dynamicBean)
    }


    /**
     * Builds the chooser for text, image or video dynamics. The photo selector is created once and
     * reused on later openings.
     */
    private fun showPublishPopWindow() {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl()
        }
        publishPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        publishPopWindow!!.hide()
                        //发表文字动态
                        sendWordDynamic()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        publishPopWindow!!.hide()

                        // The selector's shared page name is set to this class, so the event-bus
                        // handler below accepts only results this page asked for. At most 9 photos
                        // can be picked.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = GoodsDetailContainerFragment::class.java.simpleName
                        photoSelector!!.getPhotoListFromSelector(9, null)

                    }
                }).item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        publishPopWindow!!.hide()
                        // RxPermissions emits a single true only when both camera and microphone
                        // are granted; otherwise a warning is shown.
                        mRxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe { granted ->
                                    // 录制视频
                                    if (granted!!) {
                                        if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                            // A stored video draft under "video_dynamic" is reused
                                            // with these goods attached only if its video file
                                            // still exists; otherwise the video picker opens for
                                            // these goods.
                                            val draftOnj = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                            //判断动态草稿是否存在，如果存在则跳转，如果不存在则进入选择页面
                                            if (checkVideoDraftExists(draftOnj)) {
                                                draftOnj!!.goodsBean = goodsBean
                                                SendDynamicActivity.startToSendDynamicActivity(context, draftOnj)
                                            } else {

                                                VideoSelectActivity.startWithGoods(mActivity, false, goodsBean)
                                            }
                                        } else
                                            showSnackErrorMessage(getString(R.string.storage_no_free))
                                    } else {
                                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                    }
                                }
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        publishPopWindow!!.hide()
                    }
                })
                .build()
        publishPopWindow!!.show()
    }

    /**
     * The presenter's checkCanComment success leads here, so commenting on goods means publishing
     * a dynamic about them.
     */
    override fun goSendComment() {
        showPublishPopWindow()
    }


    /**
     * A draft counts only if it is non-null and the file at videoInfo.path exists on disk.
     */
    private fun checkVideoDraftExists(draft: SendDynamicDataBean?): Boolean {
        return draft != null && FileUtils.isFileExists(draft.videoInfo.path)
    }

    override fun updateCollection(data: Boolean) {
        goodsBean.isLiked = data
        updateCollectButton()
    }

    // 以下是对TopBar的封装

    override fun setToolBarLeftImage(resImg: Int, color: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(resImg: Int, color: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(resImg: Int, color: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarLeftImage(resImg: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(resImg: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(resImg: Int) {
        iv_share.setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * The presenter's callback. update maps to rebuilding the tabs and needUpdateDetailFragmet
     * maps to rebuilding the banner. The bean is replaced before redrawing so that every view
     * reads the new data.
     */
    override fun updateCurrentGoods(data: GoodsBean, update: Boolean, needUpdateDetailFragmet: Boolean) {
        goodsBean = data
        updateGoodsDisplay(update, needUpdateDetailFragmet)

    }


    /**
     * Shows the deleted overlay beneath a white toolbar; the rest of the page stays as drawn.
     */
    override fun goodsHasBeDeleted() {
        //商品被删除了
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)
        fl_deleted.visibility = View.VISIBLE
    }


    /**
     * Does nothing until bindClickEvents has obtained the behaviour. It leaves the spinner
     * INVISIBLE, so it keeps its layout space.
     */
    fun stopRefreshAnimation() {

        appBarBehavior?.let {
            it.stopRefreshing()
            (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
            iv_goods_detail_refresh.visibility = View.INVISIBLE
        }

    }


    /**
     * The toolbar grows by the status-bar height, and the same amount becomes top padding. For
     * example, a 144px toolbar with a 72px status bar becomes 216px tall with its content pushed
     * down by 72px.
     */
    private fun adjustToolbarForStatusBar() {
        if (setUseSatusbar()) {
            val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
            rl_toolbar.getLayoutParams().height = DeviceUtils.getStatuBarHeight(mActivity) + toolbarHeight
            val paddingLeft = rl_toolbar.getPaddingLeft()
            val top = DeviceUtils.getStatuBarHeight(mActivity)
            val paddingBottom = rl_toolbar.getPaddingBottom()
            rl_toolbar.setPadding(paddingLeft, top, paddingBottom, rl_toolbar.getPaddingBottom())
        }
    }

    /**
     * 初始化几个tab 布局，
     */
    private fun initTabAndViewPager(view: View?) {
        mTsvToolbar = view!!.findViewById(R.id.tsv_toolbar)
        mVpFragment = view.findViewById(R.id.vp_fragment)
        mTsvToolbar.setXOffset(xOffset)
        mTsvToolbar.setYOffset(yOffset)
        mTsvToolbar.setTabChoosedTextSize(mTsvToolbar.tabChoosedTextSize)
        mTsvToolbar.showDivider(false)
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight())
        mTsvToolbar.setAdjustMode(isAdjustMode)
        mTsvToolbar.setTabSpacingStart(tabSpacing())
        mTsvToolbar.setIndicatorMode(setIndicatorMode())

        mTsvToolbar.setLeftClickListener(this, object : TabSelectView.TabLeftRightClickListener {
            override fun buttonClick() {
                setLeftClick()
            }
        })

        mTsvToolbar.initTabView(mVpFragment, initTitles())
        mTsvToolbar.setLeftImg(0)


        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.adapter = tsViewPagerAdapter
        mVpFragment.offscreenPageLimit = 2

        // The highlight is reset to the detail tab even if the pager keeps another page.
        updateDetailCommentTabs(TAB_POSITION_DETAIL)
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {


            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Stored for doRefresh before recolouring the tabs.
                currentPage = position
                updateDetailCommentTabs(position)

            }

        })
    }

    /**
     * Only the backgrounds swap between the two states; both labels keep the same text colour in
     * either case.
     */
    private fun updateVideoImageTabs(position: Int) {

        when (position) {
            TAB_VIDEO -> {
                txt_tab_video.background = ContextCompat.getDrawable(context!!, R.drawable.shape_bg_circle_theme)
                txt_tab_image.background = ContextCompat.getDrawable(context!!, R.drawable.shape_goods_categories_unchoose_circle)

                txt_tab_video.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
                txt_tab_image.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
            }
            TAB_IMAGE -> {
                txt_tab_video.background = ContextCompat.getDrawable(context!!, R.drawable.shape_goods_categories_unchoose_circle)
                txt_tab_image.background = ContextCompat.getDrawable(context!!, R.drawable.shape_bg_circle_theme)

                txt_tab_video.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
                txt_tab_image.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
            }
        }
    }

    private fun updateDetailCommentTabs(position: Int) {

        when (position) {
            TAB_POSITION_DETAIL -> {
                tv_tab_detail.setTextColor(getColor(R.color.important_for_content))
                tv_tab_comment.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            TAB_POSITION_COMMENT -> {

                tv_tab_comment.setTextColor(getColor(R.color.important_for_content))
                tv_tab_detail.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
        }
    }

    override fun setDefaultTabLineHeight(): Int {
        return R.integer.line_height
    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_normal)
    }

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_comment
    }

    override fun initTitles(): List<String> {

        return Arrays.asList<String>(*mActivity.resources.getStringArray(R.array.qa_topic_detial_array))
    }

    /**
     * The list is built only once. Page 0 is the detail fragment and page 1 is the dynamic
     * comments, matching TAB_POSITION_DETAIL and TAB_POSITION_COMMENT. The comments page receives
     * this fragment as its comment-click listener.
     */
    override fun initFragments(): List<Fragment> {
        mFragmentList ?: let {
            //商品
            mFragmentList = arrayListOf<Fragment>()
            mFragmentList!!.add(GoodsDetailFragment.newInstance(goodsBean))
            //动态
            mFragmentList!!.add(GoodsCommentDynamicFragment.newInstance(goodsBean.id!!, this))
        }
        return mFragmentList
    }

    /**
     * 切换到指定页面
     *
     *
     * position position
     */
    fun switchToPage(position: Int) {

        if (position in 0..(mVpFragment.childCount - 1))
            mVpFragment.setCurrentItem(position, false)

    }

    override fun showLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.VISIBLE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).start()
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.GONE
        (iv_goods_detail_refresh.drawable as AnimationDrawable).stop()
    }

    // 以下是对相机相册功能的支持
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)

    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscriber(tag = "goods_updated")
    fun goodsEdited(bean: GoodsBean?) {
        bean?.let {
            goodsBean.let {
                val currentId = it.id
                val editedId = bean.id!!
                if (currentId != null && currentId == editedId) {
                    updateCurrentGoods(bean, false, true)
                    val fragmentTemp = mFragmentList?.get(TAB_POSITION_DETAIL)
                    if (fragmentTemp is GoodsDetailFragment) {
                        fragmentTemp.updateGoodsInfo(bean)
                    }
                }
            }
        }
    }

    /**
     * 图片选择由本页发起时，把选择结果转交给图片选择器处理
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent) {
        if (photoSelector != null) {
            if (GoodsDetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
                photoSelector!!.onActivityResult(1000, Activity.RESULT_OK, data)
            }
        }
    }

    /**
     * Opens the send-dynamic screen with the picked photos as a preset and the goods attached.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val dynamicBean = SendDynamicDataBean()
        dynamicBean.dynamicBelong = 0
        dynamicBean.setDynamicPrePhotos(photoList)
        dynamicBean.dynamicType = 0
        dynamicBean.goodsBean = goodsBean
        SendDynamicActivity.startToSendDynamicActivity(context, dynamicBean)

    }

    override fun getPhotoFailure(errorMsg: String) {


    }


    /**
     * Returns early when the bean or its id is null. The single comment fragment is added to
     * comment_content through the parent fragment manager on first use; later calls show it again,
     * rebind only if the dynamic changed, and always reload comments. The listeners are
     * re-attached on every call.
     */
    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int, callback: CommentFragment.OnCommentCountUpdateListener) {

        if (dynamicDetailBean?.id == null) return

        val fragment: DynamicCommentFragment
        val transaction: android.support.v4.app.FragmentTransaction
        val manager: FragmentManager? = fragmentManager
        if (commentFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBean)
            fragment = DynamicCommentFragment.newInstance(bundle)
            commentFragment = fragment
        } else {
            fragment = commentFragment as DynamicCommentFragment
            fragment.setDynamicDetailBean(dynamicDetailBean)
        }


        fragment.setOnCommentCountUpdateListener(callback)//动态评论数回调
        fragment.setOnCommentHideListener(this)
        fragment.setBottomSheetCallback(BottomSheetCallback())


        manager?.apply {
            if (!fragment.isAdded) {
                transaction = manager.beginTransaction()
                transaction.add(R.id.comment_content, fragment)
                transaction.commit()
            } else {
                transaction = manager.beginTransaction()
                transaction.show(fragment)
                transaction.commit()

                dynamicDetailBean?.let { if (!(lastDynamicId == dynamicDetailBean.id)) fragment.updateDynamicDetailBean(dynamicDetailBean) }
                fragment.refreshComment()
            }
            // The id is recorded after the transaction so the next call can tell whether the
            // dynamic changed.
            lastDynamicId = dynamicDetailBean?.id!!
        }

    }

    override fun onCommentHide() {
    }

    /**
     * Hides the comment fragment once the sheet reaches STATE_HIDDEN. commitAllowingStateLoss lets
     * the hide go through even after the state has been saved.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (null != commentFragment && newState == BottomSheetBehavior.STATE_HIDDEN) {//隐藏评论

                val fragmentManager = this@GoodsDetailContainerFragment.fragmentManager
                if (null != fragmentManager) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.hide(commentFragment!!)
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        /**
         * 滑动变化的时候
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Only the exact offsets 0 and 1 trigger anything. 0 counts as hidden and notifies
            // both this fragment and the sheet; 1 tells the sheet it is fully expanded. Values in
            // between are ignored.
            if (slideOffset == 0f) {// 隐藏了
                onCommentHide()
                commentFragment?.let {
                    commentFragment!!.onSheetHidden()
                }

            } else if (slideOffset == 1f) {//顶部
                commentFragment?.let {
                    commentFragment!!.onSheetExpanded()
                }


            }
        }


    }

    /**
     * Each item gets a real label only for its role, otherwise an empty string. Edit is for the
     * owner, delete for the owner or a shop admin, report only for everyone else, and the two pin
     * items only for admins. The pin labels flip on whether topped_at and category_topped_at are
     * set.
     */
    private fun showMoreMenu() {

        val isMine = goodsBean.user_id == AppApplication.getMyUserIdWithdefault()
        // 是否是后台管理员
        val isShopAdmin = TSUerPerMissonUtil.getInstance().hasShopAdmin()
        val toppedAll = !goodsBean.topped_at.isNullOrEmpty()
        val toppedClassify = !goodsBean.category_topped_at.isNullOrEmpty()

        rightTopPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(if (isMine) R.string.edit else R.string.empty))//编辑
                .item2Str(getString(if (isMine || isShopAdmin) R.string.delete else R.string.empty))//删除
                .item3Str(getString(if (isMine || isShopAdmin) R.string.empty else R.string.report))//举报
                .item4Str(if (isShopAdmin) getString(if (toppedAll) R.string.cancel_goods_top_to_all else R.string.goods_top_to_all) else "")//全部置顶
                .item5Str(if (isShopAdmin) getString(if (toppedClassify) R.string.cancel_goods_top_to_classify else R.string.goods_top_to_classify) else "")//分类置顶
                .item6Str(getString(R.string.share_to_wechat))//分享
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        rightTopPopWindow!!.dismiss()
                        //编辑
                        SendGoodsActivity.startToEditGoodsActivity(mActivity, goodsBean, REQUEST_CODE_EDIT_GOODS)

                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        rightTopPopWindow!!.dismiss()//删除
                        this@GoodsDetailContainerFragment.showDeleteTipPopupWindow(getString(R.string.delete_goods), object : ActionPopupWindow.ItemClickListener {
                            override fun onItemClicked() {
                                // The admin flag is passed so the presenter knows the role of the
                                // deleter. A successful delete closes the page later, through
                                // snackViewDismissWhenTimeOut.
                                mPresenter.deleteGoods(goodsBean, isShopAdmin)
                            }
                        }, true)

                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {

                        // The report thumbnail is the first photo's image URL. A missing list
                        // entry, image or URL throws, and the fallback is an empty string.
                        var headImg = ""
                        try {
                            headImg = goodsBean.photos[0].image!!.url!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                            headImg = ""
                        }

                        ReportActivity.startReportActivity(context, ReportResourceBean(goodsBean.user, goodsBean.id!!.toString() + "", goodsBean.title, headImg, goodsBean.top_text, ReportType.GOODS))
                        rightTopPopWindow!!.dismiss()
                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // The pin states were captured when the menu was built, so the presenter
                        // is told the state the user saw.
                        mPresenter.topAllOrCancel(toppedAll, goodsBean)

                        rightTopPopWindow!!.dismiss()

                    }
                })
                .item5ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.topClassifyOrCancel(toppedClassify, goodsBean)
                        rightTopPopWindow!!.dismiss()
                    }
                })
                .item6ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.share(goodsBean)
                        rightTopPopWindow!!.dismiss()

                    }
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        rightTopPopWindow!!.dismiss()
                    }
                })
                .build()
        rightTopPopWindow!!.show()

    }

    /**
     * The page closes only after a success snackbar whose text equals the delete-success string,
     * so changing that message changes when the page closes.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {

        super.snackViewDismissWhenTimeOut(prompt, message)
        if (mActivity != null && prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {// 删除成功
            mActivity.finish()
        }


    }


    /**
     * Swaps the bean without redrawing, unlike updateCurrentGoods.
     */
    override fun updateCurrentGoodsData(mGoodsBean: GoodsBean) {
        goodsBean = mGoodsBean
    }

    // 回到页面时刷新商品数据
    override fun onResume() {
        // Every return to the page re-requests the goods. The last flag is true when there are no
        // photos yet.
        super.onResume()
        val needUpdateDetailFragmet = goodsBean.photos == null || goodsBean.photos.isEmpty()
        mPresenter.updateCurrentGoods(goodsBean, false, false, needUpdateDetailFragmet)
    }

    /**
     * Tab fragments that implement this interface are refreshed by pull-to-refresh in doRefresh.
     */
    interface RefreshListener {
        open fun onRefresh()
    }

    /**
     * Popups are dismissed and the sheet callback is detached before the view goes. Cancelling the
     * tip animator keeps its end actions, and so the rotation chain, from running after the views
     * are gone.
     */
    override fun onDestroyView() {
        dismissPop(limitTipPopupWindow as PopupWindow?)
        dismissPop(rightTopPopWindow as PopupWindow?)
        dismissPop(publishPopWindow as PopupWindow?)
        commentFragment?.let {
            commentFragment!!.setBottomSheetCallback(null)
        }
        commentFragment = null
        ll_goods_buy_tip.animate()?.cancel()
        super.onDestroyView()
    }

    /**
     * The tab constants match the page order of initFragments and initBannerFragments. newInstance
     * only attaches the bundle, which initData reads under "bundle_data_goods".
     */
    companion object {

        private const val TAB_POSITION_DETAIL = 0
        const val TAB_POSITION_COMMENT = 1
        private const val TAB_VIDEO = 0
        const val TAB_IMAGE = 1
        private const val REQUEST_CODE_EDIT_GOODS = 1058
        fun newInstance(bundle: Bundle?): GoodsDetailContainerFragment {
            val fragment = GoodsDetailContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
