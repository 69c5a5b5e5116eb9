/*
 * Application subclass that creates one process-wide DatabaseHelper as soon as the app starts, so
 * later getInstance callers share it.
 */
package com.melnenix.nityaniyam.application;

import android.app.Application;
import android.content.Context;

import com.melnenix.nityaniyam.handler.DatabaseHelper;
import com.google.android.gms.analytics.Tracker;

public class QuoteApplication extends Application {
	public static DatabaseHelper databaseHelper;
	private Tracker mTracker;
	public static final String TAG = QuoteApplication.class.getSimpleName();
	public static final String PREFS_NAME = "preferences";

	

	public QuoteApplication() {
		super();
	}

	/**
	 * Creates the helper on the first call only. Later calls return the same static instance and
	 * ignore the context passed in.
	 */
	public static DatabaseHelper getInstance(Context context) {

		if (databaseHelper != null) {
			return databaseHelper;
		} else {
			databaseHelper = new DatabaseHelper(context);
			return databaseHelper;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		getInstance(this);

	}

}
