/*
 * Reads an amount from the text field, asks the presenter to recharge it, and closes the activity
 * when the presenter reports success.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;

public class IntegrationRechargeFragment extends TSFragment<IntegrationRechargeContract.Presenter> implements IntegrationRechargeContract.View {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_recharge;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.recharge_gold, CurrencyRepository.getGoldName(mActivity));
    }

    @Override
    protected void initView(View rootView) {
        EditText amount = rootView.findViewById(R.id.et_amount);
        rootView.findViewById(R.id.bt_recharge).setOnClickListener(v -> {
            String text = amount.getText().toString().trim();
            // Only 1 to 9 digits parse, so the value always fits in a long. Anything else, such as
            // 12.5, -3 or empty text, becomes 0, which the presenter rejects with a tip.
            mPresenter.rechargeByAlipay(text.matches("\\d{1,9}") ? Long.parseLong(text) : 0);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public Activity getCurrentActivity() {
        // The presenter builds its PayTask from this Activity.
        return mActivity;
    }

    @Override
    public void rechargeSuccess() {
        mActivity.finish();
    }
}
