/*
 * Extends a WebView that loads a bundled editor page and talks to it in both directions. Kotlin
 * calls become JavaScript snippets, and the page answers through the Bridge object registered as
 * "android". Scripts issued before the page finishes loading are buffered in pendingScript and run
 * in one batch from onPageFinished, which also sets isReady. The companion object keeps the last
 * saved HTML and its PNG preview as two files in the app's files directory.
 */
package com.evratix.thinksnsplus.modules.editor

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.io.FileOutputStream

/**
 * 富文本编辑器：assets/editor.html 的可编辑区域；只读时用来显示富文本
 */
class TSRichTextEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface AfterInitialLoadListener {
        fun onAfterInitialLoad(isReady: Boolean)
    }

    /**
     * 网页回传内容的高度（dp）和编辑的内容
     */
    interface OnDataCompletedCallBackLisenter {
        fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {}

        fun onContentCallBack(html: String) {}
    }

    private var isReady = false
    /**
     * Queued scripts are appended end to end, and each one ends in ';'. For example, setHtml(...)
     * then getHtml() before load run together as "setHtml(...);getHtml();".
     */
    private val pendingScript = StringBuilder()
    private var afterInitialLoadListener: AfterInitialLoadListener? = null
    private var dataListener: OnDataCompletedCallBackLisenter? = null

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "android")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView, url: String) {
                isReady = true
                if (pendingScript.isNotEmpty()) {
                    evaluateJavascript(pendingScript.toString(), null)
                    // Clearing the buffer keeps a later onPageFinished from replaying the same
                    // scripts.
                    pendingScript.setLength(0)
                }
                afterInitialLoadListener?.onAfterInitialLoad(true)
            }
        }
        loadUrl("file:///android_asset/editor.html")
    }

    fun setAfterInitialLoadListener(listener: AfterInitialLoadListener) {
        afterInitialLoadListener = listener
    }

    fun setOnDataCompletedCallBackLisenter(listener: OnDataCompletedCallBackLisenter) {
        dataListener = listener
    }

    fun setHtml(html: String?, editable: Boolean) = runScript("setHtml(${GSON.toJson(html ?: "")},$editable);")

    fun insertHtml(html: String) = runScript("insertHtml(${GSON.toJson(html)});")

    /**
     * 内容经 onContentCallBack 回传
     */
    fun requestContent() = runScript("getHtml();")

    /**
     * 网页载入前的脚本等载入后再执行
     */
    private fun runScript(script: String) {
        if (isReady) evaluateJavascript(script, null) else pendingScript.append(script)
    }

    fun destryWeb() {
        (parent as? ViewGroup)?.removeView(this)
        destroy()
    }

    private inner class Bridge {
        @JavascriptInterface
        fun onSize(height: Float) {
            // The page's height is wrapped into JSON so Gson can fill EditorSizeBean; for example,
            // 320.5 becomes {"height":320.5}.
            dataListener?.onWebViewsetDocSizeCallBack(GSON.fromJson("{\"height\":$height}", EditorSizeBean::class.java))
        }

        @JavascriptInterface
        fun onContent(html: String) {
            dataListener?.onContentCallBack(html)
        }
    }

    companion object {
        private val GSON = Gson()
        private const val CONTENT = "editor_content.html"
        private const val PREVIEW = "editor_preview.png"

        /**
         * 只读显示富文本
         */
        fun loadHtmlDataDefult(editor: TSRichTextEditor, html: String?) = editor.setHtml(html, false)

        /**
         * 编辑页完成时保存的内容和预览图
         */
        fun save(context: Context, html: String, preview: Bitmap) {
            File(context.filesDir, CONTENT).writeText(html)
            // PNG is lossless, so the quality argument 100 does not change the output.
            FileOutputStream(File(context.filesDir, PREVIEW)).use { preview.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        fun getSavedContent(context: Context): String? = File(context.filesDir, CONTENT).takeIf { it.exists() }?.readText()

        /**
         * There is no existence check here: readBytes throws if save has not written the preview
         * or clearSaved has removed it.
         */
        fun getSavedPreviewBytes(context: Context): ByteArray = File(context.filesDir, PREVIEW).readBytes()

        fun clearSaved(context: Context) {
            File(context.filesDir, CONTENT).delete()
            File(context.filesDir, PREVIEW).delete()
        }
    }
}
