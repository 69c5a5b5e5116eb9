/*
 * Opens the About, Visit our Web and Sponsor screens from the drawer. Checks what each screen
 * shows and which page a tap opens.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import com.bluejamesbond.text.DocumentView;
import com.melnenix.nityaniyam.fragment.FragmentSelectListSponser;

import org.junit.Test;

public class ScreensTest extends AppTestBase {

    @Test
    public void aboutShowsTheJustifiedLeftToRightTextAndTheSiteLink() {
        startHome();
        clickDrawer("About App");
        RelativeLayout container = view(R.id.relativeLayout6);
        assertEquals(1, container.getChildCount());
        // The about text is a single DocumentView inside relativeLayout6.
        DocumentView document = (DocumentView) container.getChildAt(0);
        assertTrue(document.getText().length() > 1000);
        // getDimension returns pixels, so the text size is compared in pixels.
        assertEquals(home.getResources().getDimension(R.dimen.text_23sp), document.getTextSize(), 0.01);
        assertEquals(home.getResources().getColor(R.color.toolbar_background_color), document.getCurrentTextColor());
        assertEquals(Layout.DIR_LEFT_TO_RIGHT, document.getLayout().getParagraphDirection(0));
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, document.getJustificationMode());
        assertEquals(Layout.HYPHENATION_FREQUENCY_NORMAL, document.getHyphenationFrequency());
        // The padding is 30 pixels on the left and on the bottom.
        assertEquals(30, document.getPaddingLeft());
        assertEquals(30, document.getPaddingBottom());
        assertEquals(home.getString(R.string.developed), ((TextView) view(R.id.txtName)).getText().toString());

        click(R.id.txtWeb);
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.developer.example", site.getDataString());
    }

    @Test
    public void visitOurWebShowsTheSiteInAWebView() {
        startHome();
        clickDrawer("Visit our Web");
        // The fragment's view is the WebView itself, so it is cast directly.
        WebView web = (WebView) content().getView();
        assertEquals(home.getString(R.string.web_site_url), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sponsorListsNameAndAddressAndOpensTheTappedOne() {
        startHome();
        clickDrawer("Sponsor");
        ListView list = ((FragmentSelectListSponser) content()).getListView();
        // The bundled splashcardinfo table holds two sponsors.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Sample Sponsor One", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("http://sponsor-one.example", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // The fragment reads the cursor by position only, so the id argument 2 is ignored;
        // position 1 is the second sponsor.
        list.performItemClick(null, 1, 2);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://sponsor-two.example", open.getDataString());
    }
}
