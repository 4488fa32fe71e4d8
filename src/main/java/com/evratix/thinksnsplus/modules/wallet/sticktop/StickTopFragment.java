/*
 * Screen where the user enters a day count and a total gold amount to pin a piece of content.
 * startStickTopActivity writes the content type and id as intent extras, and the button click
 * reads them back. initData asks the presenter for the balance, which comes back through
 * setBalance.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;

/**
 * 置顶：填天数与金币总价，金币从余额扣除
 */
public class StickTopFragment extends TSFragment<StickTopContract.Presenter> implements StickTopContract.View {

    /**
     * startStickTopActivity and the click handler in initView both use these extra keys, so the
     * two sides must agree on the names.
     */
    private static final String TYPE = "type";
    private static final String ID = "id";

    private TextView mTvBalance;

    /**
     * @param type 被置顶的内容，如 dynamic
     */
    public static void startStickTopActivity(Activity activity, String type, Long id) {
        activity.startActivity(new Intent(activity, StickTopActivity.class).putExtra(TYPE, type).putExtra(ID, id));
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_stick_top;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.stick_top);
    }

    @Override
    protected void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_balance);
        EditText day = rootView.findViewById(R.id.et_day);
        EditText amount = rootView.findViewById(R.id.et_amount);
        // The extras are read at click time; a missing id reads as 0 and a missing type as null.
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v -> mPresenter.stickTop(mActivity.getIntent().getStringExtra(TYPE),
                mActivity.getIntent().getLongExtra(ID, 0), toLong(amount), (int) toLong(day)));
    }

    /**
     * Any text other than 1 to 9 digits after trimming becomes 0, which the presenter then
     * rejects; the nine-digit cap keeps the value inside int range for the day cast. For example,
     * " 30 " gives 30, while "", "-5" or "3.5" give 0.
     */
    private static long toLong(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.matches("\\d{1,9}") ? Long.parseLong(text) : 0;
    }

    @Override
    protected void initData() {
        mPresenter.getBalance();
    }

    @Override
    public void setBalance(long balance) {
        mTvBalance.setText(getString(R.string.gold_balance, CurrencyRepository.getGoldName(mActivity), balance));
    }

    @Override
    public void stickTopSuccess() {
        ToastUtils.showToast(mActivity, getString(R.string.stick_top_success));
        mActivity.finish();
    }
}
