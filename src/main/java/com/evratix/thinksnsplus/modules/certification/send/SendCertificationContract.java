/*
 * Pairs the view and presenter of the certification form. The presenter takes the form fields and
 * a photo path, and the view is told through sendSuccess when the request succeeds.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.Map;

/**
 * 申请个人或机构认证：资料与一张证件照
 */
public interface SendCertificationContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The presenter calls this only after both the photo upload and the certification request
         * succeed.
         */
        void sendSuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * @param fields    type、name、number、phone、desc
         * @param photoPath 证件照的本地路径
         */
        void sendCertification(Map<String, Object> fields, String photoPath);
    }
}
