/*
 * Shows a rule as the centre title and a body text. The rule key comes from the host activity's
 * intent, and the presenter fills the view through setRule.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

public class UserRuleFragment extends TSFragment<UserRuleContract.Presenter> implements UserRuleContract.View {

    private TextView mTvContent;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_rule;
    }

    @Override
    protected void initView(View rootView) {
        mTvContent = rootView.findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // The key is taken from the host activity's intent, not from fragment arguments. A missing
        // extra yields null.
        mPresenter.getRule(mActivity.getIntent().getStringExtra(UserRuleActivity.RULE_KEY));
    }

    @Override
    public void setRule(String title, String content) {
        setCenterText(title);
        mTvContent.setText(content);
    }
}
