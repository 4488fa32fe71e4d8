/*
 * A test of the search container, driven through its edit box. child is a helper shared with other
 * tests that finds a child fragment by class. A search-key press runs the query across the result
 * pages, which hides the history panel. Clearing the text shows the history panel again. Queries
 * are saved to the local SearchRepository newest first.
 */
package com.evratix.thinksnsplus.modules.circles;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.data.source.local.SearchRepository;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.search.result.CircleSearchResultFragment;
import com.evratix.thinksnsplus.modules.search.result.FindSomeoneSearchFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchContainerTest {

    /**
     * This returns the first child of the given class in the child manager's order. It fails with
     * the class as the message when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void aSearchFindsCirclesAndPeopleAndIsRemembered() {
        SearchContainerActivity activity = Robolectric.buildActivity(SearchContainerActivity.class,
                new Intent(RuntimeEnvironment.application, SearchContainerActivity.class).putExtra("bundle_default_checked_page", 1)).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals(1, ((ViewPager) fragment.getView().findViewById(R.id.vp_fragment)).getCurrentItem());
        EditText edit = fragment.getView().findViewById(R.id.fragment_info_search_edittext);
        edit.setText("跑步");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        // That starts the query and hides the history panel.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.fragment_container).getVisibility());
        CircleListBean circle = child(fragment, CircleSearchResultFragment.class).getListDatas().get(0);
        assertEquals("跑步", circle.getName());
        // A followers count of 2 comes from the seeded data for this circle.
        assertEquals(2, circle.getFollowers_count());

        edit.setText("老周");
        // A second query in the same box also fills the people page; 302 is the id of the seeded
        // user with that name.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(302L, (long) child(fragment, FindSomeoneSearchFragment.class).getListDatas().get(0).getUser_id());

        // Clearing the text is enough to bring back the history panel, without any search action.
        edit.setText("");
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.fragment_container).getVisibility());
        // History is read straight from local storage across all modes and is newest first, so the
        // later query comes before the earlier one.
        List<SearchHistoryBean> history = new SearchRepository(AppApplication.getInstance()).getHistory(SearchModel.HISTORY_MODE_ALL.value);
        assertEquals("老周", history.get(0).getContent());
        assertEquals("跑步", history.get(1).getContent());

        // Back on the search container finishes the activity, not only a page.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
