/*
 * Exercises the navigation drawer of HomeActivity: its rows and adapter, rows that swap the
 * content fragment, rows that start other apps, the toolbar toggle, back handling and the
 * three-dots popup menu. The drawer is opened without animation. After each click, settleDrawer
 * lets the closing slide finish before isDrawerOpen is checked.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnenix.nityaniyam.customeviews.ToolBarMenuItem;
import com.melnenix.nityaniyam.fragment.FragmentAboutApp;
import com.melnenix.nityaniyam.fragment.FragmentCategoryAndList;
import com.melnenix.nityaniyam.fragment.FragmentFontSetting;
import com.melnenix.nityaniyam.fragment.FragmentSelectListSponser;
import com.melnenix.nityaniyam.fragment.FragmentSoundSetting;
import com.melnenix.nityaniyam.fragment.FragmentWebsiteView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawerTest extends AppTestBase {

    private DrawerLayout drawer() {
        return view(R.id.ha_dlDrawerLayout);
    }

    @Test
    public void drawerRowsShowIconAndNameInOrder() {
        startHome();
        ListView list = view(R.id.ha_lvDrawableListView);
        String[] names = {"Home Screen", "Sound Setting", "Font Setting", "Visit our Web", "Facebook",
                "Google Plus", "About App", "Sponsor", "Share Me", "Rate Me"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // getView is called with no convertView, so CustomDrawerAdapter builds each row fresh.
            assertEquals(names[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        // Row 7 is Sponsor in the list above; its left compound drawable must have come from
        // ic_sponsor.
        TextView sponsor = (TextView) list.getAdapter().getView(7, null, list);
        assertEquals(R.drawable.ic_sponsor, shadowOf(sponsor.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void screenRowsReplaceTheContentEmptyTheBackStackAndCloseTheDrawer() {
        startHome();
        // Opening a tile pushes one back stack entry, which gives the drawer rows a stack to
        // clear.
        clickItem(R.id.grid, 0);
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());

        // Home Screen comes last, so the loop ends back on the grid fragment.
        String[] rows = {"Sound Setting", "Font Setting", "Visit our Web", "About App", "Sponsor", "Home Screen"};
        Class<?>[] screens = {FragmentSoundSetting.class, FragmentFontSetting.class, FragmentWebsiteView.class,
                FragmentAboutApp.class, FragmentSelectListSponser.class, FragmentCategoryAndList.class};
        for (int i = 0; i < rows.length; i++) {
            // Passing false skips the opening animation, so the row can be clicked at once.
            drawer().openDrawer(Gravity.LEFT, false);
            clickDrawer(rows[i]);
            // The drawer slides shut only while computeScroll runs, and the isDrawerOpen check
            // below depends on that.
            settleDrawer();
            assertEquals(screens[i], content().getClass());
            assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
            assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
        }
    }

    @Test
    public void backClosesAnOpenDrawerAndTheToolbarToggleOpensAndClosesIt() {
        startHome();
        drawer().openDrawer(Gravity.LEFT, false);
        // Back with the drawer open must close the drawer, not finish the activity.
        home.onBackPressed();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
        assertFalse(home.isFinishing());

        Toolbar toolbar = view(R.id.toolbar);
        View toggle = null;
        // The toggle is the toolbar's ImageButton child. If there are several, the last one is
        // kept; if there are none, the click below fails with a NullPointerException.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toggle = toolbar.getChildAt(i);
            }
        }
        toggle.performClick();
        settleDrawer();
        assertTrue(drawer().isDrawerOpen(Gravity.LEFT));
        toggle.performClick();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void linkRowsOpenTheirPagesShareAndTheStore() {
        startHome();
        // Each link row starts exactly one activity, which nextStarted reads back in order.
        clickDrawer("Facebook");
        assertEquals(home.getString(R.string.facebook_page_url), nextStarted().getDataString());
        clickDrawer("Google Plus");
        assertEquals(home.getString(R.string.google_plus_page_url), nextStarted().getDataString());

        clickDrawer("Share Me");
        // Sharing goes through a chooser; the plain-text send intent is carried in EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Nitya Niyam", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text must be the share message followed directly by a link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_msg) + "http"));

        clickDrawer("Rate Me");
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.melnenix.nityaniyam", rate.getDataString());
    }

    @Test
    public void threeDotsOpenAHalfWidthPopupWhoseItemOpensTheStoreAndASecondTapDismissesIt() {
        startHome();
        // The menu entry's action view is a ToolBarMenuItem, and its first child is the three-dots
        // view.
        ToolBarMenuItem menu = (ToolBarMenuItem) ((Toolbar) view(R.id.toolbar)).getMenu()
                .findItem(R.id.toolbar_item_menu).getActionView();
        View dots = menu.getChildAt(0);
        // The drawer is opened first so the test can check that showing the popup closes it.
        drawer().openDrawer(Gravity.LEFT, false);

        dots.performClick();
        settleDrawer();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        DisplayMetrics metrics = home.getResources().getDisplayMetrics();
        // The expected width is half the screen width in pixels: a screen 1080 pixels wide expects
        // 540.
        assertEquals(metrics.widthPixels / 2, popup.getWidth());
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));

        ListView items = popup.getContentView().findViewById(R.id.home_menu_listview);
        assertEquals("More Free Apps", ((TextView) items.getAdapter().getView(0, null, items)).getText().toString());
        // Tapping the only entry must open the store page and also dismiss the popup.
        items.performItemClick(null, 0, 0);
        idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        assertFalse(popup.isShowing());

        // After a dismissal, one tap shows a new popup and the next hides it, so the dots act as a
        // toggle.
        dots.performClick();
        idle();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(again.isShowing());
        dots.performClick();
        idle();
        assertFalse(again.isShowing());
    }
}
