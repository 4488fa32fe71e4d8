/*
 * Robolectric tests for shipping numbers on shop order 1, using ShopTests to log in, to get a host
 * activity and to open the next started activity. In the first test, seller 12 enters two comma
 * separated numbers, finds a company by searching the company list and submits. The test then
 * checks the server's expresses and the order's expresses_count. In the second test, buyer 11 sees
 * the logistics trace without a delete action, and seller 12 deletes the number.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.company.CompanyListActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.company.CompanyListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    private static GoodsOrderBean order() {
        // Reads the order from the server on each call, so counts changed earlier in a test are
        // seen.
        return new Gson().fromJson(TestAppApplication.server().get("api/v2/shop/orders", 1), GoodsOrderBean.class);
    }

    @Test
    public void theSellerSendsTwoNumbersWithACompanyFoundBySearch() {
        ShopTests.login(12);
        Activity host = ShopTests.host();
        ExpressInputActivity.start(host, null, order());
        ExpressInputActivity input = ShopTests.next(host, ExpressInputActivity.class);
        ((EditText) input.findViewById(R.id.et_express_content)).setText("SF2001, YT3002");
        assertTrue(!input.findViewById(R.id.txt_submit).isEnabled());

        input.findViewById(R.id.txt_choose_express).performClick();
        CompanyListActivity companies = ShopTests.next(input, CompanyListActivity.class);
        CompanyListFragment list = (CompanyListFragment) companies.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        // Before searching, the company list holds these two companies in this order.
        assertEquals(asList("圆通速递", "顺丰速运"), names(list.getListDatas()));
        EditText search = companies.findViewById(R.id.et_search);
        search.setText("韵达");
        // The search runs on the keyboard's search action, and running the looper lets the
        // filtered list load so its first row is the match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) companies.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertEquals("韵达快递", ((TextView) input.findViewById(R.id.txt_choose_express)).getText().toString());

        input.findViewById(R.id.txt_submit).performClick();
        // The order had one number, so submitting two raises the count from 1 to 3, and the last
        // new record, id 3, is the second number with the chosen company.
        ExpressInfoBean last = new Gson().fromJson(TestAppApplication.server().get("api/v2/shop/expresses", 3), ExpressInfoBean.class);
        assertEquals("YT3002", last.getNumber());
        assertEquals("韵达快递", last.getCompany().getName());
        assertEquals(3, TestAppApplication.server().get("api/v2/shop/orders", 1).get("expresses_count").getAsInt());
    }

    @Test
    public void logisticsShowTheTraceAndOnlyTheSellerMayDeleteTheNumber() {
        ExpressInfoBean express = new Gson().fromJson(TestAppApplication.server().get("api/v2/shop/expresses", 1), ExpressInfoBean.class);
        ShopTests.login(11);
        Activity host = ShopTests.host();
        LogisticListActivity.Companion.startLogisticListActivity(host, express, order());
        LogisticListActivity buyer = ShopTests.next(host, LogisticListActivity.class);
        // The buyer's toolbar shows no delete label.
        assertEquals("", ((TextView) buyer.findViewById(R.id.tv_toolbar_right_left)).getText().toString());
        ShadowLooper.idleMainLooper();
        RecyclerView trace = buyer.findViewById(R.id.rv_list);
        // The first row of the trace is a header with company and number; the next rows are trace
        // entries.
        assertEquals("顺丰速运 SF1001", ((TextView) trace.getChildAt(0)).getText().toString());
        assertEquals("已签收", ((TextView) trace.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        ShopTests.login(12);
        LogisticListActivity.Companion.startLogisticListActivity(host, express, order());
        LogisticListActivity seller = ShopTests.next(host, LogisticListActivity.class);
        // The seller's left toolbar action deletes the number, leaving no expresses and a count of
        // 0.
        seller.findViewById(R.id.tv_toolbar_right_left).performClick();
        assertEquals(0, TestAppApplication.server().collection("api/v2/shop/expresses").size());
        assertEquals(0, TestAppApplication.server().get("api/v2/shop/orders", 1).get("expresses_count").getAsInt());
    }

    private static List<String> names(List<ExpressCompany> companies) {
        // Collects the names in list order so the expected order can be compared with equals.
        List<String> names = new ArrayList<>();
        for (ExpressCompany company : companies) {
            names.add(company.getName());
        }
        return names;
    }
}
