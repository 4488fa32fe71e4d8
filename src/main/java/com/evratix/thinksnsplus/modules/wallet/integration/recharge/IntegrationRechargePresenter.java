/*
 * Validates the amount, asks the account repository for an Alipay order, hands the order's signed
 * string to the Alipay PayTask and reports the result. The order reply flows into a map step that
 * runs payV2 on an io thread, and the result returns on the main thread for the view. Repository
 * failures show the failure message, and exceptions show a network-error text.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegrationRechargePresenter extends AppBasePresenter<IntegrationRechargeContract.View>
        implements IntegrationRechargeContract.Presenter {

    AccountRepository mAccountRepository;

    public IntegrationRechargePresenter(IntegrationRechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void rechargeByAlipay(long amount) {
        // Zero or negative amounts, including the 0 the fragment sends for bad input, stop here
        // with a warning and no request.
        if (amount <= 0) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.recharge_amount_tip));
            return;
        }
        // payV2 blocks while the payment runs, so it stays on the io thread. The order must carry
        // pay_data.sign as a string, and a missing field throws inside map, ending the stream with
        // an error.
        addSubscription(mAccountRepository.recharge("AlipayOrder", amount)
                .observeOn(Schedulers.io())
                .map(order -> new PayTask(mRootView.getCurrentActivity())
                        .payV2(order.getAsJsonObject("pay_data").get("sign").getAsString(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Map<String, String>>() {
                    @Override
                    protected void onSuccess(Map<String, String> result) {
                        // 9000 为支付成功
                        if ("9000".equals(result.get("resultStatus"))) {
                            mRootView.rechargeSuccess();
                        } else {
                            // Any other status shows the memo text from the payment result.
                            mRootView.showSnackErrorMessage(result.get("memo"));
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions show a fixed network-error text, not the throwable's own
                        // message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
