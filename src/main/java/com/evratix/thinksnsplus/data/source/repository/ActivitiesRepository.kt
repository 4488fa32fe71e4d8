/*
 * Gives the activity features an RxJava 1 layer over ActivitiesClient, implementing
 * IActivitiesRepository. Each method passes its arguments to the same-named client call unchanged
 * and adds thread scheduling. Every chain subscribes on Schedulers.io(), so the network call runs
 * off the main thread. All but wantJoinActivity also observe on the Android main thread, so
 * subscriber callbacks can touch views directly. The only state is the client field, which is
 * taken once at construction and shared by all methods.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IActivitiesRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 *  活动项目
 */

class ActivitiesRepository @Inject constructor(serviceManager: ServiceManager):IActivitiesRepository{

    /**
     * The client is read from the injected ServiceManager once, when the repository is
     * constructed, and every method then uses this same instance.
     */
    private val mActivitiesClient: ActivitiesClient  = serviceManager.activitiesClient

    /**
     * 创建活动
     */
    override fun createActivity(publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        // subscribeOn moves the subscription, and therefore the request, to the IO pool, while
        // observeOn delivers onNext and onError to the main thread. Nothing is sent until someone
        // subscribes.
        return mActivitiesClient
                .createActivity(publishActivityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 修改活动
     *
     * @param id
     */
    override fun editActivity(id: Long, publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        // The id and the request body go to the client unchanged, and the edited activity arrives
        // on the main thread.
        return mActivitiesClient
                .editActivity(id, publishActivityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取指定 id 的活动
     *
     * @param id 活动 id
     * @return ActivitiesBean
     */
    override fun getActivity(id: Long): Observable<ActivitiesBean> {
        // This follows the same io-then-main-thread pattern as the other lookups, emitting the
        // single activity fetched for this id.
        return mActivitiesClient
                .getActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @param keyword ： 关键词搜索
     * @param categoryId ：所在的分类
     * @param area ：所属地区
     * @param offset ：数据位移量
     * @param limit ：获取数量
     * @param page ：页码
     * @param ob ：排序规则
     * @param userId ：请求活动的用户 id
     */
    override fun getActivities(keyword: String?, categoryId: Int?, area: String?,
                               offset: Int, limit: Int?, page: Int?,
                               ob: String?, userId: Int?): Observable<List<ActivitiesBean>> {
        // The eight filters are forwarded positionally in the same order as declared, so
        // reordering the parameters on either side would silently mismatch them. offset is the
        // only paging value that cannot be null.
        return mActivitiesClient.getActivities(keyword, categoryId, area, offset, limit, page, ob, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @param keyword 关键词搜索
     * @param offset 位移量
     * @param limit 获取数量
     */
    override fun getActivitiesCategories(keyword: String?, offset: Int, limit: Int?): Observable<List<ActivitiesCategoryBean>> {
        // The optional keyword and limit are passed through as given, with results emitted on the
        // main thread.
        return mActivitiesClient
                .getActivitiesCategories(keyword, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取指定 id 的活动分类
     * @param id ： 分类的 id
     */
    override fun getActivitiesCategory(id: Long): Observable<ActivitiesCategoryBean> {
        // This fetches one category by id using the same threading as getActivity.
        return mActivitiesClient
                .getActivitiesCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 我要参加活动
     * @param id ：活动 id
     */
    override fun wantJoinActivity(id: Long): Observable<Any?> {
        // Unlike the other methods, this chain has no observeOn, so callbacks run on the IO thread
        // unless the caller adds its own observeOn before updating UI.
        return mActivitiesClient
                .wantJoinActivity(id)
                .subscribeOn(Schedulers.io())
    }

    /**
     * 感兴趣活动
     * @param id ：活动 id
     */

    override fun intrestActivity(id: Long): Observable<Any?> {
        // The result type is Any?, so subscribers get only success or error on the main thread and
        // no typed payload.
        return mActivitiesClient
                .intrestActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // deleteActivity 删除活动
    override fun deleteActivity(id: Long): Observable<Any?> {
        // Deletion uses the same threading as the other calls, and the result type Any? leaves
        // only success or failure to act on.
        return mActivitiesClient
                .deleteActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
