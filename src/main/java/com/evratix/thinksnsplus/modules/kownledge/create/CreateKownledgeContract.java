/*
 * Contract for creating or editing a knowledge. The view reports through getModifyKownledge
 * whether it is editing, and it receives the category list and the final result. The presenter
 * loads categories, takes the form fields as entered strings, and gives the gold currency name for
 * the view's hint.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

import java.util.List;

/**
 * 创建或编辑知识
 */
public interface CreateKownledgeContract {

    interface View extends IBaseView<Presenter> {

        void showCategoriesView(List<KownCategorysBean> categories);

        /**
         * @return 正在编辑的知识，创建时为 null
         */
        KownledgeBean getModifyKownledge();

        Long getKownledgeId();

        /**
         * When isModify is true, an existing knowledge was edited; otherwise kownledgeBean is the
         * newly created one.
         */
        void createOrEditSuccess(boolean isModify, KownledgeBean kownledgeBean);
    }

    interface Presenter extends IBasePresenter {

        void getCategories();

        /**
         * @param status 0 存为草稿，1 发布
         */
        void createOrModifyKownledge(String title, String input, String desc, String take_price, String take_gold, int category, String cover, Boolean isUpdateCover, int status);

        void updateLocalKownledge(KownledgeBean kownledgeBean);

        void createKownledgeCategory(String category, int category1);

        String getGoldName();
    }
}
