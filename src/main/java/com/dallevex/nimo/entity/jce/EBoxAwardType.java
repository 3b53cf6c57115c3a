/*
 * Gives award kinds 1 to 4 enum-like instances stored at slots 0 to 3, one below their value, with
 * lookup by value or by name.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 奖励类型。
 */
public final class EBoxAwardType {
	/**
	 * 金币。
	 */
	public static final int _BGGoldCoin = 1;
	/**
	 * 钻石。
	 */
	public static final int _BGDiamond = 2;
	/**
	 * CDkey。
	 */
	public static final int _BGCdKey = 3;
	/**
	 * 礼物。
	 */
	public static final int _BGGift = 4;

	/**
	 * Four slots for the four instances, declared first so the array exists when they register.
	 */
	private static EBoxAwardType[] __values = new EBoxAwardType[4];
	public static final EBoxAwardType BGGoldCoin = new EBoxAwardType(0, _BGGoldCoin, "BGGoldCoin");
	public static final EBoxAwardType BGDiamond = new EBoxAwardType(1, _BGDiamond, "BGDiamond");
	public static final EBoxAwardType BGCdKey = new EBoxAwardType(2, _BGCdKey, "BGCdKey");
	public static final EBoxAwardType BGGift = new EBoxAwardType(3, _BGGift, "BGGift");

	public int value() {
		return __value;
	}

	/**
	 * Matches on value, not slot: convert(4) returns BGGift from slot 3, and convert(0) returns
	 * null.
	 */
	public static EBoxAwardType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EBoxAwardType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * Slot and value are passed separately, so the slot must stay in 0 to 3.
	 */
	private EBoxAwardType(int index, int value, String name) {
		__T = name;
		__value = value;
		__values[index] = this;
	}

	public String toString() {
		return __T;
	}

	private String __T = new String();
	private int __value;
}
