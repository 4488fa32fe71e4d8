/*
 * Screen for writing a dynamic. It reads the data bean and forwarded letter from its arguments,
 * seeds the photo list from the bean's preset photos, and shows the forwarded text and target
 * circle when present. The photo grid and the selector share one list: the selector replaces it,
 * tapping a cell removes an entry, and refreshPhotos redraws the grid after every change. The
 * publish button passes the body text, that list, the bean, the letter and the amount from the
 * toll panel to the presenter. On success the presenter calls back sendDynamicSuccess, which
 * closes the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发动态：正文、最多 9 张图（或一段视频）、转发的内容、付费查看的金额，发到的圈子
 */
public class SendDynamicFragment extends TSFragment<SendDynamicContract.Presenter> implements SendDynamicContract.View,
        PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Argument keys filled in by SendDynamicActivity's start helpers; both must match what is read
     * in initView.
     */
    static final String SEND_DYNAMIC_DATA = "send_dynamic_data";
    static final String FORWARD_LETTER = "forward_letter";
    /**
     * Cap passed to the photo selector. Also the count at which the "add photos" tip is hidden.
     */
    private static final int MAX_PHOTOS = 9;

    RecyclerView mRvPhotoList;
    RecyclerView mRvTopicList;
    View mLineTopicBottom;
    UserInfoInroduceInputView mEtDynamicTitle;
    View mVLineTitle;
    UserInfoInroduceInputView mEtDynamicContent;
    CombinationButton mTvToll;
    LinearLayout mLLToll;
    LinearLayout mLlSendDynamic;
    TextView mTvChooseTip;
    TextView mTvWordsLimit;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    EditText mEtInput;
    View mTollLine;
    TextView mCustomMoney;
    CombinationButton mTvAddTopic;
    CombinationButton mTvAtUser;
    TextView mTvAddCircle;
    View mVLineCircleTop;
    FrameLayout mFlForwardContainer;

    private SendDynamicDataBean mSendDynamicData;
    private Letter mLetter;
    /**
     * The adapter's backing list. Change it only in place and then call refreshPhotos; replacing
     * the reference would detach it from the grid.
     */
    private final List<ImageBean> mPhotos = new ArrayList<>();
    private PhotoSelectorImpl mPhotoSelector;

    public static SendDynamicFragment newInstance(Bundle bundle) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_dynamic);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.publish);
    }

    @Override
    protected void setRightClick() {
        // The body text goes out untrimmed; the presenter trims it and checks for empty content.
        mPresenter.sendDynamic(mEtDynamicContent.getText(), mPhotos, mSendDynamicData, mLetter, getTollAmount());
    }

    @Override
    protected void initView(View rootView) {
        // The data bean is required: it is dereferenced below with no null check. The letter may
        // be null.
        mSendDynamicData = getArguments().getParcelable(SEND_DYNAMIC_DATA);
        mLetter = getArguments().getParcelable(FORWARD_LETTER);
        if (mSendDynamicData.getDynamicPrePhotos() != null) {
            mPhotos.addAll(mSendDynamicData.getDynamicPrePhotos());
        }
        // The forwarded content is shown as a plain text line in the form "name：content", and the
        // container becomes visible only in this case.
        if (mLetter != null) {
            TextView letter = new TextView(getActivity());
            letter.setText(mLetter.getName() + "：" + mLetter.getContent());
            mFlForwardContainer.addView(letter);
            mFlForwardContainer.setVisibility(View.VISIBLE);
        }
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                .build()
                .photoSelectorImpl();
        // Three-column grid; for example, 7 photos fill two full rows and one cell of a third.
        mRvPhotoList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvPhotoList.setAdapter(new CommonAdapter<ImageBean>(getActivity(), R.layout.item_send_dynamic_photo, mPhotos) {
            @Override
            protected void convert(ViewHolder holder, ImageBean photo, int position) {
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_photo), photo.getImgUrl());
                // Tapping any photo removes that photo from the list and redraws the grid.
                holder.getConvertView().setOnClickListener(v -> {
                    mPhotos.remove(photo);
                    refreshPhotos();
                });
            }
        });
        // The current photo URLs are handed to the selector as its preselection. getPhotoSuccess
        // then replaces the whole list with the selector's result.
        mTvChooseTip.setOnClickListener(v -> {
            List<String> selected = new ArrayList<>();
            for (ImageBean photo : mPhotos) {
                selected.add(photo.getImgUrl());
            }
            mPhotoSelector.getPhotoListFromSelector(MAX_PHOTOS, selected);
        });
        // The circle row and the separator above it are shown only when the dynamic goes to a
        // circle.
        if (mSendDynamicData.getCircle() != null) {
            mTvAddCircle.setText(mSendDynamicData.getCircle().getName());
            mTvAddCircle.setVisibility(View.VISIBLE);
            mVLineCircleTop.setVisibility(View.VISIBLE);
        }
        // Toggles the toll panel. getTollAmount returns a nonzero amount only while this panel is
        // visible.
        mTvToll.setOnClickListener(v -> mLLToll.setVisibility(mLLToll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Sets the initial tip visibility for the preset photos.
        refreshPhotos();
    }

    @Override
    protected void initData() {
    }

    /**
     * 付费查看的金额：自定义的优先，其次选中的一项；没开为 0
     */
    private int getTollAmount() {
        // Panel hidden means free, no matter what was typed or checked. Example: panel visible,
        // input "5" gives 5; input empty with a button labelled "10" checked gives 10.
        if (mLLToll.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (!TextUtils.isEmpty(mEtInput.getText())) {
            // The text must be an integer, otherwise parseInt throws NumberFormatException.
            return Integer.parseInt(mEtInput.getText().toString());
        }
        RadioButton checked = mRbDaysGroup.findViewById(mRbDaysGroup.getCheckedRadioButtonId());
        // Button labels are parsed as integers. If no button matches the checked id, the amount is
        // 0.
        return checked == null ? 0 : Integer.parseInt(checked.getText().toString());
    }

    private void refreshPhotos() {
        mRvPhotoList.getAdapter().notifyDataSetChanged();
        // The add tip is shown only below MAX_PHOTOS and only without a video. Example: 8 photos
        // and no video shows the tip; 9 photos, or any count with a video, hides it.
        mTvChooseTip.setVisibility(mPhotos.size() < MAX_PHOTOS && mSendDynamicData.getVideoInfo() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Replaces, not appends: the selector was given the current selection and returns the full
        // new set.
        mPhotos.clear();
        mPhotos.addAll(photoList);
        refreshPhotos();
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the selector so it can finish a pick it started.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void sendDynamicSuccess() {
        // Publishing is complete, so the whole sending activity is closed.
        mActivity.finish();
    }
}
