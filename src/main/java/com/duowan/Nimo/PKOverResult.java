/*
 * Fixed set of five result values, each pairing an int code with a name. Lookups by code or by
 * name scan a shared static array that the private constructor fills.
 */
package com.duowan.Nimo;

/**
 * PK结束推送结果（发送方的视角）
 *
 */
public final class PKOverResult
{

	// PK结束推送结果（发送方的视角）：赢了
	public static final int WON_CODE = 0;

	// PK结束推送结果（发送方的视角）：输了
	public static final int LOST_CODE = 1;

	// PK结束推送结果（发送方的视角）：淹了
	public static final int DROWN_CODE = 2;

	// PK结束推送结果（发送方的视角）：主动逃跑
	public static final int FLEE_FROM_CODE = 3;

	// PK结束推送结果（发送方的视角）：被逃跑
	public static final int FLEE_TO_CODE = 4;

	/**
	 * Must stay declared above the constants, because the constructor writes into it and static
	 * fields start in text order; moved below them, it would still be null and class loading would
	 * fail.
	 */
	private static PKOverResult[] VALUES = new PKOverResult[5];

	// PK结束推送结果（发送方的视角）：赢了
	public static final PKOverResult WON = new PKOverResult(0, WON_CODE, "kPK_OVER_RESULT_FROM_WON");

	// PK结束推送结果（发送方的视角）：输了
	public static final PKOverResult LOST = new PKOverResult(1, LOST_CODE, "kPK_OVER_RESULT_FROM_LOST");

	// PK结束推送结果（发送方的视角）：淹了
	public static final PKOverResult DROWN = new PKOverResult(2, DROWN_CODE, "kPK_OVER_RESULT_DROWN");

	// PK结束推送结果（发送方的视角）：主动逃跑
	public static final PKOverResult FLEE_FROM = new PKOverResult(3, FLEE_FROM_CODE, "kPK_OVER_RESULT_FROM_FLEE");

	// PK结束推送结果（发送方的视角）：被逃跑
	public static final PKOverResult FLEE_TO = new PKOverResult(4, FLEE_TO_CODE, "kPK_OVER_RESULT_TO_FLEE");

	private String name = new String();

	private int code;

	/**
	 * index picks the slot in VALUES; each constant here uses the same number for index and code,
	 * 0 to 4.
	 */
	private PKOverResult(int index, int code, String name)
	{
		this.name = name;
		this.code = code;
		VALUES[index] = this;
	}

	/**
	 * Scans VALUES in order and returns the first match, so fromCode(3) gives FLEE_FROM; an
	 * unknown code trips the assert only when assertions are on, and otherwise yields null.
	 */
	public static PKOverResult fromCode(int code)
	{
		for (int i = 0; i < VALUES.length; ++i)
			if (VALUES[i].getCode() == code) return VALUES[i];
		assert (false);
		return null;
	}

	/**
	 * Matches against toString, which returns the stored name, so
	 * fromName("kPK_OVER_RESULT_DROWN") gives DROWN; the match is exact and case-sensitive.
	 */
	public static PKOverResult fromName(String name)
	{
		for (int i = 0; i < VALUES.length; ++i)
			if (VALUES[i].toString().equals(name)) return VALUES[i];
		assert (false);
		return null;
	}

	public int getCode()
	{
		return code;
	}

	public String toString()
	{
		return name;
	}
}
