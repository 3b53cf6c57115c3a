package com.duowan.monitor;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.duowan.monitor.utility.MonitorThread;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One monitor instance. A report that passes the filters after init goes to the logger and, on the
 * monitor's thread, to the report server that the config names (its last URL): a WUP packet with
 * the user (tId, from the config's UserInfoProvider) and the detail (tReq). The system property
 * monitor.server, where set, stands for every config's report server, so a run can point the
 * reports at this machine. Collectors are started on the monitor's thread, once init has run.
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
		return new NamedMetric(module + "." + name, value, dimensions);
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
		// A caller may replace the metric's dimensions, so its name and value travel beside them.
		String name = "metric";
		ArrayList<Field> fields = new ArrayList<>();
		if (metric instanceof NamedMetric) {
			name = ((NamedMetric) metric).name;
			fields.add(new Field("value", ((NamedMetric) metric).value));
		}
		reportMetricDetail(new MetricDetail(name, metric.vDimension, fields,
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
		MonitorSDK.MonitorConfig sent = config;
		MonitorThread.execute(() -> send(sent, metricDetail));
	}

	private void send(MonitorSDK.MonitorConfig config, MetricDetail metricDetail) {
		String server = System.getProperty("monitor.server", config.channel);
		if (server == null || server.isEmpty()) {
			return;
		}
		UniPacket packet = new UniPacket(true);
		packet.setServantName("monitor");
		packet.setFuncName("reportMetricDetail");
		UserId userId = config.userInfoProvider != null ? config.userInfoProvider.getUserId() : null;
		packet.put("tId", userId != null ? userId : new UserId());
		packet.put("tReq", metricDetail);
		byte[] body = packet.encode();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(server).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			connection.getResponseCode();
		} catch (IOException | RuntimeException e) {
			ILog log = logger;
			if (log != null) {
				log.a(TAG, "report not sent to " + server, e);
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	public void setLogger(ILog logger) {
		this.logger = logger;
	}

	/** A metric as createMetric makes it: its module.name and value kept for the report. */
	private static class NamedMetric extends Metric {
		final String name;
		final double value;

		NamedMetric(String name, double value, ArrayList<Dimension> dimensions) {
			super(1, 0, dimensions);
			this.name = name;
			this.value = value;
		}
	}
}
