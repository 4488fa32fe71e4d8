/*
 * Shows one chapter of a knowledge item and decides, by whether the user is the author, has bought
 * the knowledge or is a knowledge admin, what fills the two rich-text web views: free content,
 * paid content or a buy bar with a price and balance hint. The chapter comes from the fragment
 * arguments in initView, is handed to the presenter in initData, and comes back through
 * updateCurrentChapterData, which redraws the page, fetches the order once and starts a
 * five-second read timer. The previous and next buttons and the EventBus subscriber all replace or
 * reuse mChapterBean and go through the same presenter round trip. The top-right popup offers
 * publish, edit, delete, report and share by role, and a delete-success snack ends the activity
 * after posting list refresh events.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.jakewharton.rxbinding.view.RxView
import com.tencent.smtt.sdk.WebView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.kownledge.chapter.publish.PublishChapterActivity
import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderActivity
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.ChapterDetailBehavior

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_chapter_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import rx.Observable
import rx.Subscription

/**
 * Acts as the AfterInitialLoadListener of both web views, so whichever finishes its first load
 * closes the loading view and reveals the previous/next bar.
 */
class ChapterDetailFragment : TSFragment<ChapterDetailContract.Presenter>(), TSRichTextEditor.AfterInitialLoadListener, ChapterDetailContract.View {

    /**
     * Holds the latest five-second read-marking timer from delayUpdKownReadChapter, and onDestroy
     * unsubscribes it.
     */
    private var subscribtion: Subscription? = null

    /**
     * Taken from al_appbar's layout params in initListener; its callbacks drive the toolbar colour
     * and the refresh spinner.
     */
    private var myAppBarLayoutBehavoir: ChapterDetailBehavior? = null

    /**
     * Rebuilt on every tap of the more icon, and dismissed in onDestroyView.
     */
    private var mRightTopPopWindow: ActionPopupWindow? = null

    /**
     * Stays null until getKownledgeOrderSuccess stores an order; while null,
     * updateCurrentChapterData asks for it again for non-authors, and the read timer sends
     * nothing.
     */
    private var mKownledgeOrderBean: KownledgeOrderBean? = null

    /**
     * Set from the BUNDLE_CHAPTER_DATA parcelable in initView; if the fragment has no arguments it
     * is never set, and the first read throws.
     */
    private lateinit var mChapterBean: ChapterBean

    override fun getKownledgeId(): Long {
        return mChapterBean.knowledge_id
    }

    override fun getChapterBean(): ChapterBean {
        return mChapterBean
    }

    /**
     * Returns 1 when the logged-in user is not the knowledge's author_id and null for the author;
     * the !! throws if the chapter carries no knowledge.
     */
    override fun setQueryChapterStatus(): Int? {
        val knowledge = mChapterBean.getKnowledge()!!
        if (knowledge.author_id != AppApplication.getMyUserId()) return 1
        return null
    }

    /**
     * May store null, which keeps the read timer idle and makes the next updateCurrentChapterData
     * request the order again.
     */
    override fun getKownledgeOrderSuccess(kownledgeOrderBean: KownledgeOrderBean?) {
        mKownledgeOrderBean = kownledgeOrderBean
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * Goes by the knowledge's user.user_id, while initChapterBean and initRightTopPopWindow go by
     * author_id; this result decides the order fetch and the read timer.
     */
    override fun isAuthor(): Boolean {
        val kownledge = mChapterBean.getKnowledge()
        val userId = kownledge.user.user_id
        return userId != null && userId == AppApplication.getMyUserId()
    }

    /**
     * Joins the relation names with commas, giving "prev,next,knowledge.author".
     */
    override fun getWithExtras(): String {
        return CHAPTER_PREV + "," + CHAPTER_NEXT + "," + KOWNLEDGE_AUTHOR
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_chapter_detail
    }

    /**
     * Reads the chapter before anything else, because the listeners and later callbacks use
     * mChapterBean.
     */
    @SuppressLint("RestrictedApi")
    override fun initView(rootView: View) {
        if (arguments != null) {
            mChapterBean = arguments!!.getParcelable(BUNDLE_CHAPTER_DATA)
        }
        tv_name.setTextColor(Color.BLACK)
        initListener()
        initToolBar()
        // For example, a 48 px toolbar plus a 24 px status bar gives a 72 px top margin, so the
        // deleted overlay starts below the custom toolbar; the cast assumes fl_deleted sits in a
        // RelativeLayout.
        val offset = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        val layoutParams = fl_deleted.layoutParams as RelativeLayout.LayoutParams

        layoutParams.setMargins(0, offset, 0, 0)
    }

    override fun initData() {
        super.initData()
        iniKownledgeData()

    }

    /**
     * Asks the presenter to load mChapterBean; the first load, chapter switching and the update
     * event all share this path.
     */
    private fun iniKownledgeData() {
        mPresenter.updateCurrentChapter(mChapterBean)
    }

    /**
     * Each button is enabled only when the loaded chapter carries that neighbour, which the click
     * handlers rely on before they swap mChapterBean.
     */
    private fun nextOrLastButtionEnable() {
        txt_last.isEnabled = mChapterBean.prev != null
        txt_next.isEnabled = mChapterBean.next != null
    }

    /**
     * Chooses among three layouts: author, buyer or admin with everything shown, and everyone else
     * with free content and a buy bar.
     */
    private fun initChapterBean() {
        tv_chapter_title.text = mChapterBean.title
        tv_name.setText(mChapterBean.title)
        // Null or empty free content hides webview_free, so it never reports a load.
        val hasFree = !mChapterBean.free_content.isNullOrEmpty()
        if (hasFree) {
            webview_free.visibility = View.VISIBLE
            TSRichTextEditor.loadHtmlDataDefult(webview_free, mChapterBean.free_content)
        } else {
            webview_free.visibility = View.GONE
        }
        val isAuthor = mChapterBean.knowledge.author_id == AppApplication.getMyUserId()

        // The author gets no buy bar and sees paid content whenever the chapter has any.
        if (isAuthor) {
            ll_bottom_container.visibility = View.GONE
            ll_pay_tips.visibility = View.GONE
            if (mChapterBean.has_paid_content) {
                webview_pay.visibility = View.VISIBLE
                TSRichTextEditor.loadHtmlDataDefult(webview_pay, mChapterBean.paid_content)
            } else {
                webview_pay.visibility = View.GONE
            }
        } else {
            // 是否购买此知识，或知识管理员
            if (!mChapterBean.knowledge.isPurchased && !TSUerPerMissonUtil.getInstance().hasKownMAdmin()) {
                // Paid content stays hidden, and the pay tips show only when the chapter actually
                // has paid content.
                if (mChapterBean.has_paid_content) {
                    webview_pay.visibility = View.GONE
                    ll_pay_tips.visibility = View.VISIBLE
                } else {
                    webview_pay.visibility = View.GONE
                    ll_pay_tips.visibility = View.GONE
                }
                // The user's balance, compared below with the knowledge's score.
                val currentUser = AppApplication.getmCurrentLoginAuth()
                val sum = currentUser.user.currency.sum
                tv_kown_price.text = ShopUtils.convertDisplayPriceWithColorForKownledge(mActivity.applicationContext, mChapterBean.knowledge.score,
                        mPresenter.goldName, R.color.colorShopMoney, R.color.colorW1)
                // Starts from the price plus the score converted by currency2Fen, then drops the
                // converted balance when that balance falls short.
                var remainPrice = mChapterBean.knowledge.price + mPresenter.currency2Fen(mChapterBean.knowledge.score)
                if (mChapterBean.knowledge.score > 0) {
                    tv_kown_tips.visibility = View.VISIBLE
                    // With score 100 and balance 30, the tip names the balance 30 and a shortfall
                    // of currency2Fen(70) formatted by convertPriceToStr.
                    if (mChapterBean.knowledge.score > sum) {
                        remainPrice = remainPrice - mPresenter.currency2Fen(sum)
                        tv_kown_tips.text = getString(R.string.kown_pay_score_not_enough,
                                mPresenter.goldName,
                                sum,
                                ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mChapterBean.knowledge.score - sum)))
                    } else {
                        // The balance covers the score, so only the currency name and balance are
                        // shown.
                        tv_kown_tips.text = getString(R.string.kown_pay_score_enough, mPresenter.goldName, sum)
                    }

                } else {
                    // With no score to pay, the tip line is hidden.
                    tv_kown_tips.visibility = View.GONE
                }
            } else {
                // Buyers and knowledge admins see the same layout as the author.
                ll_bottom_container.visibility = View.GONE
                ll_pay_tips.visibility = View.GONE
                if (mChapterBean.has_paid_content) {
                    webview_pay.visibility = View.VISIBLE
                    TSRichTextEditor.loadHtmlDataDefult(webview_pay, mChapterBean.paid_content)
                } else {
                    webview_pay.visibility = View.GONE
                }
            }
        }
        // The icons are set again because onResponseError clears the right image.
        setToolBarLeftImage(R.mipmap.ico_title_back_black)
        setToolBarRightImage(R.mipmap.topbar_more_black)
        nextOrLastButtionEnable()
        // With no web view loading, onAfterInitialLoad would never run, so the loading view is
        // closed here.
        if (!hasFree && !isAuthor && !mChapterBean.knowledge.isPurchased) {
            // 没有可读内容直接关闭
            closeLoadingView()
        }
    }

    /**
     * Called by whichever web view finishes its first load first; isReady is not checked.
     */
    override fun onAfterInitialLoad(isReady: Boolean) {
        closeLoadingView()
        ll_next_last.visibility = View.VISIBLE
    }

    /**
     * Closes the loading view whenever a snack times out, so a failed load does not leave the
     * spinner up.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        closeLoadingView()
    }

    private fun initListener() {
        webview_free.setAfterInitialLoadListener(this)
        webview_pay.setAfterInitialLoadListener(this)
        // The web view reports its document height in dp, which is converted to px and set on the
        // UI thread through post; for example 300 dp at density 2 gives a 600 px tall view showing
        // the whole page.
        webview_free.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                try {
                    webview_free.post {
                        webview_free.layoutParams.height = ConvertUtils.dp2px(context, editorSizeBean.height)
                        webview_free.requestLayout()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        webview_pay.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                try {
                    webview_pay.post {
                        webview_pay.layoutParams.height = ConvertUtils.dp2px(context, editorSizeBean.height)
                        webview_pay.requestLayout()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        // Only when the X5 extension is present is supportLiteWnd set to false through
        // setVideoParams.
        if (webview_free.x5WebViewExtension != null) {
            val data = Bundle()
            data.putBoolean("supportLiteWnd", false)
            webview_free.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
        if (webview_pay.x5WebViewExtension != null) {
            val data = Bundle()
            data.putBoolean("supportLiteWnd", false)
            webview_pay.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
        // 上一章
        RxView.clicks(txt_last).throttleFirst(1, TimeUnit.SECONDS).subscribe { nul ->
            mChapterBean = mChapterBean.prev
            // mChapterBean has already been switched to prev; taps are limited to one per second
            // and are not bound to the lifecycle.
            iniKownledgeData()
        }
        // Mirrors the previous button with next.
        RxView.clicks(txt_next).throttleFirst(1, TimeUnit.SECONDS).subscribe { nul ->
            mChapterBean = mChapterBean.next
            iniKownledgeData()
        }

        // The back and more taps are bound to the lifecycle and limited to one per second.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe { setLeftClick() }
        RxView.clicks(iv_more).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            // The menu reads the knowledge's author and ids, so it opens only when the chapter has
            // a knowledge.
            if (mChapterBean.knowledge != null) {
                initRightTopPopWindow()
            }
        }
        // The casts throw if al_appbar's behavior is not a ChapterDetailBehavior.
        val layoutParams = al_appbar.getLayoutParams() as CoordinatorLayout.LayoutParams
        myAppBarLayoutBehavoir = layoutParams.behavior as ChapterDetailBehavior
        myAppBarLayoutBehavoir!!.setOnRefreshChangeListener(object : ChapterDetailBehavior.onRefreshChangeListener {
            override fun onRefreshShow() {
            }

            override fun doRefresh() {
            }

            // Only stopRefresh acts: it stops the spinner animation and hides it, while the other
            // two callbacks are empty.
            override fun stopRefresh() {
                val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
                animationDrawable.stop()
                iv_goods_detail_refresh.visibility = View.GONE
            }

            override fun alphaChange(alpha: Float, argb: Int, argbEvaluator: Int, innerScrollAbsY: Int) {
                tv_name.setTextColor(argb)
                // Above 0.4 alpha the toolbar turns solid white with a divider; below, its
                // background takes the interpolated colour passed in argbEvaluator, and the title
                // colour always follows argb.
                if (alpha > 0.4) {
                    rl_toolbar.setBackgroundResource(R.color.white)
                    v_line_toolbar.visibility = View.VISIBLE

                } else {
                    v_line_toolbar.visibility = View.GONE
                    rl_toolbar.setBackgroundColor(argbEvaluator)
                }

            }
        })

        // Opens the order screen with the knowledge under "kownledge_data" only when deleted_at is
        // null or empty; otherwise it shows a deleted warning.
        RxView.clicks(tv_kown_buy).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle<Any>()).subscribe {
            val kownledge = mChapterBean.knowledge
            if (TextUtils.isEmpty(kownledge.deleted_at)) {
                val intent = Intent(mActivity, KownledgeOrderActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("kownledge_data", mChapterBean.knowledge)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                showSnackWarningMessage(getString(R.string.kownledge_has_deleted))
            }
        }


    }

    /**
     * showToolbar returns false, so the base toolbar calls land on the custom iv_back and iv_more
     * icons.
     */
    override fun setToolBarLeftImage(imageResource: Int, icoColor: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, imageResource, icoColor))

    }

    override fun setToolBarRightImage(imageResource: Int, icoColor: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, imageResource, icoColor))

    }

    override fun setToolBarLeftImage(imageResource: Int) {
        iv_back.setImageDrawable(UIUtils.getCompoundDrawables(context, imageResource))
    }

    override fun setToolBarRightImage(imageResource: Int) {
        iv_more.setImageDrawable(UIUtils.getCompoundDrawables(context, imageResource))
    }

    override fun setToolBarBackgroud(): Int {
        return android.R.color.transparent
    }

    override fun showToolbar(): Boolean {
        return false
    }

    /**
     * mChapterBean must be set before initChapterBean and isAuthor read it; the chapter is
     * redrawn, the order is requested only while unknown, the read timer restarts, and the deleted
     * overlay and menu icon left by onResponseError are reset.
     */
    override fun updateCurrentChapterData(chapterBean: ChapterBean) {
        mChapterBean = chapterBean
        initChapterBean()
        if (!isAuthor() && mKownledgeOrderBean == null) {
            mPresenter.getKownOrder(mChapterBean)
        }
        delayUpdKownReadChapter()
        fl_deleted.visibility = View.GONE
        setToolBarRightImage(R.mipmap.topbar_more_black)
    }


    /**
     * Only non-authors are timed; the chapter at call time is captured so the read update is
     * skipped if the user has moved on, for example tapping next after three seconds.
     */
    private fun delayUpdKownReadChapter() {
        if (!isAuthor()) {
            val finalMChapterBean = mChapterBean
            // RxJava's timer fires on its computation scheduler, and the presenter call runs there
            // only if the order is loaded and the chapter still equals the captured one.
            subscribtion = Observable.timer(5, TimeUnit.SECONDS).subscribe {
                if (mKownledgeOrderBean != null && finalMChapterBean == mChapterBean) {
                    mPresenter.updOrderChapterRead(mKownledgeOrderBean!!)
                }
            }
        }
    }

    /**
     * Captures the top of the web view through DeviceUtils and returns it as PNG bytes; PNG is
     * lossless, so the quality of 100 has no effect.
     */
    private fun getWebViewBitmap(webview: WebView): ByteArray {
        val webviewBitmapS = DeviceUtils.captureWebViewTop(context, webview)
        val baos = ByteArrayOutputStream()
        webviewBitmapS.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * Shows the deleted overlay below an opaque white toolbar so the back icon stays usable.
     */
    @SuppressLint("RestrictedApi")
    override fun chapterHasBeDeleted() {
        setToolBarLeftImage(R.mipmap.ico_title_back_black, R.color.white)
        rl_toolbar.setBackgroundResource(R.color.white)
        fl_deleted.visibility = View.VISIBLE
    }

    @SuppressLint("RestrictedApi")
    private fun initToolBar() {
        if (setUseSatusbar()) {
            val rlToolbar = rl_toolbar
            val layoutParams = rlToolbar.layoutParams
            val height = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
            // The toolbar grows by the status bar height and is padded down by it, e.g. 48 + 24 =
            // 72 px, so its icons sit below the status bar.
            layoutParams.height = height + DeviceUtils.getStatuBarHeight(mActivity)
            rlToolbar.setPadding(rlToolbar.paddingLeft, DeviceUtils.getStatuBarHeight(mActivity), rlToolbar.paddingBottom, rlToolbar.paddingBottom)
        }
    }

    /**
     * The cast assumes iv_goods_detail_refresh holds an AnimationDrawable, as hideLeftTopLoading
     * and stopRefresh do.
     */
    override fun showLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.VISIBLE
        val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
        animationDrawable.start()
    }

    override fun hideLeftTopLoading() {
        iv_goods_detail_refresh.visibility = View.GONE
        val animationDrawable = iv_goods_detail_refresh.drawable as AnimationDrawable
        animationDrawable.stop()

    }

    override fun setUseCenterLoading(): Boolean {
        return true
    }


    /**
     * Any load error swaps in the empty view and the overlay and removes the menu icon, so the
     * menu cannot act on a chapter that failed to load.
     */
    override fun onResponseError(throwable: Throwable) {
        layzLoadEmptyView()
        fl_deleted.visibility = View.VISIBLE
        setToolBarRightImage(0)
        closeLoadingView()
    }

    /**
     * 显示空页面，点击后重新加载章节
     */
    protected fun layzLoadEmptyView() {
        empty_view.setErrorImag(R.mipmap.img_default_nothing)
        empty_view.setNeedTextTip(true)
        empty_view.setErrorType(1)
        empty_view.setErrorMessage(getString(R.string.no_data))
        empty_view.setNeedClickLoadState(true)
        empty_view.isEnabled = true
        // A tap, at most once per second, retries the load through onEmptyViewClick.
        RxView.clicks(empty_view).throttleFirst(1, TimeUnit.SECONDS).subscribe { onEmptyViewClick() }
    }

    fun onEmptyViewClick() {
        // Retries with the chapter already held, without going through iniKownledgeData.
        mPresenter.updateCurrentChapter(mChapterBean)
    }

    /**
     * Unused slots get the empty string label: the author sees publish while unpublished, plus
     * edit and delete; an admin sees delete; everyone else sees report; share shows only for
     * published chapters.
     */
    private fun initRightTopPopWindow() {
        val isAuthor = mChapterBean.knowledge.author_id == AppApplication.getMyUserId()
        val hasAdmin = TSUerPerMissonUtil.getInstance().hasKownMAdmin()
        val needPublish = isAuthor && !mChapterBean.published
        val needShowDelete = isAuthor || hasAdmin // 作者和管理员才可删除
        val needShowReport = !isAuthor && !hasAdmin
        mRightTopPopWindow = ActionPopupWindow.builder().with(mActivity)
                .item1Str(getString(if (needPublish) R.string.publish else R.string.empty))
                .item2Str(getString(if (isAuthor) R.string.edit else R.string.empty))
                .item3Str(getString(if (needShowDelete) R.string.delete else R.string.empty))
                .item4Str(getString(if (needShowReport) R.string.report else R.string.empty))
                .item5Str(getString(if (mChapterBean.published) R.string.share_to_wechat else R.string.empty))
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.publishChapter(mChapterBean)
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        // Each web view is captured only when its content is non-null, and a null
                        // is saved for the other key before the publish screen opens with this
                        // chapter.
                        var freeBitmap: ByteArray? = null
                        var payBitmap: ByteArray? = null
                        if (mChapterBean.free_content != null) {
                            freeBitmap = getWebViewBitmap(webview_free)
                        }
                        if (mChapterBean.paid_content != null) {
                            payBitmap = getWebViewBitmap(webview_pay)
                        }
                        SharePreferenceUtils.saveObject(context, "bundle_free_bitmap", freeBitmap)
                        SharePreferenceUtils.saveObject(context, "bundle_pay_bitmap", payBitmap)
                        PublishChapterActivity.start(context, mChapterBean.knowledge_id, mChapterBean)
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mRightTopPopWindow!!.dismiss()
                        // Deletion waits for confirmation and passes hasAdmin, so the presenter
                        // knows an admin is deleting.
                        showDeleteTipPopupWindow(getString(R.string.delete_chapter), object : ActionPopupWindow.ItemClickListener {
                            override fun onItemClicked() {
                                mPresenter.deleteChapter(mChapterBean, hasAdmin)
                            }
                        }, true)
                    }
                })
                .item4ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // Any failure reading the cover URL leaves cover empty instead of stopping
                        // the report.
                        var cover = ""
                        try {
                            cover = mChapterBean.knowledge.cover.url
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }

                        // The !! throws if the chapter has no id; the id is sent as a string.
                        ReportActivity.startReportActivity(context, ReportResourceBean(mChapterBean.knowledge.user,
                                mChapterBean.id!!.toString() + "", mChapterBean.title, cover, mChapterBean.title, ReportType.CHAPTER)) // 格式话一个实体类
                        mRightTopPopWindow!!.dismiss()
                    }
                })
                .item5ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        mPresenter.share(mChapterBean)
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
        // Shown right after building, so each tap gets a fresh window built from the current
        // chapter.
        mRightTopPopWindow!!.show()

    }

    override fun snackViewDismissWhenTimeOut(prompt: Prompt, message: String) {
        super.snackViewDismissWhenTimeOut(prompt, message)
        // Deletion success is recognised only by comparing the message with the delete_success
        // string.
        if (mActivity != null && prompt == Prompt.SUCCESS && getString(R.string.delete_success) == message) {
            val knowledge = mChapterBean.knowledge
            // A count of 1 means the deleted chapter was the last one, so the knowledge detail is
            // refreshed too; the chapter list is always refreshed before the activity closes.
            if (knowledge.getChapters_count().toInt() == 1) {
                // 更新知识列表
                EventBus.getDefault().post("", "event_update_kownledge_detail")
            }
            EventBus.getDefault().post("", "event_update_chapter_list")
            mActivity.finish()
        }
    }

    /**
     * Turns on the base class's EventBus use, which the tagged subscriber below depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscriber(tag = "event_update_chapter_detail")
    fun updateChapterDetail(string: String) {
        iniKownledgeData()
    }

    /**
     * Pauses both web views and their timers before the base pause, and onResume restores them in
     * the same order.
     */
    override fun onPause() {
        webview_free.onPause()
        webview_free.pauseTimers()
        webview_pay.onPause()
        webview_pay.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        webview_free.onResume()
        webview_free.resumeTimers()
        webview_pay.onResume()
        webview_pay.resumeTimers()
        super.onResume()
    }

    /**
     * Closes the popup and destroys both web views before the view is torn down.
     */
    override fun onDestroyView() {
        dismissPop(mRightTopPopWindow)
        webview_free.destryWeb()
        webview_pay.destryWeb()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending read timer so it cannot call the presenter after the fragment is gone.
        if (subscribtion != null) {
            subscribtion?.unsubscribe()
        }
    }

    interface RefreshListener {
        fun onRefresh()
    }

    companion object {
        const val CHAPTER_PREV = "prev"
        const val CHAPTER_NEXT = "next"
        const val KOWNLEDGE_AUTHOR = "knowledge.author"
        const val KOWNLEDGE_AUTHOR_VERIFY = "knowledge.author.verification"
        const val KOWNLEDGE_CATEGORY = "knowledge.category"
        const val BUNDLE_CHAPTER_DATA = "bundle_chapter_data"
        /**
         * The bundle should carry a ChapterBean parcelable under BUNDLE_CHAPTER_DATA, or initView
         * leaves mChapterBean unset.
         */
        fun newInstance(bundle: Bundle?): ChapterDetailFragment {

            val fragment = ChapterDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
