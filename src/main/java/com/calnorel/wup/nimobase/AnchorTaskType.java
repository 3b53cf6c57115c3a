/*
 * Enum-like set of eleven fixed task-type constants, each carrying an integer value and its name.
 * The private constructor records every instance in allTypes at its index, so fromValue can map an
 * integer back to its constant.
 */
package com.calnorel.wup.nimobase;

public final class AnchorTaskType 
{	
	/**
	 * Must stay declared above the constants. Static fields initialise in text order, and each
	 * constructor stores into this array, so moving it lower would leave it null when they run.
	 */
	private static AnchorTaskType[] allTypes = new AnchorTaskType[11];

	public final static AnchorTaskType kANCHOR_TASK_TYPE_GAIN_GIFT_GOLD = new AnchorTaskType(0, 0, "kANCHOR_TASK_TYPE_GAIN_GIFT_GOLD");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_SUM = new AnchorTaskType(1, 1, "kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_SUM");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_ONCE = new AnchorTaskType(2, 2, "kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_ONCE");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_GAIN_GIFT_GEM = new AnchorTaskType(3, 3, "kANCHOR_TASK_TYPE_GAIN_GIFT_GEM");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_DAILY_SHARE_LIVE_ROOM = new AnchorTaskType(4, 4, "kANCHOR_TASK_TYPE_DAILY_SHARE_LIVE_ROOM");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_NEW_FOLLOWER = new AnchorTaskType(5, 5, "kANCHOR_TASK_TYPE_NEW_FOLLOWER");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_LIVE_COMMENT = new AnchorTaskType(6, 6, "kANCHOR_TASK_TYPE_LIVE_COMMENT");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_UPDATE_STREAM_TITLE = new AnchorTaskType(7, 7, "kANCHOR_TASK_TYPE_UPDATE_STREAM_TITLE");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_SCHEDULE_STREAM = new AnchorTaskType(8, 8, "kANCHOR_TASK_TYPE_SCHEDULE_STREAM");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_AUTO_POST = new AnchorTaskType(9, 9, "kANCHOR_TASK_TYPE_AUTO_POST");
	public final static AnchorTaskType kANCHOR_TASK_TYPE_COUNT = new AnchorTaskType(10, 10, "kANCHOR_TASK_TYPE_COUNT");

	public int getValue()
	{
		return value;
	}
	/**
	 * Scans all eleven slots in order. For example, fromValue(3) returns
	 * kANCHOR_TASK_TYPE_GAIN_GIFT_GEM, while a value with no match, such as 11 or -1, returns
	 * null, so callers must check the result.
	 */
	public static AnchorTaskType fromValue(int value)
	{
		for (int i = 0; i < allTypes.length; i++)
		{
			if (allTypes[i].getValue() == value)
			{
				return allTypes[i];
			}
		}
		return null;
	}
	public String toString()
	{
		return name;
	}
	/**
	 * Here index and value are passed equal for every constant, so slot i holds the constant whose
	 * value is i.
	 */
	private AnchorTaskType(int index, int value, String name)
	{
		this.name = new String();
		this.name = name;
		this.value = value;
		allTypes[index] = this;
	}

	private String name;
	private int value;
}
