/*
 * Hosts the screen for asking a question or editing one, building a CreateQAFragment from the
 * intent extras and wiring its presenter through Dagger. start opens an empty form, while
 * startToEditQA passes an existing QABean under BUNDLE_QA and waits for a result.
 */
package com.evratix.thinksnsplus.modules.qa.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.qa.QABean

/**
 * 提问；带问题时为编辑它
 */
class CreateQAActivity : TSActivity<CreateQAPresenter, CreateQAFragment>() {

    override fun getFragment(): CreateQAFragment = CreateQAFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerCreateQAComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(CreateQAModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        /**
         * This key is shared with the fragment, which reads the question from it and writes the
         * edited question back into the result.
         */
        const val BUNDLE_QA = "bundle_qa"

        fun start(context: Context) {
            context.startActivity(Intent(context, CreateQAActivity::class.java))
        }

        fun startToEditQA(activity: Activity, qa: QABean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CreateQAActivity::class.java).putExtra(BUNDLE_QA, qa), requestCode)
        }
    }
}
