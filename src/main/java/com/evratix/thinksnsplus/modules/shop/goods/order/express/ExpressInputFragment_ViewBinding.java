/*
 * Binds the fragment's view fields. The constructor looks up each required view by id in the
 * inflated layout with its expected type and stores it on the target. unbind clears them all so
 * the fragment keeps no views afterwards. It is meant to be called once, after the constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class ExpressInputFragment_ViewBinding<T extends ExpressInputFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressInputFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mEtExpressContent = Utils.findRequiredViewAsType(source, R.id.et_express_content, "field 'mEtExpressContent'", EditText.class);
    target.mTxtChooseExpress = Utils.findRequiredViewAsType(source, R.id.txt_choose_express, "field 'mTxtChooseExpress'", TextView.class);
    target.mRlInputNumber = Utils.findRequiredViewAsType(source, R.id.rl_input_number, "field 'mRlInputNumber'", RelativeLayout.class);
    target.mLlInputNumbers = Utils.findRequiredViewAsType(source, R.id.ll_input_numbers, "field 'mLlInputNumbers'", LinearLayout.class);
    target.mEtSingleNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'mEtSingleNumber'", EditText.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtExpressContent = null;
    target.mTxtChooseExpress = null;
    target.mRlInputNumber = null;
    target.mLlInputNumbers = null;
    target.mEtSingleNumber = null;
    target.mTxtSubmit = null;

    // Cleared last, so a repeated unbind is caught by the check above.
    this.target = null;
  }
}
