/*
 * Shared helpers for the knowledge tests, plus one test of the container's category tabs and
 * search. login saves a token issued by the local server, launch opens a screen through its real
 * start path, page finds a pager page by its class, row lays a list out so its rows exist, and
 * titles lists the titles a page holds. The test checks that the category pages differ, that
 * search narrows the first page, and that the search term is saved to history.
 */
package com.evratix.thinksnsplus.modules.kownledge;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerActivity;
import com.evratix.thinksnsplus.modules.kownledge.list.KnowledgeListFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KownledgeListTest {

    /** Logs in as the user: the server takes the token as theirs. */
    static void login(long userId) {
        // Replaces the saved login with a user who has a fresh server token and a currency sum of
        // 50. It has to be called before the screens that read the user are opened.
        new LocalDataSource(AppApplication.getInstance()).saveAuthBean(new Gson().fromJson("{\"token\":\""
                + TestAppApplication.server().issueToken(userId) + "\",\"user\":{\"id\":" + userId + ",\"currency\":{\"sum\":50}}}", AuthBean.class));
    }

    /** Opens the activity that the start path starts. */
    static <A extends Activity> A launch(Class<A> kind, Consumer<Activity> start) {
        // A host activity is used because the start methods need one. Its next started intent is
        // passed to buildActivity, so the target receives exactly the extras its start path set.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        start.accept(host);
        A activity = Robolectric.buildActivity(kind, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The page of the container's pager that is of the given kind. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> kind) {
        // Idles first so the pager has added its pages. It then searches the child fragments of
        // the activity's first fragment. The class must match exactly, so a subclass is not found,
        // and when nothing matches it throws AssertionError naming the class.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f.getClass() == kind) {
                return (F) f;
            }
        }
        throw new AssertionError(kind);
    }

    /** The row at a position, once the list is laid out. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView in Robolectric has no size until it is measured and laid out. The fixed
        // 1000 by 2000 bounds let the layout manager create views, and a position outside that
        // area returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Returns titles in the page's list order, so string comparisons of the result also check the
     * ordering.
     */
    static List<String> titles(KnowledgeListFragment list) {
        List<String> titles = new ArrayList<>();
        for (KownledgeBean k : list.getListDatas()) {
            titles.add(k.getTitle());
        }
        return titles;
    }

    @Test
    public void containerBrowsesByCategoryAndSearchSavesHistory() {
        KownledgeContainerActivity activity = Robolectric.setupActivity(KownledgeContainerActivity.class);
        ShadowLooper.idleMainLooper();
        // The pages are the container fragment's child fragments. Page 0 shows every category and
        // page 1 shows a single category.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.rl_indicator_container)).getChildCount());
        // all published, the topped one first; a category shows its own
        assertEquals("[读书笔记, 人像用光]", titles((KnowledgeListFragment) pages.get(0)).toString());
        assertEquals("[人像用光]", titles((KnowledgeListFragment) pages.get(1)).toString());
        View first = row(pages.get(0).getView().findViewById(R.id.rv_list), 0);
        assertEquals("读书笔记", ((TextView) first.findViewById(R.id.tv_kown_title)).getText().toString());

        // The toolbar's right button opens the search field.
        activity.findViewById(R.id.tv_goods_conainer_toolbar_right).performClick();
        EditText search = activity.findViewById(R.id.fragment_goods_search_edittext);
        search.setText("笔记");
        // Sending IME_ACTION_SEARCH filters page 0 to the matching titles and stores the term
        // first in the search history.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[读书笔记]", titles((KnowledgeListFragment) pages.get(0)).toString());
        List<SearchHistoryBean> history = new SearchHistoryBeanGreenDaoImpl(AppApplication.getInstance()).getMultiDataFromCache();
        assertEquals("笔记", history.get(0).getContent());
    }
}
