/*
 * Hosts the screen for creating or editing an activity, with the content in a fragment built from
 * the intent's extras. componentInject builds a component from the app component and a module
 * wrapping the container fragment cast to the view contract, then injects this activity. Activity
 * results and back presses are forwarded to that fragment.
 */
package com.evratix.thinksnsplus.modules.activities.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

class CreateActivitiesActivity : TSActivity<CreateActivitiesPresenter, Fragment>() {
    override fun getFragment(): Fragment {
        return createFragment()
    }

    protected fun createFragment(): CreateActivitiesFragment {
        return CreateActivitiesFragment.newInstance(intent?.extras)
    }

    override fun componentInject() {
        CreateActivitiesComponentImpl
                .builder()
                .setAppComponent(AppApplication.getAppComponent())
                .setModule(CreateActivitiesModule(mContanierFragment as CreateActivitiesContract.View))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (mContanierFragment as CreateActivitiesFragment).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so whether the screen closes is up to the fragment's onBackPressed.
     */
    override fun onBackPressed() {
        (mContanierFragment as CreateActivitiesFragment).onBackPressed()
    }

    companion object {
        fun createKActivitiesActivity(context: Context, resultCode: Int = 0) {
            val intent = Intent(context, CreateActivitiesActivity::class.java)

            // A resultCode of 0 means no result is wanted; any other value needs context to be an
            // Activity, or the cast throws.
            if (resultCode != 0) {
                (context as Activity).startActivityForResult(intent, resultCode)
            } else {
                context.startActivity(intent)
            }
        }

        fun editActivitiesActivity(context: Activity, activitiesBean: ActivitiesBean, resultCode: Int) {
            val intent = Intent(context, CreateActivitiesActivity::class.java)
            val bundle = Bundle()
            // The bean travels as a Parcelable under "bundle_activities" and reaches the fragment
            // through createFragment.
            bundle.putParcelable("bundle_activities", activitiesBean)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, resultCode)
        }
    }
}
