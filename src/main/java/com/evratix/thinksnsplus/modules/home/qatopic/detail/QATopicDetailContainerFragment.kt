/*
 * Shows one Q&A topic by embedding a DynamicFragment that is configured by arguments to list that
 * topic's posts. The page title comes from the topic title argument.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

/**
 * 问答话题：话题下的动态
 */
class QATopicDetailContainerFragment : TSFragment<IBasePresenter>() {

    interface RefreshListener {
        fun onRefresh()
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_qa_topic_detail

    /**
     * Falls back to an empty title if the title extra is absent; the arguments themselves must be
     * present.
     */
    override fun setCenterTitle(): String = arguments!!.getString(BUNDLE_TOPIC_TITLE, "")

    override fun initView(rootView: View) {
        // After recreation the child fragment manager already holds the restored list. This check
        // keeps a second copy from being stacked in the same container.
        if (childFragmentManager.findFragmentById(R.id.fl_topic_dynamic) == null) {
            val dynamics = DynamicFragment()
            dynamics.arguments = Bundle().apply {
                // These two keys tell DynamicFragment to list posts of the qa_topic type, filtered
                // by this topic's id.
                putString("dynamic_type", "qa_topic")
                putLong("bundle_application_source_id", arguments!!.getLong(BUNDLE_TOPIC_ID))
            }
            childFragmentManager.beginTransaction().add(R.id.fl_topic_dynamic, dynamics).commit()
        }
    }

    override fun initData() {
    }

    companion object {
        const val BUNDLE_TOPIC_ID = "bundle_topic_id"
        const val BUNDLE_TOPIC_TITLE = "bundle_topic_title"
    }
}
