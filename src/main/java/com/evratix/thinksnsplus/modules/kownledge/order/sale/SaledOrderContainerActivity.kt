package com.evratix.thinksnsplus.modules.kownledge.order.sale

import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

/**
 * 售出订单消息
 */
class SaledOrderContainerActivity : TSActivity<IBasePresenter, Fragment>() {

    override fun getFragment() = Fragment()

    override fun componentInject() {}
}
