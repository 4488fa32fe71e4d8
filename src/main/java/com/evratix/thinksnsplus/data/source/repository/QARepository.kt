/*
 * Forwards question-and-answer requests (create, edit, fetch one or many, collect, uncollect,
 * delete) to the QA client, subscribing on the IO scheduler and delivering results on the Android
 * main thread. The client comes in through field injection rather than the constructor, so the
 * injector must fill it in before any method is called. No other state is kept, so each call
 * stands on its own.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.data.source.remote.QAClient

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QARepository @Inject constructor() {

    /**
     * Field injection into a lateinit property: any method call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var qaClient: QAClient

    fun createQA(qaCreatReqeustBean: QACreatReqeustBean): Observable<QABean> {
        return qaClient.createQA(qaCreatReqeustBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun editQA(id: Int, qaCreatReqeustBean: QACreatReqeustBean): Observable<QABean> {
        return qaClient.editQA(id,qaCreatReqeustBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getQAyId(id: Int): Observable<QABean> {
        return qaClient.getQAyId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Only offset has no default. Limit falls back to TSListFragment.DEFAULT_PAGE_SIZE and order
     * to "comments_count", so getQAs(offset = 0) requests the first page of that size ordered by
     * that key. Passing limit = null sends null rather than the page size.
     */
    fun getQAs(
            id: String? = null,
            authorId: Long? = null,
            categoryId: String? = null,
            trashed: String? = null,
            recommend: Int? = null,
            keyword: String? = null,
            liked: String? = null,
            favorited: String? = null,
            listType: String? = null,
            offset: Int,
            limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
            order: String = "comments_count",
            with: String? = null
    ): Observable<List<QABean>> {
        return qaClient.getQAs(id, authorId, categoryId, trashed, recommend, keyword, liked, favorited,
                listType, offset, limit, order, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * collect and delCollect are a pair, and no collected state is cached here, so the caller must
     * choose which one applies.
     */
    fun collect(id:Int) : Observable<Any?>{
        return qaClient.collect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun delCollect(id:Int) : Observable<Any?>{
        return qaClient.delCollect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Named deleteQA here, but it maps to the client's delete method.
     */
    fun deleteQA(id: Int): Observable<Any?> {
        return qaClient.delete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
