/*
 * Maps the circle calls of ICircleRepository onto CircleClient requests, mostly passing arguments
 * through and turning a few of them into the strings or nulls the client call takes. Most methods
 * return the client's Observable subscribed on the io scheduler, and most of those also deliver
 * results on the Android main thread; the list queries near the top leave delivery on the emitting
 * thread. getCircleDetailBean also fills the circle with user records from the inherited
 * userRepository. handleCircleFollowState queues its request through BackgroundTaskManager instead
 * of returning an Observable.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.CircleNotificationBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.circle.ICircleRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindRepository extends BaseDynamicRepository implements ICircleRepository {


    /**
     * Read from the ServiceManager once, in the constructor; every remote circle call in this
     * class goes through it.
     */
    private CircleClient circleClient;

    /**
     * The same ServiceManager goes to the superclass and supplies circleClient.
     */
    @Inject
    public FindRepository(ServiceManager serviceManager) {
        super(serviceManager);
        circleClient = serviceManager.getCircleClient();
    }

    /**
     * Any type other than "hot", including null because the comparison is made on the literal,
     * goes to the general list query with the fixed value "passed". "hot" goes to the hot list and
     * ignores category and name. A max of zero or less is sent as null, so max 0 sends null while
     * max 20 sends 20. Only subscribeOn is applied, so results are not moved to the main thread
     * here.
     */
    @Override
    public Observable<List<CircleListBean>> getCircleListBean(String type, String category,
                                                              String name, Integer limit, Long lastId, int max) {
        Observable<List<CircleListBean>> observable;
        if (!"hot".equals(type)) {
            observable = circleClient.getCircleListBean(null, category, name, limit, lastId,
                    null, "passed", max > 0 ? max : null)
                    .subscribeOn(Schedulers.io());
        } else {
            observable = circleClient.getHotCircleListBean(limit, lastId, max > 0 ? max : null)
                    .subscribeOn(Schedulers.io());
        }
        return observable;
    }

    /**
     * The client answers with a wrapper bean, and map keeps only its getData() list, so
     * subscribers receive the circle list itself.
     */
    @Override
    public Observable<List<CircleListBean>> getRandomCircleListBean(Integer page, Integer count) {
        return circleClient.getRandomCircleListBean(page, count)
                .map(CircleRandomBean::getData)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Calls the same client query as getCircleListBean, but with type, maxId, limit, userId and
     * orderType in the third to seventh positions and null in the first, second and last.
     */
    @Override
    public Observable<List<CircleListBean>> getCircleListBeanByUserId(long userId, String type,
                                                                      Integer maxId, Long limit, String orderType) {
        return circleClient.getCircleListBean(null, null,
                type, maxId, limit, userId, orderType, null)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Followed circles come from a separate client call; as in the queries above, no observeOn is
     * applied.
     */
    @Override
    public Observable<List<CircleListBean>> getMineFollowedCircle(Integer maxId, Long limit) {
        return circleClient.getFollowedCircleListBean(maxId, limit)
                .subscribeOn(Schedulers.io());
    }


    /**
     * The client takes type, count, maxId and sinceId in that order, unlike this method's
     * parameters. The raw feed Observable is handed to the inherited transformDynamicList together
     * with null and isNews.
     */
    @Override
    public Observable<List<DynamicDetailBean>> getCircleDynamicListBean(Long topicId, Integer
            maxId, String type, Integer count, Long sinceId, boolean isNews) {
        return transformDynamicList(circleClient.getCircleDetialFeedsList(topicId, type, count,
                maxId, sinceId), null, isNews);
    }

    /**
     * Loads the circle, then asks userRepository for the creator plus every participant id in one
     * request. For creator 7 and participants [3, 9] it requests [7, 3, 9]. If the creator is also
     * a participant, its id is requested twice. With a null participant list only the creator is
     * requested.
     */
    @Override
    public Observable<CircleListBean> getCircleDetailBean(Long keyword) {
        return circleClient.
                getCircleDetailBean(keyword)
                .flatMap((CircleListBean circleListBean) -> {
                    List<Long> ids = new ArrayList<>();
                    ids.add(circleListBean.getCreator_user_id());
                    if (circleListBean.getParticipants() != null) {
                        ids.addAll(circleListBean.getParticipants());
                    }
                    return userRepository.getUserInfo(ids)
                            .flatMap((userInfos) -> {
                                UserInfoBean tempCreator = null;
                                // The loop stops at the first record whose id equals the creator
                                // id. If none matches, creator_user is left unset and the list
                                // keeps the order userRepository returned.
                                for (UserInfoBean userInfoBean : userInfos) {
                                    if (userInfoBean.getUser_id().equals(circleListBean.getCreator_user_id())) {
                                        circleListBean.setCreator_user(userInfoBean);
                                        tempCreator = userInfoBean;
                                        break;
                                    }
                                }
                                // the creator is moved to the head of the member list
                                if (tempCreator != null) {
                                    // remove drops the first equal entry, which is the one the
                                    // loop found, before it is put back at index 0; for creator 7
                                    // in [3, 7, 9] the list becomes [7, 3, 9].
                                    userInfos.remove(tempCreator);
                                    userInfos.add(0, tempCreator);
                                }
                                circleListBean.setUserList(userInfos);
                                return Observable.just(circleListBean);
                            });
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The boolean flags become the strings the client call takes. location_switch true sends
     * "hidden" and false sends "visible". needAudit true sends "need-audit" plus "1", and false
     * sends "open" plus null. A hidden circle without audit therefore sends "hidden", "open" and
     * null.
     */
    @Override
    public Observable<CreateCircleResultBean> createCircle(String name, String desc,
                                                           String longtitude,
                                                           String latitude,
                                                           String cover,
                                                           String logo,
                                                           Integer location_str,
                                                           boolean location_switch,
                                                           boolean needAudit,
                                                           Integer join_price,
                                                           Integer membership_price) {

        return circleClient.createCircle(name, desc, longtitude, latitude, cover, logo, location_str,
                        location_switch ? "hidden" : "visible",
                        needAudit ? "need-audit" : "open", needAudit ? "1" : null,
                        join_price, membership_price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same flag-to-string mapping as createCircle, with circleId first in the client
     * call. cover and logo are passed as given, so only the four text fields below are converted:
     * name "" becomes null, while cover "" stays "".
     */
    @Override
    public Observable<CreateCircleResultBean> modifyCircle(String name, Long circleId, String desc, String longtitude, String latitude, String cover, String logo,
                                                           Integer location_str, boolean location_switch, boolean needAudit, Integer join_price, Integer membership_price) {
        // empty strings are sent as null
        if (TextUtils.isEmpty(name)) {
            name = null;
        }
        if (TextUtils.isEmpty(desc)) {
            desc = null;
        }
        if (TextUtils.isEmpty(longtitude)) {
            longtitude = null;
        }
        if (TextUtils.isEmpty(latitude)) {
            latitude = null;
        }
        return circleClient.modifyCircle(circleId, name, desc, longtitude, latitude, cover, logo, location_str,
                        location_switch ? "hidden" : "visible",
                        needAudit ? "need-audit" : "open",
                        needAudit ? "1" : null,
                        join_price, membership_price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes only the description. circleId and desc are the only non-null arguments, and desc is
     * sent as given, without the empty check that modifyCircle applies.
     */
    public Observable<CreateCircleResultBean> modifyCircleDescription(Long circleId, String desc) {
        return circleClient.modifyCircle(circleId, null, desc, null, null, null, null, null, null, null, null, null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The request is handed to BackgroundTaskManager instead of being sent here, so the caller
     * gets no result or error back. hasFollowed true queues DELETE_V2 and false queues PUT;
     * topicId 42 gives the path api/v2/user/feed-topics/42.
     */
    @Override
    public void handleCircleFollowState(Long topicId, boolean hasFollowed) {
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
        backgroundRequestTaskBean.setMethodType(hasFollowed ? BackgroundTaskRequestMethodConfig.DELETE_V2 : BackgroundTaskRequestMethodConfig.PUT);
        backgroundRequestTaskBean.setPath(String.format(Locale.getDefault(), "api/v2/user/feed-topics/%d", topicId));
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(backgroundRequestTaskBean);
    }

    /**
     * Sends the request right away, unlike handleCircleFollowState. hasFollowed true calls
     * deleteCircle and false calls joinCircle, and the chosen Observable gets the io and
     * main-thread scheduling.
     */
    @Override
    public Observable<Object> handleCircleFollowStateNow(Long topicId, boolean hasFollowed) {
        Observable observable;
        if (hasFollowed) {
            observable = circleClient.deleteCircle(topicId);
        } else {
            observable = circleClient.joinCircle(topicId);
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> removeUser(Long circleId, Integer userId) {
        return circleClient.deleteCircleUserById(circleId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * isMember true sends null as the last client argument and false sends 1; the name and paging
     * values pass through unchanged.
     */
    @Override
    public Observable<List<UserInfoBean>> getCircleFansList(Long circleId, Integer page, Integer limit, String name, boolean isMember) {
        return circleClient.getCircleFansList(circleId, page, limit, name, isMember ? null : 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CircleCountBean> getCircleCount(Integer Owner) {
        return circleClient.getCircleCount(Owner).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> moveCircleById(Long circleId, Integer categoryId) {
        return circleClient.moveCircleById(circleId, categoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> setPubPermission(Long circleId, Integer circlePermission, String value) {
        return circleClient.setPubPermission(circleId, circlePermission, value).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CirclePubPermission> getPubPermission(Long circleId) {
        return circleClient.getPubPermission(circleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleCategoryBean>> getCircleCategory(Integer maxId, String orderType,
                                                                  Integer limit, Integer category_id,
                                                                  Integer is_top, String all) {
        return circleClient.getCircleCategory(maxId, orderType, limit, category_id, is_top, all).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getSpecialCircleList(String special, String name) {
        return circleClient.getSpecialCircleList(special, name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the hot branch of getCircleListBean, max is passed through unchanged here, including
     * zero or negative values, and results are delivered on the main thread.
     */
    @Override
    public Observable<List<CircleListBean>> getHotCircleListBean(Integer limit, Long
            lastId, Integer max) {
        return circleClient.getHotCircleListBean(limit, lastId, max).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleApplyLogBean>> getCircleReviewLogs(Long id, Integer limit,
                                                                    Integer maxId, String type) {
        return circleClient.getCircleReviewLogs(id, limit, maxId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * passedUserJoin and rejectUserJoin take the same circle and user ids and differ only in the
     * client call they make.
     */
    @Override
    public Observable<Object> passedUserJoin(Long circleId, Long userId) {
        return circleClient.passedUserJoin(circleId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> rejectUserJoin(Long circleId, Long userId) {
        return circleClient.rejectUserJoin(circleId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<CircleListBean>> getRecommenedCircleList(Integer csTime, Integer ctTime) {
        return circleClient.getRecommenedCircleList(csTime, ctTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first client argument is always true; callers choose only type.
     */
    @Override
    public Observable<Object> getCircleNotifiationCount(String type) {
        return circleClient.getCircleNotifiationCount(true, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleNotificationBean>> getCircleNotifiations(Integer limit, Integer keyword, String category) {
        return circleClient.getCircleNotifiations(limit, keyword, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No schedulers are applied here, so the request runs on the subscribing thread, and results
     * arrive there unless the client sets its own schedulers.
     */
    @Override
    public Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(String day) {
        return circleClient.getCircleNewJoinerTip(day);
    }

}
