/*
 * Hosts the activity detail page. start puts the bean into the intent as a Parcelable, getFragment
 * hands those extras to the fragment, and componentInject builds the detail component with that
 * fragment as the view. An OK result carrying an activity is forwarded to the fragment for
 * display.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

class ActivitiesDetailActivity : TSActivity<ActivitiesDetailPresenter, ActivitiesDetailFragment>() {

    override fun getFragment(): ActivitiesDetailFragment = ActivitiesDetailFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerActivitiesDetailComponent.builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(ActivitiesDetailModule(mContanierFragment))
                .build()
                .inject(this)
    }

    /**
     * 编辑好的活动带回来显示
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so any OK result with data is read as an edited
        // activity under BUNDLE_ACTIVITIES.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mContanierFragment.updateActivity(data.getParcelableExtra(BUNDLE_ACTIVITIES))
        }
    }

    companion object {
        const val BUNDLE_ACTIVITIES = "bundle_activities"

        fun start(context: Context, activitiesBean: ActivitiesBean) {
            // The cast selects the Parcelable overload of putExtra.
            context.startActivity(Intent(context, ActivitiesDetailActivity::class.java).putExtra(BUNDLE_ACTIVITIES, activitiesBean as Parcelable))
        }
    }
}
