/*
 * Shows a list of activities whose mode is picked by a category id passed in the arguments, with
 * -1 to -4 meaning recommend, search, collect and viewing one user. For the recommend mode the
 * Dagger component injects the presenter at once in initView and data loads automatically. Other
 * modes inject on an IO thread and then post initData to the view. Calls that need data check that
 * mPresenter is non-null, so they do nothing until injection is done. Visibility changes, location
 * updates and the banner header's start and stop follow the fragment's lifecycle.
 */
package com.evratix.thinksnsplus.modules.activities.list

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.evratix.thinksnsplus.modules.infomation.list.adapter.InfoBannerHeader
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

open class ActivitiesListFragment : TSListFragment<ActivitiesListContract.Presenter, ActivitiesBean>()
        , ActivitiesListContract.View
        , InfoBannerHeader.InfoBannerHeadlerClickEvent
        , MultiItemTypeAdapter.OnItemClickListener
{

    @Inject
    lateinit var mActivitiesListPresenter: ActivitiesListPresenter
    protected var mKeyWords: String? = null
    // Stays -1, the recommend mode, when no arguments are set; -2, -3 and -4 select search,
    // collect and viewing one user in the flags below.
    override var activitiesCategoreId: Long = -1
        /**
         * 活动id
         */
        protected set
    /**
     * 当前用户id
     */
    override var currenUserId: Long = 0
        protected set
    private var mListAdvert: List<RealAdvertListBean>? = null
    private var mInfoBannerHeader: InfoBannerHeader? = null
    // Set by updateLocation while the tab is hidden or not yet injected, then cleared by the next
    // setUserVisibleHint, which refreshes the list.
    private var mIsLocationChanged = false

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    override val isRecommend: Boolean
        get() = -1L == activitiesCategoreId

    override val isSearch: Boolean
        get() = -2L == activitiesCategoreId

    override val isCollect: Boolean
        get() = -3L == activitiesCategoreId

    override val isLookUser: Boolean
        get() = -4L == activitiesCategoreId

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    // The recommend list, and a tab already shown when its injection finishes, fall back to the
    // network when no cached data exists.
    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return isRecommend || userVisibleHint
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun getCurrenKeyWords(): String? {
        return mKeyWords
    }

    // Builds a new adapter over the shared mListDatas on each call, with a single item delegate,
    // and sends item clicks to this fragment.
    protected fun createAdapter(): MultiItemTypeAdapter<ActivitiesBean> {
        val commonAdapter = MultiItemTypeAdapter<ActivitiesBean>(
                context, mListDatas)
        commonAdapter.addItemViewDelegate(ActivitiesListAdapter())
        commonAdapter.setOnItemClickListener(this)
        return commonAdapter
    }

    override fun getItemDecorationSpacing(): Float {
        return 1f
    }

    override fun isRefreshEnable(): Boolean {
        // Pull-to-refresh is off only when viewing one user's activities.
        return !isLookUser
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getLong gives 0 for a missing key, so an absent category id here means 0, not
            // the -1 default.
            activitiesCategoreId = arguments!!.getLong(BUNDLE_ACTIVITY_CATEGORIES_ID)
            currenUserId = arguments!!.getLong(BUNDLE_ACTIVITY_USER_ID)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // 填充数据时，recycleView 背景应是白色
        mRvList.setBackgroundResource(R.color.white)
        // Recommend injects on the calling thread so that autoLoadInitData, which is true only for
        // recommend, finds the presenter ready.
        if (isRecommend) {
            DaggerActivitiesListComponent.builder()
                    .appComponent(AppApplication.getAppComponent())
                    .activitiesListModule(ActivitiesListModule(this))
                    .build()
                    .inject(this)
        } else {
            // inject off the main thread, then load data once injection is done
            Observable.create(Observable.OnSubscribe<Any> { subscriber ->
                DaggerActivitiesListComponent.builder()
                        .appComponent(AppApplication.getAppComponent())
                        .activitiesListModule(ActivitiesListModule(this@ActivitiesListFragment))
                        .build()
                        .inject(this@ActivitiesListFragment)
                subscriber.onCompleted()
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {

                        override fun onCompleted() {
                            try {
                                // initData is posted to the view after the IO-thread injection.
                                // The NullPointerException catch covers a view that is already
                                // gone, and in that case nothing loads.
                                view!!.post({
                                    initData()
                                })
                            } catch (ignored: NullPointerException) {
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

    override fun autoLoadInitData(): Boolean {
        return isRecommend
    }

    // Skips loading until injection has supplied the presenter, because the base initData works
    // through it.
    override fun initData() {
        if (mPresenter != null) {
            super.initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on any change of the visibility hint. An empty list in a mode other than recommend
        // or search is refreshed once the presenter exists, so a lazily injected tab fills when it
        // is switched to.
        if (mPresenter != null && mListDatas.isEmpty() && !isRecommend && !isSearch) {
            onRefresh(mRefreshlayout)
        }
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }
        // Applies a location change that arrived while the tab was not visible; the flag is
        // cleared before refreshing so the refresh happens once.
        if (mIsLocationChanged) {
            mIsLocationChanged = false
            onRefresh(mRefreshlayout)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            // Passes the current visibility on to the presenter again after resume.
            mPresenter.setUserVisibleHint(userVisibleHint)
        }
    }

    // Refreshes at once only if the tab is visible and injected; otherwise it marks the refresh as
    // pending.
    override fun updateLocation() {
        if (userVisibleHint && mPresenter != null) {
            onRefresh(mRefreshlayout)
        } else {
            mIsLocationChanged = true
        }
    }

    override fun headClick(link: String, title: String) {
        RealAdvertListBean.handleAdervtClick(mActivity, link, title)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The adapter position counts the header rows, so they are subtracted to index mListDatas.
        // With one header, position 3 opens the item at index 2.
        ActivitiesDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])

    }

    // Returning true consumes the long click without any action.
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun onNetResponseSuccess(data: List<ActivitiesBean>, isLoadMore: Boolean) {
        // Sets the background to transparent after data arrives, where initView had set it to
        // white.
        mRvList.setBackgroundResource(R.color.transparent)
        super.onNetResponseSuccess(data, isLoadMore)
        if (mInfoBannerHeader != null) {
            // Hides the banner header only when a first-page load returns nothing; load-more
            // results and non-empty pages keep it visible.
            if (!isLoadMore && data.isEmpty()) {
                mInfoBannerHeader?.getHeaderView()?.setVisibility(View.GONE)
            } else {
                mInfoBannerHeader?.getHeaderView()?.setVisibility(View.VISIBLE)
            }
            if (isLookUser) {
                mRvList.setBackgroundResource(R.color.bgColor)
            }
        }

    }

    override fun onCacheResponseSuccess(data: List<ActivitiesBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // Hides the empty view after cached data is delivered, even when that data is empty.
        setEmptyViewVisiable(false)
    }

    override fun onStart() {
        super.onStart()
        // Runs the banner only between onStart and onStop.
        mInfoBannerHeader?.startBanner()
    }

    override fun onStop() {
        super.onStop()
        mInfoBannerHeader?.stopBanner()
    }

    override fun onBackPressed() {
        mActivity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val BUNDLE_ACTIVITY_CATEGORIES_ID = "bundle_categores_id"
        /**
         * 查看的用户 id
         */
        const val BUNDLE_ACTIVITY_USER_ID = "bundle_user_id"

        /**
         * @param activitCategoryId 活动分类标识,-1 代表推荐
         * @param userId            用户ID
         */
        fun newInstance(activitCategoryId: Long, userId: Long = 0): ActivitiesListFragment {
            // userId defaults to 0, which is also what onCreate reads when the key is missing.
            val activitiesFragment = ActivitiesListFragment()
            val bundle = Bundle()
            bundle.putLong(BUNDLE_ACTIVITY_CATEGORIES_ID, activitCategoryId)
            bundle.putLong(BUNDLE_ACTIVITY_USER_ID, userId)
            activitiesFragment.arguments = bundle
            return activitiesFragment
        }
    }


}
