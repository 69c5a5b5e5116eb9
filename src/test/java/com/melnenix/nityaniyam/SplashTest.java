/*
 * Robolectric checks of the launcher activity. They check that the manifest's application class
 * has created its database helper and that ActivitySplashScreen is the launch target. They also
 * check that it starts HomeActivity after its delay and finishes once paused, and that pausing
 * early cancels the start. The waits are real time, done with Thread.sleep.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnenix.nityaniyam.activity.HomeActivity;
import com.melnenix.nityaniyam.application.QuoteApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTestBase {

    @Test
    public void launcherShowsItsLayoutThenOpensHomeAfterThreeSecondsAndFinishesOncePaused() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuoteApplication);
        assertNotNull(QuoteApplication.databaseHelper);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry and not just the class.
        assertEquals(ActivitySplashScreen.class.getName(), launch.getComponent().getClassName());
        ActivityController<ActivitySplashScreen> controller = Robolectric.buildActivity(ActivitySplashScreen.class, launch).setup();
        Activity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.ha_dlDrawerLayout));

        // At 2.5 seconds nothing may have started yet, so a start that comes too early fails here.
        Thread.sleep(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        // Polls every 100 ms up to 50 times, allowing about 7.5 seconds in all; a start at about 3
        // seconds is seen on the 5th or 6th poll.
        for (int waited = 0; next == null && waited < 50; waited++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The fallback true means this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("isfrompush", true));

        // The splash stays unfinished until paused, so the finish comes from the pause and not
        // from starting Home.
        assertFalse(splash.isFinishing());
        controller.pause();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheWaitOpensNothing() throws Exception {
        ActivityController<ActivitySplashScreen> controller = Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        controller.pause();
        // Four seconds is longer than the three-second delay, so a start that pausing failed to
        // cancel would have been recorded by now.
        Thread.sleep(4000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
