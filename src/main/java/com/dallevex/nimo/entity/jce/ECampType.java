/*
 * Represents camp codes 0 to 2 as enum-like instances held in a static table at their own code,
 * looked up by code or by name through convert.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 阵营类型。
 */
public final class ECampType {
	/**
	 * 中立阵营。
	 */
	public static final int _kCampTypeNeutral = 0;
	/**
	 * 蓝方阵营。
	 */
	public static final int _kCampTypeBlue = 1;
	/**
	 * 红方阵营。
	 */
	public static final int _kCampTypeRed = 2;

	/**
	 * Three slots, declared first so the array is already created when the constructors run.
	 */
	private static ECampType[] __values = new ECampType[3];
	public static final ECampType kCampTypeNeutral = new ECampType(_kCampTypeNeutral, "kCampTypeNeutral");
	public static final ECampType kCampTypeBlue = new ECampType(_kCampTypeBlue, "kCampTypeBlue");
	public static final ECampType kCampTypeRed = new ECampType(_kCampTypeRed, "kCampTypeRed");

	public int value() {
		return __value;
	}

	/**
	 * convert(2) returns kCampTypeRed; convert(3) returns null.
	 */
	public static ECampType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	/**
	 * Names compare case-sensitively, so "kcamptypered" returns null.
	 */
	public static ECampType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * The code serves as the slot, so it must be 0 to 2.
	 */
	private ECampType(int index, String value) {
		__T = value;
		__value = index;
		__values[index] = this;
	}

	public String toString() {
		return __T;
	}

	private String __T = new String();
	private int __value;
}
