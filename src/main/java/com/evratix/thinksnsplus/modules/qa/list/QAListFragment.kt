/*
 * Shows a refreshable list of QABean items whose kind comes from an Int type that newInstance
 * stores in the fragment arguments and onCreate reads back. initView injects the presenter through
 * QAListComponent2. For the hot type this happens at once and the first data load is automatic.
 * For the other types injection runs on an io thread and initData is posted on the main thread
 * afterwards. The presenter reads the type, keywords and creator id back through the view contract
 * getters, and visibility changes are forwarded to it. Clicking an item opens QADetailActivity for
 * that question.
 */
package com.evratix.thinksnsplus.modules.qa.list

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class QAListFragment : TSListFragment<QAListContract.Presenter, QABean>(), QAListContract.View, MultiItemTypeAdapter.OnItemClickListener {



    /**
     * Filled by the inject call in initView, so it is only usable after that call has run.
     */
    @Inject
    lateinit var mQAListPresenter: QAListPresenter



    /**
     * 具体数据列表类型由子类复写
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }


    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }


    /**
     * list动态列表类型，0-收藏，1-热门，2-最新，3-搜索
     */
    protected var mKeyWords: String? = null
    /**
     * Set from the arguments in onCreate and stays 0, the collect type, when there are no
     * arguments.
     */
    protected var mType: Int = 0

    override fun getCurrenKeyWords(): String? = mKeyWords

    override fun getCurrenType(): Int = mType

    protected open fun createAdapter(): MultiItemTypeAdapter<QABean> {
        val mAdapter = QAListAdapter(context!!, mListDatas)
        // Registering this fragment sends clicks to onItemClick, which gets positions that include
        // header rows.
        mAdapter.setOnItemClickListener(this)
        return mAdapter
    }

    override fun getItemDecorationSpacing(): Float = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getInt(BUNDLE_QA_LIST_TYPE)
        }
    }


    /**
     * Null only when there are no arguments; newInstance always stores a value, 0 by default.
     */
    override fun creatorId(): Long? = arguments?.getLong(BUNDLE_QA_LIST_CREATOR_ID)
    protected fun isHotListQA(): Boolean = QA_LIST_TYPE_HOT == mType

    protected fun isSearchQA(): Boolean = QA_LIST_TYPE_NEW == mType

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundResource(R.color.white)
        // For the hot type, injection runs on the calling thread and autoLoadInitData returns
        // true, so the base class starts the first load without the posted initData used below.
        if (isHotListQA()) {// 单独处理热门列表
            QAListComponent2.builder().appComponent(AppApplication.getAppComponent())
                    .qAListModule(QAListModule(this))
                    .build()
                    .inject(this)
        } else {
            // 在后台线程注入，完成后在主线程加载数据
            Observable.create<Any> { subscriber ->
                QAListComponent2.builder().appComponent(AppApplication.getAppComponent())
                        .qAListModule(QAListModule(this))
                        .build()
                        .inject(this)
                subscriber.onCompleted()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Any>() {
                override fun onCompleted() {
                    try {
                        // Posting queues initData on the view, so the load starts only after
                        // injection has set the presenter.
                        view!!.post { initData() }
                    } catch (npe: NullPointerException) {

                    }

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(o: Any) {

                }
            })
        }
    }

    /**
     * True only for the hot type, because the other types call initData themselves once the
     * background injection finishes.
     */
    override fun autoLoadInitData(): Boolean = isHotListQA()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A null mPresenter means injection has not finished yet. An empty list triggers a refresh
        // when the page becomes visible, except for the hot type and the type checked by
        // isSearchQA.
        if (mPresenter != null && mListDatas.isEmpty() && !isHotListQA() && !isSearchQA()) {
            onRefresh(mRefreshlayout)
        }
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            // Resending the current hint on resume keeps the presenter's visibility state in line
            // after the fragment returns.
            mPresenter.setUserVisibleHint(userVisibleHint)
        }
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
       // Adapter positions count header rows, so with one header a click at position 1 opens
       // mListDatas[0].
       QADetailActivity.start(mActivity,mListDatas[position - mHeaderAndFooterWrapper.headersCount].id)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }


    override fun refreshNoDataShowTip() {
        // Clearing mListDatas leaves the list empty, which lets setUserVisibleHint refresh it
        // again later.
        mListDatas.clear()
    }

    override fun onBackPressed() {
        mActivity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 动态列表类型，0-收藏，1-热门，2-最新，3-搜索,4-用户
         */
        const val QA_LIST_TYPE_COLLECT = 0
        const val QA_LIST_TYPE_HOT = 1
        const val QA_LIST_TYPE_NEW = 2
        const val QA_LIST_TYPE_SEARCH = 3
        const val QA_LIST_TYPE_USER = 4
        const val BUNDLE_QA_LIST_TYPE = "bundle_qa_list_typ"
        const val BUNDLE_QA_LIST_CREATOR_ID = "bundle_qa_list_careator_id"

        /**
         * Without arguments this builds a collect list with creator id 0.
         */
        fun newInstance(type: Int = QA_LIST_TYPE_COLLECT, creatorId: Long = 0L): QAListFragment {
            val qaListFragment = QAListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_QA_LIST_TYPE, type)
            bundle.putLong(BUNDLE_QA_LIST_CREATOR_ID, creatorId)
            qaListFragment.arguments = bundle
            return qaListFragment
        }
    }
}
