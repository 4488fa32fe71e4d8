/*
 * Robolectric tests of the paged list fragment. A fake presenter serves ids 125 down to 101 from
 * memory and logs each request as the max id plus "more" or "refresh". open() links the presenter
 * and fragment both ways and attaches the fragment to a real activity, and that alone produces the
 * first refresh. pullUp() fakes a drag on the refresh layout to ask for more. The tests check the
 * logged requests, the list contents, the page count, the footer tip and the empty view.
 */
package com.evratix.baseproject.base;

import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TSListFragmentTest {

    /**
     * Items 125 down to 101; a page holds those below the max id asked for.
     */
    static class Item extends BaseListBean {
        /**
         * Each item's id is also its max id, so the page 125..106 leads to a load-more request
         * with 106.
         */
        final long id;

        Item(long id) {
            this.id = id;
        }

        @Override
        public Long getMaxId() {
            return id;
        }
    }

    static class Presenter implements ITSListPresenter<Item> {
        ListFragment view;
        final List<String> requests = new ArrayList<>();
        /**
         * When set, each request ends in onResponseError instead of returning data.
         */
        boolean fail;

        @Override
        public void requestNetData(Long maxId, boolean isLoadMore) {
            // Logged before the outcome, so failed requests are counted too: the first call logs
            // "0 refresh".
            requests.add(maxId + (isLoadMore ? " more" : " refresh"));
            if (fail) {
                view.onResponseError(new RuntimeException(), isLoadMore);
                return;
            }
            List<Item> page = new ArrayList<>();
            // Takes ids below maxId, or all ids when maxId is 0, up to the page size. maxId 0
            // gives 125..106 (20 items, as asserted). maxId 106 gives only 105..101, a short page
            // of 5.
            for (long id = 125; id > 100 && page.size() < TSListFragment.DEFAULT_PAGE_SIZE; id--) {
                if (maxId == 0 || id < maxId) {
                    page.add(new Item(id));
                }
            }
            view.onNetResponseSuccess(page, isLoadMore);
        }

        @Override
        public void requestCacheData(Long maxId, boolean isLoadMore) {
            // Null cache data, with isNeedRequestNetDataWhenCacheDataNull returning true, is what
            // sends the fragment to the network on open.
            view.onCacheResponseSuccess(null, isLoadMore);
        }

        @Override
        public boolean insertOrUpdateData(List<Item> data, boolean isLoadMore) {
            // Stores nothing. The overrides below are inert stubs.
            return false;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }

        @Override
        public String getGoldName() {
            return null;
        }

        @Override
        public SystemConfigBean getSystemConfigBean() {
            return null;
        }

        @Override
        public long currency2Fen(long score) {
            return score;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onDestroy() {
        }
    }

    public static class ListFragment extends TSListFragment<Presenter, Item> {
        @Override
        protected RecyclerView.Adapter getAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    // Counts the fragment's own data list, so the wrapper's count follows the
                    // loaded items.
                    return mListDatas.size();
                }
            };
        }

        @Override
        protected boolean isNeedRequestNetDataWhenCacheDataNull() {
            return true;
        }
    }

    /**
     * The presenter's view is set before the fragment is added, because adding it starts the first
     * request, which calls back into the view.
     */
    private static ListFragment open(Presenter presenter) {
        ListFragment fragment = new ListFragment();
        presenter.view = fragment;
        fragment.setPresenter(presenter);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The user pulls the list up past its end, which asks for more when loading more is on.
     */
    private static void pullUp(ListFragment fragment) {
        // One down, move and up sequence at x 100: press at y 500, drag to 300 and release, a 200
        // px upward pull, all stamped with the same time.
        long t = SystemClock.uptimeMillis();
        int[] ys = {500, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            fragment.mRefreshlayout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
    }

    private static String ids(List<Item> items) {
        return items.get(0).id + ".." + items.get(items.size() - 1).id + " (" + items.size() + ")";
    }

    @Test
    public void emptyCacheLoadsFirstPageThenLoadMoreAppendsUntilAShortPageAndRefreshReplaces() {
        Presenter presenter = new Presenter();
        ListFragment fragment = open(presenter);
        assertEquals("[0 refresh]", presenter.requests.toString());
        assertEquals("125..106 (20)", ids(fragment.getListDatas()));
        // 20 data rows plus one footer row in the wrapper.
        assertEquals(21, fragment.mHeaderAndFooterWrapper.getItemCount());
        // The wrapper returns its footer row for position 20. The test keeps that view to watch
        // the no-more tip across later loads.
        View noMoreTip = fragment.mHeaderAndFooterWrapper.onCreateViewHolder(fragment.mRvList,
                fragment.mHeaderAndFooterWrapper.getItemViewType(20)).itemView;
        assertEquals(View.GONE, noMoreTip.getVisibility());

        pullUp(fragment);
        assertEquals("106 more", presenter.requests.get(1));
        assertEquals("125..101 (25)", ids(fragment.getListDatas()));
        assertEquals(2, fragment.getPage());

        // The short second page of 5 shows the no-more tip and stops loading more, so the next
        // pull-up sends no request.
        assertEquals(View.VISIBLE, noMoreTip.getVisibility());
        pullUp(fragment);
        assertEquals(2, presenter.requests.size());

        // A successful refresh replaces both pages with the first 20, sets the page back to 1,
        // hides the tip and lets a pull-up load more again.
        fragment.onRefresh(fragment.mRefreshlayout);
        assertEquals("0 refresh", presenter.requests.get(2));
        assertEquals("125..106 (20)", ids(fragment.getListDatas()));
        assertEquals(1, fragment.getPage());
        assertEquals(View.GONE, noMoreTip.getVisibility());
        pullUp(fragment);
        assertEquals("106 more", presenter.requests.get(3));
    }

    @Test
    public void failuresKeepTheListAndAnEmptyListOffersARetry() {
        Presenter presenter = new Presenter();
        presenter.fail = true;
        ListFragment fragment = open(presenter);
        // The first refresh fails with no items, so the empty view is shown.
        assertEquals(View.VISIBLE, fragment.mEmptyView.getVisibility());

        presenter.fail = false;
        // Tapping the empty view retries with a refresh.
        fragment.mEmptyView.performClick();
        assertEquals("[0 refresh, 0 refresh]", presenter.requests.toString());
        assertEquals(View.GONE, fragment.mEmptyView.getVisibility());
        assertEquals(20, fragment.getListDatas().size());

        presenter.fail = true;
        // A failed load-more keeps the 20 items and page 1, and the next pull-up retries from 106.
        pullUp(fragment);
        assertEquals(20, fragment.getListDatas().size());
        assertEquals(1, fragment.getPage());
        presenter.fail = false;
        pullUp(fragment);
        assertEquals("125..101 (25)", ids(fragment.getListDatas()));
        // a failed refresh keeps both pages, so the page count stays with them
        presenter.fail = true;
        fragment.onRefresh(fragment.mRefreshlayout);
        assertEquals(2, fragment.getPage());
    }
}
