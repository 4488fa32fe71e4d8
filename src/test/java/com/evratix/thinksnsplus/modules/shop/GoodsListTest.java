/*
 * Robolectric tests of the shop's goods lists. They cover the shop home reached from the app
 * home's top classify row, its category filter, and the search container handing a typed keyword
 * to its result page and saving it in history. They also cover the list of collected goods. Each
 * test reads a fragment's data through getListDatas and compares titles through ShopTests.titles,
 * so the checks do not depend on how the rows are laid out.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @Test
    public void shopOpensFromTheHomeTabAndListsGoodsToppedFirstAndByTheChosenCategory() {
        // Child 1 of the home's top classify row is the entry that opens the shop home.
        HomeActivity launcher = Robolectric.setupActivity(HomeActivity.class);
        ((RecyclerView) launcher.findViewById(R.id.rv_home_top_classify)).getChildAt(1).performClick();
        GoodsHomeActivity activity = ShopTests.next(launcher, GoodsHomeActivity.class);
        // Idles until the first page is loaded. The expected order puts topped goods ahead of the
        // rest.
        ShadowLooper.idleMainLooper();
        GoodsHomeFragment home = (GoodsHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals(asList("蓝牙耳机", "纯棉T恤", "充电宝", "贴纸"), ShopTests.titles(home.getListDatas()));

        RecyclerView categories = activity.findViewById(R.id.rv_goods_home_classify_top);
        // There are three category tabs. Tapping index 1 refilters the same fragment's data, so
        // the same fragment reference is checked again.
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.getChildAt(1).performClick();
        assertEquals(asList("蓝牙耳机", "充电宝"), ShopTests.titles(home.getListDatas()));
    }

    @Test
    public void searchGivesTheKeywordToThePagesAndKeepsIt() {
        SearchGoodsContainerActivity activity = Robolectric.setupActivity(SearchGoodsContainerActivity.class);
        ShadowLooper.idleMainLooper();
        EditText keyword = activity.findViewById(R.id.fragment_goods_search_edittext);
        keyword.setText("耳机");
        // Firing IME_ACTION_SEARCH on the field runs the search just as the keyboard's search key
        // would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // The container fragment keeps its pages in its child fragment manager, and page 0 must
        // receive the keyword.
        GoodsListFragment page = (GoodsListFragment) container.getChildFragmentManager().getFragments().get(0);
        assertEquals(asList("蓝牙耳机"), ShopTests.titles(page.getListDatas()));

        // History is read back from the local GreenDao cache. Entry 0 must be this keyword, tagged
        // with the goods search mode.
        List<SearchHistoryBean> history = new SearchHistoryBeanGreenDaoImpl(AppApplication.getInstance()).getMultiDataFromCache();
        assertEquals("耳机", history.get(0).getContent());
        assertEquals(SearchModel.HISTORY_MODE_GOODS.value, history.get(0).getType());
    }

    @Test
    public void theCollectedListHoldsOnlyTheUsersCollection() {
        ShopTests.login(11);
        // A bare FragmentActivity hosts the fragment, so the list is tested apart from the shop
        // screens.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // With TYPE_COLLECT the list loads the user's collected goods instead of a category, so an
        // empty category bean is enough.
        GoodsListFragment list = GoodsListFragment.newInstance(new GoodsCategoriesBean(), GoodsListFragment.TYPE_COLLECT);
        // commitNow adds the fragment synchronously, and the list data is asserted without idling
        // the looper.
        activity.getSupportFragmentManager().beginTransaction().add(list, null).commitNow();
        assertEquals(asList("充电宝"), ShopTests.titles(list.getListDatas()));
        // A collected entry comes back marked as liked.
        assertEquals(true, list.getListDatas().get(0).isLiked());
    }
}
