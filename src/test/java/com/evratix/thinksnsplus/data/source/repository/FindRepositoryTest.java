/*
 * Exercises FindRepository against the local server. It reads a circle detail with its creator and
 * members. It sends a follow request that fails with 401 before login and succeeds once an
 * AuthBean holding a server-issued token is saved. The last step checks that the login also holds
 * the user's currency and that changeUserIntegration adjusts it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.internal.MembersInjectors;
import retrofit2.adapter.rxjava.HttpException;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FindRepositoryTest {

    /**
     * As the mine screen's component makes it: the circle factory on the app's server clients.
     */
    private static FindRepository findRepository() {
        // noOp skips member injection and the provider hands over the app component's service
        // manager. Each call therefore builds a new repository on the same clients.
        return CircleRepositoryFactory.create(MembersInjectors.noOp(),
                () -> AppApplication.getAppComponent().serviceManager()).get();
    }

    @Test
    public void circleDetailComesWithItsMembersCreatorFirst() {
        // toBlocking().single() waits for exactly one emission and throws on none or on more than
        // one.
        CircleListBean circle = findRepository().getCircleDetailBean(11L).toBlocking().single();
        assertEquals("摄影", circle.getName());
        // the bean has no getters for these: read them as the app would send them on
        JsonObject json = new Gson().toJsonTree(circle).getAsJsonObject();
        assertEquals("阿泽", json.getAsJsonObject("creator_user").get("name").getAsString());
        assertEquals(12, json.getAsJsonArray("userList").get(0).getAsJsonObject().get("id").getAsLong());
    }

    @Test
    public void theLoginIsSentAsBearerTokenAndHoldsTheUser() {
        // -1 is what getMyUserIdWithdefault gives while nobody is logged in.
        assertEquals(-1L, AppApplication.getMyUserIdWithdefault());
        TestSubscriber<Object> refused = new TestSubscriber<>();
        findRepository().handleCircleFollowStateNow(11L, false).subscribe(refused);
        // The refused follow's first error event is an HttpException carrying the status code.
        assertEquals(401, ((HttpException) refused.getOnErrorEvents().get(0)).code());

        AuthBean auth = new Gson().fromJson("{\"token\":\"" + TestAppApplication.server().issueToken(11)
                + "\",\"user\":{\"id\":11,\"currency\":{\"sum\":50}}}", AuthBean.class);
        // Saving the auth bean logs in user 11 from its JSON, which the next assert reads back.
        new LocalDataSource(AppApplication.getInstance()).saveAuthBean(auth);
        assertEquals(11L, AppApplication.getMyUserIdWithdefault());
        findRepository().handleCircleFollowStateNow(11L, false).subscribe(new TestSubscriber<>());
        // After the follow, topic 11 on the server has two participants.
        assertEquals(2, TestAppApplication.server().get("api/v2/feed-topics", 11).getAsJsonArray("participants").size());

        AppApplication.changeUserIntegration(-20);
        // The saved sum of 50 plus the change of -20 gives 30.
        assertEquals(30, AppApplication.getmCurrentLoginAuth().getUser().getCurrency().getSum());
    }
}
