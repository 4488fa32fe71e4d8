/*
 * Loads a page of chapters for one knowledge item and passes the result to the view. Cache
 * requests always report no data, so the list relies on the network path. Each network request
 * cancels any unfinished earlier one before it starts. Success, failure and exception outcomes
 * each call back into the view with the same isLoadMore flag.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class ChapterListPresenter @Inject constructor(rootView: ChapterListContract.View) : AppBasePresenter<ChapterListContract.View>(rootView), ChapterListContract.Presenter {
    @Inject lateinit var kownledgeRepository: KownledgeRepository
    private var subscribe: Subscription? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // The cache always reports null, and the view is told the cache load succeeded.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Drops an unfinished earlier request, so a late response to an older refresh or load-more
        // cannot reach the view after a newer one.
        if (subscribe != null && !subscribe!!.isUnsubscribed())
            subscribe!!.unsubscribe()

        // maxId is ignored: a load-more passes the current list size instead (for example 40
        // loaded chapters gives 40), and a refresh passes null.
        subscribe = kownledgeRepository.getChapters(mRootView.getKownledgeId()
                        , mRootView.setQueryChapterStatus()
                        , if (isLoadMore) mRootView.getListDatas().size else null
                        , 20)
                .subscribe(object : BaseSubscriber<List<ChapterBean>>() {
                    override fun onSuccess(data: List<ChapterBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A failure has no throwable, so the view gets null as the error.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })

        addSubscription(subscribe)
    }

    override fun insertOrUpdateData(data: List<ChapterBean>, isLoadMore: Boolean): Boolean {
        // Nothing is stored, and the method always returns false.
        return false
    }

}
