package com.evratix.thinksnsplus.modules.infomation.detail

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean

class InfoDetailActivity : TSActivity<IBasePresenter, Fragment>() {

    override fun getFragment(): Fragment = Fragment()

    override fun componentInject() {
    }

    companion object {
        fun start(context: Context, info: InfoBean?) {
            context.startActivity(Intent(context, InfoDetailActivity::class.java).putExtra("bundle_info", info as java.io.Serializable?))
        }
    }
}
