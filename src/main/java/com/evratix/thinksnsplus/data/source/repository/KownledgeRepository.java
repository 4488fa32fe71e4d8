/*
 * Wraps the knowledge-base calls of KownledgeClient, covering knowledge items, their chapters,
 * categories and orders. Each method forwards its arguments unchanged and adds only two scheduler
 * operators, so the request runs on the RxJava io scheduler and results arrive on the Android main
 * thread. The client is taken from ServiceManager once, in the constructor, and every method
 * shares it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 知识库：知识、章节、分类与订单
 */
public class KownledgeRepository {

    /**
     * Final and read once, so a different client that ServiceManager hands out later is not picked
     * up here.
     */
    private final KownledgeClient mKownledgeClient;

    @Inject
    public KownledgeRepository(ServiceManager serviceManager) {
        mKownledgeClient = serviceManager.getKownledgeClient();
    }

    /**
     * Every filter is boxed or a String, so any of them may be null; they reach the client
     * unchanged, and this method fills in no defaults.
     */
    public Observable<List<KownledgeBean>> getKownledgeList(Long userId, Long categoryId, String status, String keyword, String collect, Integer offset, Integer limit, String order) {
        // subscribeOn moves the request to the io pool and observeOn hands emissions to the main
        // thread so subscribers may touch views; every method below uses the same pair.
        return mKownledgeClient.getKownledgeList(userId, categoryId, status, keyword, collect, offset, limit, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id is a String here, while the order lookups take a long; with and visit are forwarded
     * without interpretation.
     */
    public Observable<KownledgeBean> getKownledgeById(String id, String with, Integer visit) {
        return mKownledgeClient.getKownledgeById(id, with, visit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<KownledgeBean> addKownledge(SendKownledgeBean kownledge) {
        return mKownledgeClient.addKownledge(kownledge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The target id is passed apart from the body, unlike ShopRepository.updateGoods, which reads
     * its id from the bean.
     */
    public Observable<KownledgeBean> editKownledge(String id, SendKownledgeBean kownledge) {
        return mKownledgeClient.editKownledge(id, kownledge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits an untyped Object, so callers get no typed payload; a failure arrives only through
     * onError.
     */
    public Observable<Object> delKownledge(String id) {
        return mKownledgeClient.delKownledge(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> collectKownledge(String id) {
        return mKownledgeClient.collectKownledge(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> unCollectKownledge(String id) {
        return mKownledgeClient.unCollectKownledge(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<KownCategorysBean>> getKnowledgeCategories() {
        return mKownledgeClient.getKnowledgeCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * status is a primitive int, so a value is always sent, unlike the boxed filters of the list
     * methods.
     */
    public Observable<KownCategorysBean> addKownledgeCategoty(String name, int status) {
        return mKownledgeClient.addKownledgeCategoty(name, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All four arguments are boxed, so a null status, offset or limit reaches the client as null.
     */
    public Observable<List<ChapterBean>> getChapters(Long knowledgeId, Integer status, Integer offset, Integer limit) {
        return mKownledgeClient.getChapters(knowledgeId, status, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChapterBean> getChapterById(String id, String with) {
        return mKownledgeClient.getChapterById(id, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChapterBean> addChapter(SendChapterBean chapter) {
        return mKownledgeClient.addChapter(chapter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChapterBean> updateChapter(String id, SendChapterBean chapter) {
        return mKownledgeClient.updateChapter(id, chapter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> delChapter(String id) {
        return mKownledgeClient.delChapter(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<KownledgeOrderBean> createKownOrder(CreateKownRequestBean order) {
        return mKownledgeClient.createKownOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a primitive long, while getKownledgeById and getChapterById take String ids.
     */
    public Observable<KownledgeOrderBean> getKownOrderById(long id) {
        return mKownledgeClient.getKownOrderById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fourteen filters are forwarded in their declared order; several neighbours share a type
     * (offset, limit, knowledgeId and chapterId are all Integer), so swapping two arguments still
     * compiles.
     */
    public Observable<List<KownledgeOrderBean>> getOrders(String type, Long userId, Integer offset, Integer limit, String order, Integer knowledgeId, String status, String keyword, Long id, String start, String end, Integer chapterId, String payMethod, String with) {
        return mKownledgeClient.getOrders(type, userId, offset, limit, order, knowledgeId, status, keyword, id, start, end, chapterId, payMethod, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only id is primitive, so status, payMethod, addressId, userRemark and readChapterId can each
     * be passed as null.
     */
    public Observable<KownledgeOrderBean> updateOrderRead(long id, String status, String payMethod, Long addressId, String userRemark, Integer readChapterId) {
        return mKownledgeClient.updateOrderRead(id, status, payMethod, addressId, userRemark, readChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
