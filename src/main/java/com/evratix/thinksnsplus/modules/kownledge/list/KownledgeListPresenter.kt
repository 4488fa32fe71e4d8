/*
 * Loads pages of knowledge entries for the list screen. Each request reads its filters from the
 * view, fetches 20 items from the repository and passes the result back to the view. Only one
 * request runs at a time. A keyword search that succeeds is also saved to search history. No cache
 * is used: the cache request returns null at once, and insertOrUpdateData always reports false.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import android.text.TextUtils
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import rx.Subscription
import javax.inject.Inject

@FragmentScoped
class KownledgeListPresenter @Inject constructor(rootView: KownledgeListContract.View) : AppBasePresenter<KownledgeListContract.View>(rootView),KownledgeListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    @Inject
    lateinit var mSearchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl

    private var subscribe:Subscription? = null
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels any request still in flight, so an older page cannot arrive after a newer
        // refresh or filter change.
        if(subscribe!=null&&!subscribe!!.isUnsubscribed){
            subscribe!!.unsubscribe()
        }
        var userId= mRootView.getUserId()
        var categoryId=mRootView.getCurrenCategoryId()
        var status=mRootView.getStatus()
        var keyWord=mRootView.getKeyWords()
        var collect=mRootView.getCollect()
        var limit=20
        // A refresh sends no offset; load-more uses the number of items already listed, so with 40
        // items shown the next page starts at offset 40.
        var offset:Int? =if(!isLoadMore) null else mRootView.listDatas.size //集合的下标值
        // A keyword search sorts only by update time. Otherwise a selected category sorts by
        // category pin time, then update time, and with no category the global pin time comes
        // first.
        var order=if(!TextUtils.isEmpty(mRootView.getKeyWords())) "updated_at desc" else ((mRootView.getCurrenCategoryId()!=null).yes {"category_topped_at desc, updated_at desc"} ?: "topped_at desc, updated_at desc")
        subscribe=kownledgeRepository.getKownledgeList(userId,categoryId,status,keyWord,collect,offset,limit,order).subscribe(object: BaseSubscriber<List<KownledgeBean>>() {
            override fun onSuccess(data: List<KownledgeBean>) {
                mRootView.onNetResponseSuccess(data,isLoadMore)
                // The keyword is read again here, after the response, and is stored only when the
                // request succeeded.
                if(!TextUtils.isEmpty(mRootView.getKeyWords())) {
                    mSearchHistoryBeanGreenDao.saveHistory(mRootView.getKeyWords(), SearchModel.HISTORY_MODE_KOWNLEDGE.value)
                }
            }
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null,isLoadMore)
            }
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable,isLoadMore)
            }

        })
        addSubscription(subscribe)
    }

    /**
     * No local cache: the view is told right away that there is no cached data.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null,isLoadMore)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun insertOrUpdateData(data: List<KownledgeBean>, isLoadMore: Boolean): Boolean {
      return false
    }
}
