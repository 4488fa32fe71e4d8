/*
 * Shows a goods detail page with optional top and bottom text, a vertical list of content images
 * sized to the screen width, and a list of advert images below. newInstance stores the goods bean
 * in the fragment arguments, and initData reads it back and builds the content image adapter on
 * mContentImages. updateGoodsInfo later refills that same list in place, so the adapter shows the
 * new images. initView has to inject mAllAdvertLIstBeanGreendo before initAdvert reads it, because
 * reading a lateinit property before it is assigned throws. Each advert item loads a base64
 * payload or an image address into the view's background and opens the advert link on click.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.AllAdverListBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean.ImagesBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_goods_detail.*
import rx.functions.Action1

class GoodsDetailFragment : TSFragment<IBasePresenter>() {

    /**
     * Filled by the inject call in initView, and read only through getGoodsDetailAdvert.
     */
    @Inject
    lateinit var mAllAdvertLIstBeanGreendo: AllAdvertListBeanGreenDaoImpl

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_detail
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * Set in initData. updateGoodsInfo dereferences it with !!, so initData must have run before
     * any update.
     */
    private var mCommonAdapter: CommonAdapter<ImagesBean>? = null
    private var mAdvertAdapter: CommonAdapter<RealAdvertListBean>? = null
    private var mGoodsBean: GoodsBean? = null
    /**
     * The content image adapter keeps a reference to this exact list. That is why updateGoodsInfo
     * clears and refills it rather than assigning a new list. It starts empty, so the adapter
     * always gets a non-null list.
     */
    private var mContentImages: MutableList<ImagesBean> = ArrayList()

    override fun initView(rootView: View) {
        // Runs the dependency injection that assigns the lateinit advert source above.
        AppApplication.getAppComponent().inject(this)
    }

    override fun initData() {
        if (arguments != null) {
            // Reads back the Parcelable that newInstance stored under BUNDLE_DATA_GOODS. The cast
            // is to a nullable type, so a missing entry gives null rather than an exception at
            // this line.
            mGoodsBean = arguments!!.getParcelable(BUNDLE_DATA_GOODS) as GoodsBean?
            if (mGoodsBean != null) {
                // When the bean has no content images, the empty default list is kept.
                if (mGoodsBean!!.content_images != null) {
                    mContentImages = mGoodsBean!!.content_images
                }
            }
        }
        // Each text view is made visible only when its text is non-empty. Otherwise it keeps the
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(mGoodsBean!!.top_text)) {
            tv_goods_top_des.visibility = View.VISIBLE
            tv_goods_top_des.text = mGoodsBean!!.top_text
        }
        if (!TextUtils.isEmpty(mGoodsBean!!.bottom_text)) {
            tv_goods_bottom_des.visibility = View.VISIBLE
            tv_goods_bottom_des.text = mGoodsBean!!.bottom_text
        }

        // 开始处理图片
        var layoutManager = LinearLayoutManager(context)
        rv_goods_detial_pic.layoutManager = layoutManager
        rv_goods_detial_pic.addItemDecoration(LinearDecoration(0, 0, 0, 0))
        // Measured once and captured by the adapter, so every row uses the same width.
        val screenWidth = DeviceUtils.getScreenWidth(context!!)
        mCommonAdapter = object : CommonAdapter<ImagesBean>(context, R.layout.item_goods_detail_imags, mContentImages) {

            override fun convert(holder: ViewHolder, imageBean: ImagesBean, position: Int) {


                // convert runs each time a row is bound, including rows that are recycled while
                // scrolling.
                val imageView = holder.getView<ImageView>(R.id.iv_image)

                val params = imageView.layoutParams
                //以宽度为基准
                params.width =  screenWidth
                // Height keeps the image's aspect ratio at full screen width, e.g. a 750x1500
                // image on a 1080 px screen gets 1080 * 1500 / 750 = 2160 px. Integer math
                // multiplies first so precision isn't lost; without a width the image keeps its own.
                params.height = if (imageBean.width > 0) screenWidth * imageBean.height / imageBean.width else ViewGroup.LayoutParams.WRAP_CONTENT
                //加载图片
                Glide.with(imageView.getContext())
                        .load(imageBean.url)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.white)
                        .error(R.color.white))
                        .into(imageView)
            }
        }
        rv_goods_detial_pic.adapter = mCommonAdapter

        // 初始化广告
        initAdvert()
    }
    /**
     * Builds the advert list from the stored advert bean. It returns before creating an adapter
     * when the bean or its advert list is null, so the advert list then has no adapter at all.
     */
    private fun initAdvert() {
        var mAllAdverListBean = getGoodsDetailAdvert()

        if (mAllAdverListBean == null || mAllAdverListBean.mRealAdvertListBeen == null) {
            return
        }
        var layoutManager = LinearLayoutManager(context)
        rv_goods_detial_advert.layoutManager = layoutManager
        rv_goods_detial_advert.addItemDecoration(LinearDecoration(0, 0, 0, 0))
        // The adapter is built directly on the bean's advert list.
        mAdvertAdapter = object : CommonAdapter<RealAdvertListBean>(context, R.layout.item_goods_detail_advert, mAllAdverListBean.mRealAdvertListBeen) {

            override fun convert(holder: ViewHolder, realAdvertListBean: RealAdvertListBean, position: Int) {
                val imageView = holder.getView<ImageView>(R.id.iv_image)
                val image = realAdvertListBean.advertFormat.image
                val base64Image = image.base64Image
                // A non-empty base64 payload wins over the image address. isNullOrEmpty treats
                // null and "" alike, so either one falls through to the address.
                if (base64Image.isNullOrEmpty()) {
                    Glide.with(context)
                            .load(image.image)
                            .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                                // The drawable is set as the background rather than the image
                                // source, so it is drawn at the view's own bounds.
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    imageView.background = resource
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {

                                }

                                // When Glide clears this target, for example when the row is
                                // recycled, the background is reset to the placeholder so the old
                                // advert doesn't remain.
                                override fun onResourceCleared(placeholder: Drawable?) {
                                    imageView.background = placeholder
                                }

                            })
                }else{
                    Glide.with(context)
                            .load(image.base64Image)
                            .into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    imageView.background = resource
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {

                                }

                                // Same clearing rule as the address branch.
                                override fun onResourceCleared(placeholder: Drawable?) {
                                    imageView.background = placeholder
                                }

                            })
                }

                // throttleFirst passes the first click and drops any click in the following
                // second. For taps at 0 s, 0.4 s and 1.2 s, only the taps at 0 s and 1.2 s go
                // through.
                RxView.clicks(imageView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(object : Action1<Void>{
                            override fun call(t: Void?) {
                                // The link is read at click time from the bound item. It is taken
                                // from advertFormat.image, as in the loading code above.
                                val link = realAdvertListBean.advertFormat.image.link
                                // An advert without a link ignores clicks.
                                if (!link.isNullOrEmpty()) {
                                    RealAdvertListBean.handleAdervtClick(mActivity, link, realAdvertListBean.title)
                                }
                            }
                        })
            }

        }

        rv_goods_detial_advert.adapter = mAdvertAdapter

    }

    /**
     * Replaces the shown goods without recreating the fragment. It needs the views and
     * mCommonAdapter that initData set up.
     */
    fun updateGoodsInfo(goodsBean: GoodsBean){
        this.mGoodsBean = goodsBean
        if (!TextUtils.isEmpty(goodsBean.top_text)) {
            tv_goods_top_des.visibility = View.VISIBLE
            tv_goods_top_des.text = goodsBean!!.top_text
        }
        if (!TextUtils.isEmpty(goodsBean!!.bottom_text)) {
            tv_goods_bottom_des.visibility = View.VISIBLE
            tv_goods_bottom_des.text = goodsBean!!.bottom_text
        }
        // Refilling in place keeps the adapter's list reference valid. notifyDataSetChanged then
        // rebinds every row, so each image is re-measured for its new aspect ratio.
        mContentImages.clear()
        if (goodsBean!!.content_images != null) {
            mContentImages.addAll(goodsBean!!.content_images)
        }
        mCommonAdapter!!.notifyDataSetChanged()
    }


    /**
     * Returns null when the advert source has no stored bean, which is one of the cases initAdvert
     * checks for.
     */
    private fun getGoodsDetailAdvert(): AllAdverListBean? {
        return mAllAdvertLIstBeanGreendo.getAllAdverListBean()
    }

    companion object {

        /**
         * Bundle key shared by newInstance and initData, so the two must stay equal.
         */
        const val BUNDLE_DATA_GOODS = "bundle_data_goods"


        /**
         * Passes the bean through the fragment arguments rather than a field, so Android restores
         * it when it recreates the fragment.
         */
        fun newInstance(goodsBean: GoodsBean): GoodsDetailFragment {
            val newsPushFragment = GoodsDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_DATA_GOODS, goodsBean)
            newsPushFragment.arguments = bundle
            return newsPushFragment
        }
    }


}
