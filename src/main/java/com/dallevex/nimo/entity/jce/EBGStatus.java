/*
 * Lists status codes 0 to 4 as enum-like instances, each stored in a static table at the index of
 * its code, so convert can find it by number or by name.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 宝箱活动状态。
 */
public final class EBGStatus {
	/**
	 * 默认状态。
	 */
	public static final int _BGDefualt = 0;
	/**
	 * 未开始。
	 */
	public static final int _BGNotBegin = 1;
	/**
	 * 倒计时。
	 */
	public static final int _BGCountDown = 2;
	/**
	 * 派发中。
	 */
	public static final int _BGAwarding = 3;
	/**
	 * 活动结束。
	 */
	public static final int _BGEventEnd = 4;

	/**
	 * Five slots, filled by the constructors below in code order; the array has to be declared
	 * first.
	 */
	private static EBGStatus[] __values = new EBGStatus[5];
	public static final EBGStatus BGDefualt = new EBGStatus(_BGDefualt, "BGDefualt");
	public static final EBGStatus BGNotBegin = new EBGStatus(_BGNotBegin, "BGNotBegin");
	public static final EBGStatus BGCountDown = new EBGStatus(_BGCountDown, "BGCountDown");
	public static final EBGStatus BGAwarding = new EBGStatus(_BGAwarding, "BGAwarding");
	public static final EBGStatus BGEventEnd = new EBGStatus(_BGEventEnd, "BGEventEnd");

	public int value() {
		return __value;
	}

	/**
	 * convert(2) returns BGCountDown; a code outside 0 to 4 returns null.
	 */
	public static EBGStatus convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EBGStatus convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * The code is both value and slot, so it must be in 0 to 4.
	 */
	private EBGStatus(int index, String value) {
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
