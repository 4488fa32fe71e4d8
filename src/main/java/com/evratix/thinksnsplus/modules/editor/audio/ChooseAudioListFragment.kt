/*
 * Shows the audio list as one page with no paging and sends the user's pick back to the editor.
 * initData asks the presenter for the data once, and it lands in mListDatas, the same list
 * AudioListAdapter displays. A tap posts that item on the default EventBus under
 * TSEditorFragment's audio tag and closes the hosting activity, so subscribers to that tag receive
 * the chosen AudioBean.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import android.view.View
import com.evratix.thinksnsplus.modules.editor.TSEditorFragment
import org.simple.eventbus.EventBus

class ChooseAudioListFragment : TSListFragment<ChooseAudioListContract.Presenter, AudioBean>(), ChooseAudioListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * With refresh, refresh on entry and load-more all off, the network is still queried when no
     * cached data exists.
     */
    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    /**
     * 选中的音频交给编辑页插入
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // position indexes mListDatas directly because the adapter was built on that same list;
        // finishing right after posting returns the user to the screen that opened this list.
        EventBus.getDefault().post(mListDatas[position], TSEditorFragment.EVENT_CHOOSE_AUDIO)
        mActivity.finish()
    }

    protected override fun showToolBarDivider(): Boolean {
        return false
    }

    protected override fun setUseStatusView(): Boolean {
        return true
    }

    protected override fun sethasFixedSize(): Boolean {
        return true
    }

    protected override fun setUseSatusbar(): Boolean {
        return true
    }

    protected override fun showToolbar(): Boolean {
        return true
    }

    protected override fun setCenterTitle(): String {
        return getString(com.evratix.thinksnsplus.R.string.choose_audio)
    }

    protected override fun initData() {
        super.initData()
        // The single fetch for this screen, starting from DEFAULT_PAGE_MAX_ID with false as the
        // second argument; pull-to-refresh and load-more never issue another request.
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false)
    }

    override fun getAdapter(): CommonAdapter<AudioBean> {
        // Passing mListDatas, not a copy, lets rows added by the presenter show up in this
        // adapter; context!! throws if the fragment is not attached.
        val adapter = AudioListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    protected override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val spacing = ConvertUtils.dp2px(context!!, 15f)
        // Both the first and the fourth arguments are 15dp, converted to pixels for the device's
        // screen density.
        return LinearDecoration(spacing, 0, 0, ConvertUtils.dp2px(context!!, 15f))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(bundle: Bundle?): ChooseAudioListFragment {
            val fragment = ChooseAudioListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
