/*
 * Presenter for a circle detail screen. It loads the circle's header data and its paged post list,
 * handles joining and leaving the circle, and shares the circle itself. It also drives a per-post
 * action menu for share, collect, private letter, report, stick-to-top, delete and blacklist.
 * Network results arrive through repository observables, are reshaped on background schedulers,
 * and are pushed to the view on the main thread. The view's list (getListDatas) and current circle
 * (getCurrentCircle) are shared, mutable state that several methods edit in place before asking
 * the view to refresh.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.google.gson.Gson;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.base.BaseFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicListPresenter;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.shortvideo.helper.ZhiyiVideoView;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Extends the shared dynamic-list presenter, so fields such as mCircleRepository, mSharePolicy,
 * mDynamicDetailBean and mSharePopWindow, and helpers such as handleShare, handleCollect and
 * handleDynamicList, come from the base class.
 */
public class CircleDetailPresenter extends BaseDynamicListPresenter<CircleDetailContract.View, CircleDetailContract.Presenter> implements CircleDetailContract.Presenter {
    /**
     * Circle passed to the most recent successful shareCircle call. The type-1 branch of onSuccess
     * reads its id to build the share-task path, and onCustomCallBack forwards it to handleShare;
     * it stays null until shareCircle gets past its early returns.
     */
    private CircleListBean sharingCircle;

    /**
     * Reward data source used only by the reward log and reward rank requests; the other
     * repositories are handed to the base class.
     */
    com.evratix.thinksnsplus.data.source.repository.RewardRepository rewardRepository;

    /**
     * Built by dependency injection; every dependency except the reward repository goes to the
     * base presenter.
     */
    @Inject
    CircleDetailPresenter(CircleDetailContract.View rootView, LocalDynamicDataSource localDynamicDataSource,
                          FindRepository
                                  findRepository,
                          com.evratix.thinksnsplus.data.source.repository.RewardRepository rewardRepository, CommentRepository commentRepository) {
        super(rootView, localDynamicDataSource, findRepository, commentRepository);
        this.rewardRepository = rewardRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        Observable<CircleListBean> circleInfo = mCircleRepository.getCircleDetailBean(mView.getCircleId());
        Observable<List<DynamicDetailBean>> dynamicList = mCircleRepository.getCircleDynamicListBean(mView.getCircleId(), null, "desc",
                TSListFragment.DEFAULT_PAGE_SIZE, maxId, isLoadMore);
        Observable<List<DynamicDetailBean>> observable;
        if (!isLoadMore) {
            // The reward rank refresh runs alongside the list request with the circle id and the
            // fixed arguments 6 and 0, so it fires only on a pull-to-refresh, not on paging.
            getRewardRankList(mView.getCircleId(), 6, 0);
            // zip emits only once both requests have succeeded, so a failure of either one sends
            // the whole first-page load to the error callbacks.
            observable = Observable.zip(circleInfo, dynamicList, (circleListBean, listBaseJsonV2) -> {
                // The circle bean is saved and shown on the main thread as its own subscription,
                // because the zip function itself may run on a network thread; the zip still
                // returns only the post list downstream.
                addSubscription(Observable.just(circleListBean)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(circleListBean1 -> {
                            mCircleListDataSource.saveSingleData(circleListBean1);
                            mView.updateCurrentCircle(circleListBean1);
                        }));
                return listBaseJsonV2;
            });
        } else {
            observable = dynamicList;
        }

        Observable<List<DynamicDetailBean>> circleDetailBeanObservable = observable.observeOn(Schedulers.io())
                .map((Func1<List<DynamicDetailBean>, List<DynamicDetailBean>>) listBaseJson -> {
                    handleDynamicList(listBaseJson);
                    List<DynamicDetailBean> datas;
                    // A refresh returns the cached posts for this circle followed by the fresh
                    // page, while a load-more returns only the fresh page, so cached entries never
                    // reappear when paging.
                    if (!isLoadMore) {
                        datas = getCachedDynamicList(mView.getCircleId());
                        datas.addAll(listBaseJson);
                    } else {
                        datas = new ArrayList<>();
                        datas.addAll(listBaseJson);
                    }
                    // Only the freshly fetched posts get top comments merged in. Stored top
                    // comments for a post's feed mark go first, followed by its server comments.
                    // For example, stored top [A] and server comments [B, C] become [A, B, C].
                    // When no top comments are stored, the list is left alone.
                    for (int i = 0; i < listBaseJson.size(); i++) {
                        listBaseJson.get(i).handleData();
                        List<DynamicCommentBean> topDynamicCommentBeanList = mTopDynamicCommentDataSource.getTopDynamicComments
                                (listBaseJson.get(i).getFeed_mark());
                        if (!topDynamicCommentBeanList.isEmpty()) {
                            topDynamicCommentBeanList.addAll(listBaseJson.get(i).getComments());
                            listBaseJson.get(i).getComments().clear();
                            listBaseJson.get(i).getComments().addAll(topDynamicCommentBeanList);
                        }
                    }
                    return datas;
                });

        // handleData runs here over every item, including cached ones that the map step did not
        // touch, before the list reaches the view.
        addSubscription(circleDetailBeanObservable
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<DynamicDetailBean>, Observable<List<DynamicDetailBean>>>() {
                    @Override
                    public Observable<List<DynamicDetailBean>> call(List<DynamicDetailBean> data) {
                        for (DynamicDetailBean dynamicDetailBean : data) {
                            dynamicDetailBean.handleData();
                        }
                        return Observable.just(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A 404 means the circle is gone, so the view is told before it gets the
                        // usual error callback; the error object is null in this path.
                        if (code == 404) {
                            mView.topicHasBeDeleted();
                        }
                        mView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An HTTP 404 raised as an exception gets the same deleted-circle
                        // treatment with a null error. Every other throwable, HTTP or not, is
                        // passed through to the view unchanged.
                        if (throwable instanceof HttpException) {
                            HttpException httpException = (HttpException) throwable;
                            if (httpException.code() == 404) {
                                mView.topicHasBeDeleted();
                                mView.onResponseError(null, isLoadMore);
                            } else {
                                mView.onResponseError(throwable, isLoadMore);
                            }
                        } else {
                            mView.onResponseError(throwable, isLoadMore);
                        }
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DynamicDetailBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void getRewardLogList(Long feedId, Integer type, Integer pageSize) {
        addSubscription(rewardRepository.getRewardLogList(feedId, type, pageSize).subscribe(new BaseSubscriber<List<RewardLogBean>>() {
            @Override
            protected void onSuccess(List<RewardLogBean> data) {
                mView.updateRewardLogs(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mView.updateRewardLogs(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                mView.updateRewardLogs(null);
            }
        }));
    }

    @Override
    public void getRewardRankList(Long feedId, Integer type, Integer pageSize) {
        addSubscription(rewardRepository.getRewardRank(feedId, type, pageSize, null).subscribe(new BaseSubscriber<List<RewardLogBean>>() {
            @Override
            protected void onSuccess(List<RewardLogBean> data) {
                mView.updateRewardRank(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mView.updateRewardRank(null);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                mView.updateRewardRank(null);
            }
        }));
    }

    @Override
    public void getPubPermission(Long id) {
        addSubscription(mCircleRepository.getPubPermission(id).subscribe(new BaseSubscriber<CirclePubPermission>() {
            @Override
            protected void onSuccess(CirclePubPermission data) {
                mView.updatePubPermission(data.isCan_pub());
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mView.updatePubPermission(false);

            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                mView.updatePubPermission(false);
            }
        }));
    }

    @Override
    public void shareCircle(CircleListBean circleListBean, Bitmap circleShareThumbnail, Bitmap qrBitmap) {
        if (circleShareThumbnail == null || qrBitmap == null) {
            mView.showSnackErrorMessage(mContext.getString(R.string.share_fail_not_image));
            return;
        }
        if (mSharePolicy == null) {
            if (!(mView instanceof Fragment)) {
                return;
            }
            mSharePolicy = new UmengSharePolicyImpl(((Fragment) mView).getActivity());
        }
        // Stored before showing the share sheet, because the share callbacks arrive later and need
        // the circle id.
        sharingCircle = circleListBean;
        mSharePolicy.setOnShareCallbackListener(this);
        TSShareContent shareContent = new TSShareContent();
        shareContent.setType(1);
        shareContent.setTitle(circleListBean.getName());
        shareContent.setContent(mContext.getString(R.string.share_circle_mini_tip_des, mContext.getString(R.string.app_name)));
        mSharePolicy.setShareContent(shareContent);
        mSharePolicy.showShare(((TSFragment) mView).getActivity());
    }

    @Override
    public void handleCircleFollowState(Long cricleId, boolean isExitCircle) {
        addSubscription(mCircleRepository.handleCircleFollowStateNow(cricleId, false).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                if (data == null) {
                    mView.getCurrentCircle().setHas_followed(true);
                    mView.getCurrentCircle().setFollowers_count(mView.getCurrentCircle()
                            .getFollowers_count() + 1);
                    EventBus.getDefault().post(mView.getCurrentCircle(), "event_update_circle_info");
                } else {
                    // The response type is Object, so it is serialized back to JSON and checked
                    // for the text "amount" rather than read through a typed field.
                    String str = new Gson().toJson(data);
                    if (str.contains("amount")) {
                        mView.getCurrentCircle().setHas_followed(true);
                        mView.getCurrentCircle().setFollowers_count(mView.getCurrentCircle()
                                .getFollowers_count() + 1);
                        EventBus.getDefault().post(mView.getCurrentCircle(), "event_update_circle_info");
                    } else {
                        mView.getCurrentCircle().setApply_for_status("waiting");
                        EventBus.getDefault().post(mView.getCurrentCircle(), "event_update_circle_info");
                    }
                }
                mView.handleCircleFollowStateSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                // A 403 is taken as not enough currency, so the view offers the coin and recharge
                // screens by class name instead of showing the message.
                if (code == 403) {
                    mView.showGoldNotEnouphPop(getGoldName(), MineCoinsActivity.class.getName(), IntegrationRechargeActivity.class.getName());
                } else {
                    mView.showSnackErrorMessage(message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                handleError(throwable);
            }
        }));
    }

    @Override
    public void exitCircle() {
        addSubscription(mCircleRepository.handleCircleFollowStateNow(mView.getCurrentCircle().getId(), true).subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mView.getCurrentCircle().setHas_followed(false);
                if (mView.getCurrentCircle().getFollowers_count() > 0) {
                    mView.getCurrentCircle().setFollowers_count(mView.getCurrentCircle().getFollowers_count() - 1);
                }
                mView.exitCircleSuccess();
                EventBus.getDefault().post(mView.getCurrentCircle(), "event_update_circle_info");

            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                handleError(throwable);
            }
        }));
    }

    @Override
    public void handleSendDynamic(DynamicDetailBean dynamicBean) {
        addSubscription(Observable.just(dynamicBean).observeOn(Schedulers.computation()).map(dynamicBeans -> handleSendDynamicData(dynamicBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ints -> {
                    if (ints[1] != -1) {
                        mView.showNewDynamic(ints[1], dynamicBean.getMLetter() == null ? false : true);
                    } else {
                        // A post with no topics, or whose topics do not contain the current
                        // circle, is ignored on the insert path, so posts sent to other circles
                        // never appear here.
                        if (dynamicBean.getTopics() == null || dynamicBean.getTopics().isEmpty() || (dynamicBean.getTopics() != null && !dynamicBean.getTopics().contains(mView.getCurrentCircle()))) {
                            return;
                        }
                        // The list is rebuilt in a copy and then copied back into the view's own
                        // list object, so the adapter keeps the same list instance.
                        List<DynamicDetailBean> temp = new ArrayList<>(mView.getListDatas());
                        // The first row counts as a real post only if it has an id or a feed mark.
                        // Otherwise it is treated as a placeholder and removed before the insert.
                        // For example, with a list of [placeholder] and ints[0] = 0, the result is
                        // [newPost].
                        boolean hasTopDynamic = !temp.isEmpty() && (temp.get(0) != null && (temp.get(0).getId() != null || temp.get(0).getFeed_mark() != null));
                        if (!temp.isEmpty() && !hasTopDynamic) {
                            temp.remove(0);
                        }
                        temp.add(ints[0], dynamicBean);
                        mView.getListDatas().clear();
                        mView.getListDatas().addAll(temp);
                        temp.clear();
                        mView.showNewDynamic(ints[0], dynamicBean.getMLetter() == null ? false : true);
                        // The circle's post count goes up only on this insert path, and both
                        // counts are pushed to the header.
                        mView.getCurrentCircle().setFeeds_count(mView.getCurrentCircle().getFeeds_count() + 1);
                        mView.updateCount(mView.getCurrentCircle().getFeeds_count(), mView.getCurrentCircle().getFollowers_count());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void adoptQAAnswer(DynamicDetailBean dynamicDetailBeanV2) {

    }


    /**
     * 圈子里动态的更多：分享、收藏、私信，自己的申请置顶与删除，别人的举报
     */
    @Override
    public void showSharePopupWindow(DynamicDetailBean dynamicBean) {
        // Remembered so the later menu callbacks (onCustomCallBack, onStart, onSuccess) act on
        // this post.
        mDynamicDetailBean = dynamicBean;
        // Decides the menu shape. The author sees stick-to-top in slot five and delete in slot
        // six. Anyone else sees report in slot five, and slot six gets a null label.
        boolean isMine = dynamicBean.getUser_id() != null && dynamicBean.getUser_id() == AppApplication.getMyUserId();
        mSharePopWindow = ActionPopupWindow.builder()
                .item1Str(mContext.getString(R.string.share_platform_wechat))
                .item2Str(mContext.getString(R.string.share_platform_moment))
                .item3Str(mContext.getString(dynamicBean.getHas_collect() ? R.string.dynamic_uncollect : R.string.dynamic_collect))
                .item4Str(mContext.getString(R.string.video_letter))
                .item5Str(mContext.getString(isMine ? R.string.stick_top : R.string.report))
                .item6Str(isMine ? mContext.getString(R.string.dynamic_delete) : null)
                .bottomStr(mContext.getString(android.R.string.cancel))
                .item1ClickListener(() -> onCustomCallBack(Share.WEIXIN))
                .item2ClickListener(() -> onCustomCallBack(Share.WEIXIN_CIRCLE))
                .item3ClickListener(() -> onCustomCallBack(Share.COLLECT))
                .item4ClickListener(() -> onCustomCallBack(Share.LETTER))
                .item5ClickListener(() -> onCustomCallBack(isMine ? Share.STICKTOP : Share.REPORT))
                .item6ClickListener(() -> onCustomCallBack(Share.DELETE))
                .bottomClickListener(() -> mSharePopWindow.hide())
                .with(((Fragment) mView).getActivity())
                .build();
        mSharePopWindow.show();
    }

    @Override
    public void onCustomCallBack(Share share) {
        // Every menu choice goes through the base handleShare with the selected post and the
        // shared circle, with this presenter as the callback, so third-party shares and local
        // actions both come back through onStart and onSuccess.
        handleShare(share, mDynamicDetailBean, sharingCircle, this);
    }

    @Override
    public void onStart(Share share) {
        super.onStart(share);
        if (mDynamicDetailBean == null) {
            return;
        }
        boolean hasVideo = mDynamicDetailBean.getVideo() != null;
        boolean hasImg = mDynamicDetailBean.getImages() != null && !mDynamicDetailBean.getImages().isEmpty();
        // Defaults to the plain-text kind; the branches below upgrade it when the post has media.
        String type = "dynamic_word";//dynamic_word|dynamic_image|dynamic_video
        String content = "";
        switch (share) {
            // Media takes precedence in this order: video, then image, then text. Text content is
            // used only when the post has neither. For example, a post with both images and a
            // video ends up as "dynamic_video" with the fixed video text.
            case FORWARD:
                boolean hasImage = mDynamicDetailBean.getImages() != null && !mDynamicDetailBean.getImages().isEmpty();
                content = ((!hasImage) && !hasVideo ? mDynamicDetailBean.getFriendlyContent() : "");
                type = !hasImage ? type : "dynamic_image";
                content = hasImage ? "查看图片" : content;
                type = hasVideo ? "dynamic_video" : type;
                content = hasVideo ? "查看视频" : content;

                // The letter built for a forward uses the "feeds" kind and is handed to the
                // compose-post screen instead of a chat.
                Letter letter = new Letter(mDynamicDetailBean.getUserInfoBean().getName(), content,
                        "feeds");
                letter.setId(mDynamicDetailBean.getId() + "");
                letter.setDynamic_type(type);
                SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                sendDynamicDataBean.setDynamicBelong(0);
                sendDynamicDataBean.setDynamicType(1);
                SendDynamicActivity.startToSendDynamicActivity(((BaseFragment) mView).getActivity(), sendDynamicDataBean, letter);
                break;
            case LETTER:
                // Same precedence as FORWARD, video over image over text, but the letter uses the
                // "dynamic" kind and opens the friend picker so the post can be sent as a private
                // message.
                type = !hasImg ? type : "dynamic_image";
                content = hasImg ? "查看图片" : mDynamicDetailBean.getFriendlyContent();
                type = hasVideo ? "dynamic_video" : type;
                content = hasVideo ? "查看视频" : content;
                letter = new Letter(mDynamicDetailBean.getUserInfoBean().getName(), content,
                        "dynamic");
                letter.setId(mDynamicDetailBean.getId() + "");
                letter.setDynamic_type(type);
                ChooseFriendActivity.startChooseFriendActivity(((BaseFragment) mView).getActivity(), letter);
                break;
            case COLLECT:
                // Guests are stopped by handleTouristControl before collecting; the bottom bar is
                // shown again afterwards.
                if (handleTouristControl()) {
                    return;
                }
                handleCollect(mDynamicDetailBean);
                mView.showBottomView(true);
                break;
            case REPORT:
                if (handleTouristControl()) {
                    return;
                }
                if (mDynamicDetailBean == null) {
                    return;
                }
                // The report preview uses the first image's URL, replaced by the video cover when
                // the post has a video.
                String imgUrl = "";
                if (mDynamicDetailBean.getImages() != null && !mDynamicDetailBean.getImages().isEmpty()) {
                    imgUrl = mDynamicDetailBean.getImages().get(0).getUrl();
                }
                imgUrl = mDynamicDetailBean.getVideo() != null ? mDynamicDetailBean.getVideo().getCover()
                        .getUrl() : imgUrl;
                ReportResourceBean reportResourceBean = new ReportResourceBean(mDynamicDetailBean
                        .getUserInfoBean(), mDynamicDetailBean.getId() + "", "", imgUrl,
                        mDynamicDetailBean.getFeed_content(), ReportType.DYNAMIC);
                // The report screen may show the post's text only when the post has no paid node
                // or has already been paid for.
                reportResourceBean.setDesCanlook(mDynamicDetailBean.getPaid_node() == null || mDynamicDetailBean
                        .getPaid_node().isPaid());
                ReportActivity.startReportActivity(((BaseFragment) mView).getActivity(), reportResourceBean);
                mView.showBottomView(true);
                break;
            case DELETE:
                // Only asks for confirmation here; the actual removal happens in deleteDynamic.
                mView.showDeleteTipPopupWindow(mDynamicDetailBean);
                break;
            case STICKTOP:
                StickTopFragment.startStickTopActivity(((BaseFragment) mView).getActivity(), "dynamic", mDynamicDetailBean.getId());
                break;
            case DOWNLOAD:
                // A download is started only for posts with a video; otherwise this choice does
                // nothing.
                if (hasVideo) {
                    downloadFile(mDynamicDetailBean.getVideo().getResource().getUrl());
                }
                break;
            case CLASSIFY:
                mView.initPutCategoryPopWindwow(mDynamicDetailBean);
                break;
            case DISABLEUSER:
                TSUerPerMissonUtil.getInstance().diableUser(mContext, mDynamicDetailBean.getUser_id(), new TSUerPerMissonUtil.TaskListener() {
                    @Override
                    public void onSuccess(Object object) {
                        mView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success));
                    }

                    @Override
                    public void onFailure(String resultMessage, int code) {
                        mView.showSnackErrorMessage(resultMessage);
                    }
                });
                break;
            case BLACKLIST:
                // Toggles the author's blacklist state based on the current blacked flag.
                if (mDynamicDetailBean.getUserInfoBean().getBlacked()) {
                    removeBlackLIst(mDynamicDetailBean.getUserInfoBean());
                } else {
                    addToBlackList(mDynamicDetailBean.getUserInfoBean());
                }
                break;
            default:
        }

    }

    @Override
    public void onSuccess(Share share, Long targetId) {
        if (!Share.WEIXIN.equals(share) && !Share.WEIXIN_CIRCLE.equals(share)) {
            mView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
        }
        //如果已经认证
        if (!isTourist() && mSharePolicy != null && mSharePolicy.getShareContent() != null) {
            BackgroundRequestTaskBean taskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.PUT);
            // Fallback path used when no specific id is available.
            final String defPath = String.format("api/v2/user-tasks/%s", "share");
            // Type 0 uses the feed task path when targetId is present; for example, 42 gives
            // "api/v2/feeds/42/tasks/share". Type 1 uses the topic path built from sharingCircle.
            // Any other type is only logged.
            switch (mSharePolicy.getShareContent().getType()) {
                case 0:
                    String dynamicPath = String.format(Locale.getDefault(), "api/v2/feeds/%d/tasks/share", targetId);
                    taskBean.setPath(targetId != null ? dynamicPath : defPath);
                    BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(taskBean);
                    break;
                case 1:
                    // Reads sharingCircle, which shareCircle sets before it sets type-1 content.
                    String temPath = String.format(Locale.getDefault(), "api/v2/feed/topics/%d/tasks/share", sharingCircle.getId());
                    taskBean.setPath(sharingCircle.getId() != null ? temPath : defPath);
                    BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(taskBean);
                    break;
                default:
                    Log.e("share", "share type not supported！！！");
            }
        }
        // The local share count changes only when the callback carries a target id and a post is
        // selected.
        if (targetId != null && mDynamicDetailBean != null) {
            mDynamicDetailBean.setFeed_share_count(mDynamicDetailBean.getFeed_share_count() + 1);
            mView.refreshDataWithType(ITSListView.REFRESH_SHARE);
        }
    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicBean) {
        if (dynamicBean == null) {
            return;
        }
        if (dynamicBean.getVideo() != null && JzvdMgr.getFirstFloor() != null) {
            // The post's video URL is rebuilt the same way it would be played: its own URL when
            // non-empty, otherwise the app domain plus the files path with the video id.
            String url = TextUtils.isEmpty(dynamicBean.getVideo().getUrl()) ? String.format(ApiConfig
                    .APP_DOMAIN + "api/v2/files/%s", dynamicBean.getVideo().getVideo_id()) : dynamicBean
                    .getVideo().getUrl();
            String originUrl = "";
            LinkedHashMap<Object, Object> map = JzvdMgr.getFirstFloor().jzDataSource.urlsMap;
            if (map != null) {
                originUrl = map.get("URL_KEY_DEFAULT").toString();
            }
            if (originUrl.equals(url)) {
                // A player that is still preparing, or preparing a URL change, has all videos
                // released before the pause call.
                if (JzvdMgr.getCurrentJzvd() != null && (JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PREPARING || JzvdMgr.getCurrentJzvd()
                        .currentState == Jzvd.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                    ZhiyiVideoView.releaseAllVideos();
                }
                ZhiyiVideoView.goOnPlayOnPause();// 删除之前释放了该动态的播放器
            }
        }

        addSubscription(Observable.just(dynamicBean)
                .observeOn(Schedulers.io())
                .map(dynamicDetailBean -> {
                    int location = -1;
                    int datasSize = mView.getListDatas().size();
                    // A post with a non-zero feed mark is matched by feed mark; otherwise it is
                    // matched by a non-null id. The first match wins, and -1 means no row was
                    // found.
                    boolean hasTopComment = dynamicDetailBean.getFeed_mark() != null && dynamicDetailBean.getFeed_mark() != 0;
                    for (int i = 0; i < datasSize; i++) {
                        if (hasTopComment) {// 通过时间锚点匹配
                            if (mView.getListDatas().get(i) != null && dynamicDetailBean
                                    .getFeed_mark().equals(mView.getListDatas().get(i)
                                            .getFeed_mark())) {
                                location = i;
                                break;
                            }
                        } else {
                            if (mView.getListDatas().get(i) != null && dynamicDetailBean
                                    .getId() != null &&
                                    dynamicDetailBean
                                            .getId().equals(mView.getListDatas().get(i)
                                                    .getId())) {// 通过 ID 匹配
                                location = i;
                                break;
                            }
                        }
                    }
                    return location;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer location) {
                        if (location != -1) {
                            try {
                                // 先删除缓存
                                mLocalDynamicDataSource.deleteDynamic
                                        (dynamicBean);
                                // The cache entry is deleted before the row is removed. Any
                                // exception in this block is printed and stops the method before
                                // the server call.
                                mView.getListDatas().remove(location.intValue());
                                // 处理占位
                                if (mView.getListDatas().isEmpty()) {
                                    // An empty bean is added back as a placeholder when the list
                                    // becomes empty. Rows with neither id nor feed mark are
                                    // treated as placeholders by handleSendDynamic's insert path.
                                    mView.getListDatas().add(new DynamicDetailBean());
                                    mView.refreshData();
                                }
                                mView.refreshData();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            // The server delete is sent only for posts with a non-zero id; a post
                            // known only by its feed mark is removed locally only.
                            if (dynamicBean.getId() != null && dynamicBean.getId() != 0) {
                                mDynamicRepository.deleteDynamic(dynamicBean.getId());
                            }
                        }
                    }
                }));
        // Runs synchronously after the subscription is set up, so the header count drops before
        // the row lookup has finished.
        mView.getCurrentCircle().setFeeds_count(mView.getCurrentCircle().getFeeds_count() - 1);
        mView.updateCount(mView.getCurrentCircle().getFeeds_count(), mView.getCurrentCircle().getFollowers_count());
    }
}
