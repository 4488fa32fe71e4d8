package com.evratix.thinksnsplus.modules.home.qatopic.detail

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean

class QATopicDetailActivity : TSActivity<IBasePresenter, QATopicDetailContainerFragment>() {

    override fun getFragment() = QATopicDetailContainerFragment()

    override fun componentInject() {
    }

    companion object {
        fun start(context: Context, topic: QATopicListBean?) {
            context.startActivity(Intent(context, QATopicDetailActivity::class.java).putExtra("bundle_topic_id", topic?.id))
        }
    }
}
