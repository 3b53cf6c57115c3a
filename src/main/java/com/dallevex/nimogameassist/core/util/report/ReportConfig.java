/*
 * Names of the three session events, the heartbeat thread's name and the one-minute heartbeat
 * interval used by NimoStatisApi.
 */
package com.dallevex.nimogameassist.core.util.report;

public class ReportConfig {

	public static String EVENT_STARTUP = "startup";
	public static String EVENT_HEARTBEAT = "heartbeat";
	public static String EVENT_ENDUP = "endup";

	/** 心跳线程名 */
	public static final String THREAD_NAME = "heart_beat_thread";

	/** 心跳间隔(1分钟) */
	public static final long HEARTBEAT_INTERVAL = 60000L;

	public static final long INITIAL_DELAY = 0L;

}
