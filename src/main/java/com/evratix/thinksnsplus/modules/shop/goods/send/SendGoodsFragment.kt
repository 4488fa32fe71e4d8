/*
 * Builds the first screen for publishing or editing a goods item: title, up to four media cells,
 * category, option tags, price and score inputs, and purchase limits, all gathered into one
 * SendGoodsDataBean draft. A GoodsBean in the fragment arguments switches it into edit mode, where
 * initData copies that goods into the draft and fills the inputs. Text watchers and tag and grid
 * clicks write straight into the draft. Pickers and sub-screens return through onActivityResult or
 * the event-bus subscribers, and they either patch the photo list or replace the draft. The next
 * button checks the draft against the current price policy, then hands it and both photo lists to
 * EditGoodsDetailActivity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.klinker.android.link_builder.Link
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.ToastUtils
import com.evratix.common.utils.UIUtils
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration
import com.evratix.common.utils.recycleviewdecoration.GridDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.AnimationRectBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.modules.photopicker.PhotoViewActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail.EditGoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.GoodsBuyLimitActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.limit.address.GoodsBuyAddressLimitActivity
import com.evratix.thinksnsplus.modules.shortvideo.cover.CoverActivity
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.fenrerix.shortvideo.media.VideoInfo

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_send_goods.*

import org.simple.eventbus.Subscriber

class SendGoodsFragment : TSFragment<SendGoodsContract.Presenter>(), PhotoSelectorImpl.IPhotoBackListener,
        ChooseOptionsAdapter.OnCancelClickListener, SendGoodsContract.View, TagFlowLayout.OnTagClickListener {
    /**
     * Kept so startImageOrVideoPreview can map visible grid positions to on-screen image views
     * when it builds the zoom animation rectangles.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Set just before the picker is opened for a video cover. getPhotoSuccess reads it to treat
     * the returned image as that cover instead of as new photos, then clears it.
     */
    private var isSelectCover = false

    private var cachePhotos: List<ImageBean>? = null

    /**
     * 添加本地选择的图片或视频
     */
    private var photoSelector: PhotoSelectorImpl? = null
    /**
     * Adapter over selectedPhotos. Every change to that list is followed by notifyDataSetChanged
     * on this adapter.
     */
    private var photoAdapter: CommonAdapter<ImageBean>? = null
    /**
     * Cells shown in the photo grid. getPhotoSuccess rebuilds it as an optional video first, then
     * network images (url set), then local picks (imgUrl set), then an empty ImageBean placeholder
     * that acts as the add button. It holds at most MAX_PHOTOS entries.
     */
    private var selectedPhotos = ArrayList<ImageBean>()
    /**
     * The draft being built. Listeners write into it, and onActivityResult can replace the whole
     * object with one sent back by another screen, so it must not be cached elsewhere.
     */
    private var sendGoodsDataBean = SendGoodsDataBean()

    /**
     * Images for the goods content. This screen only passes them on to EditGoodsDetailActivity and
     * takes them back from the returned result.
     */
    private var selectedContentPhotos = ArrayList<ImageBean>()

    /**
     * Backing list of categoriesAdapter. It is filled by updateGoodsCategories, and selection is
     * kept in each bean's isChoosed flag.
     */
    private val goodsCategories = ArrayList<GoodsCategoriesBean>()

    //上个选中标签
    private var lastChooseCategoriesPosition = -1
    /**
     * Created in initCategoriesList, which must run before updateGoodsCategories dereferences it.
     */
    private var categoriesAdapter: ChooseCategoriesAdapter? = null

    /**
     * Option tag texts. The last entry is the "" placeholder added by addOptionsPlaceHolder, and
     * tapping it starts a new option.
     */
    private var goodsOptions = ArrayList<String>()

    //选项编辑的位置
    private var editOptionPosition = -1

    /**
     * Created in initOptionsList before initData's final notifyDataChanged.
     */
    private var goodsOptionsAdapter: ChooseOptionsAdapter? = null
    /**
     * Non-null only when an existing goods was passed in, which is the edit-mode test used by
     * isEditMode.
     */
    private var goodsBean: GoodsBean? = null

    private fun createCategoriesLayoutManager(): RecyclerView.LayoutManager {
        // Categories are laid out three per row.
        return GridLayoutManager(mActivity, 3)
    }

    private fun createCategoriesItemDecoration(): RecyclerView.ItemDecoration {
        return CircleGridDecoration(ConvertUtils.dp2px(mActivity, 8f),
                ConvertUtils.dp2px(mActivity, 16f), false
        )
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun setUseCenterLoading(): Boolean {
        return false
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_send_goods
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    private fun isEditMode(): Boolean = goodsBean != null
    override fun setUseInputCommentView(): Boolean {
        return true
    }

    override fun setUseShadowView(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        // Reads the goods to edit from the arguments. A missing key leaves goodsBean null, so the
        // screen publishes a new goods.
        goodsBean = arguments?.getParcelable("bundle_edit_goods_bean_data")
    }

    /**
     * Wires every input to the draft. It runs first in initData, so the later setText calls in
     * edit mode also pass through these watchers and update the draft.
     */
    private fun initListeners() {
        et_goods_title.setContentChangedListener(object : UserInfoInroduceInputView.ContentChangedListener {
            override fun contentChanged(sequence: CharSequence?) {
                if (!TextUtils.isEmpty(sequence)) {
                    // The trim predicate drops leading and trailing characters up to and including
                    // the space, so a title of only spaces still counts as non-empty text but is
                    // stored as "".
                    sendGoodsDataBean.title = sequence.toString().trim { it <= ' ' }
                } else {
                    sendGoodsDataBean.title = null
                }
                onPhotoListUpdated()
            }

        })

        // The price text is parsed as yuan and stored in fen through ConvertUtils.yuan2fen. Text
        // that does not parse as a float, such as a lone ".", stores 0 rather than null, so it
        // passes the empty-price check.
        RxTextView.afterTextChangeEvents(et_goods_price)
                .compose(this.bindToLifecycle())
                .subscribe {
                    if (TextUtils.isEmpty(it.editable())) {
                        // An empty price field clears the price to null.
                        sendGoodsDataBean.price = null
                    } else {
                        assert(it.editable() != null)
                        try {
                            val fMoney = it.editable()!!.toString().trim { it <= ' ' }.toFloat()
                            sendGoodsDataBean.price = ConvertUtils.yuan2fen(fMoney)
                        } catch (numberFormatException: NumberFormatException) {
                            sendGoodsDataBean.price = 0
                        }

                    }
                    // Each price change recomputes the market price field from price and score.
                    countMarketPrice()
                }

        // The score field differs from the price field: an empty field stores 0, not null.
        RxTextView.afterTextChangeEvents(et_goods_gold)
                .compose(this.bindToLifecycle())
                .subscribe {
                    if (TextUtils.isEmpty(it.editable())) {
                        sendGoodsDataBean.score = 0
                    } else {
                        assert(it.editable() != null)
                        //输入"00"进入
                        if (it.editable().toString()
                                .startsWith("0")
                                && it.editable().toString().length > 1) {
                            val substring = it.editable().toString().substring(1, it
                                    .editable().toString().length)
                            et_goods_gold.setText(substring)
                            et_goods_gold.setSelection(substring.length)
                            return@subscribe
                        }
                        try {
                            // Unparsable or overflowing digits fall to the catch below and store
                            // 0.
                            val fMoney = it.editable()!!.toString().trim { it <= ' ' }.toInt()
                            sendGoodsDataBean.score = fMoney
                        } catch (numberFormatException: NumberFormatException) {
                            numberFormatException.message
                            sendGoodsDataBean.score = 0
                        }

                    }
                    countMarketPrice()
                }

        // Market price is parsed like price, but an unparsable value clears it to null instead of
        // 0.
        RxTextView.afterTextChangeEvents(et_goods_origin_price)
                .compose(this.bindToLifecycle())
                .subscribe {
                    if (TextUtils.isEmpty(it.editable())) {
                        sendGoodsDataBean.market_price = null
                    } else {
                        assert(it.editable() != null)
                        try {
                            val fMoney = it.editable()!!.toString().trim { it <= ' ' }.toFloat()
                            sendGoodsDataBean.market_price = ConvertUtils.yuan2fen(fMoney)
                        } catch (numberFormatException: NumberFormatException) {
                            numberFormatException.message
                            sendGoodsDataBean.market_price = null
                        }

                    }
                    onPhotoListUpdated()
                }

        // throttleFirst lets one click through per second, so a double tap cannot open the detail
        // screen twice.
        RxView.clicks(bt_next)
                .throttleFirst(1, TimeUnit.SECONDS)// 防止重复点击
                .compose(this.bindToLifecycle())
                .subscribe {
                    // checkBtNextEnable shows its own error snack for the first missing field, so
                    // this path only continues with a complete draft.
                    if (checkBtNextEnable()) {
                        // An empty tips field stores null rather than an empty string.
                        sendGoodsDataBean.buying_read = if (et_goods_buy_tips.text.toString().isNullOrEmpty()) null else et_goods_buy_tips.text.toString()
                        // When the policy is "both", the score is checked against the minimum the
                        // permission helper gives for the price; the warning shows that minimum
                        // plus one.
                        if ("both" == TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
                            val goodsPrice = sendGoodsDataBean.price ?: 0
                            val i = TSUerPerMissonUtil.getInstance()
                                    .getPublishGoodsMinScore(goodsPrice)
                            if ((sendGoodsDataBean.score ?: 0) < i) {
                                showSnackWarningMessage(
                                        context!!
                                                .getString(R.string.kownledge_publish_min_score, mPresenter.getGoldName(), i.toInt() + 1))
                                return@subscribe
                            }
                        }
                        // The draft and both photo lists go to the detail screen, and
                        // onActivityResult replaces all three with what comes back.
                        EditGoodsDetailActivity.start(context!!, sendGoodsDataBean, selectedPhotos, selectedContentPhotos)

                    }
                }

        RxView.clicks(tv_send_goods_back)
                .throttleFirst(1, TimeUnit.SECONDS)// 防止重复点击
                .compose(this.bindToLifecycle())
                .subscribe {
                    handleBack()
                }
        // Both limit buttons get a normal-weight left label and the same text sizes. Each opens
        // its limit screen with request code 1010 and the current draft, so one result branch
        // handles both.
        with(bt_limit_nums_for_day.combinedButtonLeftText) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        bt_limit_nums_for_day.setLeftTextSize(14f)
        bt_limit_nums_for_day.setRightTextSize(12)
        RxView.clicks(bt_limit_nums_for_day)
                .throttleFirst(1, TimeUnit.SECONDS)// 防止重复点击
                .compose(this.bindToLifecycle())
                .subscribe {
                    GoodsBuyLimitActivity.startForResult(mActivity, 1010, sendGoodsDataBean)
                }
        with(bt_limit_address.combinedButtonLeftText) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        bt_limit_address.setLeftTextSize(14f)
        bt_limit_address.setRightTextSize(12)
        bt_limit_address.setRightTextSize(12)
        RxView.clicks(bt_limit_address)
                .throttleFirst(1, TimeUnit.SECONDS)// 防止重复点击
                .compose(this.bindToLifecycle())
                .subscribe {
                    GoodsBuyAddressLimitActivity.startForResult(mActivity, 1010, sendGoodsDataBean)
                }

        // The permission helper's price policy decides which inputs exist. "both" shows a tip
        // built with the presenter's gold name. "price" hides the score input and the plus sign.
        // "score" hides the price input. Any other value hides nothing.
        when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
            "both" -> {
                tv_goods_change_tip.visibility = View.VISIBLE
                //两者都有的时候显示积分的符号
                tv_goods_change_tip.text = getString(R.string.priceaddgold_format, mPresenter.goldName)
            }
            "price" -> {
                tv_goods_change_tip.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_goods_gold.visibility = View.GONE
            }
            "score" -> {
                tv_goods_change_tip.visibility = View.GONE
                tv_add.visibility = View.GONE
                et_goods_price.visibility = View.GONE
            }
        }
    }


    /**
     * Finds the first "?id=" or "&id=" pair in the text, then keeps the digits from that match.
     * For "...item.htm?spm=a&id=5566&x=1" the first regex finds "&id=5566&" and the second yields
     * "5566". Empty text, or text without such a pair, leaves the draft untouched.
     */
    private fun extractGoodsIdFromTmallOrTaobao(content: String) {
        if (content.isEmpty()) {
            return

        }
        //匹配?id=？或&id=？
        val matcher = Pattern.compile("([&?])id=(\\d+)&?").matcher(content)
        var idTemp = ""
        while (matcher.find()) {
            if (matcher.group().isNotEmpty()) {
                idTemp = matcher.group()
                break
            }
        }

        //匹配到的字符串进行数字的匹配
        val matcher2 = Pattern.compile("[0-9]+").matcher(idTemp)
        // Keeps the last digit run in the match. The match holds one digit run, so that run is the
        // id.
        while (matcher2.find()) {
            if (matcher2.group().isNotEmpty()) {
                idTemp = matcher2.group()
            }
        }

        if (idTemp.isNotEmpty()) {
            // Creates a new container each time, so an id found earlier is replaced. The branch
            // stores the id in the tmall slot when the text contains "tmall", and in the taobao
            // slot otherwise.
            sendGoodsDataBean.third_parties = SendGoodsDataBean.ThirdGoodsAddressContainerBean()
            if (content.contains("tmall")) {
                sendGoodsDataBean.third_parties.tmall = SendGoodsDataBean.ThirdGoodsAddressBean()
                sendGoodsDataBean.third_parties.tmall.id = idTemp
            } else {
                sendGoodsDataBean.third_parties.taobao = SendGoodsDataBean.ThirdGoodsAddressBean()
                sendGoodsDataBean.third_parties.taobao.id = idTemp
            }
        }


    }

    /**
     * The order is fixed. Listeners and adapters must exist before the category request and before
     * edit mode fills fields and lists.
     */
    override fun initData() {
        initListeners()
        initPhotoSelector()
        initPhotoList()
        initCategoriesList()
        initOptionsList()
        et_goods_gold.hint = getString(R.string.goods_price_gold_format, mPresenter.goldName)
        // The categories arrive asynchronously in updateGoodsCategories, which also marks the
        // edited goods' category.
        mPresenter.getGoodsCategory()
        if (isEditMode()) {
            goodsBean?.let {
                sendGoodsDataBean.goodsId = it.id
                sendGoodsDataBean.category_id = it.category_id.toInt()
                sendGoodsDataBean.netPhotos = it.photos
                sendGoodsDataBean.netContentImages = it.content_images
                sendGoodsDataBean.bottom_text = it.bottom_text
                sendGoodsDataBean.top_text = it.top_text
                sendGoodsDataBean.options = it.options
                sendGoodsDataBean.remote_areas = it.remote_areas
                sendGoodsDataBean.buying_read = it.buying_read
                // A stored limit of 0 becomes null in the draft, the same state as no limit being
                // set. The limit screens and updateGoodsLimitDisplay read it that way.
                sendGoodsDataBean.buy_limit_qty = if (it.buy_limit_qty == 0) null else it.buy_limit_qty
                sendGoodsDataBean.buy_limit_days = if (it.buy_limit_days == 0) null else it.buy_limit_days
                sendGoodsDataBean.order_max_qty = if (it.order_max_qty == 0) null else it.order_max_qty
                sendGoodsDataBean.order_min_qty = if (it.order_min_qty == 0) null else it.order_min_qty

                tv_send_goods_title.text = getString(R.string.edit_goods)
                // Only the inputs visible under the current policy are filled. Their watchers then
                // set price and score and recompute market_price.
                when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
                    "both" -> {
                        et_goods_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(it.price)))
                        et_goods_gold.setText(it.score.toString())
                    }
                    "price" -> {
                        et_goods_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(it.price)))
                    }
                    "score" -> {
                        et_goods_gold.setText(it.score.toString())
                    }
                }

                // Set after price and score so that its watcher stores the goods' saved market
                // price last, overriding the value countMarketPrice just computed.
                et_goods_origin_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(it.market_price)))
                et_goods_title.text = it.title
                if (!it.buying_read.isNullOrEmpty()) {
                    et_goods_buy_tips.setText(it.buying_read)
                }
                //设置商品限制信息文案
                updateGoodsLimitDisplay(it.buy_limit_days ?: 0, it.buy_limit_qty ?: 0, it.order_min_qty
                        ?: 0, it.remote_areas)
                //设置商品编辑图片信息
                selectedPhotos.clear()
                // Network media are converted into grid cells, followed by one placeholder.
                addNetGoodsPic()
                addPlaceHolder()
                photoAdapter?.notifyDataSetChanged()
                // Puts the cursor at the end of the prefilled title.
                et_goods_title.etContent.setSelection(it.title.length)
                et_goods_title.etContent.requestFocus()
                //添加选项
                if (it.options != null && !it.options.isEmpty()) goodsOptions.addAll(it.options)
            }
        } else {
            tv_send_goods_title.text = getString(R.string.send_goods)
        }

        // Runs in both modes, so the placeholder tag is always after any options copied from the
        // goods.
        addOptionsPlaceHolder()
        goodsOptionsAdapter!!.notifyDataChanged()
    }

    /**
     * Fills the right-hand text of both limit buttons. Numbers in the quantity text become links
     * that reopen the quantity limit screen. Remote areas are joined with commas, for example
     * ["A","B"] gives "A,B", and no areas shows the no-limit string.
     */
    private fun updateGoodsLimitDisplay(buy_limit_days: Int, buy_limit_qty: Int, order_min_qty: Int, remote_areas: List<String>?) {
        val limitTipStr = getGoodsLimitTipStr(
                context!!, order_min_qty, buy_limit_days, buy_limit_qty)
        bt_limit_nums_for_day.setRightText(limitTipStr)
        ConvertUtils.stringLinkConvert(bt_limit_nums_for_day.combinedButtonRightTextView,
                buildLinks(limitTipStr, object : Link.OnClickListener { override fun onClick(clickedText: String) = GoodsBuyLimitActivity.startForResult(mActivity, 1010, sendGoodsDataBean) }),
                false)
        var areaLimitTip = ""
        if (remote_areas != null && !remote_areas.isEmpty()) {
            for (s in remote_areas) {
                areaLimitTip += "$s,"
            }
            // Drops the trailing comma that the loop leaves after the last area.
            areaLimitTip = areaLimitTip.substring(0, areaLimitTip.length - 1)
        }
        if (TextUtils.isEmpty(areaLimitTip)) {
            areaLimitTip = getString(R.string.goods_buy_no_limit)
        }
        bt_limit_address.setRightText(areaLimitTip)
        bt_limit_nums_for_day.combinedButtonRightTextView.isEnabled = false
        bt_limit_address.combinedButtonRightTextView.isEnabled = false

    }

    /**
     * Each run of digits in the text becomes a non-underlined link in the important-content color
     * that calls the listener. Empty text gives no links.
     */
    private fun buildLinks(content: String?, listener: Link.OnClickListener): List<Link> {
        val links = ArrayList<Link>()

        return if (TextUtils.isEmpty(content)) {
            links
        } else {
            val identifyLink = Link(Pattern.compile("\\d+"))
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
                    .setOnClickListener(listener)
                    .setUnderlined(false)
            links.add(identifyLink)
            links
        }
    }

    /**
     * 空占位
     */
    private fun addOptionsPlaceHolder() {
        // The "" placeholder tag. onTagClick treats the last position as add-new, and saveOptions
        // filters empty strings out of the draft.
        goodsOptions.add("")
    }

    /**
     * Turns each network media bean into a grid cell. Video beans take the video url as url and
     * the image url as cover and are flagged isVideo. Image beans keep url, mime type and size.
     * Beans with neither part are skipped.
     */
    private fun addNetGoodsPic() {
        if (sendGoodsDataBean.netPhotos != null) {
            for (bean in sendGoodsDataBean.netPhotos) {
                if (bean.video != null) {
                    val imageBean = ImageBean()
                    imageBean.url = bean.video.url
                    imageBean.cover = bean.image.url
                    imageBean.imgMimeType = bean.video.imgMimeType
                    imageBean.isVideo = true
                    selectedPhotos.add(imageBean)
                } else if (bean.image != null) {
                    val imageBean = ImageBean()
                    imageBean.url = bean.image.url
                    imageBean.imgMimeType = bean.image.imgMimeType
                    imageBean.width = bean.image.width
                    imageBean.height = bean.image.height
                    selectedPhotos.add(imageBean)
                }

            }
        }
    }

    /**
     * In edit mode the category whose id matches the goods' category_id is marked chosen and its
     * index is remembered for later deselection.
     */
    override fun updateGoodsCategories(multiDataFromCache: List<GoodsCategoriesBean>) {
        if (isEditMode()) {
            //判断当前选中的有没有在后台数据中
            var hasChoosed: Boolean = false
            for (category in multiDataFromCache) {
                if (category.id!!.toString() == goodsBean!!.category_id) {
                    category.isChoosed = true
                    lastChooseCategoriesPosition = multiDataFromCache.indexOf(category)
                    hasChoosed = true
                }
            }
            //没有添加到第一位
            if (!hasChoosed) {
                (multiDataFromCache as ArrayList<GoodsCategoriesBean>).add(0, goodsBean!!.category)
            }
        }
        this.goodsCategories.clear()
        this.goodsCategories.addAll(multiDataFromCache)
        categoriesAdapter!!.notifyDataSetChanged()
    }

    private fun initCategoriesList() {
        categoriesAdapter = ChooseCategoriesAdapter(context!!, goodsCategories)
        rv_goods_classify.adapter = categoriesAdapter
        rv_goods_classify.layoutManager = createCategoriesLayoutManager()
        rv_goods_classify.addItemDecoration(createCategoriesItemDecoration())
        categoriesAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Tapping the already chosen category changes nothing, so a category cannot be
                // deselected, only replaced.
                if (!goodsCategories[position].isChoosed) {

                    goodsCategories[position].isChoosed = true
                    sendGoodsDataBean.category_id = goodsCategories[position].id!!.toInt()

                    // The bounds check covers -1, meaning nothing chosen, and an index left from a
                    // list that has since shrunk.
                    if (lastChooseCategoriesPosition >= 0 && lastChooseCategoriesPosition < goodsCategories.size) {
                        goodsCategories[lastChooseCategoriesPosition].isChoosed = false
                    }
                    lastChooseCategoriesPosition = position
                    categoriesAdapter!!.notifyDataSetChanged()
                }
                onPhotoListUpdated()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * 初始化选项列表
     */
    private fun initOptionsList() {
        goodsOptionsAdapter = ChooseOptionsAdapter(context!!, goodsOptions)
        goodsOptionsAdapter!!.setOncancelClickListener(this)
        rv_goods_options.adapter = goodsOptionsAdapter
        rv_goods_options.setOnTagClickListener(this)
        mIlvComment.setLimitMaxSize(30, 20)
    }

    override fun onCancelClick(position: Int) {
        // Removes the tag and writes the remaining non-empty options back to the draft.
        goodsOptions.removeAt(position)
        goodsOptionsAdapter!!.notifyDataChanged()
        saveOptions()
    }

    private fun saveOptions() {
        // The first call stores the live list including the placeholder. The second replaces it
        // with a filtered copy, so the draft never holds "".
        sendGoodsDataBean.setOptions(goodsOptions)
        sendGoodsDataBean.setOptions(sendGoodsDataBean.options.filterNot { it.isNullOrEmpty() })
    }

    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        //最后一个占位符：新增选项，不编辑
        if (goodsOptions.size - 1 == position) {
            // -1 tells onSendClick to insert a new option. A real index tells it to edit that
            // option and prefills the input with the current text.
            editOptionPosition = -1
        } else {
            editOptionPosition = position
            mIlvComment.etContent.setText(goodsOptions[position])
            mIlvComment.etContent.setSelection(goodsOptions[position].length)
        }
        mIlvComment.sendButtonText = getString(R.string.determine)
        mIlvComment.etContentHint = getString(R.string.input_options_tip)
        showCommentView(true)
        return true
    }

    override fun onSendClick(v: View?, text: String?) {
        super.onSendClick(v, text)
        // Duplicates are rejected. Re-sending unchanged text for the tag being edited just closes
        // the input. While the "" placeholder is in the list, empty text also matches it and is
        // reported as a duplicate.
        val isEditing: Boolean = editOptionPosition != -1 // 编辑的时候，选项不可重复
        if ((goodsOptions).contains(text!!)) {
            if (isEditing) {
                if (editOptionPosition == goodsOptions.indexOf(text)) {
                    showCommentView(false)
                } else {
                    showSnackWarningMessage(getString(R.string.duplicate_options_tip))
                }
            } else {
                showSnackWarningMessage(getString(R.string.duplicate_options_tip))
            }
        } else {
            if (isEditing) {
                if (text.isEmpty()) {
                    goodsOptions.removeAt(editOptionPosition)
                } else {
                    goodsOptions[editOptionPosition] = text
                }
            } else {
                // New options go just before the placeholder. With ["a",""] the size is 2, so "b"
                // goes to index 1, giving ["a","b",""]. With only [""] it goes to index 0.
                goodsOptions.add(if (goodsOptions.size > 1) goodsOptions.size - 1 else 0, text)
            }

            goodsOptionsAdapter!!.notifyDataChanged()
            showCommentView(false)
            saveOptions()
        }
    }

    override fun onShadowViewClick() {
        super.onShadowViewClick()

        showCommentView(false)
    }

    private fun addPlaceHolder() {
        // Adds an empty cell only while there is room, so the grid never exceeds MAX_PHOTOS
        // entries.
        if (selectedPhotos.size < MAX_PHOTOS) {
            val imageBean = ImageBean()
            selectedPhotos.add(imageBean)
        }
    }

    /**
     * Receives picker results, since the fragment is the listener given to PhotoSeletorImplModule.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        /** 选择封面的代码  */
        if (isSelectCover) {
            // In cover mode only the first video cell gets the first returned image path as its
            // cover. An empty result leaves the flag set.
            if (!photoList.isEmpty()) {
                for (i in selectedPhotos.indices) {
                    if (selectedPhotos[i].isVideo) {
                        selectedPhotos[i].cover = photoList[0].imgUrl
                        break
                    }
                }
                photoAdapter?.notifyDataSetChanged()
                isSelectCover = false
            }
        } else {

            var photoList = photoList
            // Trims the picks to the free slots. For example, with one video and one network
            // image, 4 - 2 = 2 local images are kept.
            if (photoList.size > getLocalMaxPhotoSelectNum()) {
                photoList = photoList.subList(0, getLocalMaxPhotoSelectNum())
            }
            var videoImageBean: ImageBean? = null
            // The existing video and network images are saved before the list is cleared. The
            // picker returns the full local selection, so old local picks are replaced rather than
            // added to.
            var netPhotos: MutableList<ImageBean> = ArrayList() // 网络图片列表，编辑的时候使用
            if (hasVideo()) {
                for (i in selectedPhotos.indices) {
                    if (selectedPhotos[i].isVideo) {
                        videoImageBean = selectedPhotos[i]
                        break
                    }
                }
            }
            if (netPhotoSize > 0) {
                for (i in selectedPhotos.indices) {
                    if (selectedPhotos[i].url != null && !selectedPhotos[i].isVideo) {
                        netPhotos.add(selectedPhotos[i])
                    }
                }
            }
            /**
             * 如果有视频，需要保存起来
             */
            selectedPhotos.clear()
            /**
             * 如果有视频，需要在所有的图片前面
             */
            if (videoImageBean != null) {
                // The video cell is put first, then the network images, then the new local picks.
                selectedPhotos.add(videoImageBean)
            }
            selectedPhotos.addAll(netPhotos)
            selectedPhotos.addAll(photoList)
            // 需要时在最后添加空占位
            if (isNeedPlaceHolder) {
                addPlaceHolder()
            }
            photoAdapter?.notifyDataSetChanged()
        }
        onPhotoListUpdated()
    }

    override fun getPhotoFailure(errorMsg: String) {
        ToastUtils.showToast(context, errorMsg)
    }

    /**
     * 界面返回结果的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen sends back the whole draft along with both photo lists, and these
        // replace the local state; the photos are copied into the list the adapter shows.
        if (resultCode == Activity.RESULT_OK && requestCode == 1006) {
            // The keys below must match what the detail screen puts in its result. A missing extra
            // throws here.
            sendGoodsDataBean = data!!.extras!!.getSerializable("bundle_send_goods_data") as SendGoodsDataBean
            val resultPhotos = ArrayList(data!!.extras!!.getSerializable("bundle_send_goods_selected_local_photos") as ArrayList<ImageBean>)
            selectedPhotos.clear()
            selectedPhotos.addAll(resultPhotos)
            photoAdapter?.notifyDataSetChanged()
            selectedContentPhotos = data!!.extras!!.getSerializable("bundle_send_goods_content_selected_local_photos") as ArrayList<ImageBean>
        } else {
            // Forwards picker results to the selector, which then calls getPhotoSuccess or
            // getPhotoFailure.
            if (photoSelector != null && resultCode == Activity.RESULT_OK && requestCode == 1000) {
                photoSelector!!.onActivityResult(requestCode, resultCode, data)
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 9998) {
                // 获取视频回来的结果
                val videoInfo = data!!
                        .extras!!
                        .getSerializable("video_info") as VideoInfo
                // A video returned from the video selector is inserted as the first cell and
                // marked as a video by its local path.
                val imageBean = ImageBean()
                imageBean.imgUrl = videoInfo.path
                imageBean.isVideo = true

                selectedPhotos.add(0, imageBean)
                // If the insert pushed the list past MAX_PHOTOS, the first empty cell is dropped.
                // For example, three images plus a placeholder plus the new video is 5 cells, and
                // removing the placeholder leaves 4.
                if (selectedPhotos.size > MAX_PHOTOS) {
                    for (i in selectedPhotos.indices) {
                        if (selectedPhotos[i].imgUrl.isNullOrEmpty() && selectedPhotos[i].url.isNullOrEmpty()) {
                            selectedPhotos.removeAt(i)
                            break
                        }
                    }
                }
                photoAdapter?.notifyDataSetChanged()
            }

            if (resultCode == Activity.RESULT_OK && requestCode == 1999) {
                // Removes the first video cell, then restores the placeholder if the list now has
                // room and none is present.
                for (i in selectedPhotos.indices) {
                    if (selectedPhotos[i].isVideo) {
                        selectedPhotos.removeAt(i)
                        break
                    }
                }
                // 需要时在最后添加空占位
                if (isNeedPlaceHolder) {
                    addPlaceHolder()
                }
                photoAdapter?.notifyDataSetChanged()
            }

            /**
             * 设置限制时返回
             */
            if (resultCode == Activity.RESULT_OK && 1010 == requestCode) {
                if (data != null) {
                    // The limit screen returns an updated copy of the draft, which replaces the
                    // current one. Its limit fields are nullable and default to 0 for display.
                    val parcelData = data!!.getParcelableExtra<SendGoodsDataBean>("bundle_goods_bean_data")
                    if (parcelData != null) {
                        sendGoodsDataBean = parcelData
                        //设置商品限制信息文案
                        updateGoodsLimitDisplay(sendGoodsDataBean.buy_limit_days?.toInt()
                                ?: 0, sendGoodsDataBean.buy_limit_qty?.toInt()
                                ?: 0, sendGoodsDataBean.order_min_qty?.toInt()
                                ?: 0, sendGoodsDataBean.remote_areas)
                    }
                }
            }
        }
    }

    /**
     * False while the list has room and already holds an empty cell, so at most one placeholder
     * exists. True otherwise, including at MAX_PHOTOS, where addPlaceHolder adds nothing anyway.
     */
    private val isNeedPlaceHolder: Boolean
        get() {
            if (selectedPhotos.size < MAX_PHOTOS) {
                for (imageBean in selectedPhotos) {
                    if (imageBean.imgUrl.isNullOrEmpty() && imageBean.url.isNullOrEmpty()) {
                        return false
                    }
                }
            }
            return true
        }


    /**
     * 经由事件总线传回的相册结果，交给图片选择器处理
     * @param intent
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(intent: Intent?) {

        // Picker results may arrive on this shared tag. The static page name, set by this class
        // just before it opens the picker, makes only this fragment consume them, replayed as a
        // request-1000 result.
        if (photoSelector != null && SendGoodsFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            photoSelector!!.onActivityResult(1000, Activity.RESULT_OK, intent)
        }
    }

    @Subscriber(tag = "event_get_record_video_info_for_goods")
    fun getRecordVideoInfo(videoInfo: VideoInfo) {
        val imageBean = ImageBean()
        imageBean.imgUrl = videoInfo.path
        imageBean.isVideo = true
        selectedPhotos.add(0, imageBean)
        if (selectedPhotos.size > MAX_PHOTOS) {
            for (i in selectedPhotos.indices) {
                if (selectedPhotos[i].imgUrl.isNullOrEmpty() && selectedPhotos[i].url.isNullOrEmpty()) {
                    selectedPhotos.removeAt(i)
                    break
                }
            }
        }
        photoAdapter?.notifyDataSetChanged()
    }

    /**
     * 计算市场价格
     */
    private fun countMarketPrice() {
        // The text watchers can fire before a presenter is attached, and this guard returns in
        // that case.
        if (mPresenter == null) {
            return
        }

        // With no price, market price is the score converted by the presenter's currency2Fen. With
        // a price, it is the price in fen plus that converted score. If both are null, the
        // previous market_price is kept.
        if (sendGoodsDataBean.price == null) {

            if (sendGoodsDataBean.score != null) {
                sendGoodsDataBean.market_price = mPresenter.currency2Fen(sendGoodsDataBean.score.toLong()).toInt()
            }
        } else {
            // 根据金额和积分的权限，来计算市场价格显示
            sendGoodsDataBean.market_price = sendGoodsDataBean.price
            if (sendGoodsDataBean.score != null) {
                sendGoodsDataBean.market_price += mPresenter.currency2Fen(sendGoodsDataBean.score.toLong()).toInt()
            }
        }
        if (sendGoodsDataBean.market_price != null) {
            // Writing the field fires the market-price watcher, which parses the text back into
            // market_price.
            et_goods_origin_price.setText(getString(R.string.price_format, ConvertUtils.fen2yuan(sendGoodsDataBean.market_price)))
        } else {
            et_goods_origin_price.setText("")
        }

    }

    private fun onPhotoListUpdated() {

    }

    private fun checkBtNextEnable(): Boolean {

        // At most one cell counts as no photos, because that one cell may be the placeholder.
        var picEmpty = (selectedPhotos.isEmpty() || selectedPhotos.isNotEmpty() && selectedPhotos.size <= 1)
        // In edit mode, the network photos still kept in the draft also count as photos.
        if (picEmpty && isEditMode()) {
            picEmpty = sendGoodsDataBean.netPhotos == null || sendGoodsDataBean.netPhotos.isEmpty()
        }
        val titleEmpty = TextUtils.isEmpty(sendGoodsDataBean.title)
        val priceEmpty = sendGoodsDataBean.price == null
        val goldEmpty = sendGoodsDataBean.score == null
        val categoryEmpty = sendGoodsDataBean.category_id == null || sendGoodsDataBean.category_id == 0

        // Checks run in order: title, photos, category, then price and/or score as the policy
        // requires. Only the first failure is shown, and an unknown policy returns false with no
        // message.
        when (TSUerPerMissonUtil.getInstance().goodsPricePolicy) {
            "both" -> {
                when {
                    titleEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_title))
                    picEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_pic))
                    categoryEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_category))
                    priceEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_price))
                    goldEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_score_format, mPresenter.goldName))
                    else -> {
                        return true
                    }
                }
            }
            "price" -> {
                when {
                    titleEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_title))
                    picEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_pic))
                    categoryEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_category))
                    priceEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_price))
                    else -> {
                        return true
                    }
                }
            }
            "score" -> {
                when {
                    titleEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_title))
                    picEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_pic))
                    categoryEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_category))
                    goldEmpty -> showSnackErrorMessage(getString(R.string.goods_tip_pz_input_goods_score_format, mPresenter.goldName))
                    else -> {
                        return true
                    }
                }
            }
        }


        return false
    }

    private fun initPhotoSelector() {
        // The fragment is both the host and the result listener passed to the module.
        photoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                .build()
                .photoSelectorImpl()
    }

    /**
     * Sets up a four-column grid over selectedPhotos and starts it with a single placeholder cell.
     */
    private fun initPhotoList() {
        gridLayoutManager = GridLayoutManager(context, ITEM_COLUM)
        rv_photo_list.layoutManager = gridLayoutManager
        rv_photo_list.visibility = View.VISIBLE
        val itemSpace = resources.getDimensionPixelOffset(R.dimen.spacing_small)
        rv_photo_list.addItemDecoration(GridDecoration(itemSpace, itemSpace))
        addPlaceHolder()
        // Square cell size is the screen width minus both large side margins and three gaps,
        // divided by 4. For example, a 1080 px screen with 30 px margins and 10 px gaps gives
        // (1080 - 60 - 30) / 4 = 247 px.
        val availableWidth = DeviceUtils.getScreenWidth(context!!) - resources.getDimensionPixelSize(R.dimen.spacing_large) * 2 - itemSpace * 3
        photoAdapter = object : CommonAdapter<ImageBean>(context, R.layout.item_send_goods_photo_list, selectedPhotos) {
            override fun convert(holder: ViewHolder, imageBean: ImageBean, position: Int) {
                val convertView = holder.convertView
                convertView.layoutParams.width = availableWidth / 4
                convertView.layoutParams.height = availableWidth / 4

                val ll_choose_cover = holder.getView<LinearLayout>(R.id.ll_choose_cover)
                val dynamicImg = holder.getView<FilterImageView>(R.id.iv_dynamic_img)
                val iv_dynamic_img_filter = holder.getView<View>(R.id.iv_dynamic_img_filter)
                val ivDelete = holder.getView<View>(R.id.iv_delete)
                val tv_record = holder.getTextView(R.id.tv_record)
                // A cell with neither a local path nor a url is the placeholder, drawn as the
                // add-photo frame.
                if (TextUtils.isEmpty(imageBean.imgUrl) && TextUtils.isEmpty(imageBean.url)) {
                    iv_dynamic_img_filter.visibility = View.GONE
                    ll_choose_cover.visibility = View.GONE
                    dynamicImg.setImageResource(R.mipmap.img_edit_photo_frame)
                    dynamicImg.setIshowGifTag(false)
                } else {
                    // Images load from the local path, or from the url when there is no local
                    // path. Videos prefer their cover, then the local path, then the url.
                    val url: String
                    if (!imageBean.isVideo) {
                        url = if (TextUtils.isEmpty(imageBean.imgUrl)) {
                            imageBean.url
                        } else {
                            imageBean.imgUrl
                        }
                        ll_choose_cover.visibility = View.GONE
                    } else {
                        ll_choose_cover.visibility = View.VISIBLE
                        url = if (TextUtils.isEmpty(imageBean.cover)) {
                            if (TextUtils.isEmpty(imageBean.imgUrl)) {
                                imageBean.url
                            } else {
                                imageBean.imgUrl
                            }
                        } else {
                            imageBean.cover
                        }

                    }
                    Glide.with(context)
                            .load(url
                            )
                            .apply(RequestOptions().placeholder(R.drawable.shape_default_image)
                            .error(R.drawable.shape_default_error_image)
                            .override(convertView.layoutParams.width, convertView.layoutParams.height))
                            .into(dynamicImg)
                    dynamicImg.setIshowGifTag(ImageUtils.imageIsGif(imageBean.imgMimeType))
                }

                // The delete button is shown only for cells with a url.
                ivDelete.visibility = if (!TextUtils.isEmpty(imageBean.url)) View.VISIBLE else View.GONE

                // Picks one image as the video's cover. isSelectCover routes the result in
                // getPhotoSuccess.
                tv_record.setOnClickListener {
                    PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendGoodsFragment::class.java.simpleName
                    photoSelector!!.getPhotoListFromSelector(1, null)
                    isSelectCover = true
                }

                // Removes the matching network bean from the draft by comparing its video or image
                // url, then removes the cell and restores a placeholder if there is room.
                ivDelete.setOnClickListener {
                    for (image in sendGoodsDataBean.netPhotos) {
                        if (imageBean.isVideo) {
                            if (image.video.url == imageBean.url) {
                                sendGoodsDataBean.netPhotos.remove(image)
                                break
                            }
                        } else {
                            if (image.image.url == imageBean.url) {
                                sendGoodsDataBean.netPhotos.remove(image)
                                break
                            }
                        }
                    }
                    selectedPhotos.removeAt(position)
                    // 点击删除的时候，需要添加空占位在最后
                    if (isNeedPlaceHolder) {
                        addPlaceHolder()
                    }
                    photoAdapter?.notifyDataSetChanged()

                }
                dynamicImg.setOnClickListener {
                    try {
                        DeviceUtils.hideSoftKeyboard(context, it)
                        // The placeholder opens the images-only picker when a video is already
                        // present, and the image-or-video chooser otherwise. Filled cells open a
                        // preview.
                        if (TextUtils.isEmpty(imageBean.imgUrl) && TextUtils.isEmpty(imageBean.url)) {
                            if (hasVideo()) {
                                start2SelectImages()
                            } else {
                                showMediaChoosePopWindow()
                            }
                        } else {

                            startImageOrVideoPreview(imageBean, position)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        rv_photo_list.adapter = photoAdapter
    }


    /**
     * 比较图片列表是否更新
     *
     * @return true 列表更新了，false 未更新
     */
    private fun isPhotoListChanged(oldList: List<ImageBean>?, newList: List<ImageBean>?): Boolean {
        var isPhotoListChanged = false
        if (newList != null && !newList.isEmpty()) {
            if (oldList != null && !oldList.isEmpty()) {
                // A trailing entry without a local path is treated as the placeholder and left out
                // of the size comparison.
                val listSize = if (TextUtils.isEmpty(oldList[oldList.size - 1].imgUrl)) oldList.size - 1 else oldList.size
                if (listSize == newList.size) {
                    for (i in newList.indices) {
                        val newImageBean = newList[i]
                        val oldImageBean = oldList[i]
                        if (!(newImageBean.toll != null && newImageBean.toll != oldImageBean.toll) || oldImageBean != newImageBean) {
                            isPhotoListChanged = true
                            break
                        }
                    }
                } else {
                    isPhotoListChanged = true
                }
            } else {
                isPhotoListChanged = true
            }
        } else {
            val oldSize = oldList!!.size
            if (oldSize > 1) {
                isPhotoListChanged = true
            }
        }
        return isPhotoListChanged
    }

    private var cancelPopupWindow: ActionPopupWindow? = null

    private fun initPublishPopWindow() {
        // Built once and reused. Confirming hides the popup and finishes the host activity, and
        // cancelling only hides it.
        if (cancelPopupWindow == null) {
            cancelPopupWindow = ActionPopupWindow.builder()
                    .desStr(getString(R.string.dynamic_send_cancel_hint))
                    .item2Str(getString(R.string.determine))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .backgroundAlpha(0.8f)
                    .with(activity)
                    .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                        override fun onItemClicked() {
                            cancelPopupWindow!!.hide()
                            activity!!.finish()
                        }
                    })
                    .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                        override fun onItemClicked() {
                            cancelPopupWindow!!.hide()
                        }
                    })
                    .build()
        }
    }

    private fun hasVideo(): Boolean {
        // The early return makes this stop at the first video cell found.
        return run {
            for (i in selectedPhotos.indices) {
                if (selectedPhotos[i].isVideo) {
                    return@run true
                }
            }
            false
        }
    }

    /**
     * 用户点击图片或视频，打开预览
     */
    private fun startImageOrVideoPreview(imageBean: ImageBean, position: Int) {
        // Only cells without a url, meaning local media, open a preview. Tapping a network cell
        // does nothing here.
        if (TextUtils.isEmpty(imageBean.url)) {
            if (!imageBean.isVideo) {
                val photos = ArrayList<String>()
                val selectedImageBeen = ArrayList<ImageBean>()
                // The preview gets only local, non-video image paths, in grid order.
                for (i in selectedPhotos.indices) {
                    val temp = selectedPhotos[i]
                    if (!TextUtils.isEmpty(temp.imgUrl) && !temp.isVideo) {
                        photos.add(temp.imgUrl)
                        selectedImageBeen.add(temp)
                    }
                }
                val imgRectData = ArrayList<AnimationRectBean>()
                for (i in photos.indices) {
                    // Items outside the visible grid range get an empty rectangle. Visible ones
                    // are measured from the child view at their offset from the first visible
                    // position.
                    if (i < gridLayoutManager!!.findFirstVisibleItemPosition()) {
                        imgRectData.add(AnimationRectBean())
                    } else if (i > gridLayoutManager!!.findLastVisibleItemPosition()) {
                        imgRectData.add(AnimationRectBean())
                    } else {
                        imgRectData.add(AnimationRectBean.buildFromImageView(
                                gridLayoutManager!!.getChildAt(i - gridLayoutManager!!
                                        .findFirstVisibleItemPosition())!!
                                        .findViewById<ImageView>(R.id.iv_dynamic_img)))
                    }
                }
                val newImageBean = ArrayList<ImageBean>()
                newImageBean.addAll(selectedImageBeen)

                /**
                 * 由于可能由视频，所在需要重新计算预览位置
                 */
                val size = if (hasVideo()) {
                    // Converts the grid position into an index in the local-image list by skipping
                    // the video and network cells ahead of it. For example, a video, one network
                    // image, and a tap at position 3 give 3 - 1 - 1 = 1, the second local image.
                    if (sendGoodsDataBean.netPhotos != null) {
                        position - sendGoodsDataBean.netPhotos.size - 1
                    } else {
                        position - 1
                    }
                } else {
                    if (sendGoodsDataBean.netPhotos != null) {
                        position - sendGoodsDataBean.netPhotos.size
                    } else {
                        position
                    }
                }

                cachePhotos = ArrayList(selectedPhotos)
                PhotoViewActivity.start(this@SendGoodsFragment, photos, photos,
                        imgRectData, getLocalMaxPhotoSelectNum(), size, false, newImageBean)
            } else {
                val list = ArrayList<String>()
                // A local video opens CoverActivity with its path instead of the image viewer.
                list.add(imageBean.imgUrl)
                CoverActivity.start(mActivity, list, true, false,false)
            }
        }
    }

    private fun start2SelectImages() {
        // Clears cover mode so the result is taken as new photos. Current local image paths are
        // passed so the picker can show them as selected.
        isSelectCover = false
        val selectedPhotoList = ArrayList<String>()
        for (i in selectedPhotos.indices) {
            val bean = selectedPhotos[i]
            if (!TextUtils.isEmpty(bean.imgUrl) && !bean.isVideo) {
                selectedPhotoList.add(bean.imgUrl)
            }
        }
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendGoodsFragment::class.java.simpleName
        photoSelector!!.getPhotoListFromSelector(getLocalMaxPhotoSelectNum(), selectedPhotoList)
    }

    /**
     * 选择发布图片或视频的弹窗
     */
    private fun showMediaChoosePopWindow() {
        // Creates the selector if it is still null. The popup is created once and reused on later
        // calls.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent
                    .builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        if (publishPopWindow != null) {
            publishPopWindow!!.show()
        } else {
            publishPopWindow = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.send_image_dynamic))
                    .item2Str(getString(R.string.send_vidoe))
                    .bottomStr(getString(R.string.cancel))
                    .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                        override fun onItemClicked() {
                            publishPopWindow?.hide()
                            start2SelectImages()
                        }
                    })
                    .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                        override fun onItemClicked() {
                            // Video recording needs both camera and microphone permissions. A
                            // refusal only shows a warning.
                            publishPopWindow?.hide()
                            /**
                             * 点击录制按钮
                             */
                            mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                    .subscribe { aBoolean ->
                                        if (aBoolean!!) {
                                            // 跳转视频选择
                                            VideoSelectActivity
                                                    .startSelect(mActivity, false, true, SendGoodsFragment::class.java.simpleName)
                                        } else {
                                            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                        }
                                    }
                        }
                    })
                    .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                        override fun onItemClicked() {
                            publishPopWindow?.hide()
                        }
                    })
                    .build()
            publishPopWindow?.show()
        }
    }

    private var publishPopWindow: ActionPopupWindow? = null

    override fun usePermisson(): Boolean {
        return true
    }

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {

        // With no title and at most one cell, which may be the placeholder, the screen exits
        // directly. Otherwise the keyboard is hidden and the discard confirmation is shown.
        val picEmpty = selectedPhotos.isEmpty() || selectedPhotos.isNotEmpty() && selectedPhotos.size <= 1
        val isEmpty = TextUtils.isEmpty(sendGoodsDataBean.title) && picEmpty
        if (isEmpty) {
            super.setLeftClick()
        } else {
            DeviceUtils.hideSoftKeyboard(context, et_goods_title)
            initPublishPopWindow()
            cancelPopupWindow!!.show()
        }
    }

    /**
     * Free slots for local images: MAX_PHOTOS minus network images, minus one more when a video is
     * present. For example, a video plus one network image leaves 4 - 2 = 2.
     */
    fun getLocalMaxPhotoSelectNum(): Int {
        return if (hasVideo()) {
            MAX_PHOTOS - (netPhotoSize + 1)
        } else {
            MAX_PHOTOS - netPhotoSize
        }
    }

    /**
     * Counts cells that have a url and are not videos, which are the network images.
     */
    private val netPhotoSize: Int
        get() {
            var size = 0
            for (i in selectedPhotos.indices) {
                if (selectedPhotos[i].url != null && !selectedPhotos[i].isVideo) {
                    size += 1
                }
            }
            return size
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ITEM_COLUM sets the grid columns, and MAX_PHOTOS caps the photo list at four cells, counting
     * the video and the placeholder.
     */
    companion object {
        /**
         * 普通图片列数
         */
        private const val ITEM_COLUM = 4

        /**
         * The bundle becomes the arguments, where initView looks for the goods to edit.
         */
        fun initFragment(bundle: Bundle?): SendGoodsFragment {
            val fragment = SendGoodsFragment()
            val args = bundle
            fragment.arguments = args
            return fragment
        }

        /**
         * Composes the limit summary. The minimum order text comes first, or defaultStr when there
         * is none. A day limit or a total limit is appended after "，", or replaces the default.
         * For example, min 2, days 7, qty 1 gives the min text, then "，" and the days text for 7
         * and 1. Min 0, days 0, qty 3 gives only the total text for 3.
         */
        fun getGoodsLimitTipStr(context: Context,
                                order_min_qty: Int,
                                buy_limit_days: Int, buy_limit_qty: Int,
                                defaultStr: String = context.getString(R.string.goods_buy_no_limit)): String {
            var limitTip = ""
            if (order_min_qty > 0) {
                limitTip = context.getString(R.string.once_order_min_num_format, order_min_qty)
            } else {
                limitTip = defaultStr
            }
            if (buy_limit_days > 0) {
                if (order_min_qty > 0) {
                    limitTip +=
                            "，" + context.getString(R.string.buy_limit_days_tip_format, buy_limit_days, buy_limit_qty)
                } else {
                    limitTip = context.getString(R.string.buy_limit_days_tip_format, buy_limit_days, buy_limit_qty)
                }
            } else if (buy_limit_qty > 0) {
                if (order_min_qty > 0) {
                    limitTip +=
                            "，" + context.getString(R.string.buy_limit_total_num_tip_format, buy_limit_qty)
                } else {
                    limitTip = context.getString(R.string.buy_limit_total_num_tip_format, buy_limit_qty)
                }
            }
            return limitTip
        }

        /**
         * 最大发布图片数量
         */
        private const val MAX_PHOTOS = 4
    }

}
