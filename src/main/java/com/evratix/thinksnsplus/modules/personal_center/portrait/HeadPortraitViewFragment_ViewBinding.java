/*
 * Binds the preview image and the two buttons of HeadPortraitViewFragment, and clears them once.
 * The constructor must run before unbind(), and unbind() fails if it is called a second time.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class HeadPortraitViewFragment_ViewBinding<T extends HeadPortraitViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeadPortraitViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing under
    // source or the view is not the given type.
    target.mIvPortraitPreview = Utils.findRequiredViewAsType(source, R.id.iv_portrait_preview, "field 'mIvPortraitPreview'", ImageView.class);
    target.mBtnChangePortrait = Utils.findRequiredViewAsType(source, R.id.btn_change_portrait, "field 'mBtnChangePortrait'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPortraitPreview = null;
    target.mBtnChangePortrait = null;
    target.mBtnCancel = null;

    // Cleared last, after the fields, so a later call hits the check above.
    this.target = null;
  }
}
