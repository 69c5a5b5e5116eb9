/*
 * Holds one quote's text, which the constructor sets once.
 */
package com.melnenix.nityaniyam.vo;

/**
 * One quote of a category, as the reading screen shows it.
 */
public class Quote {
	private String text;

	public Quote(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
