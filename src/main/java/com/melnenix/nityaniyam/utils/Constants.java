/*
 * Holds string constants shared across the app: a key and a title for the quote screens, a folder
 * name, and the labels of the navigation drawer and user menu entries, grouped in nested classes.
 */
package com.melnenix.nityaniyam.utils;

public class Constants {
	/**
	 * Code that writes this key and code that reads it must use this exact string, so changing it
	 * changes the key on both sides.
	 */
	public static final String IS_BOOKMARK_SCREEN = "isBookmark";
	public static final String Home_QUOTE_SCREEN="Nitya Niyam";
	public static final String FOLDER_NAME = "nityaniyam";

	/**
	 * Titles of the navigation drawer entries.
	 */
	public static final class DrawerMenuItem {

		public static final String WEB_SITE = "Visit our Web";
		public static final String HOME = "Home Screen";
		public static final String ALL_QUOTES = "All Puspo";
		public static final String FAVORITE_QUOTE = "Favorite Puspo";
		public static final String SPONSER = "Sponsor";
		public static final String SOUND_SETTING = "Sound Setting";
		public static final String FONT_SETTING = "Font Setting";
		public static final String GOOGLE_PLUS = "Google Plus";
		public static final String FACEBOOK = "Facebook";
		public static final String ABOUT = "About App";
		public static final String RATE_ME = "Rate Me";
		public static final String SHARE_ME = "Share Me";
	}

	/**
	 * Titles of the user menu entries.
	 */
	public static final class LoginUserMenuItem {
		public static final String MORE_FREE_APPS = "More Free Apps";
		public static final String SETTING = "Settings";

	}
	
}
