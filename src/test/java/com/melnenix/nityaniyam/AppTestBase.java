/*
 * Shared test set-up: starts HomeActivity under Robolectric and records every MediaPlayer the app
 * creates. Its helpers click views, list rows and drawer rows, then run the main looper so posted
 * work finishes before the assertions. Subclasses call startHome before anything else, but after
 * any database preparation, because every helper reads through home.
 */
package com.melnenix.nityaniyam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.melnenix.nityaniyam.activity.HomeActivity;
import com.melnenix.nityaniyam.application.QuoteApplication;
import com.melnenix.nityaniyam.beans.DrawerItem;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts HomeActivity as the splash screen does and uses it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Every MediaPlayer the app creates, in order. */
    protected final List<MediaPlayer> players = new ArrayList<>();
    protected HomeActivity home;

    @Before
    public void describeSounds() {
        // Robolectric decodes no audio: each sound is said to last 5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Tests take the newest player with players.get(players.size() - 1).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The helper is static and would outlive this test's data folder. */
    @After
    public void forgetDatabaseHelper() {
        QuoteApplication.databaseHelper = null;
    }

    protected void startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isfrompush", false);
        // setup drives the activity through create, start, resume and visible, so its views exist
        // and are attached when this returns.
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the drawer's slide to its end. Robolectric draws no frames, and a DrawerLayout moves
     * its drawer only from computeScroll, which drawing calls.
     */
    protected void settleDrawer() {
        // Sixty 16 ms steps cover about one second of drawer animation.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view(R.id.ha_dlDrawerLayout).computeScroll();
        }
    }

    protected <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void clickItem(int listId, int position) {
        AdapterView<?> list = view(listId);
        // No child view is passed; the list's item click listener receives the position and an id
        // of 0.
        list.performItemClick(null, position, 0);
        idle();
    }

    protected void clickDrawer(String name) {
        // Rows are looked up by name in the activity's own drawer list, so callers do not depend
        // on row order.
        List<DrawerItem> items = HomeActivity.getDrawerItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCategoryName().equals(name)) {
                clickItem(R.id.ha_lvDrawableListView, i);
                return;
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    protected Fragment content() {
        return home.getSupportFragmentManager().findFragmentById(R.id.ha_flContentContainer);
    }

    /**
     * Each call consumes one started intent, so calls must follow the clicks in the same order.
     */
    protected Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }
}
