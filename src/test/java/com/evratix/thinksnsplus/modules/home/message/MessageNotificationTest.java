/*
 * Checks that the comment and reward notification screens each show only their own kind of item
 * for logged-in user 41. The shown helper sets up a screen and collects the visible texts under
 * its fragment container.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.app.Activity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereward.MessageRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.login;
import static com.evratix.thinksnsplus.modules.home.HomeTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest {

    @Test
    public void commentAndRewardScreensListWhatTheUserReceivedOfTheirKind() {
        login(41);
        List<String> comments = shown(MessageCommentActivity.class);
        assertTrue(comments.containsAll(java.util.Arrays.asList("评论", "阿青", "拍得真好")));
        // The reward line must not appear on the comment screen, and the reward screen must show
        // it.
        assertFalse(comments.contains("打赏了你 10 积分"));
        assertTrue(shown(MessageRewardActivity.class).contains("打赏了你 10 积分"));
    }

    /**
     * Each call sets up a fresh activity, so the two screens load independently.
     */
    private static List<String> shown(Class<? extends Activity> screen) {
        return texts(Robolectric.setupActivity(screen).findViewById(R.id.fl_fragment_container));
    }
}
