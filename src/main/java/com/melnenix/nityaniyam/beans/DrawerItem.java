/*
 * Plain holder filled through setters. The drawer adapter reads only the icon resource id and the
 * name, so both must be set before the row is shown; an unset icon id of 0 draws no icon.
 */
package com.melnenix.nityaniyam.beans;

/**
 * One row of the navigation drawer: its icon and the name that the drawer click handler matches.
 */
public class DrawerItem {
	private int categoryId;
	private int categoryImageDrawable;
	private String categoryName;
	private int categoryType;

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCategoryImageDrawable() {
		return categoryImageDrawable;
	}

	public void setCategoryImageDrawable(int categoryImageDrawable) {
		this.categoryImageDrawable = categoryImageDrawable;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryType(int categoryType) {
		this.categoryType = categoryType;
	}
}
