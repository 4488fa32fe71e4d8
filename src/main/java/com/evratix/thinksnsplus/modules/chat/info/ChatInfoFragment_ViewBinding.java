/*
 * Binds the chat info fragment's layout views to its fields and wires eight of them to the
 * fragment's onClick, then undoes this in unbind. The constructor looks up each id in the source
 * view, casts it where a type is needed, and keeps each clickable view in a private field. unbind
 * nulls the fragment's fields and detaches those listeners, after which the binding cannot be used
 * again.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;

/**
 * Generic over T so that a subclass of ChatInfoFragment can be bound by the same code; target
 * stays set until unbind clears it.
 */
public class ChatInfoFragment_ViewBinding<T extends ChatInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener; two of the eight have no matching fragment field.
   */
  private View ivUserPortraitView;

  private View ivAddUserView;

  private View tvToAllMembersView;

  private View llManagerView;

  private View tvClearMessageView;

  private View tvDeleteGroupView;

  private View llGroupPortraitView;

  private View llGroupNameView;

  /**
   * Must run on the UI thread after source has been inflated with every listed id; a missing id or
   * a view of the wrong type throws, and the description string names the field in the error.
   */
  @UiThread
  public ChatInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused by each lookup that also needs a listener, holding the found view long enough
    // to cast it, save it and attach the click handler.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUserPortrait' and method 'onClick'");
    target.mIvUserPortrait = Utils.castView(view, R.id.iv_user_portrait, "field 'mIvUserPortrait'", UserAvatarView.class);
    ivUserPortraitView = view;
    // DebouncingOnClickListener ignores repeated clicks that come too close together and forwards
    // the clicked view to target.onClick, so one handler serves all eight clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in a single step by findRequiredViewAsType.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvGroupHeader = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_group_header, "field 'mTvGroupHeader'", TextView.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_add_user, "field 'mIvAddUser' and method 'onClick'");
    target.mIvAddUser = Utils.castView(view, com.evratix.thinksnsplus.R.id.iv_add_user, "field 'mIvAddUser'", ImageView.class);
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSingle = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mRvMemberList = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rv_member_list, "field 'mRvMemberList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_to_all_members, "field 'mTvToAllMembers' and method 'onClick'");
    target.mTvToAllMembers = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_to_all_members, "field 'mTvToAllMembers'", TextView.class);
    tvToAllMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlGroup = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_manager, "field 'mLlManager' and method 'onClick'");
    target.mLlManager = Utils.castView(view, com.evratix.thinksnsplus.R.id.ll_manager, "field 'mLlManager'", LinearLayout.class);
    llManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_clear_message, "field 'mTvClearMessage' and method 'onClick'");
    target.mTvClearMessage = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_clear_message, "field 'mTvClearMessage'", TextView.class);
    tvClearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_delete_group, "field 'mTvDeleteGroup' and method 'onClick'");
    target.mTvDeleteGroup = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_delete_group, "field 'mTvDeleteGroup'", TextView.class);
    tvDeleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvGroupPortrait = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_group_portrait, "field 'mIvGroupPortrait'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mScBlockMessage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.sc_block_message, "field 'mScBlockMessage'", SwitchCompat.class);
    // mLlContainer, like the divider and arrow views below it, is stored as a plain View, so no
    // cast or type check happens.
    target.mLlContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRlBlockMessage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rl_block_message, "field 'mRlBlockMessage'", RelativeLayout.class);
    target.mVLineFindMember = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_find_member, "field 'mVLineFindMember'");
    target.mIvGropIconArrow = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_grop_icon_arrow, "field 'mIvGropIconArrow'");
    target.mIvGropNameArrow = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_grop_name_arrow, "field 'mIvGropNameArrow'");
    // The group portrait and group name rows get a click handler but no fragment field; only the
    // private reference keeps them reachable for unbind.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_group_portrait, "method 'onClick'");
    llGroupPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_group_name, "method 'onClick'");
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because this.target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references to the old view hierarchy, so any
    // later use of them in the fragment sees null.
    target.mIvUserPortrait = null;
    target.mTvUserName = null;
    target.mTvGroupHeader = null;
    target.mIvAddUser = null;
    target.mLlSingle = null;
    target.mRvMemberList = null;
    target.mTvToAllMembers = null;
    target.mLlGroup = null;
    target.mLlManager = null;
    target.mTvClearMessage = null;
    target.mTvDeleteGroup = null;
    target.mIvGroupPortrait = null;
    target.mTvGroupName = null;
    target.mScBlockMessage = null;
    target.mLlContainer = null;
    target.mEmptyView = null;
    target.mRlBlockMessage = null;
    target.mVLineFindMember = null;
    target.mIvGropIconArrow = null;
    target.mIvGropNameArrow = null;

    // Removing each listener breaks the link from the views back to the anonymous listeners, which
    // hold target.
    ivUserPortraitView.setOnClickListener(null);
    ivUserPortraitView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    tvToAllMembersView.setOnClickListener(null);
    tvToAllMembersView = null;
    llManagerView.setOnClickListener(null);
    llManagerView = null;
    tvClearMessageView.setOnClickListener(null);
    tvClearMessageView = null;
    tvDeleteGroupView.setOnClickListener(null);
    tvDeleteGroupView = null;
    llGroupPortraitView.setOnClickListener(null);
    llGroupPortraitView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;

    this.target = null;
  }
}
