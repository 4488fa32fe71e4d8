/*
 * Shows one dynamic's comments in a bottom sheet with a count label, an input box and a send
 * button. onCreate takes the dynamic from the "dynamic" argument unless a setter already supplied
 * one, and updateDynamicDetailBean can later swap it, clearing the list and loading page one
 * again. The presenter is built here by hand rather than injected, and it reports sends and
 * deletions back through onCommentChanged, which adjusts the dynamic's count, clears the input and
 * tells the count listener. The sheet callback can be set before or after the view exists; it
 * reaches the behavior either way.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 从底部拉出的一条动态（参数 "dynamic"）的评论：列表、发评论、删自己的评论
 */
public class CommentFragment extends TSListFragment<CommentPresenter, DynamicCommentBean> {

    /**
     * Its feed_comment_count is changed in place by onCommentChanged, so any caller holding the
     * same object sees the new count.
     */
    private DynamicDetailBean mDynamicDetailBean;
    private BottomSheetBehavior<View> mBehavior;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;
    private OnCommentCountUpdateListener mOnCommentCountUpdateListener;
    private OnCommentHideListener mOnCommentHideListener;
    private TextView mTvCount;
    private EditText mEtComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a dynamic set through setDynamicDetailBean before onCreate instead of overwriting
        // it from the arguments.
        if (mDynamicDetailBean == null) {
            mDynamicDetailBean = getArguments().getParcelable("dynamic");
        }
        // Built with this fragment as its view and then given the application and injectMethods by
        // hand, the same steps VideoListPresenter_MembersInjector applies.
        CommentPresenter presenter = new CommentPresenter(this, new CommentRepository(AppApplication.getAppComponent().serviceManager()));
        // AppApplication::getInstance serves as the Application provider.
        BasePresenterMembersInjector.injectApplication(presenter, AppApplication::getInstance);
        BasePresenterMembersInjector.injectMethods(presenter);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.ll_comment_sheet));
        // mBottomSheetCallback is still null here if no callback was set yet;
        // setBottomSheetCallback applies one set later.
        mBehavior.setBottomSheetCallback(mBottomSheetCallback);
        mTvCount = rootView.findViewById(R.id.tv_comment_count);
        mEtComment = rootView.findViewById(R.id.et_comment);
        // Tapping the count label hides the sheet and then notifies the hide listener, if one is
        // set.
        mTvCount.setOnClickListener(v -> {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            if (mOnCommentHideListener != null) {
                mOnCommentHideListener.onCommentHide();
            }
        });
        rootView.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Blank or whitespace-only input is ignored; the trimmed text is what gets sent.
            if (!TextUtils.isEmpty(mEtComment.getText().toString().trim())) {
                mPresenter.sendComment(mEtComment.getText().toString().trim());
            }
        });
        // Reads mDynamicDetailBean, so the dynamic must be known by the time the view is built.
        setCount();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicCommentBean>(getActivity(), R.layout.item_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicCommentBean comment, int position) {
                // A comment with no user shows an empty name.
                holder.setText(R.id.tv_name, comment.getCommentUser() == null ? "" : comment.getCommentUser().getName());
                holder.setText(R.id.tv_content, comment.getBody());
                holder.getConvertView().setOnClickListener(v -> {
                    // Only the signed-in user's own comments open the delete tip; taps on other
                    // rows do nothing.
                    if (comment.getUser_id() != null && comment.getUser_id() == AppApplication.getMyUserId()) {
                        showDeleteTipPopupWindow(getString(R.string.comment_delete), () -> mPresenter.deleteComment(comment), true);
                    }
                });
            }
        };
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    /**
     * The presenter's cache is always null, so this sends the list straight to the network.
     */
    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    protected int setEmptView() {
        return 0;
    }

    @Override
    protected Long getMaxId(List<DynamicCommentBean> data) {
        // The last comment's id is the next page cursor; on an empty list get(-1) throws.
        return data.get(data.size() - 1).getId();
    }

    public DynamicDetailBean getDynamicDetailBean() {
        return mDynamicDetailBean;
    }

    public void setDynamicDetailBean(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
    }

    /**
     * 换成另一条动态的评论
     */
    public void updateDynamicDetailBean(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
        // Clears and redraws before the request so the previous dynamic's comments are not shown
        // while the new ones load.
        mListDatas.clear();
        refreshData();
        setCount();
        // DEFAULT_PAGE_MAX_ID with isLoadMore false loads page one of the new dynamic as a fresh
        // list.
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    /**
     * 再次拉出
     */
    public void refreshComment() {
        // Only expands the sheet again; comments are not fetched here.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void onSheetHidden() {
        DeviceUtils.hideSoftKeyboard(getActivity(), mEtComment);
    }

    public void onSheetExpanded() {
        // Redraws the count label from the dynamic each time the sheet opens.
        setCount();
    }

    /**
     * 发或删了一条评论
     */
    void onCommentChanged(int change) {
        // change is +1 after a send and -1 after a delete, so a count of 5 becomes 6 after a send;
        // the presenter has already changed the list before calling this.
        mDynamicDetailBean.setFeed_comment_count(mDynamicDetailBean.getFeed_comment_count() + change);
        mEtComment.setText("");
        // The empty view follows the list, so deleting the last comment shows it.
        setEmptyViewVisiable(mListDatas.isEmpty());
        refreshData();
        setCount();
        if (mOnCommentCountUpdateListener != null) {
            mOnCommentCountUpdateListener.onCommentCountUpdate(mDynamicDetailBean.getFeed_comment_count());
        }
    }

    private void setCount() {
        // comment_count is a format string that takes the count as its argument.
        mTvCount.setText(getString(R.string.comment_count, mDynamicDetailBean.getFeed_comment_count()));
    }

    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback bottomSheetCallback) {
        mBottomSheetCallback = bottomSheetCallback;
        // Applies at once if the view is already built; otherwise initView applies it.
        if (mBehavior != null) {
            mBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    public void setOnCommentCountUpdateListener(OnCommentCountUpdateListener onCommentCountUpdateListener) {
        mOnCommentCountUpdateListener = onCommentCountUpdateListener;
    }

    public void setOnCommentHideListener(OnCommentHideListener onCommentHideListener) {
        mOnCommentHideListener = onCommentHideListener;
    }

    public interface OnCommentCountUpdateListener {
        void onCommentCountUpdate(int count);
    }

    public interface OnCommentHideListener {
        void onCommentHide();
    }
}
