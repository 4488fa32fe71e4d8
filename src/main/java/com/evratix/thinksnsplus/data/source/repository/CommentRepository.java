/*
 * Loads, posts and deletes comments on a post through the dynamic client. Comment pages are
 * fetched by cursor, and every comment gets its author from one batched user request. Deletion is
 * queued as a background DELETE instead of being sent directly.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 动态的评论
 */
public class CommentRepository {

    protected final ServiceManager mServiceManager;

    /**
     * Fetched once in the constructor and reused for every call.
     */
    private final DynamicClient mDynamicClient;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
        mDynamicClient = serviceManager.getDynamicClient();
    }

    /**
     * 一页评论（新的在前），带上评论者
     */
    public Observable<List<DynamicCommentBean>> getComments(Long feedId, Long after) {
        // A cursor of zero or less becomes null, so after 0 loads the first page.
        return mDynamicClient.getComments(feedId, after != null && after > 0 ? after : null, TSListFragment.DEFAULT_PAGE_SIZE)
                .flatMap(comments -> {
                    List<Long> ids = new ArrayList<>();
                    for (DynamicCommentBean comment : comments) {
                        // Ids are collected one per comment, repeats included, unlike the
                        // de-duplicated lookup in BaseDynamicRepository.
                        ids.add(comment.getUser_id());
                    }
                    // A fresh UserRepository is built for each page, and an empty page skips the
                    // request; if the lookup fails, the whole page fails.
                    return ids.isEmpty() ? Observable.just(comments) : new UserRepository(mServiceManager).getUserInfo(ids).map(users -> {
                        for (DynamicCommentBean comment : comments) {
                            for (UserInfoBean user : users) {
                                if (user.getUser_id().equals(comment.getUser_id())) {
                                    // A comment whose author is missing from the response keeps
                                    // its commenter unchanged; if a user appears twice in the
                                    // response, the last match wins.
                                    comment.setCommentUser(user);
                                }
                            }
                        }
                        return comments;
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DynamicCommentBean> sendComment(Long feedId, String body) {
        // Only the body is set on the outgoing bean; its other fields keep their defaults.
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setBody(body);
        return mDynamicClient.sendComment(feedId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void deleteComment(Long feedId, Long commentId) {
        // Queued for BackgroundTaskManager and returns nothing, so callers learn of no result or
        // failure.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.DELETE_V2);
        task.setPath(String.format(Locale.getDefault(), "api/v2/feeds/%d/comments/%d", feedId, commentId));
        BackgroundTaskManager.getInstance(null).addBackgroundRequestTask(task);
    }
}
