/*
 * Reuses the QAActivity question screen, but builds its container fragment with newInstance(true).
 */
package com.evratix.thinksnsplus.modules.qa.mine

import com.evratix.thinksnsplus.modules.qa.QAActivity
import com.evratix.thinksnsplus.modules.qa.QAContainerFragment

/**
 * 我的问答
 */
class QAMineActivity : QAActivity() {

    override fun getFragment(): QAContainerFragment = QAContainerFragment.newInstance(true)
}
