package com.evratix.thinksnsplus.modules.home.qatopic.detail

import android.support.v4.app.Fragment

class QATopicDetailContainerFragment : Fragment() {

    interface RefreshListener {
        fun onRefresh()
    }
}
