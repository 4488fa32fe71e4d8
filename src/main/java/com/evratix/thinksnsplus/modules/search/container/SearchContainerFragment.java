/*
 * Hosts a two-tab pager of search results with a search-history overlay on top. The history
 * fragment sits in fragment_container. The keyboard search action or a tap on a history entry
 * calls onEditChanged, which hides the overlay and pushes the keyword to every tab. Each tab
 * reports success back to the history fragment so the keyword is saved, and clearing the search
 * text brings the overlay back.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment;
import com.evratix.thinksnsplus.modules.search.result.CircleSearchResultFragment;
import com.evratix.thinksnsplus.modules.search.result.FindSomeoneSearchFragment;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索：关键字为空时显示搜索历史，搜索时各结果页按关键字搜索
 */
public class SearchContainerFragment extends TSViewPagerFragment<IBasePresenter> implements ISearchListener {

    /**
     * Argument keys: the history type, which is passed on to SearchHistoryFragment, and the tab to
     * show first.
     */
    private static final String BUNDLE_TYPE = "bundle_type";
    private static final String BUNDLE_PAGE = "bundle_default_checked_page";

    /**
     * initView attaches listeners to these views and toggles the container, so all four must be
     * set before it runs.
     */
    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    RelativeLayout mFragmentInfoSearchContainer;
    FrameLayout mFragmentContainer;

    private SearchHistoryFragment mHistoryFragment;

    public static SearchContainerFragment newInstance(int type, int defaultPage) {
        SearchContainerFragment fragment = new SearchContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        bundle.putInt(BUNDLE_PAGE, defaultPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Negative page arguments are clamped to 0. For example, -1 opens the first tab, which is
        // the circle results.
        mVpFragment.setCurrentItem(Math.max(getArguments().getInt(BUNDLE_PAGE), 0));
        mHistoryFragment = SearchHistoryFragment.newInstance(getArguments().getInt(BUNDLE_TYPE));
        // The history overlay is added as a child fragment so it can reach this fragment through
        // getParentFragment. The casts that follow rely on initFragments' order: index 0 is the
        // circle results and index 1 is find-someone.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, mHistoryFragment).commit();
        ((CircleSearchResultFragment) mFragmentList.get(0)).setSearchSuccessListener(mHistoryFragment);
        ((FindSomeoneSearchFragment) mFragmentList.get(1)).setSearchSuccessListener(mHistoryFragment);
        // Only the IME search action with non-blank text triggers a search, and the keyword is
        // trimmed first. Returning true consumes every editor action, including other action ids.
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText().toString().trim())) {
                onEditChanged(v.getText().toString().trim());
            }
            return true;
        });
        // When the text becomes empty, the history overlay is shown again. Typing non-empty text
        // does not start a search by itself; only the search action or a history tap does.
        RxTextView.textChanges(mFragmentInfoSearchEdittext).subscribe(text -> {
            if (TextUtils.isEmpty(text)) {
                mFragmentContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected List<String> initTitles() {
        // The title order must match initFragments: circle first, then someone.
        return Arrays.asList(getString(R.string.search_tab_circle), getString(R.string.search_tab_someone));
    }

    @Override
    protected List<Fragment> initFragments() {
        // The list is built once and reused, so later calls return the same tab instances that
        // initView's casts and onEditChanged's loop refer to.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(CircleSearchResultFragment.newInstance());
            mFragmentList.add(FindSomeoneSearchFragment.newInstance());
        }
        return mFragmentList;
    }

    @Override
    public void onEditChanged(String keyWords) {
        // The text is set only when it differs, such as after a history tap with a different word.
        // This avoids rewriting the box when the keyword came from the box itself.
        if (!keyWords.equals(mFragmentInfoSearchEdittext.getText().toString())) {
            mFragmentInfoSearchEdittext.setText(keyWords);
        }
        // Hiding the overlay reveals the pager with the results.
        mFragmentContainer.setVisibility(View.GONE);
        // Every tab must implement ISearchListener, or the cast throws ClassCastException.
        for (Fragment fragment : mFragmentList) {
            ((ISearchListener) fragment).onEditChanged(keyWords);
        }
    }

    /**
     * Finishes the host activity, which closes search entirely.
     */
    void onViewClicked(View view) {
        mActivity.finish();
    }
}
