/*
 * List contract for the area picker. getParentId is the view's only extra member, and the fragment
 * advances that id after each pick so the next level can be loaded.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.AreaBean;

/**
 * 逐级选省、市、区县
 */
public interface AreaListContract {

    interface View extends ITSListView<AreaBean, Presenter> {
        /**
         * 上一级的 id，0 为省一级
         */
        long getParentId();
    }

    interface Presenter extends ITSListPresenter<AreaBean> {
    }
}
