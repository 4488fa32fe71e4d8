/*
 * Shows a refreshable list of knowledge orders as swipeable rows. TSListFragment drives the
 * loading, and KownOrderMsgListAdapter draws the items from mListDatas. onCreateView builds a
 * Dagger component before calling super, so the presenter field is injected by the time the base
 * class sets up the view. Swipe actions return through the OnSwipeItemClickListener callbacks: the
 * right action asks the presenter to delete the order at that position, and the left action does
 * nothing.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.zhy.adapter.recyclerview.CommonAdapter
import javax.inject.Inject

open class KownOrderMsgListFragment : TSListFragment<KownOrderMsgListContract.Presenter, KownledgeOrderBean>(),
        MessageAdapterV2.OnSwipeItemClickListener, KownOrderMsgListContract.View {

    @Inject
    lateinit var mKownOrderMsgListPresenter: KownOrderMsgListPresenter

    override fun getItemDecorationSpacing(): Float = 0f

    override fun setEmptView(): Int = R.mipmap.img_default_nothing

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }


    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    /**
     * create adapter
     */
    protected open fun createAdapter(): CommonAdapter<KownledgeOrderBean> {
        // getContext()!! throws if the fragment is not attached. Registering this fragment as the
        // swipe listener is what routes row swipes to onLeftClick and onRightClick.
        return KownOrderMsgListAdapter(this.getContext()!!, mListDatas).apply {
            setOnSwipItemClickListener(this@KownOrderMsgListFragment)
        }
    }

    override fun getWithExtras(): String {
        // Returns "knowledge,user,author". The category and verification constants are not part of
        // this string.
        return KOWNLEDGE+ "," + USER + "," +
                AUTHOR
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run before super.onCreateView so that mKownOrderMsgListPresenter is set before
        // the base class builds the view.
        DaggerKownOrderMsgListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .kownOrderMsgListPresenterModule(KownOrderMsgListPresenterModule(this))
                .build().inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onLeftClick(position: Int) {

    }

    override fun onRightClick(position: Int) {
        // The position is the adapter row index reported by the swipe and is handed to the
        // presenter unchanged.
        mPresenter.deleteOrder(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val KOWNLEDGE = "knowledge"
        /**
         * Evaluates to "knowledge.category". Each dotted constant joins its parent name and a
         * child name.
         */
        const val KOWNLEDGE_CATEGORY = KOWNLEDGE + "." + "category"
        const val USER = "user"
        const val USER_VERIFICATION = USER + "." + "verification"
        const val AUTHOR = "author"
        const val AUTHOR_VERIFICATION = AUTHOR + "." + "verification"


        fun initFragment(bundle: Bundle? = null): KownOrderMsgListFragment {
            val answerListFragment = KownOrderMsgListFragment()
            // Arguments are set only for a non-null bundle, so calling initFragment() with no
            // argument gives a fragment with no arguments.
            if (bundle != null) {
                answerListFragment.arguments = bundle
            }
            return answerListFragment
        }
    }

}
