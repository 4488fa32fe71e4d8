/*
 * Hosts InfoContainerFragment and wires its presenter through the generated container component.
 */
package com.evratix.thinksnsplus.modules.infomation.container

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 资讯，由发现页进入
 */
class InfoActivity : TSActivity<InfoContainerPresenter, InfoContainerFragment>() {

    override fun getFragment(): InfoContainerFragment = InfoContainerFragment()

    /**
     * The container fragment is passed into the module as the view, so the presenter that gets
     * injected is bound to that fragment.
     */
    override fun componentInject() {
        InfoContainerComponentImpl.newBuilder()
                .appComponent(AppApplication.getAppComponent())
                .containerModule(InfoContainerModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
