/*
 * Activity shell for the knowledge detail. start puts the bean into the intent, and getFragment
 * passes the extras on to KownledgeDetailContainerFragment. componentInject builds the Dagger
 * component with that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * 知识详情
 */
class KownledgeDetailActivity : TSActivity<KownledgeDetailContanerPresenter, KownledgeDetailContainerFragment>() {

    override fun getFragment() = KownledgeDetailContainerFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerKownledgeDetailContanerComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .kownledgeDetailContanerPresenterModule(KownledgeDetailContanerPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, kownledgeBean: KownledgeBean?) {
            // The Parcelable? cast selects the putExtra overload and lets a null bean through.
            context.startActivity(Intent(context, KownledgeDetailActivity::class.java)
                    .putExtra(KownledgeDetailContainerFragment.BUNDLE_DATA_KOWNLEDGE, kownledgeBean as Parcelable?))
        }
    }
}
