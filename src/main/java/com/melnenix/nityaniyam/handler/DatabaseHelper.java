/*
 * Defines the SQLite schema for the app's local store: a quote table with an autoincrement integer
 * key and two text columns, and a splash card table keyed by a text id. The framework calls
 * onCreate on the first open of database3.db, and onUpgrade when the stored version is older than
 * DATABASE_VERSION.
 */
package com.melnenix.nityaniyam.handler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    public static final String QUOTE_TAB1 =  "quotetable";
    public static final String QUOTE_ID1 = "id";
    public static final String ID1 = "id1";
    public static final String TEXT = "name";
    public static final String CATEGORY_TAB = "category";
    public static final String SPLASH_CARD_ID = "splashcardid";
    public static final String SPLASH_CARD_NAME = "splashcardname";
    public static final String SPLASH_CARD_URL = "splash_card_url";



    public static final String DATABASE_NAME = "database3.db";
    public static final String SPLASH_CARD_INFO_TAB = "splashcardinfo";

    /**
     * Raising this value makes the framework call onUpgrade the next time an older database is
     * opened.
     */
    public static final int DATABASE_VERSION = 4;

    public DatabaseHelper(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql2= "CREATE TABLE IF NOT EXISTS " + QUOTE_TAB1 +
                "( " + QUOTE_ID1  +" INTEGER PRIMARY KEY AUTOINCREMENT," + TEXT + " TEXT,"+ID1+" TEXT)";

        String splashcardsql="create table if not exists "+SPLASH_CARD_INFO_TAB +"( "+SPLASH_CARD_ID+" text  primary key ,"+SPLASH_CARD_NAME+" text ,"+SPLASH_CARD_URL+ " text )";

        db.execSQL(splashcardsql);
        db.execSQL(sql2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reuses onCreate, so an upgrade only adds tables that are missing; because of IF NOT
        // EXISTS, tables that already exist keep their rows and columns.
        onCreate(db);
    }



}
