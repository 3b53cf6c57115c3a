/*
 * Single shared instance that, on its first start call, begins sampling the main thread's stack.
 * Later calls do nothing, and getStacks reads the samples back by time range.
 */
package com.dallevex.mtp.crashreport.anr;

import android.os.Looper;

import java.util.ArrayList;

@Deprecated
public class CatonChecker {

	static CatonChecker instance;

	private boolean started = false;

	StackSampler sampler;

	public static synchronized CatonChecker getInstance() {
		if (null == instance) {
			instance = new CatonChecker();
		}
		return instance;
	}

	long getCheckInterval() {
		return 5000;
	}

	CatonChecker() {
	}

	/**
	 * start must have run first, since sampler is only assigned there.
	 */
	public ArrayList getStacks(long start, long end) {
		return sampler.getSamplesBetween(start,end);
	}



	/**
	 * start CatonChecker monitor
	 */
	public synchronized void start(long anrSampleInterval) {
		if (started) {
			return;
		}
		started = true;
		sampler = new StackSampler(
				Looper.getMainLooper().getThread(),
				anrSampleInterval);
		sampler.start();
	}

	public static interface ANRListener {
	}
}
