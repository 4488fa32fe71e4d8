/*
 * Wraps the remote info client so that every request for info items (categories, one item,
 * filtered lists, like, favorite, report, share) runs off the main thread. Each method forwards
 * its arguments unchanged and returns the client's Observable with the same two scheduler steps:
 * the work is subscribed on the IO scheduler and its results are delivered on the Android main
 * thread, so subscribers can touch views directly. The class keeps no state of its own beyond the
 * client it takes from the ServiceManager when it is built.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.ReportResultBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean
import com.evratix.thinksnsplus.data.source.remote.InfoClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InfoRepository @Inject constructor(serviceManager: ServiceManager) {

    /**
     * Taken once at construction, so every method here uses the same client instance for the life
     * of the repository.
     */
    private val infoClient:InfoClient = serviceManager.infoClient

    fun  getInfoCategories(): Observable<List<InfoCategoriesBean>> {
        // Both of the client's extra arguments are always null here, and callers have no way to
        // set them.
        return infoClient.getInfoCategories(null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getInfoById(id: Long,with: String): Observable<InfoBean> {
        return infoClient.getInfo(id,with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Every filter defaults to null, so callers pick filters with named arguments; for example,
     * getInfos(categoryId = "3", limit = 20) leaves the other eleven null. The values go to the
     * client in this exact order, so that call and the client's signature must stay aligned.
     */
    public fun getInfos(
            ids: String? = null,
            authorId: String? = null,
            categoryId: String? = null,
            keyword: String? = null,
            liked: String? = null,
            offset: Int? = null,
            limit: Int? = null,
            order: String? = null,
            page: Int? = null,
            with: String? = null,
            recommend: Int? = null,
            favorited: String? = null,
            listType: String? = null): Observable<List<InfoBean>> {
        return infoClient.getInfos(ids, authorId, categoryId, keyword, liked, offset,
                limit, order, page, with, recommend, favorited, listType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * likedInfo and deleteLikedInfo form a pair, as do the two favorite methods. No like or
     * favorite state is tracked here, so the caller must choose which call matches the item's
     * current state.
     */
    fun likedInfo(id:Long): Observable<Any?> {
        return infoClient.likedInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteLikedInfo(id:Long): Observable<Any?> {
        return infoClient.deleteLikedInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun favoriteInfo(id:Long): Observable<Any?> {
        return infoClient.favoriteInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteFavoriteInfo(id:Long): Observable<Any?> {
        return infoClient.deleteFavoriteInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other methods, this one takes the id as a String, and the nullable reason is
     * passed through as is.
     */
    fun reportInfo(id:String,reason:String?): Observable<ReportResultBean> {
        return infoClient.reportInfo(id,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun shareInfo(id:Long) :Observable<Any?>{
        return infoClient.shareInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
