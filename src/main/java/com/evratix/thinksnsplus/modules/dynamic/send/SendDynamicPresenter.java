/*
 * Publishes a dynamic. sendDynamic checks guest access and empty input, builds a
 * DynamicDetailBean, and attaches the resource and circle from the data bean. One Rx chain then
 * uploads the photos in order, uploads the optional video and its cover, and sends the bean
 * through the base dynamic repository. On success the returned bean is given the current user,
 * saved to the local data source and posted to the lists. Uploads go through upload, which turns
 * each file into a server node, and fileUrl, which turns a node into a file URL.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import org.simple.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 发动态：传图片或视频（连同取自视频一帧的封面），发出后交给各动态列表（"event_send_dynamic_to_list"）并存到本地
 */
public class SendDynamicPresenter extends AppBasePresenter<SendDynamicContract.View> implements SendDynamicContract.Presenter {

    @Inject
    LocalDynamicDataSource mLocalDynamicDataSource;

    private final UpLoadRepository mUpLoadRepository;

    @Inject
    public SendDynamicPresenter(SendDynamicContract.View rootView, ServiceManager serviceManager) {
        super(rootView);
        // The upload repository is created here from the ServiceManager rather than injected.
        mUpLoadRepository = new UpLoadRepository(serviceManager);
    }

    @Override
    public void sendDynamic(String content, List<ImageBean> photos, SendDynamicDataBean data, Letter letter, int tollAmount) {
        // Returns with nothing sent when the guest-access check reports that it has handled the
        // action.
        if (handleTouristControl()) {
            return;
        }
        // Content must be non-null because it is trimmed. The send is rejected only when all four
        // are empty: whitespace-only text, no photos, no video and no letter. Any one of them is
        // enough to publish.
        if (TextUtils.isEmpty(content.trim()) && photos.isEmpty() && data.getVideoInfo() == null && letter == null) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.dynamic_content_empty));
            return;
        }
        DynamicDetailBean dynamic = new DynamicDetailBean();
        dynamic.setFeed_content(content.trim());
        dynamic.setMLetter(letter);
        // A paid node is added only for a positive amount; 0 (free) leaves it unset.
        if (tollAmount > 0) {
            dynamic.setPaid_node(new DynamicDetailBean.PaidNote(tollAmount));
        }
        attach(dynamic, data);
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.dynamic_sending));
        // concatMap uploads one photo at a time, so the images list keeps the same order as
        // photos. With no photos, toList emits an empty list and the chain goes on.
        addSubscription(Observable.from(photos)
                .concatMap(photo -> upload(photo.getImgUrl(), photo.getImgMimeType())
                        .map(node -> new DynamicDetailBean.ImagesBean(fileUrl(node), photo.getWidth(), photo.getHeight())))
                .toList()
                .flatMap(images -> {
                    dynamic.setImages(images);
                    // Without a video the bean goes straight to sending. Otherwise the video is
                    // uploaded as "video/mp4", and its node must be numeric text, because
                    // Integer.valueOf throws on anything else.
                    return data.getVideoInfo() == null ? Observable.just(dynamic) : upload(data.getVideoInfo().getPath(), "video/mp4").flatMap(node -> {
                        dynamic.setVideo(new DynamicDetailBean.Video(Integer.valueOf(node), fileUrl(node)));
                        // The cover is uploaded only after the video node is set, because
                        // uploadCover writes into dynamic.getVideo().
                        return uploadCover(dynamic, data.getVideoInfo().getPath());
                    });
                })
                .flatMap(getBaseDynamicRepository()::sendDynamic)
                .subscribe(new BaseSubscriber<DynamicDetailBean>() {
                    @Override
                    protected void onSuccess(DynamicDetailBean sent) {
                        // The returned bean is given the logged-in user and processed before
                        // anything else reads it. It is then saved, broadcast, and finally the
                        // view is told to close.
                        sent.setUserInfoBean(AppApplication.getmCurrentLoginAuth().getUser());
                        sent.handleData();
                        mLocalDynamicDataSource.saveSingleData(sent);
                        mRootView.dismissSnackBar();
                        EventBus.getDefault().post(sent, "event_send_dynamic_to_list");
                        mRootView.sendDynamicSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Server-side failure: the server's message is shown, and the screen stays
                        // open so the user can retry.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any thrown error, including one from inside the chain, is shown as a
                        // generic network error.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * 传一个文件，得到它的节点
     */
    private Observable<String> upload(String path, String mimeType) {
        // The file is compressed and uploaded, and only the node from the result is kept. Every
        // photo, video and cover upload passes through here.
        return mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, path, "public", mimeType).map(UploadTaskResult::getNode);
    }

    /**
     * 视频的封面：取视频的一帧传上去（取不到帧时没有封面）
     */
    private Observable<DynamicDetailBean> uploadCover(DynamicDetailBean dynamic, String videoPath) {
        // The frame is read in the chain's flatMap step, on whatever thread runs it. It is saved
        // under a name that starts with the current millisecond time.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap frame = media.getFrameAtTime();
        String cover = FileUtils.saveBitmapToFile(mContext, frame, System.currentTimeMillis() + "video_cover.jpg");
        // If saving the frame gives no path, the dynamic is sent without a cover. Otherwise the
        // cover's size is taken from the frame bitmap.
        return cover == null ? Observable.just(dynamic) : upload(cover, "image/jpeg").map(node -> {
            dynamic.getVideo().setCover(new DynamicDetailBean.ImagesBean(fileUrl(node), frame.getWidth(), frame.getHeight()));
            return dynamic;
        });
    }

    private static String fileUrl(String node) {
        // Example: node "42" becomes APP_DOMAIN + "api/v2/files/42". Both the image and video URLs
        // are built this way.
        return ApiConfig.APP_DOMAIN + "api/v2/files/" + node;
    }

    /**
     * 动态所属的资源，及发到的圈子
     */
    private static void attach(DynamicDetailBean dynamic, SendDynamicDataBean data) {
        // The circle, if any, becomes the dynamic's only topic, independent of the resource chosen
        // below.
        if (data.getCircle() != null) {
            dynamic.setTopics(Collections.singletonList(data.getCircle()));
        }
        // Only the first non-null resource is attached, checked in this order: goods, knowledge,
        // info, activity, question, Q&A topic. Its type key and id become the repostable target.
        if (data.getGoodsBean() != null) {
            dynamic.setCommodity(data.getGoodsBean());
            dynamic.setRepostable("mall_commodities", data.getGoodsBean().getId());
        } else if (data.getmKownledgeBean() != null) {
            dynamic.setKnowledge(data.getmKownledgeBean());
            dynamic.setRepostable("knowledge", data.getmKownledgeBean().getId());
        } else if (data.getmInfoBean() != null) {
            dynamic.setInfoBean(data.getmInfoBean());
            dynamic.setRepostable("infos", data.getmInfoBean().getId());
        } else if (data.getmActivitiesBean() != null) {
            dynamic.setActivitiesBean(data.getmActivitiesBean());
            dynamic.setRepostable("events", data.getmActivitiesBean().getId());
        } else if (data.getmQabean() != null) {
            dynamic.setQaBean(data.getmQabean());
            // The question id is widened to long to match the other repostable ids.
            dynamic.setRepostable("questions", (long) data.getmQabean().getId());
        } else if (data.getQATopicListBean() != null) {
            dynamic.setQATopicListBean(data.getQATopicListBean());
            dynamic.setRepostable("qa_topics", data.getQATopicListBean().getId());
        }
    }
}
