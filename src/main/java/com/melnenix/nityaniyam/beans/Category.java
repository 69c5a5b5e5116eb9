/*
 * Value object that is set once through the constructor and has no setters. QuoteDAO passes 0 for
 * colour and icon, and total carries the query's count, which is 0 for a category with no quotes.
 */
package com.melnenix.nityaniyam.beans;

/**
 * A category of the home grid: its database id and name, the tile's colour and icon, and how many
 * quotes it holds.
 */
public class Category {
	private int id;
	private String name;
	private int color;
	private int iconId;
	private int total;

	public Category(int id, String name, int color, int iconId, int total) {
		this.id = id;
		this.name = name;
		this.color = color;
		this.iconId = iconId;
		this.total = total;
	}

	public int getCateogoryID() {
		return id;
	}

	public String getCategory() {
		return name;
	}

	public int getColor() {
		return color;
	}

	public int getIconID() {
		return iconId;
	}

	public int getTotalQuestion() {
		return total;
	}
}
