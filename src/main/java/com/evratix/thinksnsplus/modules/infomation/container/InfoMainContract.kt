/*
 * View contract for the news container; the only callback delivers the loaded categories.
 */
package com.evratix.thinksnsplus.modules.infomation.container

import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean

interface InfoMainContract {
    interface InfoContainerView : IBaseView<InfoContainerPresenter> {
        /**
         * Receives the categories in server order; each one becomes a tab.
         */
        fun showInfoCategories(categories: List<InfoCategoriesBean>)
    }
}
