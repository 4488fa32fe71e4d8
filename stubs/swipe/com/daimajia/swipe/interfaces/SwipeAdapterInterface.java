// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: an adapter
// telling which view of a row is its SwipeLayout.
package com.daimajia.swipe.interfaces;

/**
 * Only the layout id here; the library's interface also declares notifyDatasetChanged.
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
