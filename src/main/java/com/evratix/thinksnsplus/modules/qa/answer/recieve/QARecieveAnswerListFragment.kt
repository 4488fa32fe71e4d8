/*
 * Lists the answers received on the viewer's questions and opens the question on tap. initView
 * injects the presenter before the base list setup runs. The adapter renders each answer's author,
 * text and question title from the shared list data.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * 我的问题收到的回答，点击打开问题
 */
class QARecieveAnswerListFragment : TSListFragment<QARecieveAnswerListContract.Presenter, DynamicDetailBean>(),
        QARecieveAnswerListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: QARecieveAnswerListPresenter

    override fun showToolbar(): Boolean = false

    override fun showToolBarDivider(): Boolean = false

    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    /**
     * A missing author or question passes null, which the text view shows as empty.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<DynamicDetailBean>(context, R.layout.item_qa_recieve_answer, mListDatas) {
        override fun convert(holder: ViewHolder, answer: DynamicDetailBean, position: Int) {
            holder.setText(R.id.tv_answer_user, answer.userInfoBean?.name)
            holder.setText(R.id.tv_answer_content, answer.feed_content)
            holder.setText(R.id.tv_answer_qa, answer.qaBean?.title)
        }
    }.apply { setOnItemClickListener(this@QARecieveAnswerListFragment) }

    override fun initView(rootView: View) {
        // Injection runs first, so the presenter field is set before the base list setup.
        DaggerQARecieveAnswerListComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(QARecieveAnswerListModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions include header rows, so the header count is subtracted. For example,
        // with one header, position 3 maps to item 2. An answer without a question opens nothing.
        mListDatas[position - mHeaderAndFooterWrapper.headersCount].qaBean?.let { QADetailActivity.start(mActivity, it.id) }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
}
