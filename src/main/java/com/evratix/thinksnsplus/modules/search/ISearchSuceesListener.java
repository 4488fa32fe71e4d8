/*
 * Result tabs call this after a successful search, and SearchHistoryFragment implements it to save
 * the keyword.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * 搜索成功，记入搜索历史
 */
public interface ISearchSuceesListener {

    void onSearchSucees(String keyWords);
}
