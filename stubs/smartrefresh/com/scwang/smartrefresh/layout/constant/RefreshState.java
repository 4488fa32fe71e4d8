// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the
// layout's states; isOpening while a refresh or a load is running.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only five states here; the library's enum has more, such as ReleaseToRefresh.
 */
public enum RefreshState {
    None(false), PullDownToRefresh(false), PullUpToLoad(false), Refreshing(true), Loading(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
