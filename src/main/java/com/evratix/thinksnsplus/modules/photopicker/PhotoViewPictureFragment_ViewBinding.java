/*
 * Binds PhotoViewPictureFragment's ivAnimation to the ImageView with that id under the source
 * view, and clears it on unbind. A second unbind throws because target is already null.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class PhotoViewPictureFragment_ViewBinding<T extends PhotoViewPictureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoViewPictureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup, so a missing or mistyped view fails here at bind time.
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAnimation = null;

    this.target = null;
  }
}
