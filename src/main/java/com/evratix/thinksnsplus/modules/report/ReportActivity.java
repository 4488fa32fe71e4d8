/*
 * Opens the report screen for one resource. The resource is carried in the intent under
 * BUNDLE_REPORT_RESOURCE_DATA, and componentInject wires the presenter with the hosted fragment as
 * its view.
 */
package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

public class ReportActivity extends TSActivity<ReportPresenter, ReportFragment> {

    /**
     * This key is package-visible, so other classes in this package can read the resource back
     * from the intent.
     */
    static final String BUNDLE_REPORT_RESOURCE_DATA = "report_resource_data";

    public static void startReportActivity(Context context, ReportResourceBean resource) {
        // The cast selects the Parcelable overload of putExtra, so the resource travels in the
        // intent as a Parcelable.
        context.startActivity(new Intent(context, ReportActivity.class).putExtra(BUNDLE_REPORT_RESOURCE_DATA, (Parcelable) resource));
    }

    @Override
    protected ReportFragment getFragment() {
        return new ReportFragment();
    }

    @Override
    protected void componentInject() {
        DaggerReportComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .reportModule(new ReportModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
