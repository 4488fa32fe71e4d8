/*
 * Shows a list of dynamics as cards, or, for the video type, as a two-column grid of covers, and
 * passes user actions to DynamicContract.Presenter. The arguments read in onCreate answer the
 * presenter's questions about the list type and the owning resource. The presenter then calls back
 * with refreshes, new-dynamic positions and delete confirmations. Comments open through a
 * host-supplied OnCommentClickListener when one is set, and otherwise in a DynamicCommentFragment
 * added to this page. The protected hooks decide which tags, buttons and actions a card shows.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.widget.DynamicDetailMenuViewV2;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListAdapter;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 动态列表：参数 "dynamic_type" 为列表类型（见 {@link DynamicContract.View#getDynamicType}），
 * "bundle_application_source_id" 为所属知识、商品或问题的 id，"bundle_activity_id"、"bundle_info_id" 为所属的活动、资讯
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBean>
        implements DynamicContract.View<DynamicContract.Presenter> {

    /**
     * List type, "new" when no argument is given; it selects the video layout here and the request
     * parameters in the presenter.
     */
    private String mDynamicType;
    /**
     * Ids of the owning resource, activity and info; a missing argument reads as 0, meaning none.
     */
    private long mSourceId;
    private long mActivityId;
    private long mInfoId;
    private OnCommentClickListener mOnCommentClickListener;
    /**
     * Created on the first comment tap and reused for later dynamics.
     */
    private DynamicCommentFragment mCommentFragment;

    public static DynamicFragment newInstance(String dynamicType) {
        // Sets only the type; the owning ids are left absent and read as 0.
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type", dynamicType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to an empty bundle, so the defaults below apply.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mDynamicType = args.getString("dynamic_type", "new");
        mSourceId = args.getLong("bundle_application_source_id");
        mActivityId = args.getLong("bundle_activity_id");
        mInfoId = args.getLong("bundle_info_id");
        // Injects the presenter, which is built with this fragment as its view.
        DynamicPresenterComponentImpl.builder()
                .appComponent(AppApplication.getAppComponent())
                .dynamicPresenterModule(new DynamicPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        setRvListBg();
        // Video lists replace the layout manager with a two-column vertical staggered grid.
        if (isVideoList()) {
            mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * 视频列表两列排开，每条是一段视频的封面
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (isVideoList()) {
            DynamicVideoListAdapter video = new DynamicVideoListAdapter();
            // Tapping like on a cover likes it when it is not yet liked and unlikes it otherwise,
            // by passing the negated has_digg.
            video.setOnLikeClickLisenler((view, position, data) -> mPresenter.handleLike(!data.getHas_digg(), data.getId(), position));
            MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getActivity(), mListDatas).addItemViewDelegate(video);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens the video page of type dynamic_video at the tapped dynamic.
                    VideoListActivity.startVideoListActivity(getActivity(), "dynamic_video", mListDatas.get(position));
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            return adapter;
        }
        // Card lists register both delegates: ImageItem matches only dynamics with a video or
        // images, while WordItem accepts every dynamic.
        return new MultiItemTypeAdapter<>(getActivity(), mListDatas)
                .addItemViewDelegate(new ImageItem())
                .addItemViewDelegate(new WordItem());
    }

    private boolean isVideoList() {
        // The constant comes first, so a null type gives false.
        return ApiConfig.DYNAMIC_TYPE_ONLY_VIDEO.equals(mDynamicType);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    protected float getItemDecorationSpacing() {
        return 8;
    }

    protected void setRvListBg() {
        mRvList.setBackgroundResource(R.color.bgColor);
    }

    /**
     * 条目上是否标出来自的商品、知识、活动
     */
    protected boolean isNeedShowGoodsTag() {
        return true;
    }

    protected boolean isNeedShowKownTag() {
        return true;
    }

    protected boolean isNeedShowActivityTag() {
        return true;
    }

    /**
     * 列表中是否插广告（本应用的动态列表没有广告）
     */
    protected boolean showAdvert() {
        return false;
    }

    /**
     * 是否显示“上次看到这里”（本应用不记上次看到的位置）
     */
    protected boolean isNeedReadHereView() {
        return false;
    }

    /**
     * 列表所在的页面，如 from_goods_detial
     */
    protected String detailPageFrom() {
        return null;
    }

    /**
     * 是否是问题的回答列表之外的列表
     */
    protected boolean isNormalQaDetail() {
        return true;
    }

    /**
     * 是否可采纳为答案
     */
    protected boolean isAdoptable(DynamicDetailBean dynamicBean) {
        return false;
    }

    /**
     * 点评论是否可以评论
     */
    protected boolean isCommentEnabled() {
        return true;
    }

    /**
     * 是否显示评论按钮
     */
    protected boolean isShowCommentEntry() {
        return true;
    }

    /**
     * 刷新前复位列表的状态
     */
    protected void resetState() {
        // Subclasses can extend this to clear their own state; here it only scrolls back to the
        // top.
        mRvList.scrollToPosition(0);
    }

    public void onRefresh() {
        resetState();
        // Resets the page counter, then requests the first page with the default max id rather
        // than as a load-more.
        mPage = DEFAULT_PAGE;
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // The last loaded item's id becomes the cursor for the next page; the list must not be
        // empty.
        return data.get(data.size() - 1).getId();
    }

    @Override
    public String getDynamicType() {
        return mDynamicType;
    }

    @Override
    public long getSourceId() {
        return mSourceId;
    }

    @Override
    public long getActivityId() {
        return mActivityId;
    }

    @Override
    public long getInfoId() {
        return mInfoId;
    }

    @Override
    public void showNewDynamic(int position, boolean isForward) {
        // The empty view is hidden first because the list may have been empty before the new
        // dynamic arrived.
        setEmptyViewVisiable(false);
        refreshData();
        mRvList.scrollToPosition(position);
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean) {
        // The position is looked up only when the user confirms, so it reflects the list at that
        // moment.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> doDeleteDynamic(dynamicBean, mListDatas.indexOf(dynamicBean)), true);
    }

    protected void doDeleteDynamic(DynamicDetailBean dynamicBean, int position) {
        // Subclasses can override this; here the position is not used because the presenter finds
        // the dynamic in the list itself.
        mPresenter.deleteDynamic(dynamicBean);
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    /**
     * 评论：交给所在页面，没有时在本页底部弹出评论
     */
    private void showComment(DynamicDetailBean dynamicBean, int position) {
        // The listener writes the new comment count into the dynamic and redraws only its row, at
        // the position captured when the comments were opened.
        CommentFragment.OnCommentCountUpdateListener listener = count -> {
            dynamicBean.setFeed_comment_count(count);
            refreshData(position);
        };
        // A host-supplied listener takes over entirely, and no panel is added to this page.
        if (mOnCommentClickListener != null) {
            mOnCommentClickListener.showCommentView(dynamicBean, position, listener);
            return;
        }
        if (mCommentFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic", dynamicBean);
            mCommentFragment = DynamicCommentFragment.newInstance(bundle);
            // commitNow attaches the fragment to fl_ts_body synchronously, so setting the listener
            // just after acts on a fragment that is already added.
            getChildFragmentManager().beginTransaction().add(R.id.fl_ts_body, mCommentFragment).commitNow();
        } else {
            // Later taps reuse the panel: it is pointed at the new dynamic and its comments are
            // reloaded.
            mCommentFragment.updateDynamicDetailBean(dynamicBean);
            mCommentFragment.refreshComment();
        }
        // Set on every call, so count updates go to the dynamic currently shown.
        mCommentFragment.setOnCommentCountUpdateListener(listener);
    }

    /**
     * 点评论时由所在页面显示评论
     */
    public interface OnCommentClickListener {
        /**
         * The host should call the given listener with the new count to keep the card's count in
         * sync.
         */
        void showCommentView(DynamicDetailBean dynamicBean, int position, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener);
    }

    /**
     * 文字动态：发布者、时间、正文、来自的资源，底部点赞、评论、更多
     */
    class WordItem implements ItemViewDelegate<DynamicDetailBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_dynamic_list_word;
        }

        @Override
        public boolean isForViewType(DynamicDetailBean item, int position) {
            // Accepts every dynamic, including those that have images.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCounts) {
            ImageUtils.loadCircleUserHeadPic(dynamic.getUserInfoBean(), holder.getView(R.id.iv_headpic));
            // A missing user shows an empty name, while the avatar loader still receives the null
            // user.
            holder.setText(R.id.tv_name, dynamic.getUserInfoBean() == null ? "" : dynamic.getUserInfoBean().getName());
            holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(dynamic.getCreated_at()));
            holder.setText(R.id.tv_content, dynamic.getFriendlyContent());
            // Empty text hides the content view instead of leaving a blank line.
            holder.setVisible(R.id.tv_content, TextUtils.isEmpty(dynamic.getFriendlyContent()) ? View.GONE : View.VISIBLE);
            String from = getFromTitle(dynamic);
            // The from line is hidden when no resource title applies.
            holder.setText(R.id.tv_from, from == null ? "" : getString(R.string.dynamic_from, from));
            holder.setVisible(R.id.tv_from, from == null ? View.GONE : View.VISIBLE);
            DynamicDetailMenuViewV2 menu = holder.getView(R.id.dd_dynamic_tool);
            menu.showCircleState(false, true, null, null);
            menu.setcommentIpunt(View.GONE);
            // Slot 0 shows the formatted like count with the liked state; slot 1 shows the comment
            // count and is never highlighted.
            menu.setItemTextAndStatus(ConvertUtils.numberConvert(dynamic.getFeed_digg_count()), dynamic.getHas_digg(), 0);
            menu.setItemTextAndStatus(ConvertUtils.numberConvert(dynamic.getFeed_comment_count()), false, 1);
            // The comment entry follows isShowCommentEntry, and the edit entry is always hidden.
            holder.setVisible(R.id.ll_dynamic_detail_comment, isShowCommentEntry() ? View.VISIBLE : View.GONE);
            holder.setVisible(R.id.ll_dynamic_detail_edit, View.GONE);
            // The adopt button is shown only when isAdoptable allows it, which this class never
            // does.
            menu.setAdoptContainerVisible(isAdoptable(dynamic) ? View.VISIBLE : View.GONE);
            holder.setOnClickListener(R.id.ll_dynamic_detail_adopt, v -> mPresenter.adoptQAAnswer(dynamic));
            // Index 0 likes only a dynamic that has an id, index 1 opens comments only when
            // isCommentEnabled, and 2 or 3 open the more-actions popup; any other index does
            // nothing.
            menu.setOnItemClickListener((parent, v, index) -> {
                if (index == 0 && dynamic.getId() != null) {
                    mPresenter.handleLike(!dynamic.getHas_digg(), dynamic.getId(), position);
                } else if (index == 1 && isCommentEnabled()) {
                    showComment(dynamic, position);
                } else if (index == 2 || index == 3) {
                    mPresenter.showSharePopupWindow(dynamic);
                }
            });
        }

        /**
         * 动态来自的资源名，没有为 null
         */
        private String getFromTitle(DynamicDetailBean dynamic) {
            // Resources are checked in a fixed order: knowledge, commodity, activity, then
            // question. A dynamic with both a knowledge item and a commodity shows the knowledge
            // title, and switching off isNeedShowKownTag makes it fall through to the commodity.
            if (dynamic.getKnowledge() != null && isNeedShowKownTag()) {
                return dynamic.getKnowledge().getTitle();
            }
            if (dynamic.getCommodity() != null && isNeedShowGoodsTag()) {
                return dynamic.getCommodity().getTitle();
            }
            if (dynamic.getActivitiesBean() != null && isNeedShowActivityTag()) {
                return dynamic.getActivitiesBean().getTitle();
            }
            return dynamic.getQaBean() != null && isNormalQaDetail() ? dynamic.getQaBean().getTitle() : null;
        }
    }

    /**
     * 图片（或视频）动态：再加第一张图（视频的封面）
     */
    class ImageItem extends WordItem {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_dynamic_list_image;
        }

        @Override
        public boolean isForViewType(DynamicDetailBean item, int position) {
            // && binds tighter than ||, so this means a video, or else a non-null and non-empty
            // image list.
            return item.getVideo() != null || item.getImages() != null && !item.getImages().isEmpty();
        }

        @Override
        public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCounts) {
            super.convert(holder, dynamic, lastT, position, itemCounts);
            // A video's cover is preferred; otherwise the first image is used, which isForViewType
            // has already required to exist.
            DynamicDetailBean.ImagesBean image = dynamic.getVideo() != null ? dynamic.getVideo().getCover() : dynamic.getImages().get(0);
            // A null cover passes a null url to the loader.
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_dynamic_image), image == null ? null : image.getUrl());
        }
    }
}
