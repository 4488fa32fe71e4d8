/*
 * Binds a PhotoViewFragment's view fields to the views found by id under the given source view,
 * and sends clicks on the complete button to the fragment's onClick. The constructor does all
 * lookups at once; unbind then nulls each field, detaches the listener and drops the target.
 * Unbind may run only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class PhotoViewFragment_ViewBinding<T extends PhotoViewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mBtComplete so unbind can still detach the listener after that field is
   * nulled.
   */
  private View btCompleteView;

  @UiThread
  public PhotoViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mViewPager'", ViewPager.class);
    target.mRbSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rb_select_photo, "field 'mRbSelectPhoto'", CheckBox.class);
    // Fetched as a plain View first because the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", TextView.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the captured final target, not this.target, so clicks still reach the fragment
        // through this reference.
        target.onClick(clicked);
      }
    });
    target.mActivityPhotoView = Utils.findRequiredViewAsType(source, R.id.activity_photo_view, "field 'mActivityPhotoView'", LinearLayout.class);
    target.mRlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mRbSelectPhoto = null;
    target.mBtComplete = null;
    target.mActivityPhotoView = null;
    target.mRlBottomContainer = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener.
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;

    this.target = null;
  }
}
