package com.duowan.monitor.core;

import com.duowan.monitor.jce.MetricDetail;

/**
 * Decides whether a metric is reported: one filter that refuses it drops it.
 */
public interface MetricFilter {
	boolean accept(MetricDetail metricDetail);
}
