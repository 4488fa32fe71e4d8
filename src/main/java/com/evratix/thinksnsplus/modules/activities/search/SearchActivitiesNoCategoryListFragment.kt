/*
 * Adds a search bar above the search list and drives it from the keyboard. A search action with
 * non-blank text sends the trimmed keyword through doSearch into onEditChanged, which refreshes
 * the list, and then hides the keyboard. The cancel button finishes the host activity.
 */
package com.evratix.thinksnsplus.modules.activities.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.search.ISearchListener
import kotlinx.android.synthetic.main.fragment_search_activity.*
import java.util.concurrent.TimeUnit

class SearchActivitiesNoCategoryListFragment : SearchActivitiesListFragment(), ISearchListener {


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_activity
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        //搜索
        RxTextView.editorActionEvents(fragment_activities_search_edittext)
                .subscribe { textViewEditorActionEvent ->
                    if (textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                        // Trimming drops spaces and control characters at both ends, so input of
                        // only spaces counts as empty: it neither searches nor hides the keyboard.
                        if (TextUtils.isEmpty(fragment_activities_search_edittext.text.toString()
                                        .trim { it <= ' ' }))
                            return@subscribe
                        doSearch(fragment_activities_search_edittext.text
                                .toString().trim { it <= ' ' })
                        DeviceUtils.hideSoftKeyboard(context,
                                fragment_activities_search_edittext)

                    }
                }
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so rapid taps call finish once.
        RxView.clicks(fragment_activities_search_cancle)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { mActivity.finish() }
    }

    private fun doSearch(text: String) {
        onEditChanged(text)
    }

    companion object {

        /**
         * Same argument as the parent factory, but it returns this subclass so the screen gets the
         * search bar layout.
         */
        fun initFragment(): SearchActivitiesNoCategoryListFragment {
            val searchActivitiesListFragment = SearchActivitiesNoCategoryListFragment()
            val bundle = Bundle()
            bundle.putLong("bundle_categores_id", -2L)
            searchActivitiesListFragment.arguments = bundle
            return searchActivitiesListFragment
        }
    }
}
