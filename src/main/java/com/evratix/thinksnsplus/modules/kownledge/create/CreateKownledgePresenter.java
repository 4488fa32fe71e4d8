/*
 * Presenter for the knowledge create and edit screen. It loads categories, checks the form values
 * the view passes in, and builds a SendKownledgeBean. It then sends that bean to the add or edit
 * call, first uploading a new cover when asked. Create or edit is decided by whether the view
 * returns a knowledge from getModifyKownledge. Results go back to the view as snack messages plus
 * showCategoriesView or createOrEditSuccess. The three repositories are set by field injection
 * after the constructor has run, so they are still null inside it.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import android.text.TextUtils;
import android.util.Log;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.local.CategoryDao;
import com.evratix.thinksnsplus.data.source.repository.ChapterRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateKownledgePresenter extends AppBasePresenter<CreateKownledgeContract.View>
        implements CreateKownledgeContract.Presenter {

    /**
     * Uploads cover images; used only when isUpdateCover is true.
     */
    @Inject
    UpLoadRepository fileRepository;
    /**
     * Local category table, replaced on each successful category fetch.
     */
    @Inject
    CategoryDao categoryDao;
    /**
     * Serves the category list and the add and edit calls for knowledge.
     */
    @Inject
    ChapterRepository knowledgeRepository;

    @Inject
    public CreateKownledgePresenter(CreateKownledgeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCategories() {
        // On success the table is cleared before saving, so it holds exactly the latest list
        // rather than a merge with older rows.
        Subscription subscription = knowledgeRepository.getKnowledgeCategories()
                .subscribe(new BaseSubscriber<List<KownCategorysBean>>() {
                    @Override
                    protected void onSuccess(List<KownCategorysBean> kownCategorysBeen) {
                        // 先缓存到本地数据库
                        categoryDao.clearTable();
                        categoryDao.saveMultiData(kownCategorysBeen);
                        mRootView.showCategoriesView(kownCategorysBeen);

                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        // Exceptions here show the throwable's raw message, unlike the submit
                        // path, which maps UnknownHostException to a fixed network string.
                        mRootView.showSnackErrorMessage(throwable.getMessage());

                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);

                    }
                });

        addSubscription(subscription);
    }

    @Override
    public void createOrModifyKownledge(String title, String input, String desc, String take_price, String take_gold, int category, String cover, Boolean isUpdateCover, int status) {
        // A non-null modify knowledge switches the whole method to edit mode: the cover and
        // category checks are skipped and the edit call is used.
        boolean isModify = mRootView.getModifyKownledge() != null;
        if (!isModify) {

            // Checks run in order and stop at the first failure with a single warning. For
            // example, an empty cover hides any title error until a cover is chosen.
            if (cover == null || TextUtils.isEmpty(cover)) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_cover_not_empty));
                return;
            }

            // A category of 0 counts as none chosen.
            if (category == 0) {
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_category_not_empty));
                return;
            }
        }

        if (TextUtils.isEmpty(title)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_title_not_empty));
            return;
        }

        if (TextUtils.isEmpty(input)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_subtitle_not_empty));
            return;
        }

        if (TextUtils.isEmpty(desc)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_desc_not_empty));
            return;
        }

        // 取值
        int intTakePrice = 0;
        int intTakeGold = 0;
        try {
            // Price text that is null, empty or not a number leaves the price at 0. For example
            // "abc" gives 0, while "1.5" is parsed and passed through ConvertUtils.yuan2fen.
            intTakePrice = ConvertUtils.yuan2fen(Float.parseFloat(take_price));
        } catch (NullPointerException | NumberFormatException ignored) {
        }

        try {
            // Gold must be a whole number: "20" gives 20, while "20.5", "" or null leave it at 0.
            intTakeGold = Integer.valueOf(take_gold);
        } catch (NullPointerException | NumberFormatException ignored) {
        }

        // Only under the "both" price policy must the gold reach a minimum that TSUerPerMissonUtil
        // derives from the converted price.
        if ("both".equals(TSUerPerMissonUtil.getInstance().getKnowledgePricePolicy())) {
            float publishKonwledgeMinScore = TSUerPerMissonUtil.getInstance().getPublishKonwledgeMinScore(intTakePrice);

            if (intTakeGold < publishKonwledgeMinScore) {
                // The hint shows the truncated minimum plus one. For example, a minimum of 10.5
                // with gold 10 fails the check, and the hint asks for 11.
                mRootView.showSnackWarningMessage(mContext.getString(R.string.kownledge_publish_min_score, getGoldName(), (int) publishKonwledgeMinScore + 1));
                return;
            }
        }
        // 上传发布
        SendKownledgeBean sendKownledgeBean = new SendKownledgeBean();
        sendKownledgeBean.setAuthor_id((int) AppApplication.getMyUserId());
        sendKownledgeBean.setCategory_id(category);
        sendKownledgeBean.setTitle(title);
        sendKownledgeBean.setPrice(intTakePrice);
        sendKownledgeBean.setScore(intTakeGold);
        sendKownledgeBean.setSubtitle(input);
        sendKownledgeBean.setIntro(desc);
        // New knowledge always starts with chapters enabled; an edit keeps the existing
        // knowledge's setting.
        sendKownledgeBean.setChapters_enabled(!isModify || mRootView.getModifyKownledge().isChapters_enabled());
        // status also picks the texts below: 0 gives the save wording, and any other value gives
        // the publish or update wording.
        sendKownledgeBean.setStatus(status);

        Subscription subscription;
        // 是否编辑封面
        if (isUpdateCover) {
            // Copied into a final local for the lambdas. On this branch status 0 shows save and
            // save_kownledge_sus. Otherwise edit shows updating and edit_success, and create shows
            // publishing and publish_success.
            boolean finalIsModify = isModify;
            // The compressed upload runs on an io thread, and flatMap chains the add or edit
            // request after it. A failed upload therefore never reaches the server call and goes
            // straight to the error handlers.
            subscription = fileRepository.doUpLoadImageTaskWithCompress(mContext, cover, "public", null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(imageFee -> {
                        sendKownledgeBean.setCover(imageFee.getNode());
                        // Uses the add call when creating and the edit call otherwise, passing the
                        // knowledge id turned into a string by concatenation.
                        return !finalIsModify ? knowledgeRepository.addKownledge(sendKownledgeBean) :
                                knowledgeRepository.editKownledge(""+mRootView.getKownledgeId(), sendKownledgeBean);

                    }).doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(status == 0 ? R.string.save : finalIsModify ? R.string.updating : R.string.publishing)))
                    .subscribe(new BaseSubscriber<KownledgeBean>() {
                        @Override
                        protected void onSuccess(KownledgeBean kownledgeBean) {
                            mRootView.showSnackSuccessMessage(mContext.getString(status == 0 ? R.string.save_kownledge_sus : finalIsModify ? R.string.edit_success : R.string.publish_success));
                            mRootView.createOrEditSuccess(finalIsModify, kownledgeBean);

                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);

                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            super.onException(throwable);
                            // An UnknownHostException gets the fixed err_net_not_work text; any
                            // other exception shows its own message.
                            if (throwable instanceof UnknownHostException) {
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                            } else {
                                mRootView.showSnackErrorMessage(throwable.getMessage());
                            }
                        }
                    });
        } else {
            // On this branch status 0 shows save_pic_ing while loading and any other status shows
            // publishing. Success shows save_kownledge_sus or publish_success, in create and edit
            // alike.
            boolean finalIsModify = isModify;
            // Without a new cover, the given cover string is sent unchanged. It is wrapped in
            // Observable.just so the request still runs through flatMap on the same io and
            // main-thread schedulers as the upload branch.
            subscription = Observable.just(cover)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(imageId -> {
                        sendKownledgeBean.setCover(cover);
                        return finalIsModify ? knowledgeRepository.editKownledge(""+mRootView.getKownledgeId(), sendKownledgeBean) :
                                knowledgeRepository.addKownledge(sendKownledgeBean);

                    }).doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(status == 0 ? R.string.save_pic_ing : R.string.publishing)))
                    .subscribe(new BaseSubscriber<KownledgeBean>() {
                        @Override
                        protected void onSuccess(KownledgeBean result) {
                            mRootView.showSnackSuccessMessage(mContext.getString(status == 0 ? R.string.save_kownledge_sus : R.string.publish_success));
                            mRootView.createOrEditSuccess(finalIsModify, result);

                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);

                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            super.onException(throwable);
                            if (throwable instanceof UnknownHostException) {
                                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                            } else {
                                mRootView.showSnackErrorMessage(throwable.getMessage());
                            }
                        }
                    });
        }

        // The one subscription built in either branch is registered through addSubscription.
        addSubscription(subscription);
    }

    @Override
    public void updateLocalKownledge(KownledgeBean kownledgeBean) {

    }

    @Override
    public void createKownledgeCategory(String category, int category1) {
        // Sends the name with a second argument of 1 on an io thread. Success is only logged, and
        // this subscriber overrides no failure handler of its own.
        knowledgeRepository.addKownledgeCategoty(category, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<KownCategorysBean>() {
                    @Override
                    protected void onSuccess(KownCategorysBean data) {
                        Log.e(TAG, "onSuccess: ");
                    }
                });
    }

}
