package com.evratix.baseproject.base;

import java.util.List;

/**
 * The presenter of a {@link TSListFragment}: it answers through {@link ITSListView}'s
 * onNetResponseSuccess / onCacheResponseSuccess / onResponseError.
 */
public interface ITSListPresenter<T> extends IBaseTouristPresenter {

    /**
     * @param maxId      the cursor the page starts after, {@link TSListFragment#DEFAULT_PAGE_MAX_ID} for the first page
     * @param isLoadMore false when the answer replaces the list
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    /**
     * Answers null when nothing is stored.
     */
    void requestCacheData(Long maxId, boolean isLoadMore);

    /**
     * Stores what the network answered; true when stored.
     */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    /**
     * Receives whether the screen is now visible to the user. A list page inside a pager can exist
     * before it is shown.
     */
    void setUserVisibleHint(boolean isVisibleToUser);
}
