/*
 * Shows a new CoinsFragment as its content and injects nothing, leaving componentInject empty.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;

/**
 * 我的金币：余额、充值与赚金币的规则
 */
public class MineCoinsActivity extends TSActivity {

    @Override
    protected CoinsFragment getFragment() {
        return new CoinsFragment();
    }

    @Override
    protected void componentInject() {
    }
}
