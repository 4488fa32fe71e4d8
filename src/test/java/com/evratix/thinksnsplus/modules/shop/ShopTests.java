/*
 * Helpers the shop tests share. login fetches a user record and a token for the same id from the
 * test server, splices both into one JSON text and saves the parsed AuthBean through
 * LocalDataSource, so screens opened afterwards run as that user. next opens the activity that
 * another one started, host gives an empty FragmentActivity, and titles turns goods into their
 * titles so a list can be checked in one assert.
 */
package com.evratix.thinksnsplus.modules.shop;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * What the shop's tests share: signing in as a user of the server's seed data, following starts.
 */
final class ShopTests {

    private ShopTests() {
    }

    static void login(long userId) {
        JsonObject user = TestAppApplication.server().get("api/v2/users", userId);
        // The user record is inserted into the JSON unquoted, so it must be a complete JSON
        // object.
        new LocalDataSource(AppApplication.getInstance()).saveAuthBean(new Gson().fromJson("{\"token\":\""
                + TestAppApplication.server().issueToken(userId) + "\",\"user\":" + user + "}", AuthBean.class));
    }

    /**
     * The activity that from started last, opened as Android would.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be opened only once; setup() runs the lifecycle through resume so the screen's views
        // exist.
        return Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static Activity host() {
        // A FragmentActivity, so a test can attach support fragments to it.
        return Robolectric.setupActivity(FragmentActivity.class);
    }

    static List<String> titles(List<GoodsBean> goods) {
        // Keeps the order of goods, so tests can compare the result with an expected list.
        List<String> titles = new ArrayList<>();
        for (GoodsBean bean : goods) {
            titles.add(bean.getTitle());
        }
        return titles;
    }
}
