/*
 * Shows one question with its pager of answer feeds. The question id comes from the arguments in
 * onCreate, and initData asks the presenter to load it. The presenter answers through
 * updateCurrentQA, which fills the header, or through updateCurrentQAFailed and qaHasBeDeleted,
 * which show the fl_deleted overlay. currentQA is the shared state: the click handlers, the
 * popups, the comment counters and the collect toggle all read it or change it in place. App bar
 * scrolling reaches applyScrollOffset and pull-to-refresh reaches doRefresh through
 * KownDetailBehavior, and the comment sheet is a DynamicCommentFragment that is reused across
 * calls.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.FrameLayout

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_qa_detail_contaner.*

import org.simple.eventbus.Subscriber

/**
 * Implements the photo-selector, editor, comment-click and comment-hide callbacks itself, so it
 * passes `this` as the listener to the photo selector, the rich-text editor and both
 * QADynamicFragment pages.
 */
class QADetailContainerFragment : TSViewPagerFragment<QADetailContanerContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener,
        DynamicFragment.OnCommentClickListener, TSRichTextEditor.AfterInitialLoadListener,
        QADetailContanerContract.View, CommentFragment.OnCommentHideListener {

    /**
     * onCreate reads BUNDLE_QA_DATA_ID from the arguments, and onActivityResult matches
     * REQUEST_CODE_EDIT_QA against the result of the edit screen.
     */
    companion object {
        val BUNDLE_QA_DATA_ID = "bundle_qa_data_id"
        val REQUEST_CODE_EDIT_QA = 1999
        /**
         * The bundle becomes the arguments unchanged; with a null bundle or no id, qaId stays 0
         * and that id is what initData requests.
         */
        fun newInstance(bundle: Bundle?): QADetailContainerFragment {
            val fragment = QADetailContainerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Throws NullPointerException if called before updateCurrentQA has stored a question.
     */
    override fun getCurrenQA(): QABean = currentQA!!

    /**
     * Negative positions and positions past the last child index are ignored; valid ones switch
     * pages without a smooth scroll.
     */
    fun setPagerSelection(position: Int){
       if(position>=0){
           if(position <= mVpFragment.childCount-1){
               mVpFragment.setCurrentItem(position,false)
           }
       }
    }
    /**
     * During pull-to-refresh, doRefresh calls onRefresh only on the page currently shown, and only
     * if that page implements this interface.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    override fun setUseSatusbar(): Boolean = true
    override fun setUseStatusView(): Boolean = false

    override fun setUseRewardSuccessView(): Boolean = true

    override fun usePermisson(): Boolean = true

    override fun getBodyLayoutId(): Int = R.layout.fragment_qa_detail_contaner

    /**
     * Holds the publish chooser (text, image, video) built in initPublishPopWindow;
     * publishPopWindow holds the edit/delete/report menu built in initMorePopWindow.
     */
    private var morePop: ActionPopupWindow? = null
    private var photoSelector: PhotoSelectorImpl? = null
    private var publishPopWindow: ActionPopupWindow? = null
    private var qaId: Int = 0 // 问答id
    /**
     * Null until the first successful load; handleCollectSuccessed and the comment counters change
     * this object in place and then rebind the views.
     */
    private var currentQA: QABean? = null
    /**
     * Created on the first showCommentView call and then kept, so later calls show it again
     * instead of adding a new one.
     */
    private var commentFragment: DynamicCommentFragment? = null
    /**
     * The dynamic id last shown in the comment sheet; showCommentView pushes a new bean to the
     * fragment only when the id differs.
     */
    private var lastDynamicId: Long = 0
    /**
     * These three pixel heights are measured once in initView and used only as on-screen
     * thresholds in applyScrollOffset.
     */
    private var toolbarHeight: Int = 0
    private var ivBgHeight: Int = 0
    private var tvDidssHeight: Int = 0

    /**
     * Collapsed height of the content in dp (updateEditorHeight converts it to pixels); taller
     * content is cut to this height and gets the show-all toggle.
     */
    private val DEFAULT_RT_HEIGHT = 120f
    /**
     * 富文本编辑器的高度
     */
    private var rtViewHeight: Float = DEFAULT_RT_HEIGHT

    /**
     * Taken from the app bar layout params in initListener; it delivers the refresh and scroll
     * callbacks and is told to stop refreshing in hideRefresh.
     */
    private var behavior: KownDetailBehavior? = null

    /**
     * qaId must be set here, before initData requests it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qaId = it.getInt(BUNDLE_QA_DATA_ID)
        }
    }

    /**
     * The heights are measured before initListener registers the scroll callback that reads them,
     * and the deleted overlay gets a top margin of toolbarHeight so it starts below the toolbar.
     */
    override fun initView(rootView: View) {
        super.initView(rootView)
        toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(mActivity)
        ivBgHeight = resources.getDimensionPixelOffset(R.dimen.qa_topic_detail_iv_bg_height)
        // 22dp in pixels; applyScrollOffset adds it to tv_qa_answer's top when deciding whether to
        // show the toolbar answer button.
        tvDidssHeight = ConvertUtils.dp2px(context!!, 22f)
        tv_title.setTextColor(Color.BLACK)
        iv_back.setImageResource(R.mipmap.topbar_back)
        initListener()
        initToolBar()
        (fl_deleted!!.layoutParams as FrameLayout.LayoutParams).setMargins(0, toolbarHeight, 0, 0)
        iv_toolbar_more.setImageDrawable(UIUtils.getCompoundDrawables(context, R.mipmap.ico_title_more_black, ContextCompat.getColor(context!!, R.color.black)))
    }

    /**
     * Tab strip and indicator container are both set to 40dp, the left image is cleared and a
     * divider is shown.
     */
    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.layoutParams.height = ConvertUtils.dp2px(mActivity, 40f)
        mTsvToolbar.showDivider(true)
        mTsvToolbar.setDividerBackgroundRes(R.color.line_deep_color)
        mTsvToolbar.findViewById<View>(R.id.rl_indicator_container).layoutParams.height = ConvertUtils.dp2px(mActivity, 40f)
    }

    /**
     * The result comes back asynchronously through updateCurrentQA, updateCurrentQAFailed or
     * qaHasBeDeleted.
     */
    override fun initData() {
        super.initData()
        mPresenter.getCurrentQA(qaId)
    }

    private fun onPublishClicked() {
        initPublishPopWindow()
    }

    /**
     * A null or empty deleted_at means the question is live: the overlay is hidden (it may still
     * be showing from an earlier failure) and the header is filled; otherwise the deleted state is
     * shown.
     */
    private fun bindQAData() {
        currentQA?.let {
            if (it.deleted_at.isNullOrEmpty()) {
                fl_deleted.visibility = View.GONE
                tv_title.text = it.title
                tv_large_title.text = it.title
                TSRichTextEditor.loadHtmlDataDefult(rt_qa_content, it.content)
                ImageUtils.loadCircleUserHeadPic(it.author, iv_user_portrait)
                tv_user_name.text = it.author?.name
                // created_at is a UTC string; it is converted to local milliseconds before it is
                // formatted.
                tv_qa_time.text = TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(it.created_at))
                bindCollectButton(it)
            } else {
                // 当前问答被删除
                qaHasBeDeleted()
            }
        }

    }

    /**
     * With offer > 0 the format also takes the offer and the presenter's gold name; otherwise only
     * the comment and favorite counts, both shortened by numberConvert, are used.
     */
    private fun bindTipText(bean: QABean) {
        val tipText = if (bean.offer > 0) getString(R.string.qa_tip_format, bean.offer,
                mPresenter.getGoldName(), ConvertUtils.numberConvert(bean.comments_count), ConvertUtils.numberConvert(bean.favorites_count))
        else getString(R.string.qa_tip_format_nooffer, ConvertUtils.numberConvert(bean.comments_count), ConvertUtils.numberConvert(bean.favorites_count))
        tv_qa_tip.text = ShopUtils.getColorText(tipText, R.color.colorShopMoney, R.color.colorW2)
    }

    /**
     * favorited selects text, color and stroke background together; the tip is rebound as well
     * because it shows favorites_count.
     */
    private fun bindCollectButton(bean: QABean) {
        tv_qa_collect.visibility = View.VISIBLE
        tv_qa_collect.text = getString(if (bean.favorited) R.string.dynamic_list_collected_dynamic else R.string.add_collect)
        tv_qa_collect.setTextColor(ContextCompat.getColor(context!!, if (bean.favorited) R.color.normal_for_assist_text else R.color.important_for_content))
        tv_qa_collect.setBackgroundResource(if (bean.favorited) R.drawable.shape_button_user_followed_stroke else R.drawable.shape_button_user_follow_stroke)
        bindTipText(bean)
    }

    /**
     * 设置标题栏高度及内边距
     */
    private fun initToolBar() {
        val statusBarHeight = DeviceUtils.getStatuBarHeight(mActivity)
        // For example, a 24px status bar and a 56px toolbar give a 80px container with 24px top
        // padding, and fl_cotainer is padded down by 80px.
        val containerHeight = statusBarHeight + resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        rl_qa_toolbar_container.layoutParams.height = containerHeight
        rl_qa_toolbar_container.setPadding(rl_qa_toolbar_container.paddingLeft, statusBarHeight, rl_qa_toolbar_container.paddingBottom, rl_qa_toolbar_container.paddingBottom)
        fl_cotainer.setPadding(fl_cotainer.paddingLeft, containerHeight, fl_cotainer.paddingRight, fl_cotainer.paddingBottom)
    }

    override fun setUseCenterLoading(): Boolean = true

    /**
     * Called when the editor finishes its first load; the loading view is closed whatever the
     * value of ready.
     */
    override fun onAfterInitialLoad(ready: Boolean) {
        closeLoadingView()
    }

    /**
     * 监听点击事件
     */
    private fun initListener() {
        rt_qa_content.setAfterInitialLoadListener(this)
        rt_qa_content.setBackgroundColor(0x00000000)
        // The size callback may arrive off the main thread, so the view updates run in
        // runOnUiThread. If 80 is reported, the editor becomes 80dp and the toggle is hidden; if
        // 300 is reported, it is clamped to 120dp and the toggle is shown.
        rt_qa_content.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                rtViewHeight = editorSizeBean.height
                mActivity?.runOnUiThread {
                    if (rtViewHeight <= DEFAULT_RT_HEIGHT) {
                        updateEditorHeight(rtViewHeight)
                        tv_qa_show_all.visibility = View.GONE
                    } else {
                        tv_qa_show_all.visibility = View.VISIBLE
                        updateEditorHeight(DEFAULT_RT_HEIGHT)
                    }
                }
            }
        })
        // The X5 call is made only when the X5 extension is present.
        if (rt_qa_content.x5WebViewExtension != null) {
            val data = Bundle()
            // 禁用 X5 内核的视频小窗模式
            data.putBoolean("supportLiteWnd", false)
            rt_qa_content.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data)
        }
        iv_back.setOnClickListener { setLeftClick() }
        // The more menu opens only once a question is loaded and not deleted.
        RxView.clicks(iv_toolbar_more)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    currentQA?.apply {
                        if (deleted_at.isNullOrEmpty()) {
                            initMorePopWindow()
                        }
                    }
                }
        // The presenter performs the toggle; the result comes back through handleCollectSuccessed.
        RxView.clicks(tv_qa_collect)
                .throttleFirst(1, TimeUnit.SECONDS)    // 1 秒钟内只允许点击一次
                .subscribe {
                    currentQA?.apply {
                        mPresenter.collecteOrdisCollect()
                    }
                }
        RxView.clicks(tv_qa_show_all)
                .throttleFirst(1, TimeUnit.SECONDS)    // 1 秒钟内只允许点击一次
                .subscribe {
                    // The toggle's label is its only state: while it reads "open all", a click
                    // expands to rtViewHeight, otherwise it collapses to the default height.
                    if (getString(R.string.open_all) == tv_qa_show_all.text) {
                        tv_qa_show_all.text = getString(R.string.pack_up_all)
                        updateEditorHeight(rtViewHeight)
                    } else {
                        tv_qa_show_all.text = getString(R.string.open_all)
                        updateEditorHeight(DEFAULT_RT_HEIGHT)
                    }
                }
        // 点击重试按钮
        RxView.clicks(fl_deleted)
                .throttleFirst(1, TimeUnit.SECONDS)    // 1 秒钟内只允许点击一次
                .subscribe {
                    // Reloads the same id; on success, bindQAData hides the overlay again.
                    if (mPresenter != null) {
                        mPresenter.getCurrentQA(qaId)
                    }
                }
        // The portrait and the name both open the author's personal center, once a question is
        // loaded.
        RxView.clicks(iv_user_portrait).throttleFirst(1, TimeUnit.SECONDS)    // 1 秒钟内只允许点击一次
                .subscribe {
                    currentQA?.let {
                        PersonalCenterFragment.startToPersonalCenter(mActivity, it.author)
                    }
                }
        RxView.clicks(tv_user_name).throttleFirst(1, TimeUnit.SECONDS)    // 1 秒钟内只允许点击一次
                .subscribe {
                    currentQA?.let {
                        PersonalCenterFragment.startToPersonalCenter(mActivity, it.author)
                    }
                }
        // A click opens the publish chooser, while a long click skips it and goes straight to a
        // text dynamic.
        RxView.clicks(tv_qa_title_answer).throttleFirst(1, TimeUnit.SECONDS).subscribe { onPublishClicked() }
        RxView.clicks(tv_qa_answer).throttleFirst(1, TimeUnit.SECONDS).subscribe { onPublishClicked() }
        RxView.longClicks(tv_qa_title_answer).throttleFirst(1, TimeUnit.SECONDS).subscribe { goSendDynamicWithWord() }
        RxView.longClicks(tv_qa_answer).throttleFirst(1, TimeUnit.SECONDS).subscribe { goSendDynamicWithWord() }
        // The !! on the next statement means the app bar must use KownDetailBehavior, otherwise
        // initListener throws.
        behavior = (al_appbar.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as KownDetailBehavior?
        behavior!!.setOnRefreshChangeListener(object : KownDetailBehavior.onRefreshChangeListener {
            override fun onRefreshShow() {
            }

            // Refreshes the visible page, and reloads the question only when none is loaded or its
            // title is empty. The refresh indicator is stopped right away and does not wait for
            // the network.
            override fun doRefresh() {
                val fragment = mFragmentList[mVpFragment.currentItem]
                if (fragment is RefreshListener) {
                    fragment.onRefresh()
                }
                if (mPresenter != null) {

                    currentQA?.let {
                        // 标题为空时重新获取问答详情
                        if (it.title.isEmpty()) {
                            mPresenter.getCurrentQA(qaId)
                        }
                    } ?: let {
                        mPresenter.getCurrentQA(qaId)
                    }
                }
                hideRefresh()
            }

            override fun stopRefresh() {
            }

            // Only the first argument is used; any exception is printed and swallowed so the
            // scroll callback keeps running.
            override fun alphaChange(f: Float, offset: Int, visibleHeight: Int, height: Int) {
                try {
                    applyScrollOffset(f)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // The value is inverted and stored in lastContentAlpha; an unchanged value returns
            // early, and up is true when the value fell. For example, 0.5 scales the large title
            // to 18/21 ≈ 0.86 wide and 8/21 ≈ 0.38 high.
            private fun applyScrollOffset(f: Float) {
                val f = 1 - f
                if (lastContentAlpha != f) {
                    val up: Boolean = lastContentAlpha > f
                    lastContentAlpha = f
                    tv_large_title.scaleX = (21 - 6 * (1 - f)) / 21
                    tv_large_title.scaleY = (21 - 26 * (1 - f)) / 21
                    val toolbarXY = IntArray(2)
                    val barXY = IntArray(2)
                    rl_qa_toolbar_container.getLocationOnScreen(barXY)
                    val toolTitles = IntArray(2)
                    tv_title.getLocationOnScreen(toolTitles)
                    val tvLargeTitles = IntArray(2)
                    tv_large_title.getLocationOnScreen(tvLargeTitles)
                    val ivBackXY = IntArray(2)
                    // ivBackXY holds tv_qa_answer's screen position, not the back button's.
                    tv_qa_answer.getLocationOnScreen(ivBackXY)
                    // True while the large title is at least 20px below the toolbar title on
                    // screen; in that state the large title shows unless the value is falling, in
                    // which case both visibilities stay as they are.
                    val toolbarVisible: Boolean = toolTitles[1] + 20 <= tvLargeTitles[1]
                    if (!(toolbarVisible && up)) {
                        tv_large_title.visibility = if (toolbarVisible) View.VISIBLE else View.INVISIBLE
                        tv_title.visibility = if (toolbarVisible) View.INVISIBLE else View.VISIBLE
                    }
                    val barHeight = barXY[1] + toolbarHeight
                    val bgHeight = toolbarXY[1] + ivBgHeight
                    // The toolbar answer button shows once tv_qa_answer's top plus 22dp reaches
                    // the container's bottom; with the container at 0 and toolbarHeight 200, a
                    // 66px offset means it shows when the top is at 134 or higher.
                    tv_qa_title_answer.visibility = if (ivBackXY[1] + tvDidssHeight <= barHeight) View.VISIBLE else View.INVISIBLE
                    // With the toolbar title shown, the bar is white and the divider appears only
                    // when bgHeight ≤ barHeight; with the title hidden, the bar is transparent and
                    // has no divider.
                    if (tv_title.visibility == View.VISIBLE) {
                        if (bgHeight <= barHeight) {
                            // 显示问答标题
                            rl_qa_toolbar_container.setBackgroundResource(R.color.white)
                            v_toolbar_line.visibility = View.VISIBLE
                        } else {
                            // 不显示
                            rl_qa_toolbar_container.setBackgroundResource(R.color.white)
                            v_toolbar_line.visibility = View.GONE
                        }
                    } else {
                        // 不显示问答标题
                        rl_qa_toolbar_container.setBackgroundResource(R.color.transparent)
                        v_toolbar_line.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Starts at 1, so a first callback that inverts to 1 changes nothing.
     */
    private var lastContentAlpha = 1F

    /**
     * 动态更改富文本编辑器的高度
     */
    private fun updateEditorHeight(height: Float) {
        try {
            rt_qa_content.post {
                rt_qa_content.layoutParams.height = ConvertUtils.dp2px(context, height)
                rt_qa_content.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转发动态页面
     */
    fun goSendDynamicWithWord() {
        // Builds a text dynamic (type 1, belong 0) linked to currentQA, which is still null if
        // nothing is loaded; the photo flow in getPhotoSuccess uses type 0.
        val dynamicBean = SendDynamicDataBean()
        dynamicBean.dynamicBelong = 0
        dynamicBean.dynamicType = 1
        dynamicBean.setmQabean(currentQA)
        SendDynamicActivity.startToSendDynamicActivity(context, dynamicBean)
    }

    /**
     * 检测草稿箱里面是否有文件
     *
     * @return true：草稿中的视频文件存在
     */
    private fun checkVideoDraft(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        // A null bean returns false without touching the file system.
        return if (sendDynamicDataBean != null) FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path) else false
    }

    /**
     * Replaces the stored question and rebinds the whole header, including the deleted check.
     */
    override fun updateCurrentQA(data: QABean) {
        currentQA = data
        bindQAData()
    }

    /**
     * With a question already shown, a failure only shows a snackbar; on a first load, it shows
     * the overlay with the network image, and tapping that overlay retries.
     */
    override fun updateCurrentQAFailed(message: String) {
        currentQA?.apply {
            showSnackErrorMessage(message)
        } ?: let {
            iv_qa_detail_delete.setImageResource(R.mipmap.img_default_internet)
            fl_deleted.visibility = View.VISIBLE
        }
    }

    /**
     * The count follows the current favorited value: true adds one, false removes one, e.g. 5
     * becomes 6 when favorited; then the button and the tip are rebound.
     */
    override fun handleCollectSuccessed() {
        currentQA?.let {
            if (it.favorited) {
                it.favorites_count++
            } else {
                it.favorites_count--
            }
            bindCollectButton(it)
        }
    }

    override fun deleteQASuccess() {
        mActivity.finish()
    }

    /**
     * Also reached from bindQAData when deleted_at is set; this is the same overlay as a network
     * failure with a different image, so tapping it also reloads.
     */
    override fun qaHasBeDeleted() {
        // 1、先把其他的loading 停了
        closeLoadingView()
        // 2、改变图片资源
        iv_qa_detail_delete.setImageResource(R.mipmap.img_default_delete)
        fl_deleted.visibility = View.VISIBLE
    }

    /**
     * Stops the behavior's refresh indicator; with no behavior it does nothing.
     */
    fun hideRefresh() {
        if (behavior != null) {
            behavior?.stopRefreshing()
        }
    }

    override fun setDefaultTabLineHeight(): Int = R.integer.line_height

    override fun tabSpacing(): Int = resources.getDimensionPixelOffset(R.dimen.spacing_big_large)

    override fun getTabChoosedTextSize(): Int = R.dimen.size_content_comment

    override fun getTabNormalTextSize(): Int = R.dimen.size_content_comment

    /**
     * Spreads the string array for the tab titles into a new mutable list.
     */
    override fun initTitles(): MutableList<String> {
        return mutableListOf(*mActivity.resources.getStringArray(R.array.qa_detial_array))
    }

    /**
     * Built only once, so repeated calls return the same two pages: both load the same question
     * with different type keys and send comment clicks back to this fragment.
     */
    override fun initFragments(): MutableList<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(QADynamicFragment.newInstance(qaId.toLong(), "qa_detial_hot", this))
            mFragmentList.add(QADynamicFragment.newInstance(qaId.toLong(), "qa_detail_new", this))
        }
        return mFragmentList
    }

    /**
     * Both loading hooks are deliberately empty.
     */
    override fun showLeftTopLoading() {
    }

    override fun hideLeftTopLoading() {
    }

    /**
     * 初始化发布问答下拉框
     */
    private fun initPublishPopWindow() {
        // The selector is built lazily with this fragment as its callback target; the chooser
        // itself is built on the first call and only shown again later.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()

        }
        if (morePop != null) {
            morePop!!.show()
        } else {
            morePop = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.send_word_dynamic))
                    .item2Str(getString(R.string.send_image_dynamic))
                    .item3Str(getString(R.string.send_vidoe))
                    .bottomStr(getString(R.string.cancel))
                    .item1ClickListener(ActionPopupWindow.ItemClickListener {
                        morePop?.hide()
                        goSendDynamicWithWord()
                    })
                    .item2ClickListener(ActionPopupWindow.ItemClickListener {
                        morePop?.hide()
                        // This static marker lets the event bus subscriber below act only when the
                        // picker was opened from this page; the picker allows up to 9 images.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = QADetailContainerFragment::class.java.simpleName
                        photoSelector?.getPhotoListFromSelector(9, null)
                    })
                    .item3ClickListener(ActionPopupWindow.ItemClickListener {
                        morePop!!.hide()
                        // Needs camera and microphone. With enough free storage, a saved draft
                        // whose video file still exists is reused and linked to currentQA;
                        // otherwise the video picker opens with the stored bean, or a new bean
                        // linked to currentQA if none is stored.
                        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe { granted ->
                                    if (granted!!) {
                                        if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                            var sendDynamicData = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                            if (checkVideoDraft(sendDynamicData)) {
                                                sendDynamicData!!.setmQabean(currentQA)
                                                SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicData)
                                            } else {
                                                if (sendDynamicData == null) {
                                                    sendDynamicData = SendDynamicDataBean()
                                                    sendDynamicData.setmQabean(currentQA)
                                                }
                                                VideoSelectActivity.startWithDynamicData(mActivity, false, sendDynamicData)
                                            }
                                        } else {
                                            showSnackErrorMessage(getString(R.string.storage_no_free))
                                        }
                                    } else {
                                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                    }
                                }
                    })
                    .bottomClickListener(ActionPopupWindow.ItemClickListener {
                        morePop?.hide()
                    })
                    .build()
            morePop!!.show()
        }
    }

    /**
     * Labels are computed from currentQA and the user's permissions only when the menu is first
     * built. Edit shows only for the author, delete only for managers, and report only for
     * non-managers; hidden entries get the empty string.
     */
    private fun initMorePopWindow() {
        if (publishPopWindow != null) {
            publishPopWindow!!.show()
        } else {
            val canManage = TSUerPerMissonUtil.getInstance().canManageQA(currentQA?.author?.user_id)
            val boolean = AppApplication.getMyUserId() == currentQA?.author?.user_id
            publishPopWindow = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(if (boolean) R.string.edit else R.string.empty))
                    .item2Str(getString(if (canManage) R.string.delete else R.string.empty))
                    .item3Str(getString(if (canManage) R.string.empty else R.string.report))
                    .bottomStr(getString(R.string.cancel))
                    .item1ClickListener(ActionPopupWindow.ItemClickListener {
                        publishPopWindow?.hide()
                        CreateQAActivity.startToEditQA(mActivity, currentQA!!, REQUEST_CODE_EDIT_QA)
                    })
                    .item2ClickListener(ActionPopupWindow.ItemClickListener {
                        publishPopWindow?.hide()
                        // Deletion asks for confirmation first; on success, deleteQASuccess closes
                        // the screen.
                        showDeleteTipPopupWindow(getString(R.string.delete_question), ActionPopupWindow.ItemClickListener {
                            mPresenter.deleteQA()
                        }, true)
                    })
                    .item3ClickListener(ActionPopupWindow.ItemClickListener {
                        publishPopWindow?.hide()
                        ReportActivity.startReportActivity(context, ReportResourceBean(currentQA!!.author, "${currentQA!!.id}", currentQA!!.title, "", currentQA!!.title, ReportType.QA))
                    })
                    .bottomClickListener(ActionPopupWindow.ItemClickListener {
                        publishPopWindow?.hide()
                    })
                    .build()
            publishPopWindow!!.show()
        }
    }

    /**
     * A null bean is ignored, and listeners are rebound on every call. The first call adds the
     * sheet to comment_content; later calls show it again, push the bean if the dynamic changed
     * and reload the comments. lastDynamicId is stored only when a fragment manager exists.
     */
    override fun showCommentView(dynamicBean: DynamicDetailBean?,
                                 position: Int,
                                 onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        dynamicBean?.let {
            if (commentFragment == null) {
                val bundle = Bundle()
                bundle.putParcelable("dynamic", it)
                commentFragment = DynamicCommentFragment.newInstance(bundle)
            } else {
                commentFragment!!.setDynamicDetailBean(it)
            }
            commentFragment!!.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
            commentFragment!!.setOnCommentHideListener(this)
            commentFragment!!.setBottomSheetCallback(BottomSheetCallback())
            val manager = fragmentManager
            if (manager != null) {
                if (!commentFragment!!.isAdded) {
                    val transaction = manager.beginTransaction()
                    transaction.add(R.id.comment_content, commentFragment!!)
                    transaction.commit()
                } else {
                    val transaction = manager.beginTransaction()
                    transaction.show(commentFragment!!)
                    transaction.commit()
                    if (lastDynamicId != it.id) {
                        commentFragment!!.updateDynamicDetailBean(it)
                    }
                    commentFragment!!.refreshComment()
                }
                lastDynamicId = it.id!!
            }
        }
    }

    /**
     * Empty hook, called from onSlide when the sheet reaches offset 0.
     */
    override fun onCommentHide() {
    }

    override fun useEventBus(): Boolean = true

    /**
     * Receives the picker result by event bus tag, and forwards it as request code 1000 with
     * RESULT_OK only when the static marker names this class.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent){
        if(QADetailContainerFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME){
            photoSelector?.onActivityResult(1000, Activity.RESULT_OK, data)
        }
    }

    /**
     * Every result goes to the photo selector first; a successful edit with extras reloads the
     * question by currentQA's id behind the loading view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoSelector?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT_QA) {
            if (data != null && data.extras != null && mPresenter != null) {
                showLoadingView()
                mPresenter.getCurrentQA(currentQA!!.id)
            }
        }
    }

    /**
     * WebView timers are paused here and resumed in onResume, before the base class runs.
     */
    override fun onPause() {
        rt_qa_content.onPause()
        rt_qa_content.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        rt_qa_content.onResume()
        rt_qa_content.resumeTimers() // 恢复暂停的所有WebView布局计时器
        super.onResume()

    }

    /**
     * Destroys the web content and dismisses both popups before the base class tears down the
     * views.
     */
    override fun onDestroyView() {
        rt_qa_content.destryWeb()
        dismissPop(morePop)
        dismissPop(publishPopWindow)
        super.onDestroyView()
    }

    /**
     * A null or empty list does nothing; otherwise an image dynamic (type 0) with the chosen
     * photos is opened, linked to currentQA.
     */
    override fun getPhotoSuccess(photoList: MutableList<out ImageBean>?) {
        if (photoList != null && !photoList.isEmpty()) {
            val sendDynamicDataBean = SendDynamicDataBean()
            sendDynamicDataBean.dynamicBelong = 0
            sendDynamicDataBean.setDynamicPrePhotos(photoList)
            sendDynamicDataBean.dynamicType = 0
            sendDynamicDataBean.setmQabean(currentQA)
            SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
        }
    }

    override fun getPhotoFailure(errorMsg: String) {
    }

    /**
     * Hides the comment fragment when the sheet reaches STATE_HIDDEN, using
     * commitAllowingStateLoss so the commit does not throw if the state has already been saved.
     */
    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (commentFragment != null) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val manager = fragmentManager
                    if (manager != null) {
                        val transaction = manager.beginTransaction()
                        transaction.hide(commentFragment!!)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }

        /**
         * The offsets are compared exactly: 0 reports hidden to both this fragment and the sheet,
         * 1 reports expanded, and values in between do nothing.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset == 0f) {
                this@QADetailContainerFragment.onCommentHide()
                if (commentFragment != null) {
                    commentFragment!!.onSheetHidden()
                }
            } else {
                if (slideOffset == 1f) {
                    if (commentFragment != null) {
                        commentFragment!!.onSheetExpanded()
                    }
                }
            }
        }
    }

    /**
     * Changes comments_count on the stored question in place and redraws the tip; does nothing if
     * no question is loaded.
     */
    fun updateNewDynamicCount() {
        currentQA?.apply {
            comments_count++
            bindTipText(currentQA!!)
        }
    }

    /**
     * Mirror of updateNewDynamicCount: removes one from comments_count and redraws the tip.
     */
    fun updateDeleteDynamicCount() {
        currentQA?.apply {
            comments_count--
            bindTipText(currentQA!!)
        }
    }
}
