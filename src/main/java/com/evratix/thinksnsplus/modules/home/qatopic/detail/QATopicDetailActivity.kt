/*
 * Opens the topic detail screen. The topic's id and title travel as intent extras, which are
 * handed unchanged to the container fragment as its arguments.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean

class QATopicDetailActivity : TSActivity<IBasePresenter, QATopicDetailContainerFragment>() {

    /**
     * Forwarding the extras is what lets the fragment read BUNDLE_TOPIC_ID and BUNDLE_TOPIC_TITLE.
     */
    override fun getFragment() = QATopicDetailContainerFragment().apply { arguments = intent.extras }

    /**
     * Nothing is injected, because the screen uses the plain base presenter type.
     */
    override fun componentInject() {
    }

    companion object {
        /**
         * Only the id and title are passed, not the whole bean.
         */
        fun start(context: Context, topic: QATopicListBean) {
            context.startActivity(Intent(context, QATopicDetailActivity::class.java)
                    .putExtra(QATopicDetailContainerFragment.BUNDLE_TOPIC_ID, topic.id)
                    .putExtra(QATopicDetailContainerFragment.BUNDLE_TOPIC_TITLE, topic.title))
        }
    }
}
