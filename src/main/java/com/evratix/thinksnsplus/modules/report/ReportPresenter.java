/*
 * Checks the report reason, then submits it through ReportRepository and routes the outcome back
 * to the view. On success the screen closes, on a server failure the server's message is shown,
 * and on any other exception a generic network notice appears.
 */
package com.evratix.thinksnsplus.modules.report;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;

import javax.inject.Inject;

public class ReportPresenter extends AppBasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Inject
    ReportRepository reportRepository;

    @Inject
    public ReportPresenter(ReportContract.View rootView) {
        super(rootView);
    }

    @Override
    public void report(ReportResourceBean resource, String reason) {
        // Whitespace-only reasons count as empty. For example, "  " trims to "", so a warning is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(reason.trim())) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.report_reason_empty));
            return;
        }
        // The subscription is handed to addSubscription. The reason is sent as typed, untrimmed,
        // and only the check above uses the trimmed form.
        addSubscription(reportRepository.report(resource, reason).subscribe(new BaseSubscriber<ReportResultBean>() {
            @Override
            protected void onSuccess(ReportResultBean data) {
                mRootView.reportSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }
}
