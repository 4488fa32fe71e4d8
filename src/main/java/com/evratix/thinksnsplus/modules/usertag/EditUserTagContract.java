/*
 * getAllTags loads every category and the current selection, and handleTag changes the selection.
 * The view receives whole lists each time and replaces its copies with them.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.util.List;

/**
 * 选自己的标签：从各分类里点选，点已选的去掉
 */
public interface EditUserTagContract {

    interface View extends IBaseView<Presenter> {

        void updateTagCategories(List<TagCategoryBean> categories);

        void updateChoosedTags(List<UserTagBean> tags);
    }

    interface Presenter extends IBasePresenter {

        void getAllTags();

        /**
         * add is true for taps in the category lists and false for taps in the chosen row.
         */
        void handleTag(UserTagBean tag, boolean add);
    }
}
