package com.duowan.monitor.core;

import org.json.JSONObject;

/**
 * A collector registered with the monitor SDK: it is started and stopped with the SDK and gets
 * its configuration.
 */
public interface OnStatusChangeListener {
	void onConfig(JSONObject config);

	void onStart();

	void onStop();
}
