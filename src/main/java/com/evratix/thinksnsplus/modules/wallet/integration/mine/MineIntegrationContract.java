/*
 * Single view callback that receives a coin balance to display; CoinsFragment implements it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

/**
 * 我的金币余额
 */
public interface MineIntegrationContract {

    interface View {

        void updateBalance(long balance);
    }
}
