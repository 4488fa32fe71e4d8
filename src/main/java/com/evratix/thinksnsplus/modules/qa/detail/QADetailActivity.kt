package com.evratix.thinksnsplus.modules.qa.detail

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter

class QADetailActivity : TSActivity<IBasePresenter, Fragment>() {

    override fun getFragment(): Fragment = Fragment()

    override fun componentInject() {
    }

    companion object {
        fun start(context: Context, qaId: Int) {
            context.startActivity(Intent(context, QADetailActivity::class.java).putExtra("bundle_qa_data_id", qaId))
        }
    }
}
