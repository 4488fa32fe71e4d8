/*
 * Abstract base for circle search screens: a list with its own search field, whose trimmed text
 * the presenter reads as the keyword. Pressing search on the keyboard refreshes the list. Each row
 * shows a circle's logo, name and counts and opens its detail screen when tapped. Subclasses can
 * hide the built-in field through showSearchBar.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搜索圈子：按名称搜索，点击进入圈子详情
 */
public abstract class SearchCircleFragment extends TSListFragment<CircleSearchContract.Presenter, CircleListBean>
        implements CircleSearchContract.View {

    /**
     * Protected so subclasses can reach the search container.
     */
    protected View mLlFragmentSearch;
    private EditText mSearchEdittext;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_search;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * 是否用自己的搜索框
     */
    protected boolean showSearchBar() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mLlFragmentSearch = rootView.findViewById(R.id.ll_fragment_search);
        mSearchEdittext = rootView.findViewById(R.id.fragment_search_edittext);
        // When the field is hidden, getSearchKeyWords still reads its text.
        mSearchEdittext.setVisibility(showSearchBar() ? View.VISIBLE : View.GONE);
        // Only the IME search action refreshes, but returning true consumes every editor action,
        // including other ones.
        mSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh(mRefreshlayout);
            }
            return true;
        });
    }

    @Override
    public String getSearchKeyWords() {
        // Trimmed, so input of only spaces counts as empty and the presenter skips the request.
        return mSearchEdittext.getText().toString().trim();
    }

    @Override
    protected Long getMaxId(List<CircleListBean> data) {
        // The cursor is the last circle's id, so data must be non-empty.
        return data.get(data.size() - 1).getId();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<CircleListBean>(getContext(), R.layout.item_circle_search, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, CircleListBean circle, int position) {
                // A missing logo loads with an empty url; a tap opens that circle's detail from
                // the host activity.
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_logo), circle.getLogo() == null ? "" : circle.getLogo().getUrl());
                holder.setText(R.id.tv_circle_name, circle.getName());
                holder.setText(R.id.tv_circle_count, getString(R.string.circle_feeds_followers_format, circle.getFeeds_count(), circle.getFollowers_count()));
                holder.getConvertView().setOnClickListener(v -> CircleDetailActivity.startCircleDetailActivity(mActivity, circle.getId()));
            }
        };
    }
}
