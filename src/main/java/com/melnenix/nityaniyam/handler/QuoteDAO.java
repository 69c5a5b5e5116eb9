/*
 * Gives the screens plain lists of Category and Quote objects, read through the one helper that
 * QuoteApplication hands out. Each method opens the readable database, copies its cursor into a
 * new list and closes the cursor before returning, so no cursor outlives the call.
 */
package com.melnenix.nityaniyam.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnenix.nityaniyam.application.QuoteApplication;
import com.melnenix.nityaniyam.beans.Category;
import com.melnenix.nityaniyam.vo.Quote;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the categories and their quotes from the bundled database through the shared
 * DatabaseHelper.
 */
public class QuoteDAO {

    /**
     * The helper is shared application-wide; this class never closes it.
     */
    private DatabaseHelper databaseHelper;

    public QuoteDAO(Context context) {
        databaseHelper = QuoteApplication.getInstance(context);
    }

    /**
     * The category rows in id order, each with its number of quotes. Colour and icon are left 0
     * for the caller to derive.
     */
    public List<Category> getAllCategory() {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The LEFT JOIN keeps a category that has no quotes. COUNT over the quote column skips the
        // NULLs the join adds, so such a category counts 0, as the tenth bundled category does;
        // COUNT(*) would give it 1.
        Cursor cursor = db.rawQuery("SELECT c." + DatabaseHelper.QUOTE_ID1 + ", c." + DatabaseHelper.TEXT
                + ", COUNT(q." + DatabaseHelper.QUOTE_ID1 + ") FROM " + DatabaseHelper.CATEGORY_TAB + " c LEFT JOIN "
                + DatabaseHelper.QUOTE_TAB1 + " q ON q." + DatabaseHelper.ID1 + " = c." + DatabaseHelper.QUOTE_ID1
                + " GROUP BY c." + DatabaseHelper.QUOTE_ID1 + " ORDER BY c." + DatabaseHelper.QUOTE_ID1, null);
        List<Category> categories = new ArrayList<Category>();
        while (cursor.moveToNext()) {
            // Columns are read by index: 0 is the id, 1 the name and 2 the count.
            categories.add(new Category(cursor.getInt(0), cursor.getString(1), 0, 0, cursor.getInt(2)));
        }
        cursor.close();
        return categories;
    }

    /**
     * The quotes, in id order, of the category shown at the given grid position (category id
     * position + 1).
     */
    public List<Quote> getAllQuotes1(int position) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The category id is bound as a string, so position 5 selects category 6. This assumes
        // category ids run 1, 2, 3… in grid order.
        Cursor cursor = db.query(DatabaseHelper.QUOTE_TAB1, new String[]{DatabaseHelper.TEXT},
                DatabaseHelper.ID1 + " = ?", new String[]{String.valueOf(position + 1)},
                null, null, DatabaseHelper.QUOTE_ID1);
        List<Quote> quotes = new ArrayList<Quote>();
        while (cursor.moveToNext()) {
            quotes.add(new Quote(cursor.getString(0)));
        }
        cursor.close();
        return quotes;
    }
}
