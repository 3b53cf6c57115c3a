package com.duowan.monitor;

import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One monitor instance. The monitor server can't be had, so a report that passes the filters
 * after init goes to the logger; collectors are started on the monitor's thread, once init has
 * run.
 */
class MonitorSDKCompatImpl extends MonitorSDKCompat {
	private static final String TAG = "MonitorSDK";

	private final List<MetricFilter> filters = new CopyOnWriteArrayList<>();
	private final Map<String, OnStatusChangeListener> listeners = new ConcurrentHashMap<>();
	private volatile MonitorSDK.MonitorConfig config;
	private volatile ILog logger;

	@Override
	public void addMetricFilter(MetricFilter filter) {
		filters.add(filter);
	}

	@Override
	public void init(MonitorSDK.MonitorConfig config) {
		this.config = config;
		for (OnStatusChangeListener listener : listeners.values()) {
			MonitorThread.execute(listener::onStart);
		}
	}

	@Override
	public void addStatusListener(String key, OnStatusChangeListener listener) {
		listeners.put(key, listener);
		if (config != null) {
			MonitorThread.execute(listener::onStart);
		}
	}

	@Override
	public Metric createMetric(String module, String name, double value, EUnit unit) {
		ArrayList<Dimension> dimensions = new ArrayList<>();
		dimensions.add(new Dimension("module", module));
		dimensions.add(new Dimension("name", name));
		dimensions.add(new Dimension("value", String.valueOf(value)));
		dimensions.add(new Dimension("unit", String.valueOf(unit)));
		return new Metric(1, 0, dimensions);
	}

	@Override
	public MetricDetail getMetricDetail(String module, String name) {
		return new MetricDetail(module + "." + name, new ArrayList<Dimension>(), new ArrayList<Field>(),
				(int) (System.currentTimeMillis() / 1000));
	}

	@Override
	public void removeStatusListener(String key) {
		OnStatusChangeListener listener = listeners.remove(key);
		if (listener != null) {
			listener.onStop();
		}
	}

	@Override
	public void reportMetric(Metric metric) {
		reportMetricDetail(new MetricDetail("metric", metric.vDimension, new ArrayList<Field>(),
				(int) (System.currentTimeMillis() / 1000)));
	}

	@Override
	public void reportMetricDetail(MetricDetail metricDetail) {
		if (config == null) {
			return;
		}
		for (MetricFilter filter : filters) {
			if (!filter.accept(metricDetail)) {
				return;
			}
		}
		ILog log = logger;
		if (log != null) {
			log.b(TAG, metricDetail.toString(), null);
		}
	}

	@Override
	public void setLogger(ILog logger) {
		this.logger = logger;
	}
}
