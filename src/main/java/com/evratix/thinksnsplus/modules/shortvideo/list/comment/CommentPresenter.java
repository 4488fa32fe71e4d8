/*
 * Loads, posts and removes comments for the dynamic the fragment holds, reading its id from the
 * fragment on each call. There is no cache: requestCacheData returns null and insertOrUpdateData
 * stores nothing, so data comes only from the network. A sent comment gets the current user
 * attached and goes to the top of the fragment's list, and a deleted one leaves the list at once;
 * each then calls onCommentChanged with +1 or -1.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import java.util.List;

/**
 * 一条动态的评论：取、发、删
 */
public class CommentPresenter extends AppBasePresenter<CommentFragment> implements ITSListPresenter<DynamicCommentBean> {

    private final CommentRepository mCommentRepository;

    public CommentPresenter(CommentFragment rootView, CommentRepository commentRepository) {
        super(rootView);
        mCommentRepository = commentRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The dynamic id is read when the request starts, so switching dynamics later does not
        // change the target of a request already running.
        addSubscription(mCommentRepository.getComments(mRootView.getDynamicDetailBean().getId(), maxId)
                .subscribe(new BaseSubscriber<List<DynamicCommentBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicCommentBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure shows its message and then ends the load as an error
                        // with no throwable; an exception only ends the load.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicCommentBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void sendComment(String body) {
        addSubscription(mCommentRepository.sendComment(mRootView.getDynamicDetailBean().getId(), body)
                .subscribe(new BaseSubscriber<DynamicCommentBean>() {
                    @Override
                    protected void onSuccess(DynamicCommentBean comment) {
                        // The current user is attached locally so the new row has a name to show;
                        // index 0 puts it at the top.
                        comment.setCommentUser(AppApplication.getmCurrentLoginAuth().getUser());
                        mRootView.getListDatas().add(0, comment);
                        mRootView.onCommentChanged(1);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }

    public void deleteComment(DynamicCommentBean comment) {
        // The row is removed and the count lowered right after asking the repository to delete.
        mCommentRepository.deleteComment(mRootView.getDynamicDetailBean().getId(), comment.getId());
        // remove(Object) drops the first element equal to this comment.
        mRootView.getListDatas().remove(comment);
        mRootView.onCommentChanged(-1);
    }
}
