/*
 * Reads and writes the post feed for many screens. Most list methods turn their arguments into a
 * query map through getDynamicList, and every list is then handed to transformDynamicList.
 * transformDynamicList runs each post's handleData, fetches all authors in one UserRepository
 * request and attaches them. Writes that need no answer (delete, like, collect, adopt, blacklist)
 * are queued with BackgroundTaskManager as PUT or DELETE requests. Each observable does its work
 * on the io scheduler and delivers on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.config.ApiConfig;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The posts, comments, users and ranks that many screens share.
 */
public class BaseDynamicRepository {

    protected final ServiceManager mServiceManager;

    protected final UserRepository userRepository;

    protected final Context context;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
        // This copy is built with new rather than through Dagger, so the members injector that
        // sets UserRepository.mAccountRepository does not run for it; the two share only the
        // ServiceManager.
        userRepository = new UserRepository(serviceManager);
        // Application context, kept for BackgroundTaskManager in backgroundTask.
        context = AppApplication.getContext();
    }

    public Observable<UserRankContainerBean> getUserRank(String duration, String city, Integer limit) {
        return mServiceManager.getUserClient().getUserRank(duration, city, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 最新的用户，给了城市时只要该城市的
     */
    public Observable<List<UserInfoBean>> getUsers(String city, Integer offset, Integer limit) {
        return userRepository.searchUserInfo(null, city, offset, limit);
    }

    /**
     * 动态列表：type 为 new（最新）或 hot（最热）；after 为上一页最后一条的 id，0 或 null 为第一页；
     * userId、search、repostableType 与 repostableId（所属的知识、商品、问答...）不为 null 时按其筛选
     */
    public Observable<List<DynamicDetailBean>> getDynamicListV2(String type, boolean onlyVideo, Long after, String search,
                                                                Long userId, boolean isLoadMore, String repostableType,
                                                                Long recommendedAt, Long repostableId) {
        // Uses cursor paging only. offset stays null and is left out of the query, limit is the
        // default page size, and isLoadMore false marks the result as a first page.
        return getDynamicList(type, onlyVideo, after, null, TSListFragment.DEFAULT_PAGE_SIZE, search, userId, isLoadMore, repostableType, repostableId);
    }

    /**
     * 问答话题下的动态
     */
    public Observable<List<DynamicDetailBean>> getDynamicListV2WithTopic(String type, boolean onlyVideo, Long after, String search,
                                                                         Long userId, boolean isLoadMore, String repostableType,
                                                                         Long recommendedAt, Long repostableId, Long qaTopicId) {
        // Whatever repostableType and repostableId the caller passes are replaced by qa_topics and
        // qaTopicId.
        return getDynamicListV2(type, onlyVideo, after, search, userId, isLoadMore, "qa_topics", recommendedAt, qaTopicId);
    }

    public Observable<List<DynamicDetailBean>> getHotDynamicListByQATopic(int qaTopicId, int page, boolean onlyVideo) {
        // Offset paging from a one-based page. Page 1 gives offset 0 and isLoadMore false; page 3
        // gives offset 2 × DEFAULT_PAGE_SIZE and isLoadMore true.
        return getDynamicList("hot", onlyVideo, null, (page - 1) * TSListFragment.DEFAULT_PAGE_SIZE, TSListFragment.DEFAULT_PAGE_SIZE,
                null, null, page > 1, "qa_topics", (long) qaTopicId);
    }

    public Observable<List<DynamicDetailBean>> getDynamicListForSomeone(Long userId, String type, Long after, String dynamicType) {
        // No feed type is sent, and the video filter comes from comparing type with
        // DYNAMIC_TYPE_ONLY_VIDEO. Load-more is inferred from the cursor: after null or 0 means
        // the first page, and after 57 means load more.
        return getDynamicListV2(null, ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type), after, null, userId, after != null && after > 0, null, null, null);
    }

    public Observable<List<DynamicDetailBean>> getDynamicListByInfoId(Long infoId, String type, Long after, String search, int limit,
                                                                      boolean isLoadMore, boolean onlyVideo) {
        // The video filter is derived from type; posts are filtered by repostable type infos and
        // the given infoId.
        return getDynamicList(null, ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type), after, null, limit, search, null, isLoadMore, "infos", infoId);
    }

    public Observable<List<DynamicDetailBean>> getDynamicListByActivityId(Long activityId, String type, Long after, String search, int limit,
                                                                          boolean isLoadMore, boolean onlyVideo) {
        // Same as getDynamicListByInfoId, but with repostable type events and the activity id.
        return getDynamicList(null, ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type), after, null, limit, search, null, isLoadMore, "events", activityId);
    }

    /**
     * 问答的回答，order 为 "hot,desc" 时按热度；userId 不为 null 时只要这个人的回答
     */
    public Observable<List<DynamicDetailBean>> getQaListDynamicList(String type, int offset, String order, int limit, boolean isLoadMore,
                                                                    boolean onlyVideo, String search, Integer userId) {
        // Only the exact string hot,desc selects the hot feed; any other order, null included,
        // leaves type out. A non-null userId is widened to long, and repostable_id is omitted, so
        // only repostable_type questions narrows the set.
        return getDynamicList("hot,desc".equals(order) ? "hot" : null, ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type), null, offset, limit,
                search, userId == null ? null : (long) userId, isLoadMore, "questions", null);
    }

    /**
     * 一个问题的回答
     */
    public Observable<List<DynamicDetailBean>> getQaDetailDynamicList(Long questionId, String type, Long after, int offset, String order,
                                                                      int limit, boolean isLoadMore, boolean onlyVideo, String search) {
        // Both cursor and offset can reach the query here: after only when it is above zero,
        // offset always, since it is an int.
        return getDynamicList("hot,desc".equals(order) ? "hot" : null, ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type), after, offset, limit,
                search, null, isLoadMore, "questions", questionId);
    }

    /**
     * 我的问题收到的回答
     */
    public Observable<List<DynamicDetailBean>> getReceivedAnswers(int offset) {
        // Uses the QA client instead of the feed query; offset 0 counts as the first page.
        return transformDynamicList(mServiceManager.getQAClient().getReceivedAnswers(offset, TSListFragment.DEFAULT_PAGE_SIZE), null, offset == 0);
    }

    /**
     * 按 id 取动态，次序同 ids
     */
    public Observable<List<DynamicDetailBean>> getVideoDynamicList(List<Long> ids) {
        Map<String, Object> query = new HashMap<>();
        // Ids are joined with commas, so [5, 9] becomes id=5,9 with limit 2, asking for exactly
        // that many posts in one request.
        query.put("id", TextUtils.join(",", ids));
        query.put("limit", ids.size());
        return transformDynamicList(mServiceManager.getDynamicClient().getDynamicList(query), null, true);
    }

    public Observable<List<DynamicDetailBean>> getSameCityDynamicList(List<Long> ids, String city, String type) {
        return getVideoDynamicList(ids);
    }

    private Observable<List<DynamicDetailBean>> getDynamicList(String type, boolean onlyVideo, Long after, Integer offset, int limit, String search,
                                                               Long userId, boolean isLoadMore, String repostableType, Long repostableId) {
        // Every field goes through put, which drops nulls, so the server sees only the parameters
        // that were set; limit is an int and is always sent.
        Map<String, Object> query = new HashMap<>();
        put(query, "type", type);
        // A cursor of zero or less counts as no cursor: after 0 is omitted and after 120 is sent.
        put(query, "after", after != null && after > 0 ? after : null);
        put(query, "offset", offset);
        put(query, "limit", limit);
        // The video flag is sent as 1 when on and left out entirely when off.
        put(query, "video", onlyVideo ? 1 : null);
        put(query, "search", search);
        put(query, "user", userId);
        put(query, "repostable_type", repostableType);
        put(query, "repostable_id", repostableId);
        return transformDynamicList(mServiceManager.getDynamicClient().getDynamicList(query), null, !isLoadMore);
    }

    public Observable<DynamicDetailBean> sendDynamic(DynamicDetailBean dynamic) {
        return mServiceManager.getDynamicClient().sendDynamic(dynamic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void deleteDynamic(Long feedId) {
        // false selects DELETE; feedId 12 queues DELETE api/v2/feeds/12.
        backgroundTask(false, "api/v2/feeds/%d", feedId);
    }

    public void handleLike(boolean isLiked, Long feedId) {
        backgroundTask(isLiked, "api/v2/feeds/%d/like", feedId);
    }

    public void handleCollect(boolean isCollected, Long feedId) {
        backgroundTask(isCollected, "api/v2/feeds/%d/collections", feedId);
    }

    public void adoptAnswer(Long feedId) {
        backgroundTask(true, "api/v2/feeds/%d/adoption", feedId);
    }

    public void handleBlackList(boolean isBlack, Long userId) {
        backgroundTask(isBlack, "api/v2/user/black/%d", userId);
    }

    /**
     * 后台发出：put 为 true 时 PUT，否则 DELETE
     */
    private void backgroundTask(boolean put, String path, Long id) {
        // The request is handed to BackgroundTaskManager rather than made here, so the caller gets
        // no result or error back; true maps to PUT and false to DELETE_V2.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(put ? BackgroundTaskRequestMethodConfig.PUT : BackgroundTaskRequestMethodConfig.DELETE_V2);
        // path holds one %d that is filled with the id; a null id is formatted as the text null.
        task.setPath(String.format(Locale.getDefault(), path, id));
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(task);
    }

    private static void put(Map<String, Object> query, String key, Object value) {
        if (value != null) {
            query.put(key, value);
        }
    }

    /**
     * 给动态填上发布者的信息（一次请求取得所有发布者）；首页时置顶的动态排在最前
     */
    protected Observable<List<DynamicDetailBean>> transformDynamicList(Observable<List<DynamicDetailBean>> observable,
                                                                       List<DynamicDetailBean> topDynamics, boolean isFirstPage) {
        // flatMap makes the author lookup wait for the list, and a failed lookup fails the whole
        // list.
        return observable.flatMap(dynamics -> {
            List<DynamicDetailBean> all = new ArrayList<>();
            // Pinned posts are put first only on a first page, so load-more pages never repeat
            // them; every call in this class passes null here.
            if (isFirstPage && topDynamics != null) {
                all.addAll(topDynamics);
            }
            all.addAll(dynamics);
            List<Long> ids = new ArrayList<>();
            for (DynamicDetailBean dynamic : all) {
                dynamic.handleData();
                // Each author id is collected once, in first-seen order: posts by 7, 7 and 9 give
                // [7, 9] and a single request.
                if (!ids.contains(dynamic.getUser_id())) {
                    ids.add(dynamic.getUser_id());
                }
            }
            // A list with no posts returns at once, without a user request.
            if (ids.isEmpty()) {
                return Observable.just(all);
            }
            return userRepository.getUserInfo(ids).map(users -> {
                for (DynamicDetailBean dynamic : all) {
                    for (UserInfoBean user : users) {
                        // Each post is checked against every returned user. A post whose author is
                        // missing from the response keeps whatever user info it had, and if a user
                        // appears twice the last match wins.
                        if (user.getUser_id().equals(dynamic.getUser_id())) {
                            dynamic.setUserInfoBean(user);
                        }
                    }
                }
                return all;
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
