/*
 * Robolectric checks of the sound and font settings screens, each opened from the drawer through
 * AppTestBase's helpers. Each test changes a control, then reads the default SharedPreferences to
 * see that the change was stored. It then opens the first grid tile's reading screen to see that
 * the stored value takes effect there.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SettingsTest extends AppTestBase {

    /**
     * The preferences are read here directly, so the assertions check what was stored and not just
     * how the widget looks.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(home);
    }

    /**
     * TextView.getTextSize returns pixels, so an expected size in sp goes through the display
     * metrics first; for example, progress 32 is compared against sp(32).
     */
    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, home.getResources().getDisplayMetrics());
    }

    /**
     * Opens the first tile and presses next, then returns the state of the newest player in the
     * players list, which is the one the beep used.
     */
    private ShadowMediaPlayer.State beepAfterNext() {
        clickDrawer("Home Screen");
        clickItem(R.id.grid, 0);
        click(R.id.btn_next);
        return shadowOf(players.get(players.size() - 1)).getState();
    }

    @Test
    public void soundToggleStartsOnIsStoredAndSilencesTheReadingBeep() {
        startHome();
        clickDrawer("Sound Setting");
        ToggleButton toggle = view(R.id.btn_on_off);
        assertTrue(toggle.isChecked());
        assertTrue(preferences().getBoolean("On_off", false));

        click(R.id.btn_on_off);
        assertFalse(toggle.isChecked());
        assertFalse(preferences().getBoolean("On_off", true));
        // With sound off, the newest player must be END, not STARTED.
        assertEquals(ShadowMediaPlayer.State.END, beepAfterNext());

        // Reopening the screen checks that the toggle is restored as off from storage, before it
        // is turned back on.
        clickDrawer("Sound Setting");
        assertFalse(((ToggleButton) view(R.id.btn_on_off)).isChecked());
        click(R.id.btn_on_off);
        assertEquals(ShadowMediaPlayer.State.STARTED, beepAfterNext());
    }

    @Test
    public void fontSeekBarStartsAtTenResizesThePreviewAndSetsTheReadingSize() {
        startHome();
        clickDrawer("Font Setting");
        SeekBar seekBar = view(R.id.seekBar1);
        TextView preview = view(R.id.textView1);
        assertEquals(10, seekBar.getProgress());
        assertEquals(home.getString(R.string.jay_swaminarayan), preview.getText().toString());
        // The 0.01 tolerance absorbs float rounding in the sp-to-pixel conversion.
        assertEquals(sp(10), preview.getTextSize(), 0.01);

        // setProgress called from code still fires the change listener, with fromUser false, so
        // the app must act on that case for the next two assertions to hold.
        seekBar.setProgress(32);
        assertEquals(sp(32), preview.getTextSize(), 0.01);
        assertEquals(32, preferences().getInt("bar1_progress", 0));

        clickDrawer("Home Screen");
        clickItem(R.id.grid, 0);
        assertEquals(sp(32), ((TextView) view(R.id.txtQuote)).getTextSize(), 0.01);
    }
}
