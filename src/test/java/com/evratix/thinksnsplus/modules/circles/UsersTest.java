/*
 * A test of the users screen. Its pager child fragments are read in the child manager's order:
 * newest users first, then users of the signed-in user's city. A names helper flattens each page's
 * list to names for comparison.
 */
package com.evratix.thinksnsplus.modules.circles;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.users.container.UsersActivity;
import com.evratix.thinksnsplus.modules.users.container.list.UsersCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.evratix.thinksnsplus.modules.login.LoginTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * The names keep the list's order, and an empty list gives an empty result.
     */
    static List<String> names(List<UserInfoBean> users) {
        List<String> names = new ArrayList<>();
        for (UserInfoBean user : users) {
            names.add(user.getName());
        }
        return names;
    }

    @Test
    public void theNewestUsersAndThoseOfMyCityShowAsCards() {
        login("13800000303", "123456");
        UsersActivity activity = Robolectric.setupActivity(UsersActivity.class);
        List<UsersCardFragment> pages = new ArrayList<>();
        for (Object page : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            // Every child fragment must be a UsersCardFragment, or the cast fails.
            pages.add((UsersCardFragment) page);
        }
        assertTrue(names(pages.get(0).getListDatas()).contains("小满"));
        // The list's toString gives "[木木]" only when the city page holds exactly that one user.
        assertEquals("[木木]", names(pages.get(1).getListDatas()).toString());
    }
}
