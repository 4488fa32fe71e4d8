/*
 * Hosts SendDynamicFragment. Callers start it through the static helpers, which pack the data bean
 * and an optional forwarded letter into the intent extras. getFragment hands all of those extras
 * to the fragment as its arguments. componentInject builds the presenter component with the
 * container fragment as the view.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * 发动态页
 */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        // Same as the three-argument form, with no forwarded letter.
        startToSendDynamicActivity(context, sendDynamicDataBean, null);
    }

    /**
     * @param letter 转发的内容，没有为 null
     */
    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean, Letter letter) {
        // The keys are the fragment's constants, so the fragment can read both values back from
        // its arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SendDynamicFragment.SEND_DYNAMIC_DATA, sendDynamicDataBean);
        // A null letter is still stored under the key; the fragment reads null back and shows no
        // forwarded content.
        bundle.putParcelable(SendDynamicFragment.FORWARD_LETTER, letter);
        context.startActivity(new Intent(context, SendDynamicActivity.class).putExtras(bundle));
    }

    @Override
    protected SendDynamicFragment getFragment() {
        // Passes the whole extras bundle on unchanged, so every key set by the start helpers
        // reaches the fragment.
        return SendDynamicFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module receives mContanierFragment as the SendDynamicContract view, so the presenter
        // reports back to this activity's fragment.
        SendDynamicPresenterComponentImpl.builder()
                .appComponent(AppApplication.getAppComponent())
                .sendDynamicModule(new SendDynamicModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
