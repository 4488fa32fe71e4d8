/*
 * Coin-earning rules screen, shown inside CoinsFragment or standalone in CoinsObtainRuleActivity.
 * It has an optional invite block (copy code, invite picture, invited list), a daily check-in row,
 * a task list, and a separate block for the "task:be-liked" task. Data comes from a task list in
 * the arguments or from the presenter, which reports back through updateDate, updateCheckInInfo,
 * checkinSuccess and updateUserBalance. initView must build both adapters before initData runs,
 * because those callbacks notify them. Task updates and shown messages also ask a parent
 * CoinsFragment to refresh its coin total.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.rule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CheckInBean;
import com.evratix.thinksnsplus.data.beans.ZhiyiTaskBean;
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.evratix.thinksnsplus.widget.popwindow.TaskLookCountPopWindow;
import com.evratix.thinksnsplus.widget.popwindow.TaskLookWarnPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @Describe 积分获取规则页
 */
public class CoinsObtainRuleFragment extends TSFragment<CoinsObtainRuleContract.Persenter> implements OnRefreshListener, CoinsObtainRuleContract.View, TaskRuleAdapter.WarnClickListener,
        CoinsFragment.RefreshListener {

    /**
     * Argument key for the preloaded task list; CoinsObtainRuleActivity.start writes it and
     * initData reads it.
     */
    public static final String TASK_LIST_KEY = "task_list";
    /**
     * 积分任务列表
     */
    @BindView(R.id.rv_task)
    RecyclerView mRvTask;

    /**
     * 签到天数列表
     */
    @BindView(R.id.rv_checkin_list)
    RecyclerView mRvCheckInList;

    @BindView(R.id.txt_task_title)
    TextView mTxtTaskTitle;
    /**
     * 积分被赞任务
     */
    @BindView(R.id.tv_passive_like_dec)
    TextView mTvPassiveLikeDec;
    /**
     * 有赞积分
     */
    @BindView(R.id.txt_like_title)
    TextView mTxtLikeTitle;
    /**
     * 赞列表按钮
     */
    @BindView(R.id.tv_look_like_count)
    TextView mTvLookLikeCount;
    /**
     * 被打赏积分描述
     */
    @BindView(R.id.tv_passive_reward_dec)
    TextView mTvPassiveRewardDec;
    /**
     * 积分被打赏列表按钮
     */
    @BindView(R.id.tv_look_reward_count)
    TextView mTvLookRewardCount;

    /**
     * 邀请码
     */
    @BindView(com.evratix.thinksnsplus.R.id.tv_invite_code)
    TextView mTvInviteCode;

    /**
     * 复制邀请码
     */
    @BindView(R.id.tv_copy)
    TextView mTvCopy;

    /**
     * 复制图片
     */
    @BindView(R.id.tv_copy_image)
    TextView mTvCopyImage;
    /**
     * 邀请积分描述
     */
    @BindView(R.id.tv_invite_desc)
    TextView mTvInviteDesc;
    /**
     * 邀请列表按钮
     */
    @BindView(R.id.tv_look_invite_count)
    TextView mTvLookInviteCount;

    /**
     * 签到按钮
     */
    @BindView(R.id.bt_checkin)
    TextView mBtCheckin;

    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    @BindView(R.id.ll_tasklist_container)
    LinearLayout mLlTaskListContainer;

    @BindView(R.id.v_line_top)
    View mVlineTop;
    @BindView(R.id.ll_be_liked_container)
    View mLlBeLikedContainer;
    @BindView(R.id.v_line_beliked)
    View mVLineBeliked;
    @BindView(R.id.ll_checkin)
    View mLlCheckin;
    @BindView(R.id.v_line_checkin)
    View vLineCheckin;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(com.evratix.thinksnsplus.R.id.ll_bottom_container)
    View ll_bottom_container;


    @Inject
    CoinsObtainRulePresenter mInjectedHelper;

    /**
     * Set by updateDate to the first task of type "task:be-liked"; the like-count popup does
     * nothing while it is null.
     */
    private ZhiyiTaskBean mBeLikedTask;

    /**
     * Passed by reference to TaskRuleAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ZhiyiTaskBean> mTaskData = new ArrayList<>();// 这里把互动的任务也单独拓展出来显示
    /**
     * Non-null after initData reads the arguments or after an updateDate with initCoins; initData
     * skips the presenter reload while it is set.
     */
    private List<ZhiyiTaskBean> mTaskList;
    /**
     * Shared with CheckInAdapter and changed only in place, for the same reason as mTaskData.
     */
    private List<CheckInBean.CheckInListBean> mCheckInList = new ArrayList<>();
    private RecyclerView.Adapter mTaskAdapter;
    private CheckInAdapter mCheckInAdapter;
    /**
     * Last check-in state from updateCheckInInfo; checkinSuccess updates this object and
     * dereferences it without a null check, so that info must arrive first.
     */
    private CheckInBean mCheckInBean;
    private InvitedViewListener mInvitedViewListener;

    public static final int INVITED_VIEW_INDEX = 100;

    /**
     * Must be called before the invite-count button can be tapped, since the click handler calls
     * the listener unguarded.
     */
    public void setInvitedViewListener(InvitedViewListener invitedViewListener) {
        mInvitedViewListener = invitedViewListener;
    }

    /**
     * The bundle may be null or lack the task list; initData then falls back to loading through
     * the presenter.
     */
    public static CoinsObtainRuleFragment newInstance(Bundle bundle) {

        CoinsObtainRuleFragment fragment = new CoinsObtainRuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection runs in onCreate, which comes before the view is built, so the presenter is ready
     * for initView and initData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerCoinsObtainRuleComponent
                .builder()
                .appComponent(AppApplication.getAppComponent())
                .coinsObtainRuleModule(new CoinsObtainRuleModule(this))
                .build().inject(this);

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The pull gesture is off; reloads still come through the no-argument onRefresh that
        // CoinsFragment calls.
        mSmartRefreshLayout.setEnableRefresh(false);
        // Each button below uses throttleFirst of one second: the first tap acts, and any further
        // taps within that second are dropped.
        RxView.clicks(mTvLookInviteCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mInvitedViewListener.showInvitedView();
                });
        RxView.clicks(mBtCheckin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mPresenter.checkin();
                });

        RxView.clicks(mTvCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Quietly does nothing when there is no clipboard service or no logged-in
                    // user.
                    if (clip == null || AppApplication.getmCurrentLoginAuth().getUser() == null) {
                        return;
                    }
                    // The + "" makes the string non-null. The next step replaces every {...} group
                    // and keeps the braces: with invite code AB12, "Code {x}, join {y}" becomes
                    // "Code {AB12}, join {AB12}".
                    String copyContent = mSystemConfigBean.getInvite().getCopy_content() + "";
                    // 把 {} 占位内容替换为当前用户的邀请码
                    copyContent = copyContent.replaceAll("\\{[^}]*\\}", "{" + AppApplication.getmCurrentLoginAuth().getUser().getInvite_code() + "}");
                    ClipData cData = ClipData.newPlainText("inviteCode", copyContent);
                    clip.setPrimaryClip(cData);
                    showSnackSuccessMessage(getString(R.string.invite_code_copy_success));
                });
        RxView.clicks(mTvCopyImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = new Intent(mActivity, InvitePicActivity.class);
                    startActivity(intent);
                });


        RxView.clicks(mTvLookLikeCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mBeLikedTask == null) {
                        return;
                    }
                    // Coins shown are liked count / max(1, hit increment) * how increment; the max
                    // avoids dividing by zero. For example, 6 likes with hit 3 and how 2 gives
                    // 6/3*2 = 4.
                    TaskLookCountPopWindow
                            .builder()
                            .with(mActivity)
                            .isFocus(true)
                            .isOutsideTouch(true)
                            .likeCount(mBeLikedTask.getLiked_count())
                            .coinsCount(mBeLikedTask.getLiked_count() / Math.max(1, mBeLikedTask.getHit_increment()) * mBeLikedTask.getHow_increment())
                            .animationStyle(R.style.style_actionPopupAnimation)
                            .backgroundAlpha(0.8f)
                            .build()
                            .show();
                });
        RxView.clicks(mTvLookRewardCount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The reward popup sets no like count, only the current user's be-reward count
                    // as the coin figure.
                    TaskLookCountPopWindow
                            .builder()
                            .with(mActivity)
                            .isFocus(true)
                            .isOutsideTouch(true)
                            .coinsCount(mPresenter.getCurrenUserInfo().getExtra().getBe_reward_count())
                            .animationStyle(R.style.style_actionPopupAnimation)
                            .backgroundAlpha(0.8f)
                            .build()
                            .show();
                });
        // Order matters here: setupTaskList creates mTaskAdapter, and updateInviteInfo fills
        // mSystemConfigBean, which the copy handler reads later.
        setupTaskList();
        mTvPassiveRewardDec.setText(getString(R.string.coins_rule_passive_reward, mPresenter.getGoldName()));
        updateInviteInfo();
        setupCheckInList();
    }

    /**
     * Horizontal row whose adapter reads mCheckInList directly.
     */
    private void setupCheckInList() {
        mRvCheckInList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvCheckInList.setHasFixedSize(true);
        mCheckInAdapter = new CheckInAdapter(getContext(), mCheckInList);
        mRvCheckInList.setAdapter(mCheckInAdapter);
    }


    /**
     * A LinearDecoration with all-zero offsets adds no spacing between task rows.
     */
    private void setupTaskList() {
        mRvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvTask.addItemDecoration(new LinearDecoration(0, 0, 0, 0));
        mRvTask.setHasFixedSize(true);
        mTaskAdapter = createTaskAdapter();
        mRvTask.setAdapter(mTaskAdapter);
    }

    /**
     * Copies the presenter's system config into mSystemConfigBean, then shows or hides the invite
     * block.
     */
    private void updateInviteInfo() {
        mSystemConfigBean = mPresenter.getSystemConfigBean();
        // A missing or disabled invite config hides the top block and its divider, gives the task
        // container a bottom-only rounded shape, and uses a 5dp title top padding instead of 15dp.
        if (mSystemConfigBean.getInvite() == null || !mSystemConfigBean.getInvite().isEnable()) {
            mLlTopContainer.setVisibility(View.GONE);
            mVlineTop.setVisibility(View.GONE);
            mLlTaskListContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_layout_half_corner_down));
            mTxtTaskTitle.setPadding(ConvertUtils.dp2px(getContext(), 10), ConvertUtils.dp2px(getContext(), 5), 0, 0);
        } else {
            mLlTopContainer.setVisibility(View.VISIBLE);
            mLlTaskListContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_layout_corner_normal_solid_big));
            String desc = null;
            // 按邀请人、被邀请人各自获得的积分选择描述文案
            int inviter_score = mSystemConfigBean.getInvite().getInviter_score();
            int invitee_score = mSystemConfigBean.getInvite().getInvitee_score();
            // Choices: both scores 0 or only invitee > 0 uses the "invited" text with the invitee
            // score; only inviter > 0 uses the "invitee" text with the inviter score; equal
            // positive scores use "same"; differing positive scores use "def" with both. For
            // example, inviter 5 and invitee 3 selects "def". A negative score matches no branch,
            // and desc stays null.
            if (inviter_score == 0 && invitee_score == 0) {
                desc = String.format(getString(R.string.invite_task_desc_invited), mPresenter.getGoldName(), invitee_score);
            } else if (inviter_score == 0 && invitee_score > 0) {
                desc = String.format(getString(R.string.invite_task_desc_invited), mPresenter.getGoldName(), invitee_score);
            } else if (inviter_score > 0 && invitee_score == 0) {
                desc = String.format(getString(R.string.invite_task_desc_invitee), mPresenter.getGoldName(), inviter_score);
            } else if (inviter_score > 0 && invitee_score > 0 && inviter_score == invitee_score) {
                desc = String.format(getString(R.string.invite_task_desc_same), mPresenter.getGoldName(), inviter_score);
            } else if (inviter_score > 0 && invitee_score > 0 && inviter_score != invitee_score) {
                desc = String.format(getString(R.string.invite_task_desc_def), mPresenter.getGoldName(), inviter_score, mPresenter.getGoldName(), invitee_score);
            }
            mTvInviteDesc.setText(ShopUtils.getColorText(desc, R.color.themeColor, R.color.colorW3));
            // Shows an empty code when no user is logged in.
            mTvInviteCode.setText(String.format(getString(R.string.invite_code), AppApplication.getmCurrentLoginAuth().getUser() != null ? AppApplication.getmCurrentLoginAuth().getUser().getInvite_code() : ""));
            mTxtTaskTitle.setPadding(ConvertUtils.dp2px(getContext(), 10), ConvertUtils.dp2px(getContext(), 15), 0, 0);
        }
    }

    /**
     * The adapter gets mTaskData itself, and this fragment as warn listener, so taps on its
     * warning icon land in warnClick.
     */
    private RecyclerView.Adapter createTaskAdapter() {
        TaskRuleAdapter taskRuleAdapter = new TaskRuleAdapter(getContext(), R.layout.item_task_rule, mTaskData, mPresenter.getGoldName());
        taskRuleAdapter.setWarnClickListener(this);
        return taskRuleAdapter;
    }

    /**
     * Runs after initView, so both adapters already exist when updateDate or the presenter
     * callbacks fire.
     */
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            mTaskList = getArguments().getParcelableArrayList(TASK_LIST_KEY);
        }
        // A preloaded list is shown at once with initCoins true; without one, the presenter's
        // refreshData is called instead.
        if (mTaskList == null) {
            mPresenter.refreshData();
        } else {
            updateDate(mTaskList, true);
        }
        // Check-in info is requested only while none has been received.
        if (mCheckInBean == null) {
            mPresenter.getCheckInInfo();
        }
    }

    /**
     * Rebuilds the check-in row from server data: the list contents are replaced in place, and the
     * button reflects whether today is already signed.
     */
    @Override
    public void updateCheckInInfo(CheckInBean checkInBean) {
        this.mCheckInBean = checkInBean;
        mCheckInAdapter.setSignDay(mCheckInBean.getSignDay());
        // A null sign list leaves the row empty, and the check below then hides the whole check-in
        // block.
        mCheckInList.clear();
        if (mCheckInBean.getSignList() != null) {
            mCheckInList.addAll(mCheckInBean.getSignList());
        }
        mCheckInAdapter.notifyDataSetChanged();
        // When already signed, the button is grey, shows the day count and is disabled; otherwise
        // it is enabled with the plain check-in text.
        if (mCheckInBean.isIs_sign()) {
            mBtCheckin.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW3));
            mBtCheckin.setText(getString(R.string.checkin_days_format, mCheckInBean.getSignDay()));
            mBtCheckin.setBackgroundResource(R.drawable.shape_uncheck_in_button_bg);
            mBtCheckin.setEnabled(false);
        } else {
            mBtCheckin.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBtCheckin.setText(getString(R.string.check_in));
            mBtCheckin.setBackgroundResource(R.drawable.shape_button_corner_normal_solid_big);
            mBtCheckin.setEnabled(true);
        }

        if (mCheckInBean.getSignList() == null || mCheckInBean.getSignList().isEmpty()) {
            mLlCheckin.setVisibility(View.GONE);
        } else {
            mLlCheckin.setVisibility(View.VISIBLE);
        }
        // The divider is shown even when the check-in block itself is hidden.
        vLineCheckin.setVisibility(View.VISIBLE);
        mLlTopContainer.setBackgroundResource(R.drawable.shape_layout_corner_normal_solid_big);
    }

    /**
     * The argument is not read; the local state is advanced instead. For example, signDay 3
     * becomes 4, is_sign becomes true, and the button turns grey and disabled with "4" in its
     * text.
     */
    @Override
    public void checkinSuccess(CheckInBean checkInBean) {
        mCheckInBean.setSignDay(mCheckInBean.getSignDay() + 1);
        mCheckInBean.setIs_sign(true);
        mBtCheckin.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW3));
        mBtCheckin.setText(getString(R.string.checkin_days_format, mCheckInBean.getSignDay()));
        mBtCheckin.setBackgroundResource(R.drawable.shape_uncheck_in_button_bg);
        mBtCheckin.setEnabled(false);

        mCheckInAdapter.setSignDay(mCheckInBean.getSignDay());
        mCheckInAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUserBalance(long balance) {
        if (getParentFragment() instanceof MineIntegrationContract.View) {
            ((MineIntegrationContract.View) getParentFragment()).updateBalance(balance);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    /**
     * Entry from CoinsFragment.RefreshListener; it delegates so that both refresh paths end in
     * refreshData.
     */
    @Override
    public void onRefresh() {
        onRefresh(mSmartRefreshLayout);
    }


    /**
     * @param content eg : 签到 [+1]积分
     */
    private CharSequence formatColoredText(String content) {
        // Text inside [] is drawn in themeColor and the rest in colorW3; the colours are read from
        // mActivity, so the fragment must be attached.
        CharSequence format = ColorPhrase.from(content)
                .withSeparator("[]").innerColor(ContextCompat.getColor(mActivity, R.color.themeColor)).outerColor(ContextCompat.getColor(mActivity, R.color.colorW3)).format();
        return format;
    }


    /**
     * Splits the be-liked task out of the list into its own block and shows every other task in
     * the adapter. An empty list hides the task container and its top divider.
     */
    @Override
    public void updateDate(List<ZhiyiTaskBean> taskBeanList, boolean initCoins) {
        // 寻找互动的任务列表，其他的数据照常显示
        mTaskData.clear();
        boolean hasBeLiked = false;
        // Only the first be-liked task is taken; the break stops the search there.
        for (ZhiyiTaskBean zhiyiTaskBean : taskBeanList) {
            if ("task:be-liked".equals(zhiyiTaskBean.getType())) {
                mBeLikedTask = zhiyiTaskBean;
                hasBeLiked = true;
                break;
            }
        }

        if (taskBeanList.isEmpty()) {
            mVlineTop.setVisibility(View.GONE);
            mLlTaskListContainer.setVisibility(View.GONE);
        } else {
            mVlineTop.setVisibility(View.VISIBLE);
            mLlTaskListContainer.setVisibility(View.VISIBLE);
        }

        mTaskData.addAll(taskBeanList);
        // Removes one matching entry from the refilled list, so the adapter never shows the task
        // that has its own block.
        if (mBeLikedTask != null) {
            mTaskData.remove(mBeLikedTask);
        }
        mTaskAdapter.notifyDataSetChanged();

        if (hasBeLiked) {
            mLlBeLikedContainer.setVisibility(View.VISIBLE);
            mVLineBeliked.setVisibility(View.VISIBLE);
            String eachTimeCoinDesc;
            // For example, how 2 and hit 3 give "[+2]/3"; a hit of 1 or less gives "[+2]/".
            if (mBeLikedTask.getHit_increment() > 1) {
                // 每几次赞得一次积分
                eachTimeCoinDesc = "[+" + mBeLikedTask.getHow_increment() + "]/" + mBeLikedTask.getHit_increment();
            } else {
                // 每点一个赞得一次积分
                eachTimeCoinDesc = "[+" + mBeLikedTask.getHow_increment() + "]/";
            }
            String finalDesc;
            // A positive max adds a daily cap of max * how coins, e.g. max 10 and how 2 give
            // "[+20]"; otherwise the text without a cap is used.
            if (mBeLikedTask.getMax() > 0) {
                // 每日上限
                String topDesc = getString(R.string.everday_up_limit) + "[+" + mBeLikedTask.getMax() * mBeLikedTask.getHow_increment() + "]";
                finalDesc = getString(R.string.coins_rule_passive_like, mPresenter.getGoldName(), eachTimeCoinDesc, topDesc);
            } else {
                finalDesc = getString(R.string.coins_rule_passive_like_no_top, mPresenter.getGoldName(), eachTimeCoinDesc);

            }

            mTvPassiveLikeDec.setText(formatColoredText(finalDesc));

        } else {
            mLlBeLikedContainer.setVisibility(View.GONE);
            mVLineBeliked.setVisibility(View.GONE);
        }
        // Only an initial or full load remembers the list and makes the parent CoinsFragment
        // refresh its coins.
        if (initCoins) {
            mTaskList = taskBeanList;
            refreshParentCoins();
        }
    }

    @Override
    public void showBottomView() {
        ll_bottom_container.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless this fragment is nested inside a CoinsFragment, so it has no effect in
     * the standalone activity.
     */
    private void refreshParentCoins() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CoinsFragment) {
            ((CoinsFragment) parentFragment).refreshCoins();
        }
    }

    /**
     * Every message shown here also triggers a parent coin refresh.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        refreshParentCoins();
    }

    /**
     * The toolbar appears only when the fragment is hosted by CoinsObtainRuleActivity; when
     * embedded elsewhere it is hidden.
     */
    @Override
    protected boolean showToolbar() {
        return mActivity instanceof CoinsObtainRuleActivity;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_conis_rule;
    }

    /**
     * Called by TaskRuleAdapter; opens the warning popup labelled with the currency name from the
     * presenter.
     */
    @Override
    public void warnClick() {
        TaskLookWarnPopWindow
                .builder()
                .with(mActivity)
                .isFocus(true)
                .isOutsideTouch(true)
                .integralUnit(mPresenter.getGoldName())
                .animationStyle(R.style.style_actionPopupAnimation)
                .backgroundAlpha(0.8f)
                .build()
                .show();
    }

    /**
     * Callback for the invite-count button; CoinsObtainRuleActivity answers it by opening
     * InvitedUserListActivity.
     */
    public interface InvitedViewListener {

        void showInvitedView();
    }
}
