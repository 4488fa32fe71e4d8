/*
 * Hosts the question detail screen, builds its fragment from the intent extras, and wires the
 * presenter through Dagger. start passes the question id under the fragment's BUNDLE_QA_DATA_ID
 * key.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class QADetailActivity : TSActivity<QADetailContanerPresenter, QADetailContainerFragment>() {

    override fun getFragment(): QADetailContainerFragment = QADetailContainerFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerQADetailContanerComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(QADetailContanerModule(mContanierFragment))
                .build()
                .inject(this)
    }

    // 编辑问题由本页发起，结果交给详情
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are not forwarded, so the fragment only sees results for
        // REQUEST_CODE_EDIT_QA.
        if (requestCode == QADetailContainerFragment.REQUEST_CODE_EDIT_QA) {
            mContanierFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun start(context: Context, qaId: Int) {
            context.startActivity(Intent(context, QADetailActivity::class.java).putExtra(QADetailContainerFragment.BUNDLE_QA_DATA_ID, qaId))
        }
    }
}
