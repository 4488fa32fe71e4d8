/*
 * Static helpers: the gold currency's display name from resources, and the chat id used for a
 * user.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.thinksnsplus.R;

/**
 * 金币（积分）的名称与聊天对象的 id
 */
public final class CurrencyRepository {

    private CurrencyRepository() {
    }

    public static String getGoldName(Context context) {
        return context.getString(R.string.gold_name);
    }

    /**
     * 聊天服务里用户的 id 即其用户 id 的十进制文本，去掉首尾空白
     */
    public static String convertUserId(String userId) {
        // A null id gives an empty id instead of throwing.
        return userId == null ? "" : userId.trim();
    }
}
