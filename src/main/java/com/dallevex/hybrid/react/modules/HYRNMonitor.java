/*
 * React Native module, exposed to JS under the name HYRNMonitor, that turns a monitoring map sent
 * from JS into a ReactMonitorEntry and passes it to the statistics reporter from HYReact. Each
 * field is read through ReactHelper with null or -1 as the default argument.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.utils.ReactHelper;

/**
 * <p>
 * RN 监控上报模块
 *
 */

public final class HYRNMonitor extends ReactContextBaseJavaModule {

    private static final String TAG = "HYRNMonitor";

    private static final String REACT_CLASS = "HYRNMonitor";

    public HYRNMonitor(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @ReactMethod
    public void eventReport(ReadableMap reportData) {
        String metricName = ReactHelper.getString(reportData, "metricName", null);
        String moduleName = ReactHelper.getString(reportData, "module", null);
        // The "value" field is read as a double and reported as the cost time; the default is
        // -1.0.
        double costTime = ReactHelper.getDouble(reportData, "value", -1.0);
        String eventType = ReactHelper.getString(reportData, "type", null);
        int success = ReactHelper.getInt(reportData, "success", -1);
        int code = ReactHelper.getInt(reportData, "code", -1);

        ReactLog.info(TAG, "eventReport costTime:%s", costTime + "");
        // An event without a metric name or module name is still logged above, but it is not
        // reported.
        if (!TextUtils.isEmpty(metricName) && !TextUtils.isEmpty(moduleName)) {
            HYReact.getStatisticsReport().reportMonitor(new IReactStatisticsReport.ReactMonitorEntry(costTime, moduleName, metricName, success, code, eventType));
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
