/*
 * Loads pages of dynamics for one list: it turns the view's list type and owning ids into
 * parameters for getDynamicListV2 and hands the results back to the view. For the video list it
 * also saves the loaded ids under a shared key for the video page. A dynamic sent from elsewhere
 * is either updated in place or held in mNewDynamic until the next successful first-page load,
 * which reports its position to the view. Popup choices pass through handleShare back into
 * onStart, which handles collect and delete.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.share.Share;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 按列表类型取动态；新发的动态若属于本列表，刷新后告诉 view 它的位置
 */
public class DynamicPresenter extends BaseDynamicListPresenter<DynamicContract.View<DynamicContract.Presenter>, DynamicContract.Presenter> {

    /**
     * 视频列表的动态 id 存在这个键下，视频页（类型 dynamic_video）按之取动态
     */
    public static final Long VIDEO_DYNAMIC_IDS_KEY = CommentDataFactory.getCommentDataId(100076L, true);

    /**
     * Set by handleSendDynamic and consumed by the next successful request.
     */
    private DynamicDetailBean mNewDynamic;

    @Inject
    public DynamicPresenter(DynamicContract.View<DynamicContract.Presenter> rootView, LocalDynamicDataSource localDynamicDataSource,
                            FindRepository findRepository, CommentRepository commentRepository) {
        super(rootView, localDynamicDataSource, findRepository, commentRepository);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String type = mView.getDynamicType();
        String repostableType = null;
        Long repostableId = mView.getSourceId();
        // Only the listed types send a resource filter: goods_comment with source id 12 requests
        // mall_commodities 12, while new or hot drop the source id and send no resource.
        switch (type) {
            case "kown_comment":
                repostableType = "knowledge";
                break;
            case "goods_comment":
                repostableType = "mall_commodities";
                break;
            case "qa_detial_hot":
            case "qa_detail_new":
                repostableType = "questions";
                break;
            case "qa_topic":
                repostableType = "qa_topics";
                break;
            default:
                repostableId = null;
        }
        // A non-zero activity id overrides the type mapping, and only then is a non-zero info id
        // checked; with activity 7 and info 3 the request uses events 7.
        if (mView.getActivityId() != 0) {
            repostableType = "events";
            repostableId = mView.getActivityId();
        } else if (mView.getInfoId() != 0) {
            repostableType = "infos";
            repostableId = mView.getInfoId();
        }
        // Both hot list types request hot ordering and every other type passes null; the video
        // type also sets the video-only flag.
        boolean isHot = "hot".equals(type) || "qa_detial_hot".equals(type);
        addSubscription(mDynamicRepository.getDynamicListV2(isHot ? "hot" : null, ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type), maxId, null,
                null, isLoadMore, repostableType, null, repostableId)
                .subscribe(new BaseSubscriber<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        // The view receives the page before its list is read below.
                        mView.onNetResponseSuccess(data, isLoadMore);
                        if (ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(type)) {
                            // The ids of every dynamic now in the view's list, not just this page,
                            // replace what was saved under the video key.
                            List<Long> ids = new ArrayList<>();
                            for (DynamicDetailBean dynamic : mView.getListDatas()) {
                                ids.add(dynamic.getId());
                            }
                            mDynamicIdHelper.saveDynamicIds(VIDEO_DYNAMIC_IDS_KEY, ids);
                        }
                        // Runs after every success but does nothing unless a new dynamic is
                        // waiting.
                        showNewDynamic();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Server failures show their message and report no throwable; exceptions
                        // report the throwable and show no message.
                        mView.showSnackErrorMessage(message);
                        mView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * 新发的动态：已在列表中则更新之；否则重取第一页，属于本列表时它就在其中
     */
    @Override
    public void handleSendDynamic(DynamicDetailBean dynamicBean) {
        int[] positions = handleSendDynamicData(dynamicBean);
        // Already listed: the row has been replaced, so the view only needs to show it at its
        // position.
        if (positions[1] != -1) {
            // The forward flag is true when getMLetter is non-null.
            mView.showNewDynamic(positions[1], dynamicBean.getMLetter() != null);
            return;
        }
        // Otherwise the first page is reloaded with maxId 0, and showNewDynamic looks for the
        // dynamic in the result.
        mNewDynamic = dynamicBean;
        requestNetData(0L, false);
    }

    private void showNewDynamic() {
        if (mNewDynamic == null) {
            return;
        }
        // Matches by id and stops at the first match; if the dynamic is not in this list, nothing
        // is shown.
        for (int i = 0; i < mView.getListDatas().size(); i++) {
            if (mNewDynamic.getId().equals(mView.getListDatas().get(i).getId())) {
                mView.showNewDynamic(i, mNewDynamic.getMLetter() != null);
                break;
            }
        }
        // Cleared whether or not it was found, so only one reload looks for it.
        mNewDynamic = null;
    }

    /**
     * 采纳为答案：这个问题的回答都不再可采纳
     */
    @Override
    public void adoptQAAnswer(DynamicDetailBean dynamicBean) {
        dynamicBean.setAdoption(true);
        for (DynamicDetailBean dynamic : mView.getListDatas()) {
            // Every dynamic answering the same question, including this one, has its question
            // marked adopted; items without a question are skipped.
            if (dynamic.getQaBean() != null && dynamicBean.getQaBean() != null && dynamic.getQaBean().getId() == dynamicBean.getQaBean().getId()) {
                dynamic.getQaBean().setAdoption(true);
            }
        }
        // The list is updated before the server call and refreshed after it.
        mDynamicRepository.adoptAnswer(dynamicBean.getId());
        mView.refreshData();
    }

    @Override
    public void onCustomCallBack(Share share) {
        // Uses the dynamic stored by showSharePopupWindow and no circle, with this presenter as
        // the share listener.
        handleShare(share, mDynamicDetailBean, null, this);
    }

    @Override
    public void onStart(Share share) {
        // super closes the popup before the chosen action runs.
        super.onStart(share);
        if (share == Share.COLLECT) {
            // Collect is skipped when handleTouristControl reports true.
            if (!handleTouristControl()) {
                handleCollect(mDynamicDetailBean);
            }
        } else if (share == Share.DELETE) {
            // Delete only asks the view for confirmation; the removal happens once the user
            // agrees.
            mView.showDeleteTipPopupWindow(mDynamicDetailBean);
        }
    }
}
