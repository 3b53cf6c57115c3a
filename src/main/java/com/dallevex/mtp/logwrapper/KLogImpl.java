/*
 * Adapts the LogApi interface onto static calls of KLog, so code that holds a LogApi instance can
 * log without naming KLog directly. Every method forwards its arguments unchanged to the KLog
 * method of the same name and shape, and returns KLog's result where there is one. The class holds
 * no state of its own, so any filtering, formatting or writing happens inside KLog, and instances
 * are interchangeable.
 */
package com.dallevex.mtp.logwrapper;

import com.dallevex.mtp.api.LogApi;

public class KLogImpl implements LogApi {

	@Override
	public void debug(String msg) {
		KLog.debug(msg);
	}

	@Override
	public void debug(Object tag, String msg) {
		KLog.debug(tag, msg);
	}

	@Override
	public void debug(Object tag, String msg, Object... objs) {
		// The objs array is handed on as the same array, not re-wrapped, because an Object[]
		// passed to a varargs parameter fills it directly; a null objs therefore reaches KLog as
		// null.
		KLog.debug(tag, msg, objs);
	}

	@Override
	public void debug(Object tag, String msg, Throwable throwable) {
		KLog.debug(tag, msg, throwable);
	}

	@Override
	public void debug(Object tag, Throwable throwable) {
		KLog.debug(tag, throwable);
	}

	@Override
	public void error(String msg) {
		KLog.error(msg);
	}

	@Override
	public void error(Object tag, String msg) {
		KLog.error(tag, msg);

	}

	@Override
	public void error(Object tag, String msg, Object... objs) {
		KLog.error(tag, msg, objs);
	}

	@Override
	public void error(Object tag, String msg, Throwable throwable) {
		KLog.error(tag, msg, throwable);
	}

	@Override
	public void error(Object tag, Throwable throwable) {
		KLog.error(tag, throwable);
	}

	@Override
	public void fatal(String msg) {
		KLog.fatal(msg);
	}

	@Override
	public void fatal(Object tag, String msg) {
		KLog.fatal(tag, msg);
	}

	@Override
	public void fatal(Object tag, String msg, Object... objs) {
		KLog.fatal(tag, msg, objs);
	}

	@Override
	public void fatal(Object tag, String msg, Throwable throwable) {
		KLog.fatal(tag, msg, throwable);
	}

	@Override
	public void fatal(Object tag, Throwable throwable) {
		KLog.fatal(tag, throwable);
	}

	@Override
	public void flushToDisk() {
		// Persisting is left entirely to KLog; this wrapper adds no buffering, so callers see
		// KLog's flush behaviour directly.
		KLog.flushToDisk();
	}

	@Override
	public void info(String msg) {
		KLog.info(msg);
	}

	@Override
	public void info(Object tag, String msg) {
		KLog.info(tag, msg);
	}

	@Override
	public void info(Object tag, String msg, Object... objs) {
		KLog.info(tag, msg, objs);
	}

	@Override
	public void info(Object tag, String msg, Throwable throwable) {
		KLog.info(tag, msg, throwable);
	}

	@Override
	public void info(Object tag, Throwable throwable) {
		KLog.info(tag, throwable);
	}

	@Override
	public boolean isLogLevelEnabled(int level) {
		// The level number is passed through without range checks, so its meaning and valid range
		// are whatever KLog accepts.
		return KLog.isLogLevelEnabled(level);
	}

	@Override
	public void uncaughtException(Throwable throwable) {
		// Only forwards the throwable; nothing here installs this object as a thread's
		// uncaught-exception handler.
		KLog.uncaughtException(throwable);
	}

	@Override
	public void verbose(String msg) {
		KLog.verbose(msg);
	}

	@Override
	public void verbose(Object tag, String msg) {
		KLog.verbose(tag, msg);
	}

	@Override
	public void verbose(Object tag, String msg, Object... objs) {
		KLog.verbose(tag, msg, objs);
	}

	@Override
	public void verbose(Object tag, String msg, Throwable throwable) {
		KLog.verbose(tag, msg, throwable);
	}

	@Override
	public void verbose(Object tag, Throwable throwable) {
		KLog.verbose(tag, throwable);
	}

	@Override
	public void warn(String msg) {
		KLog.warn(msg);
	}

	@Override
	public void warn(Object tag, String msg) {
		KLog.warn(tag, msg);
	}

	@Override
	public void warn(Object tag, String msg, Object... objs) {
		KLog.warn(tag, msg, objs);
	}

	@Override
	public void warn(Object tag, String msg, Throwable throwable) {
		KLog.warn(tag, msg, throwable);
	}

	@Override
	public void warn(Object tag, Throwable throwable) {
		KLog.warn(tag, throwable);
	}
}
