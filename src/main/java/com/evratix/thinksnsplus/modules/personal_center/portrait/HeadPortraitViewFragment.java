/*
 * Shows one user's avatar at full size and, on the viewer's own avatar, lets them pick a
 * replacement. The change button opens PhotoSelectorImpl. Its result arrives through
 * onActivityResult and then getPhotoSuccess, which passes the first photo's path to the presenter.
 * The presenter's reply redraws the picture through setHeadPortrait.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

/**
 * 头像大图；看自己的头像时可以换一张
 */
public class HeadPortraitViewFragment extends TSFragment<HeadPortraitViewContract.Presenter>
        implements HeadPortraitViewContract.View, PhotoSelectorImpl.IPhotoBackListener {

    ImageView mIvPortraitPreview;
    Button mBtnChangePortrait;
    Button mBtnCancel;

    private PhotoSelectorImpl mPhotoSelector;

    /**
     * @param bundle 其中 EXTRA_USER_INFO 为要看的用户
     */
    public static HeadPortraitViewFragment newInstance(Bundle bundle) {
        HeadPortraitViewFragment fragment = new HeadPortraitViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_head_portrait_view;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The arguments must hold the user under EXTRA_USER_INFO. Without it, user is null and the
        // following lines throw.
        UserInfoBean user = getArguments().getParcelable(HeadPortraitViewActivity.EXTRA_USER_INFO);
        mPhotoSelector = new PhotoSelectorImpl(this, this);
        // Uses the same own-user test as the profile page: a null id means the avatar is not the
        // viewer's, so the change button stays hidden.
        boolean mine = user.getUser_id() != null && user.getUser_id() == AppApplication.getMyUserId();
        mBtnChangePortrait.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Passes 1 to the selector; getPhotoSuccess reads only the first entry of what comes back.
        mBtnChangePortrait.setOnClickListener(v -> mPhotoSelector.getPhotoListFromSelector(1, null));
        mBtnCancel.setOnClickListener(v -> mActivity.finish());
        setHeadPortrait(user);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the photo selector after the base class has seen it.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first photo is used, and an empty list would throw here.
        mPresenter.changeHeadPortrait(photoList.get(0).getImgUrl());
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void setHeadPortrait(UserInfoBean user) {
        // With no avatar the image view keeps whatever it showed before.
        if (user.getAvatar() != null) {
            ImageUtils.loadImageDefault(mIvPortraitPreview, user.getAvatar().getUrl());
        }
    }
}
