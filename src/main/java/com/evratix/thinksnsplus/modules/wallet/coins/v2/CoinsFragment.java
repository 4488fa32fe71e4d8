package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;

/**
 * 我的金币：余额与充值入口
 */
public class CoinsFragment extends TSFragment implements MineIntegrationContract.View {

    private TextView mTvBalance;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_coins;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.mine_gold, CurrencyRepository.getGoldName(mActivity));
    }

    @Override
    protected void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_balance);
        rootView.findViewById(R.id.bt_recharge).setOnClickListener(v -> startActivity(new Intent(mActivity, IntegrationRechargeActivity.class)));
    }

    @Override
    protected void initData() {
        refreshCoins();
    }

    /**
     * 显示登录信息里的余额
     */
    public void refreshCoins() {
        UserInfoBean user = AppApplication.getmCurrentLoginAuth().getUser();
        updateBalance(user == null || user.getCurrency() == null ? 0 : user.getCurrency().getSum());
    }

    @Override
    public void updateBalance(long balance) {
        mTvBalance.setText(String.valueOf(balance));
    }

    /**
     * 内嵌的页面随金币页刷新
     */
    public interface RefreshListener {

        void onRefresh();
    }
}
