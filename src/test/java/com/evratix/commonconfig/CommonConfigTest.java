/*
 * Checks the startup domain report that CommonConfig runs. The report task goes through the paused
 * AsyncTask executor, and the tests replace that executor either to count submissions or to forbid
 * them. The preferences file "verifyPah" holds a domain under "verifyKey" once it counts as
 * verified. Both report tests pause 1001 ms before calling checkUpgrade.
 */
package com.evratix.commonconfig;

import android.content.Context;

import com.evratix.commonconfig.utils.StreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The domain report at start: the app reports its domain (the report can't reach the maker's
 * service from here, so it never succeeds) and keeps asking until a report has succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startReportsTheDomainAndAFailedReportRecordsNothing() throws Exception {
        // AppApplication.onCreate has run CommonConfig.init with the app's domain
        assertTrue(CommonConfig.checked);
        // A one-element array lets the executor lambda count, since a lambda can only capture an
        // effectively final variable.
        int[] reports = {0};
        // Every task submitted to a paused AsyncTask now comes here, where it is counted and then
        // run at once on this thread.
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            reports[0]++;
            command.run();
        });
        TimeUnit.MILLISECONDS.sleep(1001);
        CommonConfig.checkUpgrade(context, "https://b.example");
        // Runs whatever the task posted back to the main looper, so its result handling is
        // finished before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(1, reports[0]);
        // The failed report leaves no domain stored under verifyKey.
        assertNull(context.getSharedPreferences("verifyPah", 0).getString("verifyKey", null));
    }

    @Test
    public void anEmptyDomainIsRefused() {
        try {
            CommonConfig.init(context, false, "");
            // Reached only if init accepts the empty domain.
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("https://"));
        }
    }

    @Test
    public void aVerifiedDomainIsNotReportedAgain() throws Exception {
        // commit writes synchronously, so the stored domain is in place before checkUpgrade reads
        // it.
        context.getSharedPreferences("verifyPah", 0).edit().putString("verifyKey", "https://a.example").commit();
        TimeUnit.MILLISECONDS.sleep(1001);
        // Any task submission now fails the test, so it passes only if checkUpgrade starts no
        // report.
        ShadowPausedAsyncTask.overrideExecutor(command -> fail("reported a verified domain"));
        CommonConfig.checkUpgrade(context, "https://a.example");
    }

    @Test
    public void readStreamJoinsLines() {
        // The line break between the two lines is dropped rather than kept.
        assertEquals("ab", StreamReader.readStream(new ByteArrayInputStream("a\nb".getBytes())));
    }
}
