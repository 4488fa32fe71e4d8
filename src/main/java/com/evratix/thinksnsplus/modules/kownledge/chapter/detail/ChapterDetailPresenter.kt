/*
 * Drives the chapter detail screen: each action starts a repository call wrapped in
 * addSubscription, and its BaseSubscriber callbacks report back to the view as snack messages or
 * data updates. Refreshing loads the chapter again by id, while delete and publish act on it on
 * the server. Publishing and read-position updates are also posted on the default EventBus under
 * string tags, so that screens subscribed to those tags receive the changed bean. Readers fetch
 * their order for the chapter's knowledge item, and the view gets null when there is none or the
 * request fails. Sharing builds one share policy on first use, and this presenter's
 * OnShareCallbackListener methods receive the outcome.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.support.v4.app.Fragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Scoped to the fragment's component, so injections within it share this presenter and its share
 * policy.
 */
@FragmentScoped
class ChapterDetailPresenter @Inject constructor(rootView: ChapterDetailContract.View) : AppBasePresenter<ChapterDetailContract.View>(rootView), OnShareCallbackListener, ChapterDetailContract.Presenter {


    /**
     * Set by field injection after construction, so it must not be used from the constructor or
     * init blocks.
     */
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository


    /**
     * Null until the first share call, which creates it; later shares reuse the same instance.
     */
    private var mSharePolicy: UmengSharePolicyImpl? = null

    private fun handleChapterHasBeDeleted() {
        mRootView.chapterHasBeDeleted()
    }

    /**
     * Only the id of the passed chapter is used; the fetched copy replaces the view's data, and
     * the view's withExtras is passed through unchanged.
     */
    override fun updateCurrentChapter(data: ChapterBean) {
        // The request runs on the io scheduler and results come back on the main thread before the
        // view is touched.
        addSubscription(kownledgeRepository.getChapterById(data.id.toString(), mRootView.withExtras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<ChapterBean>() {
                    override fun onSuccess(data: ChapterBean) {
                        mRootView.updateCurrentChapterData(data)
                    }

                    // Business errors show the server's message, while thrown exceptions go to the
                    // view's own onResponseError instead.
                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.onResponseError(throwable)
                    }
                }))
    }

    /**
     * On success the view first shows a message and is then told the chapter is gone.
     */
    override fun deleteChapter(chapterBean: ChapterBean, mallAdmin: Boolean) {
        addSubscription(kownledgeRepository.delChapter(chapterBean.id.toString())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(o: Any?) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                        handleChapterHasBeDeleted()
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun publishChapter(mChapterBean: ChapterBean) {
        // The request body carries only the published flag set here, and the chapter id goes as a
        // separate argument.
        val bean = SendChapterBean()
        bean.setPublished(true)
        addSubscription(kownledgeRepository.updateChapter(mChapterBean.id.toString(), bean)
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(o: Any?) {
                        // The local bean changes only after the server accepts, and it is then
                        // posted to subscribers of the event_update_chapter_list tag.
                        mChapterBean.setPublished(true)
                        EventBus.getDefault().post(mChapterBean, "event_update_chapter_list")
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.publish_success))
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun getKownOrder(chapterBean: ChapterBean) {
        // Authors have no order of their own knowledge, so only readers look it up
        if (!mRootView.isAuthor) {
            // Looks up the current user's orders, filtered by the chapter's knowledge_id converted
            // to Int; the other arguments are passed as given.
            addSubscription(kownledgeRepository.getOrders("user", null, null,
                    null, null, chapterBean.knowledge_id.toInt(), "2", null,
                    null, null, null, null, null, mRootView.withExtras)
                    .subscribe(object : BaseSubscriber<List<KownledgeOrderBean>>() {
                        // Only the first order is used: an empty list reports null, and for a list
                        // [a, b] the view gets a.
                        override fun onSuccess(data: List<KownledgeOrderBean>) {
                            if (data.isNotEmpty()&&data.size>0) {
                                mRootView.getKownledgeOrderSuccess(data[0])
                            } else {
                                mRootView.getKownledgeOrderSuccess(null)
                            }
                        }

                        // Failures also report null, so the view sees the same result as when
                        // there is no order.
                        override fun onFailure(s: String?, code: Int) {
                            super.onFailure(s, code)
                            mRootView.getKownledgeOrderSuccess(null)
                        }

                        override fun onException(e: Throwable?) {
                            super.onException(e)
                            mRootView.getKownledgeOrderSuccess(null)
                        }

                    }))
        }
    }

    override fun updOrderChapterRead(kownledgeOrderBean: KownledgeOrderBean) {
        // Sends the order id together with the view's current chapter id, converted to Int, as the
        // read position.
        addSubscription(kownledgeRepository.updateOrderRead(kownledgeOrderBean.id,null,null,null,null,
                mRootView.chapterBean.id.toInt())
                .subscribe(object : BaseSubscriber<KownledgeOrderBean>() {
                    // The returned order is ignored, and the passed order is patched with the
                    // view's chapter and its knowledge, then posted on
                    // event_update_order_read_chapter.
                    override fun onSuccess(data: KownledgeOrderBean) {
                        LogUtils.d("onSuccess", "update chapter location sus")

                        kownledgeOrderBean.setLast_read_chapter(mRootView.chapterBean)
                        kownledgeOrderBean.setKnowledge(mRootView.chapterBean.getKnowledge())
                        EventBus.getDefault().post(kownledgeOrderBean,"event_update_order_read_chapter")
                    }

                    // Failure is only logged; no message reaches the view and no event is posted.
                    override fun onFailure(s: String?, code: Int) {
                        super.onFailure(s, code)
                        LogUtils.d("onSuccess", "update chapter location fail:$s" )
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        LogUtils.d("onSuccess", "update chapter location exception:" )
                    }

                }))
    }

    /**
     * Builds share content from the chapter title, its free content and an H5 link made from the
     * chapter id, then calls shareWechat with this presenter as callback.
     */
    override fun share(mChapterBean: ChapterBean) {

        if (mSharePolicy == null) {
            mSharePolicy = UmengSharePolicyImpl(mContext)
        }
        val content = TSShareContent().apply {
            setUseMiniprogram(false)
            setTitle(mChapterBean.getTitle())
            setContent(mChapterBean.getFree_content())
            setUrl(UmengConfig.TSH5ShareUtils.getShareH5Path("h5/#/knowledge?", mChapterBean.id))
        }
        mSharePolicy?.shareContent = content
        // The view must be a support Fragment, because this cast throws ClassCastException
        // otherwise.
        mSharePolicy?.shareWechat((mRootView as Fragment).activity, this)
    }

    /**
     * Start and custom callbacks need no response here.
     */
    override fun onCustomCallBack(share: Share?) {
    }

    override fun onStart(share: Share?) {
    }

    /**
     * Each share outcome shows a snack message taken from a string resource.
     */
    override fun onSuccess(share: Share, resourceId: Long?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))

    }

    override fun onError(share: Share, throwable: Throwable) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))

    }

    override fun onCancel(share: Share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))

    }

}
