/*
 * Represents the two prize kinds, codes 0 and 1, as enum-like instances stored in a static table
 * at their own code, with convert by code or by name.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 活动奖励类型id。
 */
public final class EBoxTaskPrizeType {
	/**
	 * 正常奖励。
	 */
	public static final int _EBoxTask_Prize_Normal = 0;
	/**
	 * 双倍奖励。
	 */
	public static final int _EBoxTask_Prize_Double = 1;

	/**
	 * Two slots; declared before the instances so the array exists when they register.
	 */
	private static EBoxTaskPrizeType[] __values = new EBoxTaskPrizeType[2];
	public static final EBoxTaskPrizeType EBoxTask_Prize_Normal = new EBoxTaskPrizeType(_EBoxTask_Prize_Normal, "EBoxTask_Prize_Normal");
	public static final EBoxTaskPrizeType EBoxTask_Prize_Double = new EBoxTaskPrizeType(_EBoxTask_Prize_Double, "EBoxTask_Prize_Double");

	public int value() {
		return __value;
	}

	/**
	 * convert(1) returns EBoxTask_Prize_Double; any code but 0 or 1 returns null.
	 */
	public static EBoxTaskPrizeType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EBoxTaskPrizeType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * The code is the slot, so it must be 0 or 1.
	 */
	private EBoxTaskPrizeType(int index, String value) {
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
