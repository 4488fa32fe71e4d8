/*
 * Shows the title and content form. When a question arrives in the arguments, the form is
 * prefilled and the title reads as editing. The right title-bar button sends the text to the
 * presenter, which calls publishSuccess once the server accepts it.
 */
package com.evratix.thinksnsplus.modules.qa.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.modules.qa.detail.QADetailActivity
import kotlinx.android.synthetic.main.fragment_create_qa.*

class CreateQAFragment : TSFragment<CreateQAContract.Presenter>(), CreateQAContract.View {

    // This is read from the arguments on each access. Null means a new question; otherwise the
    // form edits the question given here.
    private val editQA: QABean? get() = arguments?.getSerializable(CreateQAActivity.BUNDLE_QA) as QABean?

    override fun getBodyLayoutId(): Int = R.layout.fragment_create_qa

    override fun setCenterTitle(): String = getString(if (editQA == null) R.string.qa_ask else R.string.qa_edit)

    override fun setRightTitle(): String = getString(R.string.qa_publish)

    override fun initView(rootView: View) {
        editQA?.let {
            et_qa_title.setText(it.title)
            et_qa_content.setText(it.content)
        }
    }

    override fun initData() {
    }

    override fun setRightClick() {
        // An id of 0 tells the presenter to create a question rather than edit one.
        mPresenter.publishQA(editQA?.id ?: 0, et_qa_title.text.toString(), et_qa_content.text.toString())
    }

    override fun publishSuccess(qa: QABean) {
        // A new question opens its detail page. An edited question goes back to the caller, which
        // started this screen for a result.
        if (editQA == null) {
            QADetailActivity.start(mActivity, qa.id)
        } else {
            mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(CreateQAActivity.BUNDLE_QA, qa))
        }
        mActivity.finish()
    }

    companion object {
        fun newInstance(bundle: Bundle?) = CreateQAFragment().apply { arguments = bundle }
    }
}
