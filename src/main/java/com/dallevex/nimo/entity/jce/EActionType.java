/*
 * Maps action codes 0 to 6 to one shared instance each, built like an enum. Every constant
 * registers itself in a static table at the index equal to its code. The two convert methods look
 * a code or a name up in that table and return null when nothing matches.
 */
package com.dallevex.nimo.entity.jce;

/**
 * Action类型枚举。
 */
public final class EActionType {
	/**
	 * 无动作。
	 */
	public static final int _ENoAct = 0;
	/**
	 * 跳转接口。
	 */
	public static final int _EJump = 1;
	/**
	 * 马甲包接口。
	 */
	public static final int _ECustomer = 2;
	/**
	 * 跳转直播接口。
	 */
	public static final int _EJumpLive = 3;
	/**
	 * 跳转录像接口。
	 */
	public static final int _EJumpVideo = 4;
	/**
	 * 跳转切片。
	 */
	public static final int _EJumpClip = 5;
	/**
	 * 跳转标准Scheme。
	 */
	public static final int _EJumpScheme = 6;

	/**
	 * Must stay above the constants: static initialisers run in order, and each constructor stores
	 * into this array, which would still be null if it were declared later.
	 */
	private static EActionType[] __values = new EActionType[7];
	public static final EActionType ENoAct = new EActionType(_ENoAct, "ENoAct");
	public static final EActionType EJump = new EActionType(_EJump, "EJump");
	public static final EActionType ECustomer = new EActionType(_ECustomer, "ECustomer");
	public static final EActionType EJumpLive = new EActionType(_EJumpLive, "EJumpLive");
	public static final EActionType EJumpVideo = new EActionType(_EJumpVideo, "EJumpVideo");
	public static final EActionType EJumpClip = new EActionType(_EJumpClip, "EJumpClip");
	public static final EActionType EJumpScheme = new EActionType(_EJumpScheme, "EJumpScheme");
	
	public int value() {
		return __value;
	}
	
	/**
	 * Linear scan of the table; convert(3) returns EJumpLive, and convert(7) runs off the end and
	 * returns null.
	 */
	public static EActionType convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}
	
	public static EActionType convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}
	
	/**
	 * The code doubles as the table index, so it must lie in 0 to 6 and each may be used once; a
	 * repeat replaces the earlier entry.
	 */
	private EActionType(int index, String value) {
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
