/*
 * Shows one knowledge item (a KownledgeBean) with a collapsing header, a two-tab pager for its
 * chapter list and its comments, a purchase bar, a follow button and a toolbar action menu. The
 * flow starts in initView, which wires the listeners and sizes the toolbar. initData then takes
 * the bean from the arguments and either shows the deleted overlay or renders the cached fields
 * and asks the presenter for fresh details. The presenter answers through view methods such as
 * updateCurrentKownledge, updateCollection and updateFollowState, which update mKownledgeBean and
 * redraw from it. The pager and its child fragments are built once, on the first render that asks
 * for them, and a reusable comment sheet is added or re-shown when a comment is opened.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Parcelable
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import android.support.design.widget.AppBarLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SkinUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.chapter.list.ChapterListFragment
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.create.CreateKownledgeActivity
import com.evratix.thinksnsplus.modules.kownledge.detail.KownledgeCommentDynamicFragment
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior

import org.simple.eventbus.Subscriber

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * @Describe 知识详情容器
 */
open class KownledgeDetailContainerFragment : TSViewPagerFragment<KownledgeDetailContanerContract.Presenter>(), DynamicFragment.OnCommentClickListener, KownledgeDetailContanerContract.View, CommentFragment.OnCommentHideListener {

    /**
     * Returning true makes initToolBar grow the toolbar by the status bar height and pad its top
     * by the same amount.
     */
    protected override fun setUseSatusbar(): Boolean {
        return true
    }

    protected override fun setUseStatusView(): Boolean {
        return false
    }

    protected override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    protected override fun usePermisson(): Boolean {
        return true
    }

    /**
     * The AppBarLayout's behavior, cast in initListener; hideRefresh does nothing while this is
     * still null.
     */
    private var myAppBarLayoutBehavoir: KownDetailBehavior? = null
    /**
     * Index of the selected pager page, set in onPageSelected; pull-to-refresh uses it to pick
     * which child fragment to refresh. It starts at 0, the chapter list.
     */
    private var currentPage: Int = 0
    /**
     * Created by the first showCommentView call and reused after that; onDestroyView clears it.
     */
    private var mCommentFragment: DynamicCommentFragment? = null
    /**
     * Id of the dynamic last shown in the comment sheet; showCommentView compares against it to
     * decide whether the reused sheet needs the new bean. It starts at 0 and is written only when
     * a fragment manager was available.
     */
    private var mLastDynamicId: Long = 0
    /**
     * Assigned in initData from the arguments and replaced whole by presenter callbacks; reading
     * it before initData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mKownledgeBean: KownledgeBean
    /**
     * Starts empty and is replaced wholesale by setChapterListData.
     */
    private var mChapters: ArrayList<ChapterBean> = ArrayList()

    protected override fun getBodyLayoutId(): Int {
        return R.layout.fragment_kownledge_detail_container
    }

    /**
     * Joins the two companion keys with a comma, which gives "author,author.verification".
     */
    override fun getWithExtras(): String {
        return "$KOWNLEDGE_AUTHOR,$KOWNLEDGE_AUTHOR_VERIFY"
    }

    override fun initView(rootView: View) {
        // Starts the title black; alphaChange recolours it later as the header collapses.
        view!!.findViewById<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
        initListener()
        initToolBar()
        // Height of the toolbar plus the status bar in pixels, for example 144 + 72 = 216, so the
        // deleted overlay starts just below the toolbar.
        val toolbarHeight=resources.getDimensionPixelOffset(R.dimen.toolbar_height)+DeviceUtils.getStatuBarHeight(mActivity)
        val flDeleted = view!!.findViewById<FrameLayout>(R.id.fl_deleted)
        val layoutParams= flDeleted.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0,toolbarHeight,0,0)
        val viewBehaviorScale = view!!.findViewById<FrameLayout>(R.id.view_behavior_scale)
        // The scaling header view is half the screen width tall, for example 540 px on a 1080 px
        // wide screen.
        viewBehaviorScale.layoutParams.height=DeviceUtils.getScreenWidth(context)/2

    }

    /**
     * Keeps the presenter's chapter list as given, with no copy.
     */
    override fun setChapterListData(chapters: ArrayList<ChapterBean>){
        mChapters = chapters
    }

    override fun initData() {
        super.initData()
        if (arguments != null) {
            // The arguments must carry a KownledgeBean under BUNDLE_DATA_KOWNLEDGE, because the
            // checks below read mKownledgeBean without guarding it.
            val parcelable = arguments!!.getParcelable<Parcelable>(BUNDLE_DATA_KOWNLEDGE)
            mKownledgeBean = parcelable as KownledgeBean
        }
        // 根据删除状态，控制是否展示详情内容
        if (mKownledgeBean != null && !mKownledgeBean.deleted_at.isNullOrEmpty()) {
            // A non-empty deleted_at marks the item as deleted, so only the overlay is shown and
            // no detail request is made.
            kownledgeHasBeDeleted()
        } else {
            if (!mKownledgeBean.title.isNullOrEmpty() && !mKownledgeBean.intro.isNullOrEmpty()) {
                // Renders the cached bean at once when it already has a title and intro. Passing
                // false leaves the pager unbuilt until the presenter's reply arrives.
                iniKownledgeData(false)
            }
            // Fetches the current detail; the result comes back through updateCurrentKownledge or
            // updateCurrentKownledgeData.
            mPresenter.getCurrentKownledgeDetail(mKownledgeBean)
        }

    }

    private fun isAuthor(): Boolean {
        // An author_id of 0 is treated as unknown and never matches; otherwise the id is compared
        // with the logged-in user's id.
        return mKownledgeBean.author_id != 0L && mKownledgeBean.author_id == AppApplication.getMyUserId()
    }

    private fun isKownAdmin(): Boolean {
        return TSUerPerMissonUtil.getInstance().hasKownMAdmin()
    }

    /**
     * Redraws the whole screen from mKownledgeBean, both for the first cached render and for each
     * presenter reply. isNeedInitViewPager only controls whether initViewPagerData runs, and that
     * method builds the pager once at most. The author sees no purchase bar and no follow button,
     * and sees the tabs only when the flag is true. Other users always see the tabs and the follow
     * button.
     */
    private fun iniKownledgeData(isNeedInitViewPager: Boolean) {
        if (isAuthor()) {
            view!!.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
            if (isNeedInitViewPager) {
                view!!.findViewById<RelativeLayout>(R.id.ll_tab_contaner).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
                initViewPagerData(view)
            }else{
                // For an author without tabs, the add-chapter prompt shows only when
                // chapters_count is 0. For example, with 0 chapters it is VISIBLE, and with 3 it
                // is GONE.
                view!!.findViewById<FrameLayout>(R.id.ll_add_section).visibility = if (mKownledgeBean.chapters_count==0L) View.VISIBLE else View.GONE
                view!!.findViewById<RelativeLayout>(R.id.ll_tab_contaner).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.GONE

            }
            view!!.findViewById<TextView>(R.id.iv_user_follow).visibility = View.GONE
        } else {
            view!!.findViewById<FrameLayout>(R.id.ll_add_section).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.ll_tab_contaner).visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.fl_tab_viewpager).visibility = View.VISIBLE
            // Admins never get the purchase bar; the block after the header rendering makes the
            // final decision on its visibility.
            if (isKownAdmin()) {
                view!!.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
            } else {
                view!!.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.VISIBLE
            }
            if (isNeedInitViewPager) {
                initViewPagerData(view)
            }
            view!!.findViewById<TextView>(R.id.iv_user_follow).visibility = View.VISIBLE
            updateFollowState()
        }
        // A count of 0 or less shows the plain label. Otherwise the count goes through
        // ConvertUtils.numberConvert into the comment_num_format string.
        view!!.findViewById<TextView>(R.id.tv_tab_comment).text=if (mKownledgeBean.comments_count<=0L) getString(R.string.goods_comment) else getString(R.string.comment_num_format, ConvertUtils.numberConvert(mKownledgeBean.comments_count.toInt()))
        view!!.findViewById<LinearLayout>(R.id.ll_kownledge_content).setBackgroundResource(R.color.white)
        view!!.findViewById<TextView>(R.id.tv_kown_title).text = mKownledgeBean.title
        view!!.findViewById<TextView>(R.id.tv_kown_intro).text = mKownledgeBean.subtitle
        view!!.findViewById<TextView>(R.id.tv_kown_desc).text = mKownledgeBean.intro
        view!!.findViewById<TextView>(R.id.tv_name).text = mKownledgeBean.title
        Glide.with(this).load(mKownledgeBean.cover?.url).into(view!!.findViewById<ImageView>(R.id.item_banner))

        // Name and avatar are only set when a user is attached; if not, the views keep whatever
        // they showed before.
        if (mKownledgeBean.user != null) {
            view!!.findViewById<TextView>(R.id.tv_user_name).text = mKownledgeBean.user!!.name
            val userAvatarBorderWith = resources.getDimensionPixelOffset(R.dimen.border)
            val borderColor = ContextCompat.getColor(context!!, R.color.white)
            val avatarWidth = resources.getDimensionPixelOffset(R.dimen.right_tool_user_avatar)
            ImageUtils.loadCircleUserHeadPicWithBorder(mKownledgeBean.user!!,
                    view!!.findViewById(R.id.iv_user_avatar), userAvatarBorderWith, borderColor, avatarWidth)
        }
        // Fills kownledge_learn_num with the chapter count and the order count, then ShopUtils
        // colours the text in two tones.
        val textWithZHUnit =  getString(R.string.kownledge_learn_num,mKownledgeBean.chapters_count,mKownledgeBean.orders_count)
        view!!.findViewById<TextView>(R.id.bt_learn_num).text = ShopUtils.getColorText(textWithZHUnit, R.color.colorW1, R.color.colorW3)

        // The user's point balance is compared with the item's score price below; none without a login.
        val score = AppApplication.getmCurrentLoginAuth().user?.currency?.sum ?: 0L
        // 非自己发布、未购买且非管理员的，才需要显示购买View
        if (!isAuthor() && !mKownledgeBean.isPurchased && !isKownAdmin()) {
            // Reached only by a viewer who is not the author, has not bought the item and is not
            // an admin.
            view!!.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.VISIBLE
            // 积分和现金转换

            view!!.findViewById<TextView>(R.id.tv_kown_price).text = ShopUtils.convertDisplayPriceWithColorForKownledge(mActivity.getApplicationContext(),
                    mKownledgeBean.score, mPresenter.getGoldName(), R.color.colorShopMoney, R.color.colorW1);
            // 帮助文字提示
            if (mKownledgeBean.score > 0) {
                view!!.findViewById<TextView>(R.id.tv_kown_tips).visibility = View.VISIBLE
                // If the price is above the balance, the missing points are converted to money.
                // For example, a price of 500 against a balance of 200 leaves 300, which
                // currency2Fen turns into fen and convertPriceToStr formats for the tip.
                if (mKownledgeBean.score > score) {
                    // 积分不足，转换带人民币
                    val score2Money = mKownledgeBean.score - score
                    val score2MoneyInt = mPresenter.currency2Fen(score2Money)
                    val tosPayStr = getString(R.string.kown_pay_score_not_enough,
                            mPresenter.getGoldName(), score, ShopUtils.convertPriceToStr(context, score2MoneyInt))
                    view!!.findViewById<TextView>(R.id.tv_kown_tips).text = tosPayStr
                } else {
                    // 积分足够
                    val tosPayStr = getString(R.string.kown_pay_score_enough,
                            mPresenter.getGoldName(), score)
                    view!!.findViewById<TextView>(R.id.tv_kown_tips).text = tosPayStr
                }
            } else {
                view!!.findViewById<TextView>(R.id.tv_kown_tips).visibility = View.GONE
            }
        } else {
            // The bar is hidden for the author, for buyers and for admins.
            view!!.findViewById<RelativeLayout>(R.id.ll_bottom_container).visibility = View.GONE
        }
        // throttleFirst lets the first click through and drops any further clicks within the next
        // second. These subscriptions are made on every call to this method.
        RxView.clicks(view!!.findViewById(R.id.iv_user_avatar))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid ->
                    if(mKownledgeBean.user !=null) {
                        PersonalCenterFragment.startToPersonalCenter(context, mKownledgeBean.user)
                    }
                }
        RxView.clicks(view!!.findViewById(R.id.tv_user_name))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid ->
                    if(mKownledgeBean.user !=null) {
                        PersonalCenterFragment.startToPersonalCenter(context, mKownledgeBean.user)
                    }
                }
        // The follow toggle is handed to the presenter; updateFollowState redraws the button from
        // the user's isFollower and isFollowing flags.
        RxView.clicks(view!!.findViewById(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid ->
                    if(mKownledgeBean.user !=null) {
                        mPresenter.handleUserFollowState(mKownledgeBean.user!!)
                    }
                }
        RxView.clicks(view!!.findViewById<TextView>(R.id.tv_add_section))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid ->
                    // 添加章节
                    PublishChapterActivity.start(context, mKownledgeBean.getId(), null)
                }
        // The toolbar icons are set last, after all the content fields.
        setCollectViewUi()
    }

    /**
     * isFollower chooses between the followed style and the follow style. Inside the followed
     * style, isFollowing picks the mutual label; both followed variants share the same background
     * and colour and differ only in text. A missing user shows the plain follow button.
     */
    override fun updateFollowState() {
        if (mKownledgeBean.user != null && mKownledgeBean.user!!.isFollower) {
            if (mKownledgeBean.user!!.isFollowing) {
                view!!.findViewById<TextView>(R.id.iv_user_follow).setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                view!!.findViewById<TextView>(R.id.iv_user_follow).setText(R.string.followed_eachother)
                view!!.findViewById<TextView>(R.id.iv_user_follow).setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            } else {
                view!!.findViewById<TextView>(R.id.iv_user_follow).setBackgroundResource(R.drawable.shape_button_user_followed_stroke)
                view!!.findViewById<TextView>(R.id.iv_user_follow).setText(R.string.followed)
                view!!.findViewById<TextView>(R.id.iv_user_follow).setTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
            }
        } else {
            view!!.findViewById<TextView>(R.id.iv_user_follow).setBackgroundResource(R.drawable.shape_button_user_follow_stroke)
            view!!.findViewById<TextView>(R.id.iv_user_follow).setText(R.string.follow)
            view!!.findViewById<TextView>(R.id.iv_user_follow).setTextColor(SkinUtils.getColor(R.color.important_for_content))
        }

    }

    /*************ToolBar 功能开始*******************/
    private fun setCollectViewUi() {
        // Resets the back and more icons to untinted white and shows the collect icon, filled when
        // isLiked is true.
        setToolBarLeftImage(R.mipmap.ico_title_back_white)
        setToolBarRightImage(R.mipmap.topbar_more_white)
        view!!.findViewById<ImageView>(R.id.iv_collect).visibility = View.VISIBLE
        if (mKownledgeBean.isLiked) {
            setToolBarRightLeftImage(R.mipmap.ico_collect_fill)
        } else {
            setToolBarRightLeftImage(R.mipmap.ico_collect_white)
        }
    }

    override fun updateCollection(isLike: Boolean) {
        // Stores the presenter's collect result before redrawing, because setCollectViewUi reads
        // isLiked from the bean.
        mKownledgeBean.isLiked = isLike
        setCollectViewUi()
    }

    /**
     * Wires the toolbar, tab and buy clicks and the header behavior. Called from initView before
     * any content is rendered, so each handler reads mKownledgeBean only when it is clicked.
     */
    private fun initListener() {
        RxView.clicks(view!!.findViewById(R.id.iv_back))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid -> setLeftClick() }
        RxView.clicks(view!!.findViewById(R.id.iv_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid -> initRightTopPopWindow() }
        RxView.clicks(view!!.findViewById(R.id.iv_collect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid ->
                    if (TextUtils.isEmpty(mKownledgeBean.deleted_at)) {
                        mPresenter.doCollect(mKownledgeBean)
                    } else {
                        showSnackWarningMessage(getString(R.string.goods_had_deleted))
                    }

                }
        // bindToLifecycle ends this subscription with the fragment's lifecycle. mVpFragment is
        // null until the pager is built, so taps before that do nothing.
        RxView.clicks(view!!.findViewById(R.id.tv_tab_detail))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe { aVoid ->
                    mVpFragment?.setCurrentItem(TAB_POSITION_DETAIL, false)
                }
        RxView.clicks(view!!.findViewById(R.id.tv_tab_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid -> mVpFragment?.setCurrentItem(TAB_POSITION_COMMENT, false) }
        // The layout must attach a KownDetailBehavior to al_appbar; the !! on the next call fails
        // if the behavior is missing.
        myAppBarLayoutBehavoir = (view!!.findViewById<AppBarLayout>(R.id.al_appbar)
                .layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as KownDetailBehavior?
        myAppBarLayoutBehavoir!!.setOnRefreshChangeListener(object : KownDetailBehavior.onRefreshChangeListener {
            override fun onRefreshShow() {}

            // Refreshes the visible child fragment if it implements RefreshListener, then reloads
            // the detail. hideRefresh runs straight away and does not wait for the presenter to
            // reply.
            override fun doRefresh() {
                // 刷新当前页
                val fragment = mFragmentList?.get(currentPage)
                if (fragment is RefreshListener) {
                    (fragment as RefreshListener).onRefresh()
                }
                // 刷新知识详情
                if (mPresenter != null && mKownledgeBean != null) {
                    mPresenter.getCurrentKownledgeDetail(mKownledgeBean)
                }
                hideRefresh()
            }

            // Stops the spinner animation and removes it from the layout.
            override fun stopRefresh() {
                (view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh)
                        .getDrawable() as AnimationDrawable).stop()
                view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.GONE
            }

            override fun alphaChange(alpha: Float, textColor: Int, backgroundColor: Int, iconColor: Int) {
                view!!.findViewById<TextView>(R.id.tv_name).setTextColor(textColor)
                // Above 0.4 the toolbar turns solid white and shows its divider line. At 0.4 or
                // below it takes the colour supplied by the behavior and hides the divider.
                if (alpha > 0.4) {
                    view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundResource(R.color.white)
                    view!!.findViewById<View>(R.id.v_line_toolbar).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.v_line_toolbar).visibility = View.GONE
                    view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundColor(backgroundColor)
                }
                setToolBarLeftImage(R.mipmap.ico_title_back_white, iconColor)
                setToolBarRightImage(R.mipmap.topbar_more_white, iconColor)
                view!!.findViewById<ImageView>(R.id.iv_collect).visibility = View.VISIBLE
                // A liked item keeps its filled collect icon untinted; only the unliked outline
                // follows iconColor.
                if (!mKownledgeBean.isLiked) {
                    setToolBarRightLeftImage(R.mipmap.ico_collect_white, iconColor)
                }
            }
        })
        // The buy button passes the whole bean to KownledgeOrderActivity under the key
        // "kownledge_data", but only while the item is not deleted.
        RxView.clicks(view!!.findViewById(R.id.tv_kown_buy))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle<Void>())
                .subscribe { aVoid ->
                    if (TextUtils.isEmpty(mKownledgeBean.deleted_at)) {
                        val goodDetailIntent = Intent(mActivity, KownledgeOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("kownledge_data", mKownledgeBean)
                        goodDetailIntent.putExtras(bundle)
                        startActivity(goodDetailIntent)
                    } else {
                        showSnackWarningMessage(getString(R.string.kown_had_deleted))
                    }

                }
    }

    /**
     * The overloads that take a colour tint the drawable through UIUtils.getCompoundDrawables, and
     * the one-argument overloads further down load it untinted. alphaChange uses the tinted ones.
     */
    override fun setToolBarLeftImage(@DrawableRes resImg: Int, @ColorInt color: Int) {
        view!!.findViewById<ImageView>(R.id.iv_back)
                .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightImage(@DrawableRes resImg: Int, @ColorInt color: Int) {
        view!!.findViewById<ImageView>(R.id.iv_more)
                .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    override fun setToolBarRightLeftImage(@DrawableRes resImg: Int, @ColorInt color: Int) {
        view!!.findViewById<ImageView>(R.id.iv_collect)
                .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg, color))
    }

    /**
     * Untinted variant, used by setCollectViewUi and kownledgeHasBeDeleted.
     */
    override fun setToolBarLeftImage(@DrawableRes resImg: Int) {
        view!!.findViewById<ImageView>(R.id.iv_back)
                .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightImage(@DrawableRes resImg: Int) {
        view!!.findViewById<ImageView>(R.id.iv_more)
                .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    override fun setToolBarRightLeftImage(@DrawableRes resImg: Int) {
        view!!.findViewById<ImageView>(R.id.iv_collect)
                .setImageDrawable(UIUtils.getCompoundDrawables(context, resImg))
    }

    /**
     * The presenter's detail reply. The flag it passes becomes iniKownledgeData's
     * isNeedInitViewPager, so the tabs are built on the first reply that passes true.
     */
    override fun updateCurrentKownledge(data: KownledgeBean, isKownledgePurchased: Boolean) {
        mKownledgeBean = data
        iniKownledgeData(isKownledgePurchased)
    }

    /**
     * Shows the dark back icon, a white toolbar and the deleted overlay. The content behind the
     * overlay is left as it was.
     */
    override fun kownledgeHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).setBackgroundResource(R.color.white)
        view!!.findViewById<FrameLayout>(R.id.fl_deleted).visibility = View.VISIBLE
    }

    /**
     * Stops the behavior's refresh state and the spinner. INVISIBLE keeps the spinner's layout
     * space, unlike stopRefresh, which uses GONE.
     */
    fun hideRefresh() {

        if (myAppBarLayoutBehavoir != null) {
            myAppBarLayoutBehavoir!!.stopRefreshing()
            (view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).drawable as AnimationDrawable).stop()
            view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.INVISIBLE
        }
    }

    private fun initToolBar() {
        if (setUseSatusbar()) {
            val toolbarParams = view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).layoutParams
            val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
            // The toolbar grows by the status bar height, for example 144 + 72 = 216 px. The
            // padding on the next line pushes its contents below the status bar.
            toolbarParams.height = toolbarHeight + DeviceUtils.getStatuBarHeight(mActivity)
            view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).setPadding(view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).paddingLeft,
                    DeviceUtils.getStatuBarHeight(mActivity),
                    view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).paddingRight,
                    view!!.findViewById<RelativeLayout>(R.id.rl_toolbar).paddingBottom)
        }
    }

    /*************ToolBar 功能结束*******************/

    private fun initViewPagerData(view: View?) {
        // The guard makes the tab setup run only once; later renders that pass true leave the
        // existing pager alone.
        if (mVpFragment == null || tsViewPagerAdapter == null) {
            initFragments()
            mTsvToolbar = view!!.findViewById(R.id.tsv_toolbar)
            mVpFragment = view.findViewById(R.id.vp_fragment)
            mTsvToolbar.xOffset = xOffset
            mTsvToolbar.yOffset = yOffset
            mTsvToolbar.setTabChoosedTextSize(mTsvToolbar.getTabChoosedTextSize())
            mTsvToolbar.showDivider(false)
            mTsvToolbar.defaultTabLinehegiht = setDefaultTabLineHeight()
            mTsvToolbar.setAdjustMode(isAdjustMode)
            mTsvToolbar.setTabSpacingStart(tabSpacing())
            mTsvToolbar.setIndicatorMode(setIndicatorMode())
            mTsvToolbar.setLeftClickListener(this, object : TabSelectView.TabLeftRightClickListener {
                override fun buttonClick() {
                    setLeftClick()
                }
            })
            // Binds the tab strip to the pager with the titles from initTitles; the title order
            // has to match the fragment order.
            mTsvToolbar.initTabView(mVpFragment, initTitles())
            // 隐藏内部的 left ，使用当前的左侧按钮左对齐
            mTsvToolbar.setLeftImg(0)
            tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
            // initFragments returns the list it cached on the earlier call, so the adapter and the
            // refresh handlers share the same fragment instances.
            tsViewPagerAdapter.bindData(initFragments())
            mVpFragment!!.adapter = tsViewPagerAdapter
            mVpFragment!!.offscreenPageLimit = getOffsetPage()

            // Highlights the detail tab at first, to match the pager's starting page.
            updateTabText(0)
            mVpFragment!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Recording the page here lets doRefresh and updateTabText follow the tab the
                    // user picked.
                    this@KownledgeDetailContainerFragment.currentPage = position
                    updateTabText(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * The selected tab gets the content colour and the other tab the disabled colour. Positions
     * other than the two tab constants leave both tabs as they are.
     */
    private fun updateTabText(position: Int) {
        when (position) {
            TAB_POSITION_DETAIL -> {
                view!!.findViewById<TextView>(R.id.tv_tab_detail)
                        .setTextColor(getColor(R.color.important_for_content))
                view!!.findViewById<TextView>(R.id.tv_tab_comment)
                        .setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            TAB_POSITION_COMMENT -> {
                view!!.findViewById<TextView>(R.id.tv_tab_comment)
                        .setTextColor(getColor(R.color.important_for_content))
                view!!.findViewById<TextView>(R.id.tv_tab_detail)
                        .setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            else -> {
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
        // Tab titles come from a string array, and their order must match initFragments.
        val kownledgeDetailTitles = mActivity.resources.getStringArray(R.array.qa_topic_detial_array)
        val data = Arrays.asList(*kownledgeDetailTitles).toMutableList()
        return data
    }

    /**
     * Builds the list once. The chapter list sits at index 0 and the comments at index 1, matching
     * TAB_POSITION_DETAIL, TAB_POSITION_COMMENT and the get(0) in updateChapterList. The id!!
     * throws if the bean has no id.
     */
    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList!!.add(ChapterListFragment.newInstance(mKownledgeBean))
            mFragmentList!!.add(KownledgeCommentDynamicFragment.newInstance(mKownledgeBean.id!!, this))
        }
        return mFragmentList!!
    }

    fun setPagerSelection(currencyItem: Int) {
        // Positions below 0 or above mVpFragment.childCount - 1 are ignored. mVpFragment must
        // already exist, because of the !!.
        if (currencyItem < 0 || currencyItem > mVpFragment!!.childCount - 1) {
            return
        }
        mVpFragment!!.setCurrentItem(currencyItem, false)
    }

    override fun showLeftTopLoading() {
        // Shows and starts the spinner that sits by the back button; hideLeftTopLoading undoes
        // this.
        view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.VISIBLE
        (view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).getDrawable() as AnimationDrawable).start()
    }

    override fun hideLeftTopLoading() {
        view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).visibility = View.GONE
        (view!!.findViewById<ImageView>(R.id.iv_goods_detail_refresh).getDrawable() as AnimationDrawable).stop()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun showCommentView(dynamicDetailBean: DynamicDetailBean?, position: Int,
                                 onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        // Without a bean or an id the sheet cannot load comments, so nothing opens.
        if (dynamicDetailBean == null || dynamicDetailBean.id == null) {
            // 数据不完整不让跳转
            return
        }
        // The first call builds the sheet with the bean under the key "dynamic". Later calls reuse
        // it and only swap in the bean.
        if (mCommentFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("dynamic", dynamicDetailBean)
            mCommentFragment = DynamicCommentFragment.newInstance(bundle)
        } else {
            mCommentFragment!!.setDynamicDetailBean(dynamicDetailBean)
        }
        // The listeners and a new BottomSheetCallback are attached again on every call, so they
        // always point at the current caller.
        mCommentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        mCommentFragment!!.setOnCommentHideListener(this)
        mCommentFragment!!.setBottomSheetCallback(BottomSheetCallback())
        val fm = fragmentManager
        if (fm != null) {
            // A sheet that is not yet added goes into comment_content. One already added is shown
            // again and its comments are refreshed.
            if (!mCommentFragment!!.isAdded) {
                fm.beginTransaction()
                        .add(R.id.comment_content, mCommentFragment!!)
                        .commit()
            } else {
                fm.beginTransaction()
                        .show(mCommentFragment!!)
                        .commit()
                // Only a different dynamic needs updateDynamicDetailBean; reopening the same one
                // just refreshes. For example, going from id 7 to id 9 updates, while id 7 twice
                // does not.
                if (mLastDynamicId != dynamicDetailBean.id) {
                    mCommentFragment!!.updateDynamicDetailBean(dynamicDetailBean)
                }
                mCommentFragment!!.refreshComment()
            }
            mLastDynamicId = dynamicDetailBean.id!!
        }
    }

    /**
     * Empty hook, called from BottomSheetCallback.onSlide when the offset reaches 0.
     */
    override fun onCommentHide() {
    }

    override fun onDestroyView() {
        // Dismisses the action menu, then clears the sheet callback. BottomSheetCallback is an
        // inner class holding this fragment, so the sheet must not keep it after the view is gone.
        dismissPop(mRightTopPopWindow)
        if (mCommentFragment != null) {
            mCommentFragment!!.setBottomSheetCallback(null)
            mCommentFragment = null
        }
        super.onDestroyView()
    }

    /**
     * Rebuilt each time the more button is pressed, and dismissed in onDestroyView.
     */
    private var mRightTopPopWindow: ActionPopupWindow? = null

    /**
     * 显示更多操作
     */
    private fun initRightTopPopWindow() {
        // Unlike isAuthor, this compares author_id with the user id without excluding 0.
        val isOwner = mKownledgeBean.author_id == AppApplication.getMyUserId()
        val hasKownManageMission = TSUerPerMissonUtil.getInstance().hasKownMAdmin()
        // The publish item is offered only to the owner, and only while status is not 1.
        val isEditable = isOwner && mKownledgeBean.status != 1

        // Deleting needs ownership or admin rights, and also zero likes, orders and comments. For
        // example, a single like takes the delete label away.
        val isDeletable = (isOwner || hasKownManageMission) && mKownledgeBean.likes_count == 0L && mKownledgeBean.orders_count == 0L && mKownledgeBean.comments_count == 0L
        val hasTopAll = !mKownledgeBean.topped_at.isNullOrEmpty()
        val hasTopClassify = !mKownledgeBean.category_topped_at.isNullOrEmpty()
        // Each slot gets either its label or an empty string, based on the flags. Report goes to
        // viewers who are neither owner nor admin, the two top items go to admins, and share
        // applies unless the item is editable.
        mRightTopPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(if (isEditable) getString(R.string.publish) else getString(R.string.empty))
                .item2Str(if (isOwner || hasKownManageMission) getString(R.string.edit) else getString(R.string.empty))
                .item3Str(if (isDeletable) getString(R.string.delete) else getString(R.string.empty))
                .item4Str(if (isOwner || hasKownManageMission) getString(R.string.empty) else getString(R.string.report))
                .item5Str(if (hasKownManageMission) if (hasTopAll) getString(R.string.cancel_goods_top_to_all) else getString(R.string.goods_top_to_all) else "")
                .item6Str(if (hasKownManageMission) if (hasTopClassify) getString(R.string.cancel_goods_top_to_classify) else getString(R.string.goods_top_to_classify) else "")
                .item7Str(if (isEditable) getString(R.string.empty) else getString(R.string.share_to_wechat))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // 1. 发布
                        mPresenter.publishKown(mKownledgeBean)
                        // Each item handler dismisses the menu after acting; item 2 and item 3
                        // dismiss it first.
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        // 2. 跳转编辑界面
                        CreateKownledgeActivity.start(context, mKownledgeBean)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        // 3. 2次确认删除
                        showDeleteTipPopupWindow(getString(R.string.delete_kownledge),
                                object : ActionPopupWindow.ItemClickListener {
                                    override fun onItemClicked() {
                                        // Runs only after the second confirmation, and passes the
                                        // admin flag along with the bean.
                                        mPresenter.deleteKownledge(mKownledgeBean, hasKownManageMission)
                                    }
                                }
                                , true)

                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // 4. 举报
                        var imageUrl=""
                        try {
                            // A missing cover throws at the !!; the catch leaves the URL empty so
                            // the report can still open.
                            imageUrl = mKownledgeBean.cover!!.url
                        }catch (e:Exception){
                            e.printStackTrace()
                            imageUrl = ""
                        }
                        // The report carries the user, the id as a string, the title, the cover
                        // URL and the subtitle, tagged as ReportType.KNOWLEDGE.
                        ReportActivity.startReportActivity(context, ReportResourceBean(mKownledgeBean.user, "${mKownledgeBean.id!!}", mKownledgeBean.title, imageUrl, mKownledgeBean.subtitle, ReportType.KNOWLEDGE))
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item5ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // 5. 置顶处理
                        mPresenter.topAllOrCancel(hasTopAll, mKownledgeBean)
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item6ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.topClassifyOrCancel(hasTopClassify, mKownledgeBean)
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item7ClickListener(object : ActionPopupWindow.ItemClickListener {
                    // Shares the bean along with a bitmap made from the banner's current drawable
                    // on a white background.
                    override fun onItemClicked() {
                        // 6. 分享
                        mPresenter.share(mKownledgeBean, ConvertUtils.drawable2BitmapWithWhiteBg(context, view!!.findViewById<ImageView>(R.id.item_banner).drawable,
                                R.mipmap.icon))
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .build()
        mRightTopPopWindow!!.show()

    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        // The base behaviour runs first. The activity then closes only when a success snack whose
        // text equals delete_success times out.
        super.snackViewDismissWhenTimeOut(prompt, message)
        // 返回
        if (mActivity != null && prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            mActivity.finish()
        }
    }

    override fun updateCurrentKownledgeData(kownledgeBean: KownledgeBean) {
        // Replaces the bean without redrawing; the next render or action reads the new data.
        mKownledgeBean = kownledgeBean
    }

    /**
     * Any event with this tag reloads the detail from the presenter; the string payload is not
     * used.
     */
    @Subscriber(tag = "event_update_kownledge_detail")
    fun updateKownledgeDetail(tip: String) {
        if (mKownledgeBean != null) {
            mPresenter.getCurrentKownledgeDetail(mKownledgeBean)
        }

    }

    @Subscriber(tag = "event_update_chapter_list")
    fun updateChapterList(tip: String) {
        // Index 0 is the chapter list, per initFragments. Nothing happens while the fragment list
        // is still null.
        val fragment = mFragmentList?.get(0)
        (fragment as RefreshListener?)?.onRefresh()
    }

    /**
     * Hides the comment fragment once its sheet is fully hidden. commitAllowingStateLoss lets the
     * hide commit even after the host's state has been saved.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (mCommentFragment != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fm = fragmentManager
                if (fm != null) {
                    fm.beginTransaction()
                            .hide(mCommentFragment!!)
                            .commitAllowingStateLoss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // In BottomSheetBehavior an offset of 0 is the collapsed position and 1 is fully
            // expanded; the comment sheet is told about each of these edges.
            if (slideOffset == 0f) {
                onCommentHide()
                mCommentFragment?.onSheetHidden()
            } else if (slideOffset == 1f) {
                mCommentFragment?.onSheetExpanded()
            }
        }
    }

    /**
     * Child pages implement this so pull-to-refresh and the chapter-list event can reload them.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    companion object {

        const val KOWNLEDGE_AUTHOR = "author"
        const val KOWNLEDGE_AUTHOR_VERIFY = "author.verification"
        /**
         * Arguments key for the KownledgeBean that initData reads.
         */
        const val BUNDLE_DATA_KOWNLEDGE = "bundle_data_kownledge"
        /**
         * @see .mTsvToolbar 该值必须按照 [.initFragments ] 的添加规则
         */
        private const val TAB_POSITION_DETAIL = 0
        /**
         * Must stay equal to the comment fragment's index in initFragments.
         */
        const val TAB_POSITION_COMMENT = 1

        fun newInstance(bundle: Bundle?): KownledgeDetailContainerFragment {
            // The bundle should contain the bean under BUNDLE_DATA_KOWNLEDGE, because initData
            // relies on it.
            val fragment = KownledgeDetailContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
