/*
 * Opens a news detail. The InfoBean travels as a Parcelable extra, and the extras become the
 * detail fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean

class InfoDetailActivity : TSActivity<InfoDetailPresenter, InfoDetailFragment>() {

    /**
     * Passes the extras, including BUNDLE_INFO, on to the fragment.
     */
    override fun getFragment(): InfoDetailFragment = InfoDetailFragment.newInstance(intent.extras)

    /**
     * The fragment is bound as the view, so the injected presenter updates that fragment.
     */
    override fun componentInject() {
        InfoDetailComponentImpl.newBuilder()
                .appComponent(AppApplication.getAppComponent())
                .detailModule(InfoDetailModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        const val BUNDLE_INFO = "bundle_info"

        fun start(context: Context, info: InfoBean?) {
            // The cast selects the Parcelable overload of putExtra. The fragment unwraps this
            // extra with !!, so the info must not be null when the screen opens.
            context.startActivity(Intent(context, InfoDetailActivity::class.java).putExtra(BUNDLE_INFO, info as Parcelable?))
        }
    }
}
