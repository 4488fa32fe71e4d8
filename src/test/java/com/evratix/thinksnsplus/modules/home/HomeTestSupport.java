package com.evratix.thinksnsplus.modules.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs a seeded user in, and reads what a screen (or a tab of the home screen) shows.
 */
public final class HomeTestSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private HomeTestSupport() {
    }

    /**
     * Stores a token issued by the test server together with the user's server record, so screens
     * start logged in as that user. The JSON is built by concatenation, so the token must not
     * contain a quote or a backslash.
     */
    public static void login(long userId) {
        AuthBean auth = new Gson().fromJson("{\"token\":\"" + TestAppApplication.server().issueToken(userId) + "\",\"user\":"
                + TestAppApplication.server().get("api/v2/users", userId) + "}", AuthBean.class);
        new LocalDataSource(AppApplication.getInstance()).saveAuthBean(auth);
    }

    /**
     * The view of a tab of the home screen: 0 home, 1 find, 2 message, 3 mine.
     */
    public static View tab(HomeActivity activity, int page) {
        // Indexes the container's child fragments. This throws IndexOutOfBoundsException if the
        // tab fragments have not been added yet.
        return activity.getContanierFragment().getChildFragmentManager().getFragments().get(page).getView();
    }

    /**
     * The texts of the shown TextViews under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only this view's own visibility is checked. An INVISIBLE or GONE view hides its whole
        // subtree, even views that are themselves VISIBLE.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
