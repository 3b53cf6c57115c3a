/*
 * Defines two fixed constants, PANEL with value 1 and POPUP with value 2, as a class with a
 * private constructor, plus lookups by int value or by label.
 */
package com.duowan.MidExtQuery;

public final class ShowForm {
	/**
	 * Must be declared before the constants; each constructor call stores itself here, and a null
	 * array would make that store fail.
	 */
	private static ShowForm[] VALUES = new ShowForm[2];

	public static final int _PANEL = 1;
	public static final ShowForm PANEL = new ShowForm(0, _PANEL, "PANEL");

	public static final int _POPUP = 2;
	public static final ShowForm POPUP = new ShowForm(1, _POPUP, "POPUP");


	private String label = new String();

	private int value = 0;

	/**
	 * indexNum is the slot in VALUES, separate from the value.
	 */
	private ShowForm(int indexNum, int value, String label) {
		this.label = label;
		this.value = value;
		VALUES[indexNum] = this;
	}

	public int getValue() {
		return value;
	}

	public String toString() {
		return label;
	}

	/**
	 * For example, fromValue(2) returns POPUP. An unmatched value returns null, and it fails the
	 * assert only when assertions are enabled.
	 */
	public static ShowForm fromValue(int value) {
		for(int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].getValue() == value) {
				return VALUES[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * The match is exact and case-sensitive, so "panel" finds nothing and the method returns null.
	 */
	public static ShowForm fromName(String name) {
		for(int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].toString().equals(name)) {
				return VALUES[i];
			}
		}
		assert false;
		return null;
	}
}
