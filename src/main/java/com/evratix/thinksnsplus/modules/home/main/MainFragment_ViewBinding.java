/*
 * Connects MainFragment's view fields to views in its inflated layout, then releases them. The
 * constructor finds each id in source and assigns it to the matching field, and unbind sets the
 * same eight fields back to null. A binding is unbound once; calling unbind again throws.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.evratix.thinksnsplus.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, and the message names the field.
    // The AsType variants below also cast to the given class and fail on a type mismatch.
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mTopBanner'", Banner.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_home_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    target.tvHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_top_search, "field 'tvHomeTopSearch'", TextView.class);
    target.mMainToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mMainToolbar'", Toolbar.class);
    target.mLlMainCoanter = Utils.findRequiredViewAsType(source, R.id.ll_main_contiaenr, "field 'mLlMainCoanter'", LinearLayout.class);
    target.mTopRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_homt_top_right, "field 'mTopRightIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to views of a destroyed layout.
    target.mStatusBarPlaceholder = null;
    target.mAppBarLayout = null;
    target.mTopBanner = null;
    target.mRvTopClassify = null;
    target.tvHomeTopSearch = null;
    target.mMainToolbar = null;
    target.mLlMainCoanter = null;
    target.mTopRightIcon = null;

    // Clearing target last keeps the fragment reachable until every field has been reset.
    this.target = null;
  }
}
