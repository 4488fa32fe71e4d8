/*
 * Drives the short-video list screen. requestNetData picks a repository query from the view's
 * dynamic type and its topic, info or activity ids, prepares the returned items on an IO thread
 * and hands them to the view on the main thread. Only one list request runs at a time, tracked in
 * mSubscription. Share-panel actions are dispatched in onStart against the selected
 * mDynamicDetailBean. Like, follow and download results update state and then updateList posts an
 * event_update_dynamic bundle through EventBus. mView is cast to BaseFragment wherever an Activity
 * is needed, so the view must be a fragment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.os.Bundle;

import com.zhiyi.rxdownload3.core.Status;
import com.zhiyi.rxdownload3.core.Succeed;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.share.Share;
import com.evratix.common.base.BaseFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.local.CommentDataFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicListPresenter;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoListPresenter extends BaseDynamicListPresenter<VideoListContract.View, VideoListContract.Presenter> implements VideoListContract.Presenter {

    @Inject
    public VideoListPresenter(VideoListContract.View rootView, LocalDynamicDataSource dynamicRepository
            , FindRepository findRepository, CommentRepository circleRepository) {
        super(rootView, dynamicRepository, findRepository, circleRepository);
    }

    @Override
    public void requestNetData(Long lastId, final boolean isRefresh) {

        // lastId must be non-null because this comparison unboxes it; a value of 0 means the
        // view's own maximum id is used instead.
        if (lastId == 0L) {
            lastId = mView.getMaxId();
        }
        final Long maxId = lastId;
        // A request still in flight wins: the new call returns without querying, so a refresh made
        // during a load-more is dropped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            return;
        }
        Observable<List<DynamicDetailBean>> observable;
        // Each case must either assign observable or return. The labels, including qa_detial_hot,
        // must match the view's type string exactly.
        switch (mView.getDynamicType()) {
            case "personal":
                // Lists only the video dynamics of the current dynamic's author, paged by maxId.
                observable = mDynamicRepository.getDynamicListForSomeone(mView.getCurrentDynamic().getUser_id(),
                        ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO, maxId, mView.getDynamicType());
                break;
            // 请求圈子动态列表
            case "topic_dynamic":
                // Assumes the current dynamic has at least one topic. Otherwise this throws.
                observable = mCircleRepository.getCircleDynamicListBean(mView.getCurrentDynamic().getTopics().get(0).getId(),
                        null, "desc", TSListFragment.DEFAULT_PAGE_SIZE, maxId, isRefresh);
                break;
            case "qa_list_mine":
                // The offset is the current list size when isRefresh is true and 0 otherwise. The
                // query is limited to the user id from getMyUserIdWithdefault, cast to int.
                observable = mDynamicRepository.getQaListDynamicList("video", isRefresh ? mView.getListDatas().size() : 0, null, TSListFragment.DEFAULT_PAGE_SIZE, isRefresh, true, null, (int) AppApplication.getMyUserIdWithdefault());
                break;
            case "qa_list_hot":
                // Same offset rule as qa_list_mine, but ordered by hot,desc and with no user
                // filter.
                observable = mDynamicRepository.getQaListDynamicList("video", isRefresh ? mView.getListDatas().size() : 0, "hot,desc", TSListFragment.DEFAULT_PAGE_SIZE, isRefresh, true, null, null);
                break;
            case "qa_detail_new":
                DynamicDetailBean currentDynamic = mView.getCurrentDynamic();
                // With no current dynamic or no QA bean, the topic id falls back to 0 instead of
                // throwing.
                int topicId = (currentDynamic == null || currentDynamic.getQaBean() == null) ? 0 : currentDynamic.getQaBean().getId();
                observable = mDynamicRepository.getQaDetailDynamicList((long) topicId, "video", null, isRefresh ? mView.getListDatas().size() : 0, null, TSListFragment.DEFAULT_PAGE_SIZE, isRefresh, true, null);
                break;
            case "qa_detial_hot":
                DynamicDetailBean currentDynamicHot = mView.getCurrentDynamic();
                int topicIdHot = (currentDynamicHot == null || currentDynamicHot.getQaBean() == null) ? 0 : currentDynamicHot.getQaBean().getId();
                observable = mDynamicRepository.getQaDetailDynamicList((long) topicIdHot, "video", null, isRefresh ? mView.getListDatas().size() : 0, "hot,desc", TSListFragment.DEFAULT_PAGE_SIZE, isRefresh, true, null);
                break;
            case "empty":
                // An empty list is delivered at once, and the method returns before any
                // subscription is made, so mSubscription is left untouched.
                List<DynamicDetailBean> dynamicInfoBeanList = new ArrayList<>();
                mView.onNetResponseSuccess(dynamicInfoBeanList, isRefresh);
                return;
            default:
                // A numeric type parses straight into a pinned id. Any other string makes
                // parseLong throw; the exception is ignored, and pinedId stays null unless one of
                // the three names below sets it.
                Long pinedId = null;
                try {
                    pinedId = Long.parseLong(mView.getDynamicType());
                } catch (Exception e) {
                }
                if ("hot".equals(mView.getDynamicType())) {
                    pinedId = 100077L;
                }
                if ("same_city".equals(mView.getDynamicType())) {
                    pinedId = 100079L;
                }
                if ("dynamic_video".equals(mView.getDynamicType())) {
                    pinedId = 100076L;
                }
                // Example: type hot gives 100077. With QA topic 7 the hot-by-topic query runs;
                // with topic 0 it falls to the last else and loads by stored ids, like any numeric
                // type such as 123. Each break here leaves the switch and skips the id chain
                // below.
                if (pinedId != null) {
                    // mDynamicIdHelper is asked for dynamic ids with this converted id, not with
                    // pinedId itself.
                    Long realCommentPinedId = CommentDataFactory.getCommentDataId(pinedId, true);
                    // 如果是热门并且是话题详情的热门动态列表，传topic
                    if (pinedId.compareTo(100077L) == 0
                            && mView.getQATopicId() != 0) {
                        observable = mDynamicRepository.getHotDynamicListByQATopic(mView.getQATopicId(),
                                mView.getPage(), mView.onlyVideo());
                        break;
                    } else if (pinedId.compareTo(100076L) == 0) {
                        List<Long> primaryKeys = mDynamicIdHelper.getDynamicIds(realCommentPinedId);
                        observable = mDynamicRepository.getVideoDynamicList(primaryKeys);
                        break;
                    } else if (pinedId.compareTo(100079L) == 0) {
                        List<Long> primaryKeys = mDynamicIdHelper.getDynamicIds(realCommentPinedId);
                        // The city code is null when getLoginInfo returns null.
                        String cityCode = AppApplication.getLoginInfo() != null ? AppApplication.getLoginInfo().getUser().getCity() : null;
                        observable = mDynamicRepository.getSameCityDynamicList(primaryKeys, cityCode, "video");
                        break;
                    } else {
                        List<Long> primaryKeys = mDynamicIdHelper.getDynamicIds(realCommentPinedId);
                        observable = mDynamicRepository.getVideoDynamicList(primaryKeys);
                        break;
                    }
                }
                // Reached only when pinedId is null. The first nonzero value among QA topic id,
                // info id and activity id decides the query; if all are zero, the generic v2 list
                // runs. The recommended-at value is sent only on refresh.
                if (mView.getQATopicId() != 0) {
                    observable = mDynamicRepository.getDynamicListV2WithTopic(mView.getDynamicType(),
                            mView.onlyVideo(), maxId, mView.getKeyWord(), null, isRefresh, null, isRefresh ? mView.getRecommendedAt() : null, null, (long) mView.getQATopicId());
                    // 如果只有资讯id
                } else if (mView.getInfoId() != 0L) {
                    observable = mDynamicRepository.getDynamicListByInfoId(mView.getInfoId(), "video", maxId, null, TSListFragment.DEFAULT_PAGE_SIZE, isRefresh, true);
                } else if (mView.getActivityId() != 0) {
                    observable = mDynamicRepository.getDynamicListByActivityId(mView.getActivityId(), "video", maxId, null, TSListFragment.DEFAULT_PAGE_SIZE, isRefresh, true);
                } else {
                    observable = mDynamicRepository.getDynamicListV2(mView.getDynamicType(), mView.onlyVideo(),
                            maxId, mView.getKeyWord(), null, isRefresh, null, isRefresh ? mView.getRecommendedAt() : null, null);
                }
                break;
        }
        // Both observeOn calls move downstream work to the IO scheduler, so the map below runs off
        // the main thread.
        mSubscription = observable.observeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(dynamicBeanV2s -> {
                    // 处理动态列表数据
                    handleDynamicList(dynamicBeanV2s);
                    // For the hot list inside a QA topic, the item matching the current dynamic is
                    // dropped from the results. Its index is recorded during the loop and removed
                    // afterwards, so the loop's indices stay valid; if several items match, only
                    // the last one is removed.
                    boolean isTopicHot = "hot".equals(mView.getDynamicType()) && mView.getQATopicId() != 0;
                    int HotTopicpostionToDeleted = -1;
                    for (int i = 0; i < dynamicBeanV2s.size(); i++) {
                        if (isTopicHot && (mView.getCurrentDynamic().getId() != null && mView.getCurrentDynamic().getId().longValue() == dynamicBeanV2s.get(i).getId().longValue())) {
                            HotTopicpostionToDeleted = i;
                        }
                        dynamicBeanV2s.get(i).handleData();
                        // Top comments for the item's feed mark are placed first: top [a] with
                        // existing [b, c] becomes [a, b, c].
                        List<DynamicCommentBean> markCommentList = mTopDynamicCommentDataSource.getTopDynamicComments(dynamicBeanV2s.get(i).getFeed_mark());
                        if (!markCommentList.isEmpty()) {
                            markCommentList.addAll(dynamicBeanV2s.get(i).getComments());
                            dynamicBeanV2s.get(i).getComments().clear();
                            dynamicBeanV2s.get(i).getComments().addAll(markCommentList);
                        }
                    }
                    if (HotTopicpostionToDeleted != -1) {
                        dynamicBeanV2s.remove(HotTopicpostionToDeleted);
                    }
                    return dynamicBeanV2s;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mView.onNetResponseSuccess(data, isRefresh);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failures carry no throwable, so the view receives null and the message
                        // is shown separately.
                        mView.showMessage(message);
                        mView.onResponseError(null, isRefresh);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mView.onResponseError(throwable, isRefresh);
                    }
                });
        // Besides mSubscription, which the in-flight check at the top reads, the request is also
        // registered through addSubscription.
        addSubscription(mSubscription);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache is kept for this list: the view always receives null, with isLoadMore passed
        // through.
        mView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean isShareWindowShowing() {
        return mSharePopWindow != null && mSharePopWindow.isShowing();
    }

    @Override
    public void onCustomCallBack(Share share_media) {
        // Routes a custom share action through the base handler for the selected dynamic, with
        // this presenter as the callback.
        handleShare(share_media, mDynamicDetailBean, null, this);
    }

    @Override
    public void onStart(Share share_media) {
        super.onStart(share_media);
        // Every action below needs a selected dynamic; without one, only the base step runs.
        if (mDynamicDetailBean == null) {
            return;
        }
        boolean isDynamicHasImage;
        boolean isDynamicHasVideo = mDynamicDetailBean.getVideo() != null;
        String content = "";
        String dynamic_type = "";
        switch (share_media) {
            case FORWARD:
                // Text is used only when there are neither images nor video. Video is checked
                // last, so a dynamic with both images and video is forwarded as dynamic_video with
                // the video label.
                isDynamicHasImage = mDynamicDetailBean.getImages() != null
                        && !mDynamicDetailBean.getImages().isEmpty();
                if (!isDynamicHasImage && !isDynamicHasVideo) {
                    content = mDynamicDetailBean.getFriendlyContent();
                    dynamic_type = "dynamic_word";
                }
                if (isDynamicHasImage) {
                    content = "查看图片";
                    dynamic_type = "dynamic_image";
                }
                if (isDynamicHasVideo) {
                    content = "查看视频";
                    dynamic_type = "dynamic_video";
                }
                // Wraps the dynamic in a feeds letter and opens the send screen to repost it.
                Letter letter = new Letter(mDynamicDetailBean.getUserInfoBean().getName(),
                        content, "feeds");
                letter.setId(mDynamicDetailBean.getId() + "");
                letter.setDynamic_type(dynamic_type);
                SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                sendDynamicDataBean.setDynamicBelong(0);
                sendDynamicDataBean.setDynamicType(1);
                SendDynamicActivity.startToSendDynamicActivity(((BaseFragment) mView).getActivity(), sendDynamicDataBean, letter);
                break;
            case REPORT:
                if (handleTouristControl() || mDynamicDetailBean == null) {
                    return;
                }
                String url = "";
                // The preview URL starts as the first image's URL and is replaced by the video
                // cover whenever a video exists.
                if (mDynamicDetailBean.getImages() != null && !mDynamicDetailBean.getImages().isEmpty()) {
                    url = mDynamicDetailBean.getImages().get(0).getUrl();
                }
                if (mDynamicDetailBean.getVideo() != null) {
                    url = mDynamicDetailBean.getVideo().getCover().getUrl();
                }
                ReportResourceBean reportResourceBean = new ReportResourceBean(mDynamicDetailBean.getUserInfoBean(),
                        mDynamicDetailBean.getId() + "", "", url, mDynamicDetailBean.getFeed_content(), ReportType.DYNAMIC);
                // The description is visible when the dynamic has no paid node or its node is
                // paid.
                reportResourceBean.setDesCanlook(mDynamicDetailBean.getPaid_node() == null || mDynamicDetailBean.getPaid_node().isPaid());
                ReportActivity.startReportActivity(((BaseFragment) mView).getActivity(), reportResourceBean);
                mView.showBottomView(true);

                break;
            case COLLECT:
                if (handleTouristControl()) {
                    return;
                }
                handleCollect(mDynamicDetailBean);
                mView.showBottomView(true);
                break;
            case LETTER:
                // Same content choice as FORWARD, but the letter uses the dynamic source and goes
                // to the friend picker.
                isDynamicHasImage = mDynamicDetailBean.getImages() != null && !mDynamicDetailBean.getImages().isEmpty();
                isDynamicHasVideo = mDynamicDetailBean.getVideo() != null;
                if (!isDynamicHasImage && !isDynamicHasVideo) {
                    content = mDynamicDetailBean.getFriendlyContent();
                    dynamic_type = "dynamic_word";
                }
                if (isDynamicHasImage) {
                    content = "查看图片";
                    dynamic_type = "dynamic_image";
                }
                if (isDynamicHasVideo) {
                    content = "查看视频";
                    dynamic_type = "dynamic_video";
                }
                Letter letterl = new Letter(mDynamicDetailBean.getUserInfoBean().getName(),
                        content, "dynamic");
                letterl.setId(mDynamicDetailBean.getId() + "");
                letterl.setDynamic_type(dynamic_type);
                ChooseFriendActivity.startChooseFriendActivity(((BaseFragment) mView).getActivity(), letterl);
                break;
            case DELETE:
                mView.showDeleteTipPopupWindow(mDynamicDetailBean);
                break;
            case CLASSIFY:
                mView.initPutCategoryPopWindwow(mView.getCurrentDynamic());
                break;
            case DISABLEUSER:
                // Acts on the author of the view's current dynamic, not on mDynamicDetailBean, and
                // reports the result in a snackbar.
                TSUerPerMissonUtil.getInstance().diableUser(mContext, mView.getCurrentDynamic().getUser_id(),
                        new TSUerPerMissonUtil.TaskListener() {
                            @Override
                            public void onSuccess(Object data) {
                                mView.showSnackSuccessMessage(mContext.getString(R.string.add_black_list_success));
                            }

                            @Override
                            public void onFailure(String message, int code) {
                                mView.showSnackErrorMessage(message);
                            }
                        });
                break;
            case BLACKLIST:
                // Toggles blacklisting of the current dynamic's author based on its blacked flag.
                if (mView.getCurrentDynamic().getUserInfoBean().getBlacked()) {
                    removeBlackLIst(mView.getCurrentDynamic().getUserInfoBean());
                } else {
                    addToBlackList(mView.getCurrentDynamic().getUserInfoBean());
                }

                break;
            case STICKTOP:
                StickTopFragment.startStickTopActivity(((BaseFragment) mView).getActivity(), "dynamic", mDynamicDetailBean.getId());
                break;
            case DOWNLOAD:
                // A download starts only for video dynamics, using the isDynamicHasVideo value
                // computed at the top of the method.
                if (isDynamicHasVideo) {
                    downloadFile(mDynamicDetailBean.getVideo().getResource().getUrl());
                }
                break;
            default:
        }
    }

    @Override
    public void handleUserFollowState(UserInfoBean userInfoBean) {
        // The repository changes the follow state. The updated user goes to the view and
        // updateList broadcasts the current dynamic; any error shows the network message.
        addSubscription(getUserInfoRepository().handleUserFollow(userInfoBean).subscribe(userInfoBean1 -> {
            mView.updateUserFollowState(userInfoBean1);
            updateList();
        }, throwable -> mView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))));
    }

    @Override
    protected void onDownloadEvent(Status downloadEvent) {
        super.onDownloadEvent(downloadEvent);
        // For a Succeed event with a selected dynamic, onSuccess runs with no share type, which posts
        // the list update.
        if (downloadEvent instanceof Succeed && mDynamicDetailBean != null) {
            onSuccess(null, mDynamicDetailBean.getId());
        }

    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicDetailBean) {
        // When the deletion leaves the list empty, the hosting activity is finished, closing the
        // screen.
        super.deleteDynamic(dynamicDetailBean);
        if (mView.getListDatas().isEmpty()) {
            if (mView != null && ((BaseFragment) mView).getActivity() != null) {
                ((BaseFragment) mView).getActivity().finish();
            }
        }
    }

    @Override
    public void handleLike(boolean isLiked, Long feedId, int position) {
        // The digger list is patched locally only when it exists. Unliking removes the first entry
        // with the user's own id; liking puts a new entry at the front, with its id taken from the
        // current time. updateList then broadcasts before the base class handles the like.
        if (mView.getCurrentDynamic().getDigUserInfoList() != null) {
            if (!isLiked) {
                List<DynamicDigListBean> dynamicDigListBeen = mView.getCurrentDynamic().getDigUserInfoList();
                for (int i = 0, len = dynamicDigListBeen.size(); i < len; i++) {
                    if (dynamicDigListBeen.get(i).getUser_id() == AppApplication.getMyUserIdWithdefault()) {
                        dynamicDigListBeen.remove(i);
                        break;
                    }
                }
            } else {
                // Needs the user's own info from the repository; the new entry copies its user id.
                UserInfoBean digUserInfoBean = getUserInfoRepository().getUserInfo(AppApplication.getMyUserIdWithdefault());
                DynamicDigListBean dynamicDigListBean = new DynamicDigListBean();
                dynamicDigListBean.setUser_id(digUserInfoBean.getUser_id());
                dynamicDigListBean.setId(System.currentTimeMillis());
                dynamicDigListBean.setDiggUserInfo(digUserInfoBean);
                mView.getCurrentDynamic().getDigUserInfoList().add(0, dynamicDigListBean);
            }
        }
        updateList();
        super.handleLike(isLiked, feedId, position);
    }

    @Override
    public void updateList() {
        // Broadcasts the view's current dynamic with a refresh flag under the event_update_dynamic
        // tag; subscribers must read these same key strings.
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamic_detail_data", mView.getCurrentDynamic());
        bundle.putBoolean("dynamic_list_need_refresh", true);
        EventBus.getDefault().post(bundle, "event_update_dynamic");
    }

    @Override
    public void onSuccess(Share share_media, Long dynamicId) {
        super.onSuccess(share_media, dynamicId);
        // Broadcasts only when both a dynamic id and a selected dynamic exist.
        if (dynamicId != null && mDynamicDetailBean != null) {
            updateList();
        }
    }

    @Override
    public void adoptQAAnswer(DynamicDetailBean answer) {
    }

    @Override
    public void handleCatFollowState(Long pinned_id, boolean hasFollowed) {
        // After the repository call, the first topic is updated in place. hasFollowed true with 10
        // followers gives unfollowed and 9; false with 10 gives followed and 11. The topic is then
        // posted under event_update_circle_info.
        mCircleRepository.handleCircleFollowState(pinned_id, hasFollowed);
        CircleListBean circleListBean = mView.getCurrentDynamic().getTopics().get(0);
        circleListBean.setHas_followed(!hasFollowed);
        circleListBean.setFollowers_count(circleListBean.getFollowers_count() + (hasFollowed ? -1 : 1));
        EventBus.getDefault().post(circleListBean, "event_update_circle_info");
    }

    @Override
    public void updateDynamic(Bundle dynamicBean) {
    }

    @Override
    public void handleSendDynamic(final DynamicDetailBean dynamicBeanV2) {
        // Builds the send data on the computation scheduler. Index 1 of the result is a list
        // position, with -1 meaning none, so the view shows the new dynamic only when a position
        // exists; the boolean tells it whether a letter is attached. Errors are only printed.
        Subscription set = Observable.just(dynamicBeanV2).observeOn(Schedulers.computation()).map(dynamicBeanV21 -> {
            return handleSendDynamicData(dynamicBeanV2);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(sendDynamicDataBeanIntegerList -> {
            if (sendDynamicDataBeanIntegerList[1] != -1) {
                mView.showNewDynamic(sendDynamicDataBeanIntegerList[1], dynamicBeanV2.getMLetter() == null ? false : true);
            }
        }, Throwable::printStackTrace);
        addSubscription(set);
    }
}
