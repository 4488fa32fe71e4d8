/*
 * Builds the certification form and collects its input. Tapping the photo opens the image picker;
 * the returned path is kept and previewed. Tapping submit gathers the type and four trimmed text
 * fields into a map and passes them, with the kept path, to the presenter. Results from the picker
 * arrive only because onActivityResult is forwarded to it. On success the fragment shows a toast
 * and closes its activity.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证资料：个人填姓名与身份证号，机构填名称与信用代码，另附证件照
 */
public class SendCertificationFragment extends TSFragment<SendCertificationContract.Presenter>
        implements SendCertificationContract.View, PhotoSelectorImpl.IPhotoBackListener {

    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Local path of the chosen photo. It stays null until a photo is picked, and the presenter
     * treats null as missing input.
     */
    private String mPhotoPath;
    private ImageView mIvPhoto;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_certification;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.go_certification);
    }

    @Override
    protected void initView(View rootView) {
        mPhotoSelector = new PhotoSelectorImpl(this, this);
        mIvPhoto = rootView.findViewById(R.id.iv_photo);
        mIvPhoto.setOnClickListener(v -> mPhotoSelector.getPhotoListFromSelector(1, null));
        rootView.findViewById(R.id.bt_submit).setOnClickListener(v -> {
            Map<String, Object> fields = new HashMap<>();
            // Any checked id other than rb_org sends "user". This includes -1, which RadioGroup
            // returns when nothing is checked.
            fields.put("type", ((RadioGroup) rootView.findViewById(R.id.rg_type)).getCheckedRadioButtonId() == R.id.rb_org ? "org" : "user");
            fields.put("name", text(R.id.et_name));
            fields.put("number", text(R.id.et_number));
            fields.put("phone", text(R.id.et_phone));
            fields.put("desc", text(R.id.et_desc));
            // mPhotoPath may still be null here; all checks are left to the presenter.
            mPresenter.sendCertification(fields, mPhotoPath);
        });
    }

    private String text(int id) {
        // Reads from mRootView, so it only works once the view is built. Trimming means a field
        // holding only spaces counts as empty.
        return ((EditText) mRootView.findViewById(id)).getText().toString().trim();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which reports back through getPhotoSuccess or
        // getPhotoFailure.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Keeps only the first returned image, and a later pick replaces the earlier path.
        mPhotoPath = photoList.get(0).getImgUrl();
        ImageUtils.loadImageDefault(mIvPhoto, mPhotoPath);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void sendSuccess() {
        ToastUtils.showToast(mActivity, getString(R.string.certification_sent));
        mActivity.finish();
    }
}
