/*
 * Enumerates three search scopes, each carrying a fixed int code in value; e.g.
 * HISTORY_MODE_GOODS.value is 1.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * 搜索的范围，value 即搜索历史记录的 type
 */
public enum SearchModel {
    HISTORY_MODE_ALL(0),
    HISTORY_MODE_GOODS(1),
    HISTORY_MODE_KOWNLEDGE(2);

    public final int value;

    SearchModel(int value) {
        this.value = value;
    }
}
