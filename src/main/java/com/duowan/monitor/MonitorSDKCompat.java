/*
 * Keeps one MonitorSDKCompatImpl per name, created on first request, and declares the operations
 * that the MonitorSDK facade forwards to. getDefault returns the instance named "default", and
 * getByName returns the instance for any other name.
 */
package com.duowan.monitor;

import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MonitorSDKCompat {
	/**
	 * A raw map from name to instance, which is why reads need a cast; getOrCreate is the only
	 * code that reads or writes it.
	 */
	private static Map instances = new ConcurrentHashMap();

	private static MonitorSDKCompat getOrCreate(String key) {
		// The check and the put run under one lock, so two threads asking for the same new name
		// get the same instance; ConcurrentHashMap on its own would not make this pair of steps
		// atomic.
		synchronized (instances) {
			if (!instances.containsKey(key)) {
				instances.put(key, new MonitorSDKCompatImpl());
			}
			return (MonitorSDKCompat) instances.get(key);
		}

	}

	public static MonitorSDKCompat getDefault() {
		return getOrCreate("default");
	}

	public static MonitorSDKCompat getByName(String name) {
		return getOrCreate(name);
	}

	public abstract void addMetricFilter(MetricFilter filter);

	public abstract void init(MonitorSDK.MonitorConfig config);

	public abstract void addStatusListener(String key, OnStatusChangeListener listener);

	public abstract Metric createMetric(String module, String name, double value, EUnit unit);

	public abstract MetricDetail getMetricDetail(String module, String name);

	public abstract void removeStatusListener(String key);

	public abstract void reportMetric(Metric metric);

	public abstract void reportMetricDetail(MetricDetail metricDetail);

	public abstract void setLogger(ILog logger);
}
