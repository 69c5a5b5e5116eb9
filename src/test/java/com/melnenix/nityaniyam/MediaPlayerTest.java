/*
 * Plays the audio tile through a shadow player whose track lasts 5 s. Checks the play/pause image,
 * the seek bar, the elapsed and total labels, dragging to seek, completion, and release on leaving
 * the screen. Time moves only when advanceClock runs the main looper, which also runs the screen's
 * periodic updates.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

public class MediaPlayerTest extends AppTestBase {

    private String label(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int buttonImage() {
        // The play or pause state is read from the background image of media_rew.
        return shadowOf(view(R.id.media_rew).getBackground()).getCreatedFromResId();
    }

    private static void advanceClock(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void drag(SeekBar seekBar, float toX) {
        long now = SystemClock.uptimeMillis();
        // The press starts at a quarter of the width. Only the x position of the move and release
        // decides where the bar ends up.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 4f, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 5, 0));
        idle();
    }

    @Test
    public void lastTilePlaysTheTrackWithToggleSeekBarLabelsDraggingAndCompletion() {
        startHome();
        // Tile 9 is the audio category, and its player is the last one created.
        clickItem(R.id.grid, 9);
        MediaPlayer player = players.get(players.size() - 1);
        SeekBar seekBar = view(R.id.seekBar);
        assertEquals(5000, seekBar.getMax());
        assertEquals(R.drawable.ic_play, buttonImage());

        click(R.id.media_rew);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, buttonImage());
        advanceClock(1000);
        // After one second of playback, the bar's progress must equal the player's position.
        assertEquals(player.getCurrentPosition(), seekBar.getProgress());
        assertEquals("00:01", label(R.id.songCurrentDurationLabel));
        assertEquals("00:05", label(R.id.songTotalDurationLabel));

        click(R.id.media_rew);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, buttonImage());

        drag(seekBar, 0);
        assertEquals(0, seekBar.getProgress());
        // With a max of 5000, releasing at half the width gives 2500, and the player must seek
        // there too.
        drag(seekBar, seekBar.getWidth() / 2f);
        assertEquals(2500, seekBar.getProgress());
        assertEquals(2500, player.getCurrentPosition());

        click(R.id.media_rew);
        advanceClock(1000);
        // 2500 + 1000 = 3500 ms shows as 00:03, since only whole seconds are shown.
        assertEquals("00:03", label(R.id.songCurrentDurationLabel));
        // Two more seconds pass the 5000 ms end, so playback completes and the button returns to
        // the play image.
        advanceClock(2000);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, buttonImage());
    }

    @Test
    public void labelsShowHoursForATrackOfAnHourOrMore() {
        // 3725000 ms is 1 h 2 min 5 s. With a total of an hour or more, both labels gain an hours
        // field.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3725000, 0));
        startHome();
        clickItem(R.id.grid, 9);
        click(R.id.media_rew);
        advanceClock(1000);
        assertEquals("00:00:01", label(R.id.songCurrentDurationLabel));
        assertEquals("01:02:05", label(R.id.songTotalDurationLabel));
    }

    @Test
    public void leavingWhilePlayingReleasesThePlayerAndEndsTheTicks() {
        startHome();
        clickItem(R.id.grid, 9);
        MediaPlayer player = players.get(players.size() - 1);
        // ASSERT makes any call in a wrong state fail the test, such as an update tick after
        // release.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        click(R.id.media_rew);
        home.onBackPressed();
        idle();
        advanceClock(2000);
        // END is the state after release. The two seconds of clock show that no later update
        // touched the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
