/*
 * Robolectric test of the shop address flow from end to end. The address list starts the add
 * screen for a result, and the add screen is filled in and saved. An area is then picked through
 * the area list one level at a time. The saved address comes back to the list, and tapping its row
 * returns it as the picked address. Robolectric does not deliver activity results by itself, so
 * each hop is built from the intent its caller started and is answered by hand with receiveResult.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.shop.AreaBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsAddressTest {

    @Test
    public void anAddressIsAddedWithItsAreaChosenLevelByLevelAndThenPicked() {
        // Id 11 is the user_id that the saved address is later expected to carry.
        ShopTests.login(11);
        GoodsAddressListActivity list = Robolectric.setupActivity(GoodsAddressListActivity.class);
        // The list's right toolbar button starts the add screen for a result. The intent is kept,
        // both to build that screen and to route its result back later.
        list.findViewById(R.id.tv_toolbar_right).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddGoodsAddressActivity adding = Robolectric.buildActivity(AddGoodsAddressActivity.class, add).setup().get();
        ((EditText) adding.findViewById(R.id.et_name)).setText("小林");
        ((EditText) adding.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) adding.findViewById(R.id.et_detail)).setText("科技园2号");
        // This first save is made before any area is chosen. The collection still holds one
        // record, and the later save is found under id 2, so this save does not add a record.
        adding.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(1, TestAppApplication.server().collection("api/v2/shop/addresses").size());

        // The intent that starts the area screen is kept, because receiveResult needs it to match
        // the answer to the request.
        adding.findViewById(R.id.tv_area).performClick();
        Intent area = shadowOf(adding).getNextStartedActivityForResult().intent;
        AreaListActivity areas = Robolectric.buildActivity(AreaListActivity.class, area).setup().get();
        // Each name drills one level down, from province to city to district, so the order of the
        // array matters.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            click(areas, name);
        }
        ShadowActivity shadowAreas = shadowOf(areas);
        // Hands the area list's result back to the add screen so that the chosen area fills its
        // fields before the second save.
        shadowOf(adding).receiveResult(area, shadowAreas.getResultCode(), shadowAreas.getResultIntent());
        adding.findViewById(R.id.tv_toolbar_right).performClick();
        // Id 2 is the record this save creates. Its city must equal the middle level picked, and
        // its user must equal the login id.
        JsonObject saved = TestAppApplication.server().find("api/v2/shop/addresses", 2);
        assertEquals("深圳市", saved.get("city").getAsString());
        assertEquals(11, saved.get("user_id").getAsLong());
        // A successful save finishes the add screen. That finish is what leaves a result intent to
        // forward to the list.
        assertTrue(adding.isFinishing());

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(adding).getResultIntent());
        // Idles so that the list reloads with the new address and binds its rows before the first
        // row is tapped.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // In this flow, tapping a row sets the list activity's result instead of starting a
        // screen. The picked address is read back from that result.
        rows.getChildAt(0).performClick();
        GoodsAddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra(GoodsAddressListFragment.BUNDLE_ADDRESS);
        assertEquals("南山区", picked.getCounty());
    }

    /**
     * Idles so that the rows loaded by the previous tap are bound, finds the index whose name
     * matches in the fragment's data, and clicks the RecyclerView child at that index. This relies
     * on a data index equalling a child index. It fails with an AssertionError naming the area
     * when no row matches.
     */
    private static void click(AreaListActivity activity, String name) {
        ShadowLooper.idleMainLooper();
        List<AreaBean> rows = ((AreaListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)).getListDatas();
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getName())) {
                ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }
}
