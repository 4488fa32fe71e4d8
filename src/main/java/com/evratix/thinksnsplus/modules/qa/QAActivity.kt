/*
 * Opens the question-and-answer section in its public mode by hosting a QAContainerFragment built
 * with mine set to false.
 */
package com.evratix.thinksnsplus.modules.qa

import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

/**
 * 问答，由发现页进入
 */
open class QAActivity : TSActivity<IBasePresenter, QAContainerFragment>() {

    override fun getFragment(): QAContainerFragment = QAContainerFragment.newInstance(false)

    override fun componentInject() {
    }
}
