/*
 * Declares the circle data operations as RxJava Observables, so each caller picks its own
 * schedulers and subscribes to get results. The operations cover listing and paging, detail,
 * create and modify, joining and leaving, member removal and review, publishing permission,
 * categories, and notifications. handleCircleFollowState is the one method that returns void;
 * handleCircleFollowStateNow takes the same inputs for callers that need the outcome.
 */
package com.evratix.thinksnsplus.modules.circle;

import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.CircleNotificationBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;

import java.util.List;

import rx.Observable;

/**
 * 圈子的数据
 */
public interface ICircleRepository {

    /**
     * Paging takes a limit together with a lastId cursor and a separate max argument; type,
     * category and name narrow the query and may be passed as null.
     */
    Observable<List<CircleListBean>> getCircleListBean(String type, String category, String name, Integer limit, Long lastId, int max);

    Observable<List<CircleListBean>> getRandomCircleListBean(Integer page, Integer count);

    /**
     * In this overload the paging types are the other way round: Integer maxId with Long limit.
     */
    Observable<List<CircleListBean>> getCircleListBeanByUserId(long userId, String type, Integer maxId, Long limit, String orderType);

    Observable<List<CircleListBean>> getMineFollowedCircle(Integer maxId, Long limit);

    Observable<List<DynamicDetailBean>> getCircleDynamicListBean(Long topicId, Integer maxId, String type, Integer count, Long sinceId, boolean isNews);

    Observable<CircleListBean> getCircleDetailBean(Long keyword);

    /**
     * create and modify take the same long list of settings; modify adds only the circle id to
     * name the circle to change.
     */
    Observable<CreateCircleResultBean> createCircle(String name, String desc, String longtitude, String latitude, String cover, String logo, Integer location_str, boolean location_switch, boolean needAudit, Integer join_price, Integer membership_price);

    Observable<CreateCircleResultBean> modifyCircle(String name, Long circleId, String desc, String longtitude, String latitude, String cover, String logo, Integer location_str, boolean location_switch, boolean needAudit, Integer join_price, Integer membership_price);

    /**
     * Returns nothing, so the caller gets no completion or error signal; use
     * handleCircleFollowStateNow when the result matters.
     */
    void handleCircleFollowState(Long topicId, boolean hasFollowed);

    /**
     * Same inputs as handleCircleFollowState, but hands back an Observable so the caller can react
     * to success or failure.
     */
    Observable<Object> handleCircleFollowStateNow(Long topicId, boolean hasFollowed);

    /**
     * Action calls like this one emit a plain Object, so the value carries no typed data; callers
     * mostly care whether the call completes or errors.
     */
    Observable<Object> removeUser(Long circleId, Integer userId);

    Observable<List<UserInfoBean>> getCircleFansList(Long circleId, Integer page, Integer limit, String name, boolean isMember);

    Observable<CircleCountBean> getCircleCount(Integer Owner);

    Observable<Object> moveCircleById(Long circleId, Integer categoryId);

    Observable<Object> setPubPermission(Long circleId, Integer circlePermission, String value);

    Observable<CirclePubPermission> getPubPermission(Long circleId);

    Observable<List<CircleCategoryBean>> getCircleCategory(Integer maxId, String orderType, Integer limit, Integer category_id, Integer is_top, String all);

    Observable<List<CircleListBean>> getSpecialCircleList(String special, String name);

    Observable<List<CircleListBean>> getHotCircleListBean(Integer limit, Long lastId, Integer max);

    Observable<List<CircleApplyLogBean>> getCircleReviewLogs(Long id, Integer limit, Integer maxId, String type);

    /**
     * passedUserJoin and rejectUserJoin take the same pair of circle id and user id and differ
     * only in the decision they send.
     */
    Observable<Object> passedUserJoin(Long circleId, Long userId);

    Observable<Object> rejectUserJoin(Long circleId, Long userId);

    Observable<List<CircleListBean>> getRecommenedCircleList(Integer csTime, Integer ctTime);

    /**
     * Typed as Observable<Object>, so callers must inspect or cast the emitted count themselves.
     */
    Observable<Object> getCircleNotifiationCount(String type);

    Observable<List<CircleNotificationBean>> getCircleNotifiations(Integer limit, Integer keyword, String category);

    Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(String day);
}
