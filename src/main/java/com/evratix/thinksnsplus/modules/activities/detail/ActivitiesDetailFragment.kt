/*
 * Shows one activity, with the dynamics attached to it shown as its comments. The bean comes from
 * the arguments, is drawn at once and then fetched again by id. Each later refresh, whether from
 * the presenter, the editor result or a comment count change, goes through updateActivity, which
 * also replaces the held bean. The join and interest buttons call the presenter, the comment
 * button opens the dynamic composer tied to this activity, and the author gets an edit button. The
 * dynamics list is a child fragment; comments on a dynamic open in a second child fragment that is
 * reused across taps.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.create.CreateActivitiesActivity
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import kotlinx.android.synthetic.main.fragment_activities_detail.*

/**
 * 活动详情：封面、时间地点、介绍，报名、感兴趣、去评论，其下是评论（属于这个活动的动态）
 */
class ActivitiesDetailFragment : TSFragment<ActivitiesDetailContract.Presenter>(), ActivitiesDetailContract.View,
        DynamicFragment.OnCommentClickListener {

    // Current state of the page, replaced by updateActivity and changed in place by the comment
    // counters.
    private lateinit var mActivitiesBean: ActivitiesBean
    // Created on the first comment tap and reused after that.
    private var mCommentFragment: DynamicCommentFragment? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_activities_detail

    override fun setCenterTitle(): String = getString(R.string.activities_detail)

    override fun initView(rootView: View) {
        // The arguments must carry BUNDLE_ACTIVITIES, or the !! calls throw.
        mActivitiesBean = arguments!!.getParcelable(ActivitiesDetailActivity.BUNDLE_ACTIVITIES)!!
        updateActivity(mActivitiesBean)
        // Only the activity's author sees the edit button.
        if (mActivitiesBean.user_id == AppApplication.getMyUserId()) {
            setRightText(getString(R.string.edit))
            // The editor's OK result is handled in ActivitiesDetailActivity.onActivityResult,
            // which calls updateActivity.
            mToolbarRight.setOnClickListener { CreateActivitiesActivity.editActivitiesActivity(mActivity, mActivitiesBean, REQUEST_EDIT) }
        }
        // The id is read from mActivitiesBean at tap time, so it follows later updates.
        tv_activities_join.setOnClickListener { mPresenter.wantJoin(mActivitiesBean.id) }
        tv_activities_interest.setOnClickListener { mPresenter.interest(mActivitiesBean.id) }
        tv_activities_comment.setOnClickListener {
            SendDynamicActivity.startToSendDynamicActivity(mActivity, SendDynamicDataBean().apply { setmActivitiesBean(mActivitiesBean) })
        }
        // This fragment implements DynamicFragment.OnCommentClickListener and is passed in, so
        // comment taps in the list reach showCommentView.
        childFragmentManager.beginTransaction()
                .add(R.id.fl_activities_comment, ActivitiesDynamicFragment.newInstance(mActivitiesBean.id, this))
                .commit()
    }

    override fun initData() {
        // The bean from the arguments is already on screen; this fetch replaces it with the
        // server's copy.
        mPresenter.getActivity(mActivitiesBean.id)
    }

    override fun updateActivity(activitiesBean: ActivitiesBean) {
        mActivitiesBean = activitiesBean
        ImageUtils.loadImageDefault(iv_activities_cover, activitiesBean.avatar?.url)
        tv_activities_title.text = activitiesBean.title
        tv_activities_info.text = getString(R.string.activities_info_format, activitiesBean.category?.name, activitiesBean.date,
                activitiesBean.area, activitiesBean.address)
        tv_activities_content.text = activitiesBean.content
        // The label switches between joined and want-join text by isWantJoin, followed by the
        // want-join count.
        tv_activities_join.text = getString(R.string.activities_count_format,
                getString(if (activitiesBean.isWantJoin) R.string.has_joined else R.string.want_join), activitiesBean.want_joins_count)
        tv_activities_interest.text = getString(R.string.activities_count_format, getString(R.string.activities_interest), activitiesBean.interesteds_count)
        // numberConvert formats the count before it goes into the label.
        tv_activities_comment.text = getString(R.string.comment_num_format, ConvertUtils.numberConvert(activitiesBean.comments_count))
    }

    fun sendDynamicCommentSuccess() {
        // The count is adjusted locally without a fetch, for example 9 becomes 10, and the page is
        // redrawn.
        mActivitiesBean.comments_count++
        updateActivity(mActivitiesBean)
    }

    fun deleteDynamicCommentSuccess() {
        mActivitiesBean.comments_count--
        updateActivity(mActivitiesBean)
    }

    /**
     * 评论的评论：在本页底部弹出
     */
    override fun showCommentView(dynamicBean: DynamicDetailBean, position: Int, l: CommentFragment.OnCommentCountUpdateListener) {
        // An existing comment fragment is pointed at the new dynamic and reloaded. Otherwise a new
        // one is built with the dynamic under the key "dynamic" and added into fl_ts_body.
        mCommentFragment?.apply {
            updateDynamicDetailBean(dynamicBean)
            refreshComment()
        } ?: DynamicCommentFragment.newInstance(Bundle().apply { putParcelable("dynamic", dynamicBean) }).let {
            mCommentFragment = it
            // commitNow adds it synchronously, before the listener is set below.
            childFragmentManager.beginTransaction().add(R.id.fl_ts_body, it).commitNow()
        }
        // The listener is replaced on every tap, so count changes report to the latest caller.
        mCommentFragment!!.setOnCommentCountUpdateListener(l)
    }

    companion object {
        private const val REQUEST_EDIT = 1

        fun newInstance(bundle: Bundle?) = ActivitiesDetailFragment().apply { arguments = bundle }
    }
}
