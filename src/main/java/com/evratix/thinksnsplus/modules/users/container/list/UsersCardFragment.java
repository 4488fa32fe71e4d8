/*
 * A list page of user cards in a two-column grid, with the page type ("new" or "city") kept in the
 * arguments and read by the presenter through getType. initView injects the presenter before the
 * base setup runs and then switches the list to a grid. Tapping a card opens that user's personal
 * center.
 */
package com.evratix.thinksnsplus.modules.users.container.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * 用户卡片，两列
 */
public class UsersCardFragment extends TSListFragment<UsersCardrContract.Presenter, UserInfoBean> implements UsersCardrContract.View {

    /**
     * The two type values passed in by UsersContainerFragment and compared by UsersCardPresenter.
     */
    public static final String TYPE_NEW = "new";
    public static final String TYPE_CITY = "city";
    private static final String BUNDLE_TYPE = "bundle_type";

    /**
     * Filled by DaggerUsersCardComponent in initView.
     */
    @Inject
    UsersCardPresenter mPresenter;

    public static UsersCardFragment newInstance(String type) {
        UsersCardFragment fragment = new UsersCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * The presenter's cache request always reports null, so returning true here lets the page fall
     * through to a network request.
     */
    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // Injection comes before super.initView, so the presenter field is already set when the
        // base setup runs.
        DaggerUsersCardComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new UsersCardModule(this))
                .build().inject(this);
        super.initView(rootView);
        // Example: five users fill three rows, the last holding one card.
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public String getType() {
        // newInstance always stores the type, so this is non-null for fragments made through it.
        return getArguments().getString(BUNDLE_TYPE);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter renders mListDatas in place, so data delivered to the list shows up in these
        // cards.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_user_card, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                ImageUtils.loadCircleUserHeadPic(user, holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, user.getName());
                // A tap on a card opens the personal center for that user.
                holder.getConvertView().setOnClickListener(v -> PersonalCenterFragment.startToPersonalCenter(mActivity, user));
                holder.setText(R.id.tv_city, user.getCity());
            }
        };
    }
}
