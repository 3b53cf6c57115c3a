/*
 * Represents audit result codes 0 to 6 as enum-like instances kept in a static table indexed by
 * code, with convert methods for lookup by number or by name. The codes 7 and 305 are plain int
 * constants only. No instance is built for them, so convert(7) and convert(305) return null.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 检测结果码。
 */
public final class EAuditTextCode {
	/**
	 * 检测成功。
	 */
	public static final int _kAuditTextSuccess = 0;
	/**
	 * 非法客户端。
	 */
	public static final int _kAuditTextIllClient = 1;
	/**
	 * 网络异常导致失败。
	 */
	public static final int _kAuditTextUrlFailed = 2;
	/**
	 * 频繁尝试。
	 */
	public static final int _kAuditTextRepeated = 3;
	/**
	 * 文字非法，包含非法字/词。
	 */
	public static final int _kAuditTextIllWord = 4;
	/**
	 * 被封禁。
	 */
	public static final int _kAuditTextBan = 5;
	/**
	 * 频繁聊天，封禁cd。
	 */
	public static final int _kAuditTextCD = 6;
	/**
	 * 公屏聊天频次被限制。
	 */
	public static final int PUBLIC_CHAT_SEND_MESSAGE_LIMITED = 7;
	/**
	 * 公屏聊天，粉丝模式下。
	 */
	public static final int PUBLIC_CHAT_MODE_FANS_ONLY = 305;

	/**
	 * Seven slots, one per instance below; declared first so the array exists when each
	 * constructor stores itself.
	 */
	private static EAuditTextCode[] __values = new EAuditTextCode[7];
	public static final EAuditTextCode kAuditTextSuccess = new EAuditTextCode(_kAuditTextSuccess, "kAuditTextSuccess");
	public static final EAuditTextCode kAuditTextIllClient = new EAuditTextCode(_kAuditTextIllClient, "kAuditTextIllClient");
	public static final EAuditTextCode kAuditTextUrlFailed = new EAuditTextCode(_kAuditTextUrlFailed, "kAuditTextUrlFailed");
	public static final EAuditTextCode kAuditTextRepeated = new EAuditTextCode(_kAuditTextRepeated, "kAuditTextRepeated");
	public static final EAuditTextCode kAuditTextIllWord = new EAuditTextCode(_kAuditTextIllWord, "kAuditTextIllWord");
	public static final EAuditTextCode kAuditTextBan = new EAuditTextCode(_kAuditTextBan, "kAuditTextBan");
	public static final EAuditTextCode kAuditTextCD = new EAuditTextCode(_kAuditTextCD, "kAuditTextCD");

	public int value() {
		return __value;
	}

	/**
	 * Scans slots 0 to 6 in order; convert(4) returns kAuditTextIllWord, and any unregistered
	 * number returns null.
	 */
	public static EAuditTextCode convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		return null;
	}

	/**
	 * Compares against the registered names, so convert("kAuditTextBan") gives kAuditTextBan; a
	 * null argument matches nothing and returns null.
	 */
	public static EAuditTextCode convert(String value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(value))
				return __values[i];
		}
		return null;
	}

	/**
	 * Uses the code as the slot index, so the code must be below 7.
	 */
	private EAuditTextCode(int index, String value) {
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
