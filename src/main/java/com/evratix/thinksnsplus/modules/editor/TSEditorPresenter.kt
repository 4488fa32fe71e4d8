/*
 * Stores or clears the edited content through TSRichTextEditor's file helpers, then always tells
 * the view it is saved.
 */
package com.evratix.thinksnsplus.modules.editor

import android.graphics.Bitmap
import com.evratix.thinksnsplus.base.AppBasePresenter
import javax.inject.Inject

class TSEditorPresenter @Inject constructor(rootView: TSEditorContract.View) :
        AppBasePresenter<TSEditorContract.View>(rootView), TSEditorContract.Presenter {

    /**
     * 没有内容时清掉已保存的，发布页就显示回提示
     */
    override fun save(html: String, preview: Bitmap) {
        // isBlank treats whitespace-only text as empty, so a string of only spaces and newlines
        // deletes both saved files.
        if (html.isBlank()) TSRichTextEditor.clearSaved(mContext) else TSRichTextEditor.save(mContext, html, preview)
        mRootView.onSaved()
    }
}
