/*
 * Hosts ChooseAudioListFragment and wires its presenter through Dagger. The fragment from
 * getFragment is cast to the list view and handed to the presenter module, with the app-wide
 * component as a dependency. The Bundle placed on the launching intent becomes the fragment's
 * arguments.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class ChooseAudioListActivity : TSActivity<ChooseAudioListPresenter, ChooseAudioListFragment>() {

    @Override
    override fun componentInject() {
        // The cast succeeds because ChooseAudioListFragment implements
        // ChooseAudioListContract.View; a container fragment without that interface would throw
        // here.
        var fragment = mContanierFragment as ChooseAudioListContract.View
        var chooseAudioListPresenterModule: ChooseAudioListPresenterModule = ChooseAudioListPresenterModule(fragment)
        DaggerChooseAudioListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent()) //请将DaggerChooseAudioListPresenterComponent下的所有Dagger开头的文件Rebuild一下
                .chooseAudioListPresenterModule(chooseAudioListPresenterModule).build().inject(this)
    }

    companion object {

        fun startChooseAudioListActivity(context: Context) {
            val intent = Intent(context, ChooseAudioListActivity::class.java)
            // The empty Bundle gives intent.extras a value when launched this way, and getFragment
            // passes it on as the fragment's arguments.
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

    override fun getFragment(): ChooseAudioListFragment {
        val intent = intent
        return ChooseAudioListFragment.newInstance(intent.extras)
    }
}
