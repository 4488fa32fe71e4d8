/*
 * Checks and submits a certification request. It requires a name, a number and a photo, uploads
 * the photo with compression, puts the upload's node into the fields as "files", and then sends
 * the fields. flatMap chains the two network steps in one subscription, so the request starts only
 * after the upload succeeds, and the outcome goes to the view.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.local.CertificationRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.Map;

public class SendCertificationPresenter extends AppBasePresenter<SendCertificationContract.View> implements SendCertificationContract.Presenter {

    /**
     * Neither repository is assigned in this class; both must be set before sendCertification
     * runs.
     */
    CertificationRepository certificationRepository;
    UpLoadRepository upLoadRepository;

    public SendCertificationPresenter(SendCertificationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void sendCertification(Map<String, Object> fields, String photoPath) {
        // The casts rely on name and number being CharSequence values, as the fragment's Strings
        // are. An empty name, an empty number or a null path stops here, before any network call.
        if (TextUtils.isEmpty((CharSequence) fields.get("name")) || TextUtils.isEmpty((CharSequence) fields.get("number")) || photoPath == null) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.certification_input_tip));
            return;
        }
        addSubscription(upLoadRepository.doUpLoadImageTaskWithCompress(mContext, photoPath, "public", null)
                .flatMap(result -> {
                    // Writes into the caller's map, so the same map carries the uploaded node into
                    // the request.
                    fields.put("files", result.getNode());
                    return certificationRepository.sendCertification(fields);
                })
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.sendSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any thrown error, not only a network failure, shows the network message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
