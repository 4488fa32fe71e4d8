/*
 * Form for a new or an existing knowledge, chosen by whether the arguments hold a KownledgeBean
 * under BUNDLE_KOWNLEDGE. initView sets up the photo selector and shows the price or gold fields
 * according to the pricing policy. It also prefills the form when editing. initData asks the
 * presenter for categories, which arrive in showCategoriesView. The save button and the publish
 * button both go through submit with status 0 and 1, along with the chosen category and cover. On
 * success, the screen either notifies an open detail or opens the new knowledge's detail, and then
 * it closes.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建或编辑知识：封面、标题、副标题、简介、定价与分类，可发布或存为草稿
 */
public class CreateKownledgeFragment extends TSFragment<CreateKownledgeContract.Presenter>
        implements CreateKownledgeContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Argument key for the knowledge being edited. CreateKownledgeActivity.start writes under the
     * same key.
     */
    public static final String BUNDLE_KOWNLEDGE = "bundle_kownledge";
    /**
     * Shown as the limit in the counter text; for example, 12 typed characters display as 12/255.
     */
    private static final int DESC_MAX_LENGTH = 255;

    TextView mTvKownCover;
    ImageView mIvKownCover;
    View mVTransparent;
    EditText mEtKownTitle;
    EditText mEtSimpleIntro;
    EditText mEtKownDesc;
    TextView mTvLimitLip;
    View mDvViewGroup;
    TextView mTvChangeRules;
    View mIvPriceAdd;
    EditText mEtTakePrice;
    EditText mEtTakeGold;
    RecyclerView mRvKindList;
    TextView mTvPublish;

    private PhotoSelectorImpl mPhotoSelector;
    /**
     * Address from the photo selector for a newly picked cover. In edit mode it stays null until
     * the user picks one.
     */
    private String mCover;
    /**
     * Sent as isUpdateCover alongside mCover, and it becomes true only in getPhotoSuccess.
     */
    private boolean mIsUpdateCover;
    /**
     * Id of the selected category. It stays 0 until a chip is tapped or an edited knowledge
     * supplies one, and at 0 no chip is selected unless some category has id 0.
     */
    private long mCategoryId;
    /**
     * The adapter is built on this very list, so it is refilled in place and never replaced.
     */
    private final List<KownCategorysBean> mCategories = new ArrayList<>();

    public static CreateKownledgeFragment newInstance(Bundle bundle) {
        CreateKownledgeFragment fragment = new CreateKownledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_kownledge;
    }

    @Override
    protected String setCenterTitle() {
        return getString(getModifyKownledge() == null ? R.string.create_kownledge : R.string.edit_kownledge);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    protected void setRightClick() {
        // The toolbar's save button submits with status 0.
        submit(0);
    }

    @Override
    protected void initView(View rootView) {
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                .build()
                .photoSelectorImpl();
        // The policy decides which fields show. "score" hides the money field, and "price" hides
        // the gold field. "both" shows both fields plus the add icon and the rule text. Any other
        // value, null included, shows both fields without the icon or the rule. Calling equals on
        // the literal keeps a null policy from throwing.
        String policy = TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy();
        mEtTakePrice.setVisibility("score".equals(policy) ? View.GONE : View.VISIBLE);
        mEtTakeGold.setVisibility("price".equals(policy) ? View.GONE : View.VISIBLE);
        mEtTakeGold.setHint(mPresenter.getGoldName());
        mIvPriceAdd.setVisibility("both".equals(policy) ? View.VISIBLE : View.GONE);
        // The rule text is filled only for "both", with the min_score_per_yuan integer resource as
        // its format argument.
        mTvChangeRules.setText("both".equals(policy) ? getString(R.string.kownledge_price_rule,
                getResources().getInteger(R.integer.min_score_per_yuan)) : "");
        // Subscribed before the prefill below, so the setText of an edited intro also updates the
        // counter.
        RxTextView.textChanges(mEtKownDesc).subscribe(text -> mTvLimitLip.setText(text.length() + "/" + DESC_MAX_LENGTH));
        mRvKindList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvKindList.setAdapter(new CommonAdapter<KownCategorysBean>(mActivity, R.layout.item_kownledge_category, mCategories) {
            @Override
            protected void convert(ViewHolder holder, KownCategorysBean category, int position) {
                holder.setText(R.id.tv_category, category.getName());
                // A chip is drawn selected when its id equals mCategoryId.
                holder.getView(R.id.tv_category).setSelected(category.getId() == mCategoryId);
                holder.setOnClickListener(R.id.tv_category, v -> {
                    mCategoryId = category.getId();
                    // Redrawing every row clears the previous selection as well as marking the new
                    // one.
                    notifyDataSetChanged();
                });
            }
        });
        // The publish button submits with status 1.
        mTvPublish.setOnClickListener(v -> submit(1));
        KownledgeBean modify = getModifyKownledge();
        if (modify != null) {
            mEtKownTitle.setText(modify.getTitle());
            mEtSimpleIntro.setText(modify.getSubtitle());
            mEtKownDesc.setText(modify.getIntro());
            // A positive price is shown after ConvertUtils.fen2yuan. Zero or less leaves the field
            // empty, so its hint shows.
            mEtTakePrice.setText(modify.getPrice() > 0 ? String.valueOf(ConvertUtils.fen2yuan(modify.getPrice())) : "");
            mEtTakeGold.setText(String.valueOf(modify.getScore()));
            // The saved category is preselected, and its chip lights up once the categories load
            // and the adapter redraws.
            mCategoryId = modify.getCategory_id();
            // The placeholder text is hidden and the existing cover is loaded by URL. mCover and
            // mIsUpdateCover stay unset until a new pick.
            mTvKownCover.setVisibility(View.GONE);
            ImageUtils.loadImageDefault(mIvKownCover, modify.getCover() == null ? null : modify.getCover().getUrl());
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCategories();
    }

    private void submit(int status) {
        // Title, subtitle and intro are trimmed, while the price and gold strings go as typed.
        // mCategoryId is narrowed to int for the presenter.
        mPresenter.createOrModifyKownledge(mEtKownTitle.getText().toString().trim(), mEtSimpleIntro.getText().toString().trim(),
                mEtKownDesc.getText().toString().trim(), mEtTakePrice.getText().toString(), mEtTakeGold.getText().toString(),
                (int) mCategoryId, mCover, mIsUpdateCover, status);
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.iv_kownledge_cover) {
            // Requests a single photo. The picker's result is routed through onActivityResult
            // below.
            mPhotoSelector.getPhotoListFromSelector(1, null);
        } else {
            // Any other clicked view only closes the soft keyboard.
            DeviceUtils.hideSoftKeyboard(mActivity, view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the photo selector, which started the picker in
        // onViewClicked.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first photo is used, which matches the request for one.
        mCover = photoList.get(0).getImgUrl();
        mIsUpdateCover = true;
        mTvKownCover.setVisibility(View.GONE);
        ImageUtils.loadImageDefault(mIvKownCover, mCover);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void showCategoriesView(List<KownCategorysBean> categories) {
        // Cleared and refilled in place, because the adapter was built on this list object.
        mCategories.clear();
        mCategories.addAll(categories);
        mRvKindList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public KownledgeBean getModifyKownledge() {
        // Read from the arguments on each call. Null arguments or a missing key mean create mode.
        return getArguments() == null ? null : getArguments().getParcelable(BUNDLE_KOWNLEDGE);
    }

    @Override
    public Long getKownledgeId() {
        // Precondition: edit mode. When creating, getModifyKownledge() returns null and this call
        // throws a NullPointerException.
        return getModifyKownledge().getId();
    }

    @Override
    public void createOrEditSuccess(boolean isModify, KownledgeBean kownledgeBean) {
        if (isModify) {
            // Posts an empty string under the tag event_update_kownledge_detail, so subscribers to
            // that tag can refresh a detail that is already open.
            EventBus.getDefault().post("", "event_update_kownledge_detail");
        } else {
            // A new knowledge opens its detail screen, and in both cases this activity then
            // closes.
            KownledgeDetailActivity.start(mActivity, kownledgeBean);
        }
        mActivity.finish();
    }
}
