/*
 * Profile editor screen. initData asks the presenter for the current user, and setUserInfo fills
 * the fields from the result. A picked avatar is uploaded at once through the presenter. Sex, city
 * and tags are edited locally through dialogs and the tag activity. The completion button sends
 * name, sex, location and bio as one map. Activity results are split between the tag editor and
 * the photo selector.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wcy.overscroll.OverScrollLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑资料：头像一选即换，其余改好后点完成保存
 */
public class UserInfoFragment extends TSFragment<UserInfoContract.Presenter> implements UserInfoContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Marks results from the tag editor; every other result goes to the photo selector.
     */
    private static final int REQUEST_TAGS = 1001;

    UserAvatarView mIvHeadIcon;
    EditText mEtUserName;
    TextView mTvSex;
    TextView mTvCity;
    LinearLayout mLlCityContainer;
    UserInfoInroduceInputView mEtUserIntroduce;
    OverScrollLayout mDvViewGroup;
    TagFlowLayout mFlTags;
    TextView mTvTagHint;
    TextView mTvGoCertification;
    CombinationButton mBtManageAddress;

    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Index into R.array.sex_names; this index is also the value sent as "sex".
     */
    private int mSex;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.edit_user_info);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.complete);
    }

    @Override
    protected void initView(View rootView) {
        // The selector reports back to this fragment through getPhotoSuccess and getPhotoFailure.
        mPhotoSelector = new PhotoSelectorImpl(this, this);
        mTvGoCertification.setOnClickListener(v -> startActivity(new Intent(mActivity, SendCertificationActivity.class)));
        mBtManageAddress.setOnClickListener(v -> startActivity(new Intent(mActivity, GoodsAddressListActivity.class)));
    }

    @Override
    protected void initData() {
        // The result arrives through setUserInfo.
        mPresenter.getCurrentUserInfo();
    }

    @Override
    protected void setRightClick() {
        // The presenter rejects an empty name. Location is the city text as shown, and the tags
        // are not part of this map.
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", mEtUserName.getText().toString().trim());
        fields.put("sex", mSex);
        fields.put("location", mTvCity.getText().toString());
        fields.put("bio", mEtUserIntroduce.getText());
        mPresenter.updateUserInfo(fields);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_head_container:
                // At most one photo, with nothing preselected, since an avatar is a single image.
                mPhotoSelector.getPhotoListFromSelector(1, null);
                break;
            case R.id.ll_sex_container:
                // The tapped row's position is used directly as the sex index.
                new AlertDialog.Builder(mActivity).setItems(R.array.sex_names, (dialog, which) -> setSex(which)).show();
                break;
            case R.id.ll_city_container:
                // The input is prefilled with the current city. OK writes the trimmed text back,
                // which is saved only when the completion button is pressed.
                EditText city = new EditText(mActivity);
                city.setText(mTvCity.getText());
                new AlertDialog.Builder(mActivity).setTitle(R.string.city).setView(city)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> mTvCity.setText(city.getText().toString().trim())).show();
                break;
            case R.id.ll_tag_container:
                startActivityForResult(new Intent(mActivity, EditUserTagActivity.class), REQUEST_TAGS);
                break;
            default:
                break;
        }
    }

    private void setSex(int sex) {
        mSex = sex;
        // The sex must be a valid index into sex_names; this includes the value coming from the
        // server in setUserInfo, and an index out of range throws.
        mTvSex.setText(getResources().getStringArray(R.array.sex_names)[sex]);
    }

    private void setTags(List<UserTagBean> tags) {
        // A null list is shown as an empty tag layout, and the hint appears for both null and
        // empty lists.
        mFlTags.setAdapter(new UserTagAdapter(tags == null ? new ArrayList<>() : tags, mActivity));
        mTvTagHint.setVisibility(tags == null || tags.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tag results count only with RESULT_OK. A cancelled tag edit falls into the else branch
        // and is passed to the selector.
        if (requestCode == REQUEST_TAGS && resultCode == Activity.RESULT_OK) {
            // The tag editor returns the chosen tags as JSON under BUNDLE_CHOOSED_TAGS; Gson turns
            // them back into a list.
            setTags(new Gson().fromJson(data.getStringExtra(EditUserTagFragment.BUNDLE_CHOOSED_TAGS),
                    new TypeToken<List<UserTagBean>>() {
                    }.getType()));
        } else {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first photo is used, and the upload starts right away, without waiting for the
        // completion button.
        mPresenter.changeUserHeadIcon(photoList.get(0).getImgUrl());
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        ImageUtils.loadCircleUserHeadPic(user, mIvHeadIcon);
        mEtUserName.setText(user.getName());
        setSex(user.getSex());
        mTvCity.setText(user.getLocation());
        mEtUserIntroduce.setText(user.getBio());
        setTags(user.getTags());
        UserInfoBean.VerifiedBean verified = user.getVerified();
        // Example: no verification gives go_certification with the button enabled; status 1 gives
        // certificated; any other status gives certification_reviewing. Both of the latter disable
        // the button.
        mTvGoCertification.setText(verified == null ? R.string.go_certification
                : verified.getStatus() == 1 ? R.string.certificated : R.string.certification_reviewing);
        mTvGoCertification.setEnabled(verified == null);
    }

    @Override
    public void updateSuccess() {
        showSnackSuccessMessage(getString(R.string.save_success));
    }
}
