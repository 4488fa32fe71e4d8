/*
 * Shows the coin balance from the stored login, a button to the recharge screen and, in a child
 * container, the earn-coins rules fragment, whose invite action opens the invited-user list. The
 * rules fragment is added only when the container is empty, so a restored screen does not get a
 * second copy. On every resume after the first, the child is asked to refresh if it implements
 * RefreshListener. The balance is read only in initData, not on resume.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.CurrencyRepository;
import com.evratix.thinksnsplus.modules.wallet.coins.invited.list.InvitedUserListActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;

/**
 * 我的金币：余额、充值入口与赚金币的规则
 */
public class CoinsFragment extends TSFragment implements MineIntegrationContract.View {

    private TextView mTvBalance;
    /**
     * False until the first onResume finishes; it tells the first display apart from later returns
     * to this screen.
     */
    private boolean mResumed;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_coins;
    }

    @Override
    protected String setCenterTitle() {
        // Uses the gold name from CurrencyRepository in the title, so the title follows the
        // configured currency name.
        return getString(R.string.mine_gold, CurrencyRepository.getGoldName(mActivity));
    }

    @Override
    protected void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_balance);
        rootView.findViewById(R.id.bt_recharge).setOnClickListener(v -> startActivity(new Intent(mActivity, IntegrationRechargeActivity.class)));
        // After a state restore the child manager already holds the rule fragment, and adding
        // another would stack a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.fl_coins_rule) == null) {
            CoinsObtainRuleFragment rule = CoinsObtainRuleFragment.newInstance(null);
            // The listener goes only on a newly created fragment; a restored one gets no listener
            // from this code.
            rule.setInvitedViewListener(() -> startActivity(new Intent(mActivity, InvitedUserListActivity.class)));
            getChildFragmentManager().beginTransaction().add(R.id.fl_coins_rule, rule).commit();
        }
    }

    /**
     * 从别的页面（如充值）回来时连同赚金币的规则一起刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        Fragment rule = getChildFragmentManager().findFragmentById(R.id.fl_coins_rule);
        // Skipped on the first resume and whenever the child does not implement RefreshListener.
        if (mResumed && rule instanceof RefreshListener) {
            ((RefreshListener) rule).onRefresh();
        }
        mResumed = true;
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
        // A missing user or currency record shows 0.
        updateBalance(user == null || user.getCurrency() == null ? 0 : user.getCurrency().getSum());
    }

    @Override
    public void updateBalance(long balance) {
        // mTvBalance is assigned in initView, which must run before this method.
        mTvBalance.setText(String.valueOf(balance));
    }

    /**
     * 内嵌的页面随金币页刷新
     */
    public interface RefreshListener {

        void onRefresh();
    }
}
