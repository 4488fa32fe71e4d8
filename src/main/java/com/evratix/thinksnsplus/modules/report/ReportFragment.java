/*
 * Shows the resource being reported, read from the host activity's intent, and sends the typed
 * reason to the presenter when the report button is pressed. initView fills in the name, title,
 * description and optional image from the parcelable, then wires up the button. The presenter
 * checks the reason, and on success reportSuccess shows a toast and closes the activity.
 */
package com.evratix.thinksnsplus.modules.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * 举报页：被举报的内容（作者、标题、配图、描述）与举报理由
 */
public class ReportFragment extends TSFragment<ReportContract.Presenter> implements ReportContract.View {

    private ReportResourceBean mResource;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.report);
    }

    @Override
    protected void initView(View rootView) {
        // The resource must be in the intent under BUNDLE_REPORT_RESOURCE_DATA, because the
        // following lines dereference it without a null check.
        mResource = mActivity.getIntent().getParcelableExtra(ReportActivity.BUNDLE_REPORT_RESOURCE_DATA);
        ((TextView) rootView.findViewById(R.id.tv_name)).setText(mResource.getUser() == null ? "" : mResource.getUser().getName());
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(mResource.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_des)).setText(mResource.isDesCanlook() ? mResource.getDes() : getString(R.string.report_des_paid));
        ImageView image = rootView.findViewById(R.id.iv_img);
        // A null or empty image URL hides the image view and skips loading.
        image.setVisibility(TextUtils.isEmpty(mResource.getImg()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mResource.getImg())) {
            ImageUtils.loadImageDefault(image, mResource.getImg());
        }
        EditText reason = rootView.findViewById(R.id.et_reason);
        // The reason is read when the button is clicked, not during setup, so whatever was typed
        // last is what gets sent.
        rootView.findViewById(R.id.bt_report).setOnClickListener(v -> mPresenter.report(mResource, reason.getText().toString()));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast(mActivity, getString(R.string.report_success));
        mActivity.finish();
    }
}
