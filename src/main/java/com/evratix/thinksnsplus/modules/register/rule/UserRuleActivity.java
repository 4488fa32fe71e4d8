/*
 * Opens the rule-text screen. The key given to startUserRuleActivity travels in the intent under
 * RULE_KEY, and the fragment reads it back to request the rule. componentInject wires the
 * presenter with the hosted fragment as its view.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 规则正文，如会员协议 vip_protrol
 */
public class UserRuleActivity extends TSActivity<UserRulePresenter, UserRuleFragment> {

    /**
     * This key is package-visible, because UserRuleFragment reads the extra from the activity's
     * intent.
     */
    static final String RULE_KEY = "rule_key";

    public static void startUserRuleActivity(Context context, String key) {
        context.startActivity(new Intent(context, UserRuleActivity.class).putExtra(RULE_KEY, key));
    }

    @Override
    protected UserRuleFragment getFragment() {
        return new UserRuleFragment();
    }

    @Override
    protected void componentInject() {
        // The hosted fragment is used as the view, so mContanierFragment must already be set when
        // this runs.
        DaggerUserRuleComponent.builder()
                .appComponent(AppApplication.getAppComponent())
                .module(new UserRuleModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
