/*
 * Loads the passed-in HTML and title into the editor, and the done button asks the web page for
 * its HTML. The page replies through the content callback, which captures a preview bitmap and
 * calls the presenter's save; onSaved then returns RESULT_OK and closes the activity. The second
 * toolbar button opens the audio picker, and the chosen audio comes back as a tagged event that is
 * inserted as an audio tag.
 */
package com.evratix.thinksnsplus.modules.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.evratix.thinksnsplus.modules.editor.audio.ChooseAudioListActivity
import kotlinx.android.synthetic.main.fragment_ts_editor.*
import org.simple.eventbus.Subscriber

class TSEditorFragment : TSFragment<TSEditorContract.Presenter>(), TSEditorContract.View {

    override fun getBodyLayoutId() = R.layout.fragment_ts_editor

    override fun setCenterTitle(): String = arguments?.getString(BUNDLE_TITLE) ?: ""

    override fun setRightTitle(): String = getString(R.string.editor_done)

    override fun setRightLeftTitle(): String = getString(R.string.editor_audio)

    override fun useEventBus() = true

    override fun initView(rootView: View) {
        rt_editor.setHtml(arguments?.getString(BUNDLE_CONTENT), true)
        rt_editor.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {
            override fun onContentCallBack(html: String) {
                // The bridge callback is moved onto the UI thread before saving because preview()
                // draws the editor view.
                mActivity.runOnUiThread { mPresenter.save(html, preview()) }
            }
        })
    }

    override fun initData() {}

    override fun setRightClick() = rt_editor.requestContent()

    override fun setRightLeftClick() = ChooseAudioListActivity.startChooseAudioListActivity(mActivity)

    @Subscriber(tag = EVENT_CHOOSE_AUDIO)
    fun onAudioChosen(audio: AudioBean) = rt_editor.insertHtml("<audio controls src=\"${audio.url}\"></audio><br>")

    private fun preview(): Bitmap {
        // Each side is clamped to at least 1 because createBitmap rejects zero sizes. For example,
        // an editor not yet laid out (width 0) yields a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(Math.max(rt_editor.width, 1), Math.max(rt_editor.height, 1), Bitmap.Config.ARGB_8888)
        rt_editor.draw(Canvas(bitmap))
        return bitmap
    }

    override fun onSaved() {
        // The result intent carries no data; the caller reads the saved files instead.
        mActivity.setResult(Activity.RESULT_OK, Intent())
        mActivity.finish()
    }

    companion object {
        const val BUNDLE_CONTENT = "content"
        const val BUNDLE_TITLE = "title"
        const val EVENT_CHOOSE_AUDIO = "event_choose_audio"

        fun newInstance(bundle: Bundle?) = TSEditorFragment().apply { arguments = bundle }
    }
}
