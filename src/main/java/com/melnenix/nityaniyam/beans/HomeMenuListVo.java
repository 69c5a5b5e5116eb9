/*
 * Mutable holder filled through setters. HomeMenuListAdapter reads both the icon resource id and
 * the name for every popup row.
 */
package com.melnenix.nityaniyam.beans;

/**
 * One entry of the toolbar's popup menu: its icon and the name passed to OnListMenuItemClick.
 */
public class HomeMenuListVo {
	private int menuIcon;
	private String menuName;

	public int getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(int menuIcon) {
		this.menuIcon = menuIcon;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
}
