/*
 * Robolectric tests of the price and buy-condition text in ShopUtils. Prices are given in
 * hundredths: 1200 shows as ¥12, 1250 as ¥12.5 and 1234 as ¥12.34, so unneeded decimals are
 * dropped, and 0 shows the free label. The combined forms join the cash part and the coin amount
 * with + and leave out a part that is 0. When both are 0 the free label is shown. Goods are parsed
 * from JSON with Gson, so the condition tests only fill buy_conditions and user_done_stats.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pricesDropNeedlessDecimalsAndZeroIsFree() {
        assertEquals("¥12", ShopUtils.convertPriceDisplay(context, 1200));
        assertEquals("¥12.5", ShopUtils.convertPriceDisplay(context, 1250));
        assertEquals("¥12.34", ShopUtils.convertPriceDisplay(context, 1234));
        assertEquals("免费", ShopUtils.convertPriceDisplay(context, 0));
        assertEquals("免费", ShopUtils.convertDisplayPrice(context, 0, 0, "金币"));
        assertEquals("30金币", ShopUtils.convertDisplayPrice(context, 0, 30, "金币"));
        assertEquals("¥12.5+30金币", ShopUtils.convertDisplayPrice(context, 1250, 30, "金币"));
        // The order form adds the total prefix and colors the parts. toString drops the spans, so
        // only the text is compared.
        assertEquals("合计：¥12+30金币", ShopUtils.convertDisplayPriceWithColorForOrder(context, 1200L, 30, "金币",
                R.color.colorW3, R.color.important_for_content).toString());
    }

    @Test
    public void theFirstSetConditionGivesTheTipsAndShowsWhileNotReached() {
        // The invite condition is not reached (2 of 5), while the share condition is passed (9 of
        // 3). Only the invite condition, the first of the two, appears in all three tips.
        GoodsBean goods = goods("{\"buy_conditions\":{\"invite_users\":5,\"share_commodities\":3},"
                + "\"user_done_stats\":{\"invite_users\":2,\"share_commodities\":9}}");
        assertTrue(ShopUtils.checkGoodsConditionShow(goods));
        assertEquals("邀请5位用户", ShopUtils.getBuyGoodsConditionTip(context, goods));
        assertEquals("邀请用户[2/5]", ShopUtils.getBuyGoodsConditionWithDoneTip(context, goods));
        assertEquals("达成：邀请用户2位", ShopUtils.getBuyGoodsConditionHadDoneTip(context, goods));

        // The only condition is met exactly (3 of 3), so it is no longer shown.
        assertFalse(ShopUtils.checkGoodsConditionShow(goods("{\"buy_conditions\":{\"checkin\":3},\"user_done_stats\":{\"checkin\":3}}")));
        // A condition set to 0 counts as not set, so the tip is empty.
        assertEquals("", ShopUtils.getBuyGoodsConditionTip(context, goods("{\"buy_conditions\":{\"checkin\":0}}")));
        // Goods with no conditions at all are never shown as locked.
        assertFalse(ShopUtils.checkGoodsConditionShow(goods("{}")));
    }

    private static GoodsBean goods(String json) {
        return new Gson().fromJson(json, GoodsBean.class);
    }
}
