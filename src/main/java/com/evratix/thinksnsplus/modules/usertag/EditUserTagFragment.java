/*
 * Two lists share the screen: a horizontal row of chosen tags and a vertical list of categories,
 * each category holding a TagFlowLayout. Taps go to the presenter, which pushes back whole lists
 * through updateTagCategories and updateChoosedTags; the fragment copies them into its adapter
 * lists and refreshes. Back press returns the chosen tags as JSON and finishes.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserTagAdapter;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签：上面是已选的（点一下去掉），下面按分类列出全部（点一下选上）；返回时带回已选的
 */
public class EditUserTagFragment extends TSFragment<EditUserTagContract.Presenter> implements EditUserTagContract.View {

    /**
     * 返回结果里已选标签的 JSON
     */
    public static final String BUNDLE_CHOOSED_TAGS = "choosed_tags";

    /**
     * initView dereferences these three views, so they have to be bound before it runs.
     */
    TextView mTvChoosedTagTip;
    RecyclerView mRvChoosedTag;
    RecyclerView mRvTagClass;

    /**
     * Backing lists of the two adapters; they are refilled in place with clear and addAll, so each
     * adapter keeps holding the same list.
     */
    private final List<UserTagBean> mChoosedTags = new ArrayList<>();
    private final List<TagCategoryBean> mCategories = new ArrayList<>();

    public static EditUserTagFragment newInstance(Bundle bundle) {
        EditUserTagFragment fragment = new EditUserTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_edit_user_tag;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.choose_tags);
    }

    @Override
    protected void initView(View rootView) {
        mRvChoosedTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvChoosedTag.setAdapter(new CommonAdapter<UserTagBean>(mActivity, R.layout.item_userinfo_tags, mChoosedTags) {
            @Override
            protected void convert(ViewHolder holder, UserTagBean tag, int position) {
                holder.setText(R.id.tv_tag, tag.getTagName());
                // Tapping a chosen tag asks the presenter to remove it.
                holder.getConvertView().setOnClickListener(v -> mPresenter.handleTag(tag, false));
            }
        });
        mRvTagClass.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvTagClass.setAdapter(new CommonAdapter<TagCategoryBean>(mActivity, R.layout.item_tag_class, mCategories) {
            @Override
            protected void convert(ViewHolder holder, TagCategoryBean category, int position) {
                holder.setText(R.id.tv_tag_class_name, category.getName());
                TagFlowLayout tags = holder.getView(R.id.fl_tags);
                tags.setAdapter(new UserTagAdapter(category.getTags(), mActivity));
                // index points into category.getTags(), the same list given to UserTagAdapter, so
                // it picks the tapped tag; returning true marks the click as handled.
                tags.setOnTagClickListener((view, index, parent) -> {
                    mPresenter.handleTag(category.getTags().get(index), true);
                    return true;
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The only load here; the category list and the chosen row stay empty until the presenter
        // calls back.
        mPresenter.getAllTags();
    }

    @Override
    public void updateTagCategories(List<TagCategoryBean> categories) {
        mCategories.clear();
        mCategories.addAll(categories);
        mRvTagClass.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateChoosedTags(List<UserTagBean> tags) {
        mChoosedTags.clear();
        mChoosedTags.addAll(tags);
        mRvChoosedTag.getAdapter().notifyDataSetChanged();
        // The tip is formatted with the new count; example: three chosen tags put 3 into
        // choosed_tags_tip.
        mTvChoosedTagTip.setText(getString(R.string.choosed_tags_tip, tags.size()));
    }

    @Override
    public void onBackPressed() {
        // Gson serializes the chosen list under BUNDLE_CHOOSED_TAGS, and RESULT_OK is set even
        // when nothing changed.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(BUNDLE_CHOOSED_TAGS, new Gson().toJson(mChoosedTags)));
        mActivity.finish();
    }
}
