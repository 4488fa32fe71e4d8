package com.evratix.thinksnsplus.widget.popwindow;

import android.widget.PopupWindow;

/**
 * 钱包提现弹窗
 */
public class WalletWithdrawPopWindwow extends PopupWindow {
}
