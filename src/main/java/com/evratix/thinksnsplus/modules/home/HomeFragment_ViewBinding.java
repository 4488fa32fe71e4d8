/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up the icons, labels,
 * badges, pager and bottom container by resource id and stores them in the fragment's fields. It
 * then attaches click listeners to five tab containers, all of which forward to the fragment's
 * single onClick. The containers are also kept in this object so unbind() can detach their
 * listeners. unbind() clears every field set here and nulls the target, so it can run only once
 * after construction.
 */
package com.evratix.thinksnsplus.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;

/**
 * T lets a subclass of HomeFragment reuse these bindings; target holds the fragment until unbind()
 * releases it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View homeView;

  private View findView;

  private View messageView;

  private View mineView;

  private View earnGoldView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted text names the field in that error.
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mIvEarnGold = Utils.findRequiredViewAsType(source, R.id.iv_earn_gold, "field 'mIvEarnGold'", ImageView.class);
    target.mTvEarnGold = Utils.findRequiredViewAsType(source, R.id.tv_earn_gold, "field 'mTvEarnGold'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mVMessageTip = Utils.findRequiredViewAsType(source, R.id.v_message_tip, "field 'mVMessageTip'", BadgeView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mVMineTip = Utils.findRequiredViewAsType(source, R.id.v_mine_tip, "field 'mVMineTip'", BadgeView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoPullViewPager.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    // The shared local view is reassigned for each container, so the matching field keeps the
    // reference that unbind() later needs.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    homeView = view;
    // DebouncingOnClickListener filters taps arriving in quick succession, so a rapid double tap
    // on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment receives the clicked container itself, so a single onClick tells the tabs
        // apart by v's id, e.g. R.id.ll_mine or R.id.ll_earn_gold.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn_gold, "method 'onClick'");
    earnGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvHome = null;
    target.mTvHome = null;
    target.mIvFind = null;
    target.mTvFind = null;
    target.mIvEarnGold = null;
    target.mTvEarnGold = null;
    target.mIvMessage = null;
    target.mVMessageTip = null;
    target.mTvMessage = null;
    target.mIvMine = null;
    target.mVMineTip = null;
    target.mTvMine = null;
    target.mVpHome = null;
    target.mLlBottomContainer = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the
    // container views no longer keep it reachable; nulling the field then releases the view.
    homeView.setOnClickListener(null);
    homeView = null;
    findView.setOnClickListener(null);
    findView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    earnGoldView.setOnClickListener(null);
    earnGoldView = null;

    this.target = null;
  }
}
