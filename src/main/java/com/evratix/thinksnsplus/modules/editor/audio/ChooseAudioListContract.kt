/*
 * Pairs the list view and list presenter for choosing audio under one contract, both typed on
 * AudioBean.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.audio.AudioBean

interface ChooseAudioListContract {
    interface View : ITSListView<AudioBean, Presenter>

    interface Presenter : ITSListPresenter<AudioBean>
}
