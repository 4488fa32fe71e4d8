/*
 * Shows one news item, with like, favourite and comment actions and a child comment list. It
 * renders the bean passed in first, then refetches by id. The presenter mutates the same bean in
 * place and calls updateInfo, which redraws every field. The comment counter is adjusted locally
 * through sendDynamicCommentSuccess and deleteDynamicCommentSuccess.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import kotlinx.android.synthetic.main.fragment_info_detail.*

/**
 * 资讯详情：正文、点赞、收藏、去评论，其下是评论（属于这条资讯的动态）
 */
class InfoDetailFragment : TSFragment<InfoDetailContract.Presenter>(), InfoDetailContract.View {

    // The bean now on screen; updateInfo replaces it and the click handlers read it.
    private lateinit var mInfo: InfoBean

    override fun getBodyLayoutId(): Int = R.layout.fragment_info_detail

    override fun setCenterTitle(): String = getString(R.string.info_detail)

    override fun initView(rootView: View) {
        // Both the arguments and the parcelable are required; if either is missing, this throws.
        mInfo = arguments!!.getParcelable(InfoDetailActivity.BUNDLE_INFO)!!
        // Draws the passed data at once, so the screen is filled before the network reply.
        updateInfo(mInfo)
        // The lambdas read mInfo when clicked, so they act on the newest bean after a refetch.
        tv_info_like.setOnClickListener { mPresenter.handleLike(mInfo) }
        tv_info_collect.setOnClickListener { mPresenter.handleCollect(mInfo) }
        tv_info_comment.setOnClickListener {
            // Opens the post editor with the current news item attached.
            SendDynamicActivity.startToSendDynamicActivity(mActivity, SendDynamicDataBean().apply {
                dynamicType = 1
                setmInfoBean(mInfo)
            })
        }
        // Adds the comment list under the body, keyed by this news item's id.
        childFragmentManager.beginTransaction()
                .add(R.id.fl_info_comment, InfoDetailDynamicFragment.newInstance(mInfo.id, null))
                .commit()
    }

    override fun initData() {
        // The fetched bean replaces mInfo through updateInfo.
        mPresenter.getInfoDetail(mInfo.id)
    }

    override fun updateInfo(info: InfoBean) {
        mInfo = info
        tv_info_title.text = info.title
        // author can be null, in which case null is passed to the format string.
        tv_info_from.text = getString(R.string.info_from_format, info.author?.name, TimeUtils.getTimeFriendlyNormal(info.created_at))
        tv_info_content.text = info.content
        // The like label is chosen by has_like; the count is formatted by
        // ConvertUtils.numberConvert.
        tv_info_like.text = getString(if (info.has_like) R.string.info_liked_format else R.string.info_like_format, ConvertUtils.numberConvert(info.digg_count))
        tv_info_collect.setText(if (info.has_collect) R.string.info_collected else R.string.info_collect)
        tv_info_comment.text = getString(R.string.comment_num_format, ConvertUtils.numberConvert(info.comments_count))
    }

    fun sendDynamicCommentSuccess() {
        // Adjusts the count locally without a refetch, for example 4 becomes 5, then redraws.
        mInfo.comments_count++
        updateInfo(mInfo)
    }

    fun deleteDynamicCommentSuccess() {
        // Same as above, in reverse: 5 becomes 4.
        mInfo.comments_count--
        updateInfo(mInfo)
    }

    companion object {
        fun newInstance(bundle: Bundle?) = InfoDetailFragment().apply { arguments = bundle }
    }
}
