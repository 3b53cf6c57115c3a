/*
 * Runs sample() again and again on one background HandlerThread, named "AnrChecker-loop" and
 * shared by every sampler. start posts the first run after CatonChecker's check interval of 5000
 * ms. Each run then reposts itself after interval while running stays true.
 */
package com.dallevex.mtp.crashreport.anr;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

abstract class AbstractSampler {

	protected AtomicBoolean running = new AtomicBoolean(false);

	protected long interval; //单位ms

	private static HandlerThreadWrapper handlerThread = new HandlerThreadWrapper("loop");

	private Runnable samplingTask = new Runnable() {
		@Override
		public void run() {
			sample();
			if (running.get()) {
				handlerThread.getHandler().postDelayed(samplingTask, interval);
			}
		}
	};

	AbstractSampler(long sampleInterval) {
		// A zero interval becomes 2000 ms; other values, negatives included, are kept as given.
		if (0 == sampleInterval) {
			sampleInterval = 2000;
		}

		this.interval = sampleInterval;
	}

	public void start() {
		if (running.get()) {
			return;
		}
		running.set(true);
		// Removing any pending run first keeps a second copy of the task from being queued.
		handlerThread.getHandler().removeCallbacks(samplingTask);
		handlerThread.getHandler().postDelayed(samplingTask, CatonChecker.getInstance().getCheckInterval());
	}

	abstract void sample();

	private static class HandlerThreadWrapper {
		private Handler handler = null;

		HandlerThreadWrapper(String loopName) {
			HandlerThread handlerThread = new HandlerThread("AnrChecker-" + loopName);
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
		}

		public Handler getHandler() {
			return handler;
		}
	}
}
