package com.duowan.monitor.core;

/**
 * The monitor SDK's logger: a writes errors, b writes information.
 */
public interface ILog {
	void a(String tag, String msg, Throwable e);

	void b(String tag, String msg, Throwable e);
}
