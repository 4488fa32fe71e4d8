/*
 * Implemented by the search container and its result tabs to receive each new keyword.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * 搜索结果页：搜索框的关键字变了
 */
public interface ISearchListener {

    void onEditChanged(String keyWords);
}
