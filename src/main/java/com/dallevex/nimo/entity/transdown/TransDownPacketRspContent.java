/*
 * Mutable bean for one penalty entry: a type, level, reason and priority, an end time both as a
 * string and in seconds, and two language-pack ids for notices. The two ids are stored as Integer,
 * but their accessors take and return int. The two end-time fields are independent, and nothing
 * keeps them in step.
 */
package com.dallevex.nimo.entity.transdown;

public class TransDownPacketRspContent {
	
	/**
	 * An int code passed through as received; no values are defined here.
	 */
	private int penaltiesType;


	/**
	 * 对应的语言包id，国际化使用  这个也是服务器透传上来的。
	 * 这个是1级封禁的提示
	 */
	private Integer penaltyInformationId;

	/**
	 * 对应的语言包id，国际化使用
	 * <p>
	 * 这个是二级封禁的提示
	 */
	private Integer penaltyInformationIdV2;


	/**
	 * A string as received, set separately from penaltiesEndTimeForSecond.
	 */
	private String penaltiesEndTime;


	/**
	 * The level is held as a string, not a number, so any ordering is left to callers.
	 */
	private String penaltiesLevel;


	private String penaltiesReason;


	/**
	 * 封禁结束时间（秒）
	 */
	private Long penaltiesEndTimeForSecond;

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * An ordinary int declared between its accessors; it reads 0 unless set, and nothing here
	 * orders entries by it.
	 */
	private int priority;

	public int getPenaltyInformationId() {
		return penaltyInformationId;
	}

	public void setPenaltyInformationId(int penaltyInformationId) {
		this.penaltyInformationId = penaltyInformationId;
	}

	public String getPenaltiesEndTime() {
		return penaltiesEndTime;
	}

	public void setPenaltiesEndTime(String penaltiesEndTime) {
		this.penaltiesEndTime = penaltiesEndTime;
	}

	public int getPenaltyInformationIdV2() {
		return penaltyInformationIdV2;
	}

	public void setPenaltyInformationIdV2(int penaltyInformationIdV2) {
		this.penaltyInformationIdV2 = penaltyInformationIdV2;
	}

	public String getPenaltiesReason() {
		return penaltiesReason;
	}

	public void setPenaltiesReason(String penaltiesReason) {
		this.penaltiesReason = penaltiesReason;
	}

	public String getPenaltiesLevel() {
		return penaltiesLevel;
	}

	public void setPenaltiesLevel(String penaltiesLevel) {
		this.penaltiesLevel = penaltiesLevel;
	}

	public int getPenaltiesType() {
		return penaltiesType;
	}

	public void setPenaltiesType(int penaltiesType) {
		this.penaltiesType = penaltiesType;
	}

	public Long getPenaltiesEndTimeForSecond() {
		return penaltiesEndTimeForSecond;
	}

	public void setPenaltiesEndTimeForSecond(Long penaltiesEndTimeForSecond) {
		this.penaltiesEndTimeForSecond = penaltiesEndTimeForSecond;
	}
}
