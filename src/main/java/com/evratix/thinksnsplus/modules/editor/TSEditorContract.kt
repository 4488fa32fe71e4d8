/*
 * Pairs an editor view that is told when saving is finished with a presenter that stores the
 * edited HTML together with a preview bitmap.
 */
package com.evratix.thinksnsplus.modules.editor

import android.graphics.Bitmap
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface TSEditorContract {
    interface View : IBaseView<Presenter> {
        fun onSaved()
    }

    interface Presenter : IBasePresenter {
        fun save(html: String, preview: Bitmap)
    }
}
