package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * 知识详情
 */
class KownledgeDetailActivity : TSActivity<IBasePresenter, Fragment>() {

    override fun getFragment() = Fragment()

    override fun componentInject() {}

    companion object {
        @JvmStatic
        fun start(context: Context, kownledgeBean: KownledgeBean?) {
            context.startActivity(Intent(context, KownledgeDetailActivity::class.java).putExtra("bundle_data_kownledge", kownledgeBean as Parcelable?))
        }
    }
}
