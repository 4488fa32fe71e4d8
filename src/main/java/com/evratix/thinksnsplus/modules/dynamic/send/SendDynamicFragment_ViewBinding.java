/*
 * Binds the views of the send-dynamic screen onto fields of a SendDynamicFragment, then clears
 * them again. The constructor looks up each view by id in the given root view and writes it into
 * the matching field of the target. unbind nulls those same fields and drops the target reference.
 * The two must run in that order, once each, because a second unbind throws. Adding a field means
 * adding both a lookup here and a matching null assignment in unbind.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class SendDynamicFragment_ViewBinding<T extends SendDynamicFragment> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread with a root view that must contain every listed id. The findRequired
     * helpers throw if an id is absent, and the AsType variant also fails if the view is not of
     * the stated class. The quoted string names the field in that error.
     */
    @UiThread
    public SendDynamicFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Ids come through both the imported R and the fully qualified com.evratix.thinksnsplus.R,
        // which name the same class here.
        target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
        target.mRvTopicList = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rv_topic_list, "field 'mRvTopicList'", RecyclerView.class);
        // Fields typed as plain View use findRequiredView, which does no cast.
        target.mLineTopicBottom = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.line_toipic_bottom, "field 'mLineTopicBottom'");
        target.mEtDynamicTitle = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_dynamic_title, "field 'mEtDynamicTitle'", UserInfoInroduceInputView.class);
        target.mVLineTitle = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_title, "field 'mVLineTitle'");
        target.mEtDynamicContent = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_dynamic_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
        target.mTvToll = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_toll, "field 'mTvToll'", CombinationButton.class);
        target.mLLToll = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.send_dynamic_ll_toll, "field 'mLLToll'", LinearLayout.class);
        target.mLlSendDynamic = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_send_dynamic, "field 'mLlSendDynamic'", LinearLayout.class);
        target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
        target.mTvWordsLimit = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_word_limit, "field 'mTvWordsLimit'", TextView.class);
        // The three day radio buttons are bound one by one, and their RadioGroup is bound
        // separately below, so the fragment holds references to each button and to the group.
        target.mRbOne = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        target.mRbTwo = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        target.mRbThree = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTollLine = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_toll, "field 'mTollLine'");
        target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
        target.mTvAddTopic = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_add_topic, "field 'mTvAddTopic'", CombinationButton.class);
        target.mTvAtUser = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_at_user, "field 'mTvAtUser'", CombinationButton.class);
        // Field and id names differ here (mTvAddCircle to tv_add, and below mFlForwardContainer to
        // fl_froward_content), so rename them only as pairs.
        target.mTvAddCircle = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAddCircle'", TextView.class);
        target.mVLineCircleTop = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_circle_top, "field 'mVLineCircleTop'");
        target.mFlForwardContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fl_froward_content, "field 'mFlForwardContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag. It is null once unbind has run, so a repeated call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvPhotoList = null;
        target.mRvTopicList = null;
        target.mLineTopicBottom = null;
        target.mEtDynamicTitle = null;
        target.mVLineTitle = null;
        target.mEtDynamicContent = null;
        target.mTvToll = null;
        target.mLLToll = null;
        target.mLlSendDynamic = null;
        target.mTvChooseTip = null;
        target.mTvWordsLimit = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbDaysGroup = null;
        target.mEtInput = null;
        target.mTollLine = null;
        target.mCustomMoney = null;
        target.mTvAddTopic = null;
        target.mTvAtUser = null;
        target.mTvAddCircle = null;
        target.mVLineCircleTop = null;
        target.mFlForwardContainer = null;

        // Dropping the reference releases the fragment and arms the repeat-call check above.
        this.target = null;
    }
}
