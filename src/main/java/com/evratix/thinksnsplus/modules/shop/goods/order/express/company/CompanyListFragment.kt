/*
 * Express company picker that injects its own presenter in onCreate. A search action stores the
 * trimmed text, which the presenter reads through searchKeyWords, and reloads the list. Both the
 * popular tags and the list rows call choose. choose posts the company on EventBus under
 * event_get_choose_company and closes the screen, so a receiver has to subscribe to that tag to
 * get the pick.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.fragment_company_list.*
import org.simple.eventbus.EventBus

/**
 * 选快递公司：常用的排在上方，可按名称搜索；选中的经事件 event_get_choose_company 交回
 */
class CompanyListFragment : TSListFragment<CompanyListContract.Presenter, ExpressCompany>(), CompanyListContract.View {

    /**
     * Null until the first search, then holds the last searched text.
     */
    private var mKeyWords: String? = null

    override val searchKeyWords: String? get() = mKeyWords

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the views are built, so the presenter exists before initView.
        DaggerCompanyListPresenterComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .companyListPresenterModule(CompanyListPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun getBodyLayoutId() = R.layout.fragment_company_list

    override fun setCenterTitle(): String = getString(R.string.choose_express_company)

    override fun isNeedRefreshDataWhenComeIn() = true

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The listener returns true only for the search action, so other editor actions keep their
        // default handling.
        et_search.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                if (it) {
                    mKeyWords = v.text.toString().trim()
                    onRefresh(mRefreshlayout)
                }
            }
        }
    }

    override fun setHotCompanyList(data: List<ExpressCompany>) {
        // Replaces the whole tag set on each call. Each tag picks its company directly.
        tfl_hot.setAdapter(object : TagAdapter<ExpressCompany>(data) {
            override fun getView(parent: FlowLayout, position: Int, company: ExpressCompany): View {
                val tag = LayoutInflater.from(mActivity).inflate(R.layout.item_express_company_tag, parent, false) as TextView
                tag.text = company.name
                tag.setOnClickListener { choose(company) }
                return tag
            }
        })
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = object : CommonAdapter<ExpressCompany>(mActivity, R.layout.item_area, mListDatas) {
            override fun convert(holder: ViewHolder, company: ExpressCompany, position: Int) {
                holder.setText(R.id.tv_name, company.name)
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = choose(mListDatas[position])

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
        return adapter
    }

    private fun choose(company: ExpressCompany) {
        // The event is posted before finish, so the company reaches subscribers while this screen
        // is closing.
        EventBus.getDefault().post(company, "event_get_choose_company")
        mActivity.finish()
    }
}
