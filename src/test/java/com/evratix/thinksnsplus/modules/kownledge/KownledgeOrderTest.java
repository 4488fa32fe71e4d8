package com.evratix.thinksnsplus.modules.kownledge;

import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.modules.kownledge.order.exchange.ExchangeOrderContainerActivity;
import com.evratix.thinksnsplus.modules.kownledge.order.list.KownledgeOrderListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment;
import com.evratix.thinksnsplus.modules.kownledge.order.sale.SaledOrderContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KownledgeOrderTest {

    @Test
    public void theBuyerSeesWhatTheyBoughtAndTheAuthorTheOrderMessage() {
        KownledgeListTest.login(11);
        KownledgeOrderListFragment bought = KownledgeListTest.page(Robolectric.setupActivity(ExchangeOrderContainerActivity.class), KownledgeOrderListFragment.class);
        KownledgeOrderBean order = bought.getListDatas().get(0);
        assertEquals("读书笔记", order.getKnowledge().getTitle());

        KownledgeListTest.login(12);
        KownOrderMsgListFragment messages = KownledgeListTest.page(Robolectric.setupActivity(SaledOrderContainerActivity.class), KownOrderMsgListFragment.class);
        View row = KownledgeListTest.row(messages.getView().findViewById(R.id.rv_list), 0);
        assertEquals("小林", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_right).performClick();
        assertTrue(TestAppApplication.server().get("api/v2/knowledge-orders", 1).has("shop_deleted_at"));
        assertEquals(0, messages.getListDatas().size());
    }
}
