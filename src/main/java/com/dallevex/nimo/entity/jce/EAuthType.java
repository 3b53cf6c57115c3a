/*
 * Models login identity kinds as enum-like instances whose numeric value is separate from their
 * slot. Each constructor takes an explicit slot from 0 to 10 and a value such as 21, and registers
 * the instance in a static table of eleven. convert(int) scans that table by value and
 * convert(String) by name; both return the first match in slot order, or null.
 */
package com.dallevex.nimo.entity.jce;

public final class EAuthType {
	/**
	 * 用户名作为身份标识。
	 */
	public static final int _EAT_USERNAME = 1;
	/**
	 * 手机号作为身份标识。
	 */
	public static final int _EAT_PHONE = 2;
	/**
	 * 邮箱作为身份标识。
	 */
	public static final int _EAT_EMAIL = 3;
	/**
	 * google第三方登录。
	 */
	public static final int _EAT_GOOGLE = 11;
	/**
	 * facebook第三方登录。
	 */
	public static final int _EAT_FACEBOOK = 12;
	/**
	 * twitter第三方登录。
	 */
	public static final int _EAT_TWITTER = 13;
	/**
	 * 第三方登录。
	 */
	public static final int _EAT_QQ = 14;
	/**
	 * 第三方登录。
	 */
	public static final int _EAT_WEIXIN = 15;
	/**
	 * 第三方登录。
	 */
	public static final int _EAT_WEIBO = 16;
	
	/**
	 * session保持。
	 */
	public static final int _EAT_SESSION = 21;
	
	/**
	 * anonymity匿名方式。
	 */
	public static final int _EAT_ANONYMITY = 31;

	/**
	 * Declared before the instances so the array exists when their constructors run; its size must
	 * cover the highest slot used, 10.
	 */
	private static EAuthType[] __values = new EAuthType[11];
	public static final EAuthType EAT_USERNAME = new EAuthType(0, _EAT_USERNAME, "EAT_USERNAME");
	public static final EAuthType EAT_PHONE = new EAuthType(1, _EAT_PHONE, "EAT_PHONE");
	public static final EAuthType EAT_EMAIL = new EAuthType(2, _EAT_EMAIL, "EAT_EMAIL");
	public static final EAuthType EAT_GOOGLE = new EAuthType(3, _EAT_GOOGLE, "EAT_GOOGLE");
	public static final EAuthType EAT_FACEBOOK = new EAuthType(4, _EAT_FACEBOOK, "EAT_FACEBOOK");
	public static final EAuthType EAT_TWITTER = new EAuthType(5, _EAT_TWITTER, "EAT_TWITTER");
	/**
	 * Slot 6 holds value 21, so convert(21) passes six slots, then returns EAT_SESSION.
	 */
	public static final EAuthType EAT_SESSION = new EAuthType(6, _EAT_SESSION, "EAT_SESSION");
	public static final EAuthType EAT_ANONYMITY = new EAuthType(7, _EAT_ANONYMITY, "EAT_ANONYMITY");
	public static final EAuthType EAT_QQ = new EAuthType(8, _EAT_GOOGLE, "EAT_QQ");
	public static final EAuthType EAT_WEIXIN = new EAuthType(9, _EAT_FACEBOOK, "EAT_WEIXIN");
	public static final EAuthType EAT_WEIBO = new EAuthType(10, _EAT_TWITTER, "EAT_WEIBO");

	public int value() {
		return __value;
	}

	public static EAuthType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	public static EAuthType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * index picks the table slot and value is what value() and convert(int) see; here the two are
	 * independent, unlike types whose constructor uses one number for both.
	 */
	private EAuthType(int index, int value, String name) {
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
