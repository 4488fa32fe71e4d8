package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * The view of a paged list, see {@link TSListFragment}.
 */
public interface ITSListView<T, P extends ITSListPresenter<T>> extends IBaseView<P> {

    /**
     * Payloads of {@link #refreshDataWithType}: only that part of the items is bound again.
     */
    String REFRESH_LIKE = "refresh_like";
    /**
     * These strings reach the adapter as payloads through notifyItemRangeChanged, so the partial
     * bind must test for the same values.
     */
    String REFRESH_COMMENT = "refresh_comment";
    String REFRESH_SHARE = "refresh_share";
    String REFRESH_USERFOLLOW = "refresh_userfollow";
    String REFRESH_CIRCLE_FOLLOW = "refresh_circle_follow";

    /**
     * With isLoadMore false, the data replaces the list; otherwise it is appended.
     */
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);

    List<T> getListDatas();

    void refreshData();

    /**
     * The position is an index into getListDatas(); header rows are added to it before notifying.
     */
    void refreshData(int position);

    void refreshDataWithType(String type);

    /**
     * The page being asked for, for lists paged by page number; 1 is the first.
     */
    int getPage();
}
