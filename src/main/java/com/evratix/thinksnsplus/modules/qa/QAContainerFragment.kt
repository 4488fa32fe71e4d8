/*
 * Sets up the tabbed Q&A screen in one of two modes read from its arguments. With mine false it
 * shows the hot and new question lists. With mine true it shows the viewer's own questions and the
 * answers they received. In both modes the toolbar's right text opens question creation.
 */
package com.evratix.thinksnsplus.modules.qa

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment
import com.evratix.thinksnsplus.modules.qa.create.CreateQAActivity
import com.evratix.thinksnsplus.modules.qa.list.QAListFragment

/**
 * 问答：热门、最新两页；我的问答则是我的问题、收到的回答两页
 */
class QAContainerFragment : TSViewPagerFragment<IBasePresenter>() {

    /**
     * Missing arguments or a missing flag both read as false, which is the public mode.
     */
    private val mine: Boolean get() = arguments?.getBoolean(BUNDLE_QA_MINE) == true

    override fun initView(rootView: View) {
        super.initView(rootView)
        mTsvToolbar.rightTextView.setText(R.string.qa_ask)
        mTsvToolbar.rightTextView.setOnClickListener { CreateQAActivity.start(mActivity) }
    }

    /**
     * Titles line up with initFragments by index, so the two lists must keep the same order.
     */
    override fun initTitles(): List<String> = if (mine) listOf(getString(R.string.qa_mine), getString(R.string.qa_recieve_answer))
    else listOf(getString(R.string.qa_hot), getString(R.string.qa_new))

    override fun initFragments(): List<Fragment> {
        // The pages are built once, and later calls return the same list.
        if (mFragmentList == null) {
            mFragmentList = if (mine) arrayListOf<Fragment>(QAListFragment.newInstance(QAListFragment.QA_LIST_TYPE_USER, AppApplication.getMyUserId()),
                    QARecieveAnswerListFragment())
            else arrayListOf<Fragment>(QAListFragment.newInstance(QAListFragment.QA_LIST_TYPE_HOT), QAListFragment.newInstance(QAListFragment.QA_LIST_TYPE_NEW))
        }
        return mFragmentList
    }

    companion object {
        const val BUNDLE_QA_MINE = "bundle_qa_mine"

        fun newInstance(mine: Boolean) = QAContainerFragment().apply { arguments = Bundle().apply { putBoolean(BUNDLE_QA_MINE, mine) } }
    }
}
