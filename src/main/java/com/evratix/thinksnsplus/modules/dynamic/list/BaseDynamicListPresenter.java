/*
 * Handles user actions on a list of dynamics shown by a DynamicContract.View. These are liking,
 * deleting, collecting, sharing through a popup, blacklisting and downloading. Each action changes
 * the view's list in place and sends the change to BaseDynamicRepository. showSharePopupWindow
 * stores the chosen dynamic in mDynamicDetailBean, and each popup item calls onCustomCallBack,
 * which DynamicPresenter routes into handleShare and onStart, so the popup must be shown before
 * those run. Dynamics posted or updated elsewhere arrive over EventBus and are merged by
 * handleSendDynamicData. Loaded ids live in a static map that every presenter instance shares
 * through DynamicIdHelper.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;
import com.evratix.thinksnsplus.data.source.local.CommonCacheImpl;
import com.evratix.thinksnsplus.data.source.local.LocalDynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.FindRepository;
import com.zhiyi.rxdownload3.RxDownload;
import com.zhiyi.rxdownload3.core.Status;
import com.zhiyi.rxdownload3.core.Succeed;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 动态列表的 presenter：点赞、删除、收藏、分享与更多操作、拉黑、下载视频，以及新发动态与别处更新的动态
 */
public abstract class BaseDynamicListPresenter<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
        extends AppBasePresenter<V> implements DynamicContract.Presenter, OnShareCallbackListener {

    /**
     * 各列表已载入的动态 id（键见 CommentDataFactory.getCommentDataId），视频页按之取同样的动态
     */
    private static final Map<Long, List<Long>> DYNAMIC_IDS = new HashMap<>();

    protected V mView;
    /**
     * Set from the FindRepository argument, so likes, deletes, collects, blacklisting and adoption
     * all go through that repository.
     */
    protected BaseDynamicRepository mDynamicRepository;
    protected FindRepository mCircleRepository;
    protected LocalDynamicDataSource mLocalDynamicDataSource;
    /**
     * Reads and writes the static DYNAMIC_IDS map, so ids saved through one presenter are visible
     * through every other.
     */
    protected final DynamicIdHelper mDynamicIdHelper = new DynamicIdHelper();
    /**
     * Circle cache backed by the circle list DAO of the app's DAO session, created together with
     * the presenter.
     */
    protected final CommonCacheImpl<CircleListBean> mCircleListDataSource = new CommonCacheImpl<CircleListBean>(
            CommonCacheImpl.getDaoSession(AppApplication.getContext()).getCircleListBeanDao()) {
    };
    /**
     * 本地待发的置顶评论：评论都直接发往服务器，本地没有
     */
    protected final TopDynamicCommentSource mTopDynamicCommentDataSource = feedMark -> new ArrayList<>();
    protected Subscription mSubscription;
    /**
     * Kept so that the cancel item and onStart can close the popup built in showSharePopupWindow.
     */
    protected ActionPopupWindow mSharePopWindow;
    /**
     * Created on the first WeChat or Moments share and reused afterwards.
     */
    protected UmengSharePolicyImpl mSharePolicy;
    /**
     * 正在操作（分享、收藏、删除...）的动态
     */
    protected DynamicDetailBean mDynamicDetailBean;

    public BaseDynamicListPresenter(V rootView, LocalDynamicDataSource localDynamicDataSource, FindRepository findRepository,
                                    CommentRepository commentRepository) {
        super(rootView);
        mView = rootView;
        mLocalDynamicDataSource = localDynamicDataSource;
        mCircleRepository = findRepository;
        // The same FindRepository instance serves as both the circle repository and the dynamic
        // repository.
        mDynamicRepository = findRepository;
    }

    @Override
    protected boolean useEventBus() {
        // Needed for the @Subscriber methods below to receive send and update events.
        return true;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No local cache is read: the view always gets null as cached data, with isLoadMore passed
        // through as given.
        mView.onCacheResponseSuccess(null, isLoadMore);
    }

    /**
     * 存下这一页
     */
    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Saves every dynamic of the page to the local source whatever isLoadMore is, and always
        // reports success.
        mLocalDynamicDataSource.saveMultiData(data);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * 一页动态取回后：解析正文
     */
    protected void handleDynamicList(List<DynamicDetailBean> dynamics) {
        // Runs handleData on each dynamic in place; the list is neither copied nor filtered.
        for (DynamicDetailBean dynamic : dynamics) {
            dynamic.handleData();
        }
    }

    /**
     * 本地还未发出的该圈子的动态：动态都直接发往服务器，本地没有
     */
    protected List<DynamicDetailBean> getCachedDynamicList(Long circleId) {
        // Returns a fresh empty list on each call, so callers may add to it.
        return new ArrayList<>();
    }

    /**
     * 列表中 position 处的动态点赞或取消（已是这个状态则不再计数）
     */
    @Override
    public void handleLike(boolean isLiked, Long feedId, int position) {
        // Stops here, without touching the list or the server, when handleTouristControl reports
        // true.
        if (handleTouristControl()) {
            return;
        }
        DynamicDetailBean dynamic = mView.getListDatas().get(position);
        // The count changes only on a real state change: has_digg false with 5 likes and isLiked
        // true gives has_digg true and 6, and repeating the same call leaves it at 6.
        if (dynamic.getHas_digg() != isLiked) {
            dynamic.setHas_digg(isLiked);
            dynamic.setFeed_digg_count(dynamic.getFeed_digg_count() + (isLiked ? 1 : -1));
        }
        // The row is redrawn and the request is sent even when the state did not change.
        mView.refreshData(position);
        mDynamicRepository.handleLike(isLiked, feedId);
    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicBean) {
        // indexOf relies on the bean's equals. A dynamic not found in the list (-1) skips the view
        // update but still goes on to the deletes below.
        int position = mView.getListDatas().indexOf(dynamicBean);
        if (position != -1) {
            mView.getListDatas().remove(position);
            mView.refreshData();
        }
        // The local copy is always deleted; the server call is made only for an id that is neither
        // null nor 0.
        mLocalDynamicDataSource.deleteDynamic(dynamicBean);
        if (dynamicBean.getId() != null && dynamicBean.getId() != 0) {
            mDynamicRepository.deleteDynamic(dynamicBean.getId());
        }
    }

    @Override
    public void adoptQAAnswer(DynamicDetailBean dynamicBean) {
    }

    /**
     * 新发的动态：若列表中已有（同 id 或同 feed_mark）则替换之
     *
     * @return {新动态应插入的位置, 已有的位置（没有为 -1）}
     */
    protected int[] handleSendDynamicData(DynamicDetailBean dynamicBean) {
        // Replaces the first matching row in the view's own list, so the caller must refresh the
        // view afterwards.
        List<DynamicDetailBean> list = mView.getListDatas();
        for (int i = 0; i < list.size(); i++) {
            DynamicDetailBean old = list.get(i);
            // A non-null feed_mark decides on its own and ids are then ignored; otherwise both ids
            // must be non-null and equal. When the feed_mark and id are both null, nothing
            // matches.
            boolean same = dynamicBean.getFeed_mark() != null ? dynamicBean.getFeed_mark().equals(old.getFeed_mark())
                    : dynamicBean.getId() != null && dynamicBean.getId().equals(old.getId());
            if (same) {
                list.set(i, dynamicBean);
                // A match at index 2 returns {2, 2}; no match returns {0, -1} and leaves the list
                // as it was.
                return new int[]{i, i};
            }
        }
        return new int[]{0, -1};
    }

    /**
     * 发动态页发出了一条动态
     */
    @Subscriber(tag = "event_send_dynamic_to_list")
    public void onSendDynamic(DynamicDetailBean dynamicBean) {
        // handleSendDynamic is left to the subclass, which decides whether the dynamic belongs to
        // this list.
        handleSendDynamic(dynamicBean);
    }

    /**
     * 别处更新了一条动态（"dynamic_detail_data"）：替换列表中的这条
     */
    @Subscriber(tag = "event_update_dynamic")
    public void updateDynamic(Bundle bundle) {
        DynamicDetailBean dynamic = bundle.getParcelable("dynamic_detail_data");
        // Only replaces a row that already exists: a dynamic this list has not loaded is not
        // inserted, and the view is refreshed only on a match.
        if (dynamic != null && handleSendDynamicData(dynamic)[1] != -1) {
            mView.refreshData();
        }
    }

    @Override
    public void showSharePopupWindow(DynamicDetailBean dynamicBean) {
        // Stored for the popup items, which act on mDynamicDetailBean later.
        mDynamicDetailBean = dynamicBean;
        // Compares the author with the signed-in user's id; a null author counts as not mine.
        boolean isMine = dynamicBean.getUser_id() != null && dynamicBean.getUser_id() == AppApplication.getMyUserId();
        // The delete item gets no text for other users' dynamics, and the collect item reads
        // uncollect when the dynamic is already collected. The view must be a Fragment for the
        // cast passed to with(...).
        mSharePopWindow = ActionPopupWindow.builder()
                .item1Str(mContext.getString(R.string.share_platform_wechat))
                .item2Str(mContext.getString(R.string.share_platform_moment))
                .item3Str(mContext.getString(dynamicBean.getHas_collect() ? R.string.dynamic_uncollect : R.string.dynamic_collect))
                .item4Str(isMine ? mContext.getString(R.string.dynamic_delete) : null)
                .bottomStr(mContext.getString(android.R.string.cancel))
                .item1ClickListener(() -> onCustomCallBack(Share.WEIXIN))
                .item2ClickListener(() -> onCustomCallBack(Share.WEIXIN_CIRCLE))
                .item3ClickListener(() -> onCustomCallBack(Share.COLLECT))
                .item4ClickListener(() -> onCustomCallBack(Share.DELETE))
                .bottomClickListener(() -> mSharePopWindow.hide())
                .with(((Fragment) mView).getActivity())
                .build();
        mSharePopWindow.show();
    }

    /**
     * 分享面板上选了 share：分享到外部平台，或交给 listener.onStart 处理应用自己的操作
     */
    protected void handleShare(Share share, DynamicDetailBean dynamicBean, CircleListBean circle, OnShareCallbackListener listener) {
        // Collect, delete and any other non-WeChat choice go straight to listener.onStart without
        // building share content.
        if (share != Share.WEIXIN && share != Share.WEIXIN_CIRCLE) {
            listener.onStart(share);
            return;
        }
        if (mSharePolicy == null) {
            mSharePolicy = new UmengSharePolicyImpl(mContext);
        }
        TSShareContent content = new TSShareContent();
        // A dynamic takes precedence over the circle: type 0 with the dynamic's id, the app name
        // and its friendly content. With dynamicBean null it is type 1 with the circle's id, name
        // and description, so circle must then be non-null.
        content.setType(dynamicBean != null ? 0 : 1);
        content.setResourceId(dynamicBean != null ? dynamicBean.getId() : circle.getId());
        content.setTitle(dynamicBean != null ? mContext.getString(R.string.app_name) : circle.getName());
        content.setContent(dynamicBean != null ? dynamicBean.getFriendlyContent() : circle.getDesc());
        mSharePolicy.setShareContent(content);
        // WEIXIN shares to a chat; the only other share that reaches this point, WEIXIN_CIRCLE,
        // shares to Moments. Both run against the view's activity.
        if (share == Share.WEIXIN) {
            mSharePolicy.shareWechat(((Fragment) mView).getActivity(), listener);
        } else {
            mSharePolicy.shareMoment(((Fragment) mView).getActivity(), listener);
        }
    }

    @Override
    public void onStart(Share share) {
        // The popup is null before it is first shown; otherwise any share start closes it.
        if (mSharePopWindow != null) {
            mSharePopWindow.dismiss();
        }
    }

    @Override
    public void onSuccess(Share share, Long resourceId) {
        // A null share gets no success message.
        if (share != null) {
            mView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
        }
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        mView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
    }

    /**
     * 收藏或取消收藏
     */
    protected void handleCollect(DynamicDetailBean dynamicBean) {
        // The flag is flipped before the request, so the repository receives the new state: false
        // becomes true, the call sends true, and collect_success is shown.
        dynamicBean.setHas_collect(!dynamicBean.getHas_collect());
        mDynamicRepository.handleCollect(dynamicBean.getHas_collect(), dynamicBean.getId());
        mView.showSnackSuccessMessage(mContext.getString(dynamicBean.getHas_collect() ? R.string.collect_success : R.string.collect_cancel));
    }

    protected void addToBlackList(UserInfoBean userInfoBean) {
        // The user bean is marked locally before the request is sent; removeBlackLIst does the
        // same with false.
        userInfoBean.setBlacked(true);
        mDynamicRepository.handleBlackList(true, userInfoBean.getUser_id());
    }

    protected void removeBlackLIst(UserInfoBean userInfoBean) {
        userInfoBean.setBlacked(false);
        mDynamicRepository.handleBlackList(false, userInfoBean.getUser_id());
    }

    /**
     * 下载到公共的下载目录
     */
    protected void downloadFile(String url) {
        // The download subscription is registered through addSubscription; each status goes to
        // onDownloadEvent and a failure goes to handleError.
        addSubscription(RxDownload.create(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
                .subscribe(this::onDownloadEvent, this::handleError));
    }

    protected void onDownloadEvent(Status downloadEvent) {
        // Only the Succeed status shows a message, which includes the saved file's path; progress
        // and other statuses are ignored.
        if (downloadEvent instanceof Succeed) {
            mView.showSnackSuccessMessage(mContext.getString(R.string.download_save_success, ((Succeed) downloadEvent).file.getPath()));
        }
    }

    protected void handleError(Throwable throwable) {
        // Every download error shows the same network message, without inspecting the throwable.
        mView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
    }

    /**
     * Source of the top comments for a dynamic, looked up by feed mark.
     */
    public interface TopDynamicCommentSource {
        List<DynamicCommentBean> getTopDynamicComments(Long feedMark);
    }

    /**
     * 列表载入的动态 id
     */
    public static class DynamicIdHelper {

        public List<Long> getDynamicIds(Long key) {
            List<Long> ids = DYNAMIC_IDS.get(key);
            // A missing key returns a new empty list that is not stored in the map, so adding to
            // it changes nothing saved.
            return ids == null ? new ArrayList<>() : ids;
        }

        public void saveDynamicIds(Long key, List<Long> ids) {
            // Replaces any list already saved under the key, holding the caller's list object
            // itself.
            DYNAMIC_IDS.put(key, ids);
        }
    }
}
