/*
 * Butter Knife binding that, when constructed, finds the pay content, free content and title views
 * in the given root view and assigns them to the fragment's package-visible fields, failing if an
 * id is missing or a view has another type. unbind nulls those fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class PublishChapterFragment_ViewBinding<T extends PublishChapterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PublishChapterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtPayContent = Utils.findRequiredViewAsType(source, R.id.et_pay_content, "field 'mEtPayContent'", TextView.class);
    target.mEtFreeContent = Utils.findRequiredViewAsType(source, R.id.et_free_content, "field 'mEtFreeContent'", TextView.class);
    target.mEtChapterTitle = Utils.findRequiredViewAsType(source, R.id.et_chapter_title, "field 'mEtChapterTitle'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPayContent = null;
    target.mEtFreeContent = null;
    target.mEtChapterTitle = null;

    this.target = null;
  }
}
