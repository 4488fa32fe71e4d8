// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: the layout
// as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here, unlike the library's interface, so a listener cannot finish the layout
 * through it.
 */
public interface RefreshLayout {
}
