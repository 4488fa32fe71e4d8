/*
 * MVP contract for reporting content: the view hands the presenter a resource and a reason, and
 * the presenter calls reportSuccess once the request succeeds.
 */
package com.evratix.thinksnsplus.modules.report;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

/**
 * 举报：写明理由后提交
 */
public interface ReportContract {

    interface View extends IBaseView<Presenter> {

        void reportSuccess();
    }

    interface Presenter extends IBasePresenter {

        void report(ReportResourceBean resource, String reason);
    }
}
