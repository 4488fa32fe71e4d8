/*
 * Shows a paged list of users for one relation type and one user, and injects its own presenter in
 * onCreate so any host activity works. The page type and user id are kept only in the arguments
 * bundle set by newInstance, and both the title and the presenter's query read them from there.
 * Each row shows the avatar, the name, the bio or a default intro, and a follow button whose label
 * follows isFollower.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 用户的关注、粉丝或（页 2）邀请的好友；点行看其主页，点按钮关注或取关
 */
public class FollowFansFragment extends TSListFragment<FollowFansContract.Presenter, UserInfoBean> implements FollowFansContract.View {

    public static final int FOLLOW_FRAGMENT_PAGE = 0;
    public static final int FANS_FRAGMENT_PAGE = 1;

    private static final String PAGE_TYPE = "page_type";
    private static final String USER_ID = "user_id";

    /**
     * @param userId 0 为当前用户
     */
    public static FollowFansFragment newInstance(int pageType, long userId) {
        FollowFansFragment fragment = new FollowFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, pageType);
        bundle.putLong(USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built per fragment instance with this fragment as the view, so each
        // instance gets its own presenter.
        DaggerFollowFansComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new FollowFansModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setCenterTitle() {
        // The page type doubles as an index into follow_fans_titles; for example, 1
        // (FANS_FRAGMENT_PAGE) picks the second title.
        return getResources().getStringArray(R.array.follow_fans_titles)[getPageType()];
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public int getPageType() {
        return getArguments().getInt(PAGE_TYPE);
    }

    @Override
    public long getUserId() {
        long userId = getArguments().getLong(USER_ID);
        // The stored 0 is resolved on every call, so the result follows getMyUserId() rather than
        // being fixed when the fragment is created.
        return userId == 0 ? AppApplication.getMyUserId() : userId;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<UserInfoBean>(getActivity(), R.layout.item_follow_fans, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.iv_headpic));
                holder.setText(R.id.tv_name, user.getName());
                holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(user.getBio()) ? getString(R.string.intro_default) : user.getBio());
                // The label reflects the cached isFollower flag, which handleFollow flips after a
                // successful request before redrawing this row.
                holder.setText(R.id.iv_user_follow, user.isFollower() ? R.string.followed : R.string.follow);
                // The follow button is hidden on the signed-in user's own row.
                holder.setVisible(R.id.iv_user_follow, user.getUser_id() == AppApplication.getMyUserId() ? android.view.View.GONE : android.view.View.VISIBLE);
                // position and user are captured per bind, so a recycled holder receives new
                // listeners on its next convert.
                holder.setOnClickListener(R.id.iv_user_follow, v -> mPresenter.handleFollow(position, user));
                holder.getConvertView().setOnClickListener(v -> PersonalCenterFragment.startToPersonalCenter(getActivity(), user));
            }
        };
    }
}
