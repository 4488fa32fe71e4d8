/*
 * Hosts TSEditorFragment for one editing session that is launched for a result. The launch
 * intent's extras become the fragment's arguments, and componentInject attaches a presenter bound
 * to that fragment.
 */
package com.evratix.thinksnsplus.modules.editor

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class TSEditorActivity : TSActivity<TSEditorPresenter, TSEditorFragment>() {

    override fun getFragment(): TSEditorFragment = TSEditorFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerTSEditorPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .tSEditorPresenterModule(TSEditorPresenterModule(mContanierFragment))
                .build().inject(this)
    }

    companion object {
        /**
         * 编辑完成后内容由 TSRichTextEditor.getSavedContent 取得
         */
        fun startForResult(activity: Activity, requestCode: Int, content: String?, title: String) {
            activity.startActivityForResult(Intent(activity, TSEditorActivity::class.java)
                    .putExtra(TSEditorFragment.BUNDLE_CONTENT, content)
                    .putExtra(TSEditorFragment.BUNDLE_TITLE, title), requestCode)
        }
    }
}
