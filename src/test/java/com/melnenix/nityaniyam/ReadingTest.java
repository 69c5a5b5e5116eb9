/*
 * Tests the reading screen a grid tile opens. It shows one quote at a time with an "n of m"
 * counter. Next and previous buttons cross into the neighbouring categories, each move plays a
 * beep, and swipes on linearLayout6 must pass a distance threshold.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnenix.nityaniyam.fragment.FragmentCategoryAndList;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ReadingTest extends AppTestBase {

    private String quote() {
        return ((TextView) view(R.id.txtQuote)).getText().toString();
    }

    private String counter() {
        return ((TextView) view(R.id.txtConunt)).getText().toString();
    }

    /**
     * A press, one move halfway, then a release, all at a fixed height; only the distance from
     * fromX to toX matters.
     */
    private void swipe(float fromX, float toX) {
        View area = view(R.id.linearLayout6);
        long now = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
        idle();
    }

    @Test
    public void tileOpensItsQuotesOneAtATimeWithCounterSizeButtonsBeepAndBackToTheGrid() {
        startHome();
        clickItem(R.id.grid, 2);
        assertEquals("Stuti sample hymn one.", quote());
        // Tile 2 holds four quotes, so the counter starts at 1 of 4.
        assertEquals("1 of 4", counter());
        float twentySp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, home.getResources().getDisplayMetrics());
        assertEquals(twentySp, ((TextView) view(R.id.txtQuote)).getTextSize(), 0.01);

        click(R.id.btn_next);
        assertEquals("Stuti sample hymn two.", quote());
        assertEquals("2 of 4", counter());
        // Moving plays a sound through a newly created player, which must now be started.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(players.size() - 1)).getState());
        click(R.id.btn_prev);
        assertEquals("1 of 4", counter());

        home.onBackPressed();
        idle();
        // Back pops the reading screen, so its quote view is gone and the grid fragment shows.
        assertNull(view(R.id.txtQuote));
        assertTrue(content() instanceof FragmentCategoryAndList);
    }

    @Test
    public void movesCrossIntoTheNeighbouringListsAndStopAtTheOuterEnds() {
        startHome();
        clickItem(R.id.grid, 0);
        // At the very first quote, previous has nowhere to go: the counter stays and the button is
        // disabled.
        click(R.id.btn_prev);
        assertEquals("1 of 3", counter());
        assertFalse(view(R.id.btn_prev).isEnabled());

        // Three taps from 1 of 3 pass 3 of 3 and land on the second category's first quote.
        click(R.id.btn_next);
        click(R.id.btn_next);
        click(R.id.btn_next);
        assertEquals("Prarthana sample line one: a morning prayer.", quote());
        assertEquals("1 of 2", counter());
        click(R.id.btn_prev);
        assertEquals("Aarti sample verse three: the flame is offered.", quote());
        assertEquals("3 of 3", counter());

        home.onBackPressed();
        idle();
        // Tile 8 is the ninth category, with four quotes; the tenth has none.
        clickItem(R.id.grid, 8);
        for (int i = 0; i < 3; i++) {
            click(R.id.btn_next);
        }
        assertEquals("4 of 4", counter());
        assertTrue(view(R.id.btn_next).isEnabled());
        // Next is disabled only after one more tap past the last quote.
        click(R.id.btn_next);
        assertEquals("4 of 4", counter());
        assertFalse(view(R.id.btn_next).isEnabled());
    }

    @Test
    public void onlySwipesOfMoreThan150PixelsMove() {
        startHome();
        clickItem(R.id.grid, 0);
        // A 150-pixel leftward swipe does nothing; 151 pixels (300 to 149) moves to the next
        // quote.
        swipe(300, 150);
        assertEquals("1 of 3", counter());
        swipe(300, 149);
        assertEquals("2 of 3", counter());
        // Rightward swipes go back: 150 pixels is ignored, and 151 returns to 1 of 3.
        swipe(100, 250);
        assertEquals("2 of 3", counter());
        swipe(100, 251);
        assertEquals("1 of 3", counter());
    }
}
