/*
 * Represents client kind codes 100 to 500, in steps of 100, as enum-like instances. Each is stored
 * at an explicit slot 0 to 4 in a static table, because the codes are far beyond the array's five
 * slots. convert looks an instance up by code or by name.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 客户端类型数字。
 */
public final class EClientType {
	/**
	 * Api客户端ios。
	 */
	public static final int _ClientTypeIos = 100;
	/**
	 * Api客户端android。
	 */
	public static final int _ClientTypeAndroid = 200;
	/**
	 * Api客户端WinPhone。
	 */
	public static final int _ClientTypeWinPhone = 300;
	/**
	 * Api客户端PC。
	 */
	public static final int _ClientTypePc = 400;
	/**
	 * Api客户端WEB。
	 */
	public static final int _ClientTypeWeb = 500;

	/**
	 * Five slots, declared before the instances so the array exists when each constructor stores
	 * itself.
	 */
	private static EClientType[] __values = new EClientType[5];
	public static final EClientType ClientTypeIos = new EClientType(0, _ClientTypeIos, "ClientTypeIos");
	public static final EClientType ClientTypeAndroid = new EClientType(1, _ClientTypeAndroid, "ClientTypeAndroid");
	public static final EClientType ClientTypeWinPhone = new EClientType(2, _ClientTypeWinPhone, "ClientTypeWinPhone");
	public static final EClientType ClientTypePc = new EClientType(3, _ClientTypePc, "ClientTypePc");
	public static final EClientType ClientTypeWeb = new EClientType(4, _ClientTypeWeb, "ClientTypeWeb");

	public int value() {
		return __value;
	}

	/**
	 * Scans by value: convert(300) returns ClientTypeWinPhone from slot 2, and convert(2) returns
	 * null because 2 is a slot, not a value.
	 */
	public static EClientType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EClientType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * index picks the table position; value is the code that value() returns and convert(int)
	 * matches.
	 */
	private EClientType(int index, int value, String name) {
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
