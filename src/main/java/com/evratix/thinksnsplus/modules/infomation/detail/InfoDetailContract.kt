/*
 * Contract for the news detail screen. The presenter loads and toggles state, and the view redraws
 * from the bean it is given.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean

interface InfoDetailContract {
    interface View : IBaseView<Presenter> {
        /**
         * Redraws every field from the given bean, which then becomes the current one.
         */
        fun updateInfo(info: InfoBean)
    }

    interface Presenter : IBasePresenter {
        /**
         * Fetches the latest copy of the news item by id.
         */
        fun getInfoDetail(id: Long)

        fun handleLike(info: InfoBean)

        /**
         * Toggles the favourite state.
         */
        fun handleCollect(info: InfoBean)
    }
}
