/*
 * Checks the home grid built from the bundled database: tile count and titles, each tile's colour
 * and icon, the fallback icon for an unknown id, and the DAO behind the grid. Two tests prepare
 * the database file themselves. One creates the file before startHome, and one closes the helper
 * and rewrites the version in between. Together they cover an existing file being kept and an
 * older one being upgraded.
 */
package com.melnenix.nityaniyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnenix.nityaniyam.application.QuoteApplication;
import com.melnenix.nityaniyam.beans.Category;
import com.melnenix.nityaniyam.handler.QuoteDAO;
import com.melnenix.nityaniyam.vo.Quote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

public class HomeGridTest extends AppTestBase {

    /**
     * Builds a fresh tile through the adapter instead of reading an on-screen child, so any
     * position can be checked without scrolling.
     */
    private View tile(int position) {
        GridView grid = view(R.id.grid);
        return grid.getAdapter().getView(position, null, grid);
    }

    private int tileColour(int position) {
        // Throws ClassCastException unless the tile's background is a plain colour.
        return ((ColorDrawable) tile(position).getBackground()).getColor();
    }

    private int tileIcon(int position) {
        return shadowOf(((ImageView) tile(position).findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsTitleAndOneTilePerCategoryFromTheBundledDatabase() {
        startHome();
        // The bundled database must have been copied into the app's database folder under this
        // name.
        assertTrue(home.getDatabasePath("database3.db").exists());
        assertEquals("Nitya Niyam", ((Toolbar) view(R.id.toolbar)).getTitle().toString());
        GridView grid = view(R.id.grid);
        assertEquals(10, grid.getAdapter().getCount());

        TextView title = tile(0).findViewById(R.id.title);
        assertEquals("Aarti", title.getText().toString());
        assertNotNull(title.getTypeface());
        assertEquals("Chesta Audio", ((TextView) tile(9).findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_aarti, tileIcon(0));
        assertEquals(R.drawable.ic_pray, tileIcon(1));
    }

    @Test
    public void tileColoursStartAtIndexSevenAndWrap() {
        startHome();
        String[] colours = home.getResources().getStringArray(R.array.app_serial_bg);
        // Tile i takes colours[(i + 7) % 10]. Tile 2 gets index 9, tile 3 wraps to 0, and tile 9
        // gets 16 % 10 = 6.
        assertEquals(Color.parseColor(colours[7]), tileColour(0));
        assertEquals(Color.parseColor(colours[9]), tileColour(2));
        assertEquals(Color.parseColor(colours[0]), tileColour(3));
        assertEquals(Color.parseColor(colours[6]), tileColour(9));
    }

    @Test
    public void unknownCategoryIdFallsBackToAartiIconAndNineAndTenShareThePathIcon() {
        startHome();
        ContentValues row = new ContentValues();
        row.put("id", 42);
        row.put("name", "Extra");
        // The row is written straight into the shared database. Choosing Home Screen rebuilds the
        // grid, so the new row is read.
        QuoteApplication.getInstance(home).getWritableDatabase().insert("category", null, row);
        clickDrawer("Home Screen");

        assertEquals(11, ((GridView) view(R.id.grid)).getAdapter().getCount());
        // Position 10 holds id 42, which has no icon of its own and so gets the aarti icon.
        assertEquals(R.drawable.ic_aarti, tileIcon(10));
        assertEquals(R.drawable.ic_path, tileIcon(8));
        // Positions 8 and 9 hold ids 9 and 10, and both map to the path icon.
        assertEquals(R.drawable.ic_path, tileIcon(9));
    }

    @Test
    public void anExistingDatabaseIsNeverOverwritten() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("database3.db");
        // The file is created before startHome, so the helper finds it when it first opens the
        // database.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE quotetable (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, id1 TEXT)");
        db.execSQL("INSERT INTO category VALUES (1, 'Mine')");
        db.setVersion(4);
        db.close();

        startHome();
        GridView grid = view(R.id.grid);
        // Only the row written here appears, which shows the bundled copy did not replace the
        // file.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Mine", ((Category) grid.getAdapter().getItem(0)).getCategory());
    }

    @Test
    public void aDatabaseOfAnOlderVersionIsUpgradedAndStillRead() {
        startHome();
        // Closing and dropping the helper makes the next startHome build a new one, which sees the
        // version stamped below.
        QuoteApplication.databaseHelper.close();
        QuoteApplication.databaseHelper = null;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("database3.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Stamps the file as version 3, which this test treats as an older version.
        db.setVersion(3);
        db.close();

        startHome();
        // All ten bundled categories must still be readable after the upgrade.
        assertEquals(10, ((GridView) view(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void daoCountsEachCategorysQuotesAndKeepsIdOrder() {
        startHome();
        QuoteDAO dao = new QuoteDAO(home);
        List<Category> categories = dao.getAllCategory();
        // Category 10 has no quotes, so its expected 0 checks the LEFT JOIN count.
        int[] counts = {3, 2, 4, 3, 2, 5, 3, 2, 4, 0};
        assertEquals(counts.length, categories.size());
        for (int i = 0; i < counts.length; i++) {
            assertEquals(i + 1, categories.get(i).getCateogoryID());
            assertEquals(counts[i], categories.get(i).getTotalQuestion());
        }
        // Position 5 reads category 6, whose five quotes come back in id order.
        List<Quote> quotes = dao.getAllQuotes1(5);
        assertEquals(5, quotes.size());
        assertEquals("Podhvanu sample night prayer one.", quotes.get(0).getText());
        assertEquals("Podhvanu sample night prayer five.", quotes.get(4).getText());
    }
}
