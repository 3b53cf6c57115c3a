/*
 * Models the five gift bag item types as a closed set of constants, each with an int value from 1
 * to 5 and a name. Each constructor call registers its constant in the static VALUES array at its
 * index, one below its value. fromValue and fromName search that array linearly.
 */
package com.duowan.NimoBuss;

public final class GiftBagItemTypeEnum {
	// must be initialised before the constants below register themselves
	private static GiftBagItemTypeEnum[] VALUES = new GiftBagItemTypeEnum[5];

	public static final int _TYPE_FANS_CLUB = 1;
	public static final GiftBagItemTypeEnum FANS_CLUB = new GiftBagItemTypeEnum(0, _TYPE_FANS_CLUB, "FANS_CLUB");

	public static final int _TYPE_DIAMOND = 2;
	public static final GiftBagItemTypeEnum DIAMOND = new GiftBagItemTypeEnum(1, _TYPE_DIAMOND, "DIAMOND");

	public static final int _TYPE_KNIGHT = 3;
	public static final GiftBagItemTypeEnum KNIGHT = new GiftBagItemTypeEnum(2, _TYPE_KNIGHT, "KNIGHT");

	public static final int _TYPE_CLOVER = 4;
	public static final GiftBagItemTypeEnum CLOVER = new GiftBagItemTypeEnum(3, _TYPE_CLOVER, "clover");

	public static final int _TYPE_FANS_TICKET_OR_KISS_ANCHOR = 5;
	public static final GiftBagItemTypeEnum FANS_TICKET_OR_KISS_ANCHOR = new GiftBagItemTypeEnum(4,
			_TYPE_FANS_TICKET_OR_KISS_ANCHOR, "FANS_TICKET_OR_KISS_ANCHOR");

	public int getValue() {
		return value;
	}

	/**
	 * Example: fromValue(4) scans to index 3 and returns CLOVER. A value outside 1 to 5 falls
	 * through the loop; it then fails the assert if assertions are enabled, and otherwise returns
	 * null.
	 */
	public static GiftBagItemTypeEnum fromValue(int value) {
		for (int i = 0; i < VALUES.length; ++i) {
			if (VALUES[i].getValue() == value) {
				return VALUES[i];
			}
		}
		assert false;
		return null;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Matching is case-sensitive on the stored name. fromName("clover") finds CLOVER, but
	 * fromName("CLOVER") returns null.
	 */
	public static GiftBagItemTypeEnum fromName(String name) {
		for (int i = 0; i < VALUES.length; ++i) {
			if (VALUES[i].toString().equals(name)) {
				return VALUES[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * index must be below the array length of 5. A sixth constant with index 5 would throw while
	 * the class initialises.
	 */
	private GiftBagItemTypeEnum(int index, int value, String name) {
		this.name = name;
		this.value = value;
		VALUES[index] = this;
	}

	private String name = new String();
	private int value;
}
