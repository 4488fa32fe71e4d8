/*
 * An immutable holder of a single integer result code, set at construction.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 微信支付回调的结果码：0 成功，-2 取消
 */
public class WXPayResult {

    private int code;

    public WXPayResult(int code) { this.code = code; }

    public int getCode() { return code; }
}
