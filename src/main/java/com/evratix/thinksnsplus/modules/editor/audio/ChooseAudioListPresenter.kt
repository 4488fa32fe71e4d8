/*
 * Shows the audio list for the audio chooser screen. requestNetData first calls
 * AudioUtils.mediaScannerConnection. It then runs AudioUtils.getAudioList on the IO scheduler and
 * hands the result to the view on the main thread. Cache requests return null to the view, and
 * insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.evratix.thinksnsplus.utils.AudioUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@FragmentScoped
class ChooseAudioListPresenter @Inject constructor(rootView: ChooseAudioListContract.View) :
        AppBasePresenter<ChooseAudioListContract.View>(rootView), ChooseAudioListContract.Presenter {

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        AudioUtils.mediaScannerConnection(mContext,null)
        // The item emitted here is never read; it only starts the chain so that map can run
        // getAudioList off the main thread.
        addSubscription(Observable.just("")
                .observeOn(Schedulers.io())
                .map {
                    return@map AudioUtils.getAudioList(
                            mContext)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isLoadMore is always passed as false, whatever the caller asked for.
                    mRootView.onNetResponseSuccess(it,false)
                },{
                    // On failure the error is only printed, and the view gets no callback.
                    it.printStackTrace()
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // There is no cache, so the view always receives null here.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<AudioBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
