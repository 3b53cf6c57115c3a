/*
 * Exposes the monitoring API as static methods that each forward to MonitorSDKCompat.getDefault(),
 * the instance registered under the key "default", so every caller of this class shares one
 * instance created on first use. Configuration travels in a MonitorConfig passed to init. Metrics
 * are built with createMetric or getMetricDetail and submitted through the report methods. Status
 * listeners are registered under a string key and removed by the same key. A few extra methods are
 * aliases that forward to the main ones.
 */
package com.duowan.monitor;

import android.content.Context;

import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

public abstract class MonitorSDK {
	public static void addMetricFilter(MetricFilter filter) {
		MonitorSDKCompat.getDefault().addMetricFilter(filter);
	}

	/**
	 * Synchronized on the MonitorSDK class, so concurrent init calls made through this facade run
	 * one at a time; calls made directly on the compat instance do not take this lock.
	 */
	public static synchronized void init(MonitorConfig config) {
		MonitorSDKCompat.getDefault().init(config);
	}

	public static void addStatusListener(String key, OnStatusChangeListener listener) {
		MonitorSDKCompat.getDefault().addStatusListener(key, listener);
	}

	public static Metric createMetric(String module, String name, double value, EUnit unit) {
		return MonitorSDKCompat.getDefault().createMetric(module, name, value, unit);
	}

	public static MetricDetail getMetricDetail(String module, String name) {
		return MonitorSDKCompat.getDefault().getMetricDetail(module, name);
	}

	public static void removeStatusListener(String key) {
		MonitorSDKCompat.getDefault().removeStatusListener(key);
	}

	public static void reportMetric(Metric metric) {
		MonitorSDKCompat.getDefault().reportMetric(metric);
	}

	public static void reportMetricDetail(MetricDetail metricDetail) {
		MonitorSDKCompat.getDefault().reportMetricDetail(metricDetail);
	}

	public static void setLogger(ILog logger) {
		MonitorSDKCompat.getDefault().setLogger(logger);
	}

	// Other names that callers use for the calls above.
	public static MetricDetail createMetricDetail(String module, String name) { return getMetricDetail(module, name); }
	/**
	 * Overloads reportMetric, and Java picks the overload at compile time from the argument's
	 * static type. A MetricDetail goes to reportMetricDetail, while a Metric goes to the overload
	 * above.
	 */
	public static void reportMetric(MetricDetail metricDetail) { reportMetricDetail(metricDetail); }
	public static void registerCollector(String key, OnStatusChangeListener listener) { addStatusListener(key, listener); }

	public static class MonitorConfig {

		/**
		 * These fields are package-private, so only code in com.duowan.monitor can read them.
		 */
		Context           context;
		String            appId;
		String            appKey;
		String            channel;
		UserInfoProvider  userInfoProvider;
		/**
		 * This is the only public field; the five-argument constructor leaves it false, so a
		 * caller can still set it after construction.
		 */
		public boolean  debug;

		public MonitorConfig(Context context, String appId, String appKey, String channel, UserInfoProvider userInfoProvider) {
			this.context = context;
			this.appId = appId;
			this.appKey = appKey;
			this.channel = channel;
			this.userInfoProvider = userInfoProvider;
		}

		public MonitorConfig(Context context, String appId, String appKey, String channel, UserInfoProvider userInfoProvider, boolean debug) {
			this.context = context;
			this.appId = appId;
			this.appKey = appKey;
			this.channel = channel;
			this.userInfoProvider = userInfoProvider;
			this.debug = debug;
		}
	}

}
