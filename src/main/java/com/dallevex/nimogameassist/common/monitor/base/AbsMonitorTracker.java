/*
 * Base for trackers that send the outcome of one operation to MonitorSDK, as a metric or a metric
 * detail tagged with dimensions. start stores the callback and the tracker's own parameter object,
 * then registers the tracker as an SDK status listener under its class name. destroy unregisters
 * it and tells the callback to drop it. report takes the shared CommonLiveParam from the callback
 * and passes it to the subclass's doReport, which can call reportResult or reportMetric. Both of
 * those first write the tracker's state, bizMsg and second code into that param, then append the
 * common dimensions followed by the tracker parameter's own.
 */
package com.dallevex.nimogameassist.common.monitor.base;

import android.util.Log;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class AbsMonitorTracker<T extends IParam> implements OnStatusChangeListener {
    /**
     * Starts at 0 and is written into the param on every report, replacing whatever state the
     * param held.
     */
    protected int state;

    protected T liveParam;
    protected LiveMonitor.MonitorCallback monitorCallback;
    /**
     * Set only in onConfig, and stays false until a config arrives.
     */
    protected boolean enabled;
    /**
     * Along with bizMsg, this value carries into every later report until it is set again.
     */
    protected int secondCode = 0;
    protected String bizMsg = "";

    /** The error code and message of the current operation, reported with its result. */
    public void setCode(int code) {
        this.secondCode = code;
    }

    public void setMsg(String msg) {
        this.bizMsg = msg;
    }

    /**
     * Once the callback is cleared, report does nothing until start is called again.
     */
    public void destroy() {
        LogManager.log(5, MonitorConstants.TAG, "destroy monitor：" + this.getClass().getName());
        if (monitorCallback != null) {
            monitorCallback.removeTracker(getClass().getName());
            monitorCallback = null;
        }
        MonitorSDK.removeStatusListener(this.getClass().getName());
    }

    /**
     * Removing the listener before adding it keeps one listener per class name when start runs
     * twice; a second call replaces the callback and the parameter.
     */
    public void start(LiveMonitor.MonitorCallback monitorCallback, T liveParam) {
        LogManager.log(5, MonitorConstants.TAG, "start monitor：" + this.getClass().getName());
        this.monitorCallback = monitorCallback;
        this.liveParam = liveParam;
        MonitorSDK.removeStatusListener(this.getClass().getName());
        MonitorSDK.addStatusListener(this.getClass().getName(), this);
    }

    protected boolean hasListener() {
        if (monitorCallback == null) {
            LogManager.log(5, MonitorConstants.TAG, "updateHYPushState mLiveMonitorListener == null");
            return false;
        }
        return true;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Does nothing before start or after destroy; otherwise it passes the callback's current param
     * to the subclass.
     */
    public void report(IResultCode resultCode) {
        if (!hasListener()) return;
        doReport(monitorCallback.getParam(), resultCode);
    }

    /**
     * Skipped entirely on the QA channel. Fields come from liveParam and are attached only when
     * that list is non-empty.
     */
    protected void reportResult(CommonLiveParam param, IResultCode resultCode) {
        if (SystemUtil.isQaChannel()) {
            return;
        }
        if (param == null || resultCode == null) {
            LogManager.log(5, MonitorConstants.TAG, "reportResult resultCode == null");
            return;
        }
        MetricDetail metricDetail = createDetail();
        if (metricDetail == null) {
            LogManager.log(5, MonitorConstants.TAG, "reportResult metric == null");
            return;
        }
        metricDetail.setVDimension(buildDimensions(param, resultCode));
        ArrayList<Field> fields = this.liveParam == null ? null : this.liveParam.getFields();
        if (!FP.empty(fields)) {
            metricDetail.setVFiled(fields);
        }

        Log.d("AbsMonitorTracker", metricDetail.toString());
        MonitorSDK.reportMetricDetail(metricDetail);
    }

    /**
     * Changes param in place: state and bizMsg are always overwritten. For example, a tracker
     * second code of 12 with a param value of 0 reports 12, while a param value of 7 keeps 7.
     */
    private ArrayList<Dimension> buildDimensions(CommonLiveParam param, IResultCode resultCode) {
        ArrayList<Dimension> dimensions = new ArrayList<>();
        // the tracker's second code only fills in when the param has none
        if (secondCode != 0 && param.getSecondCode() == 0) {
            param.setSecondCode(secondCode);
        }
        param.setState(this.state);
        param.setBizMsg(this.bizMsg);

        // Common dimensions come first and liveParam's follow, so a key present in both appears
        // twice in the list.
        ArrayList<Dimension> commonDimensions = param.toDimensions(resultCode);
        if (!FP.empty(commonDimensions)) {
            dimensions.addAll(commonDimensions);
        }

        ArrayList<Dimension> paramDimensions = this.liveParam == null ? null : this.liveParam.toDimensions(resultCode);
        if (!FP.empty(paramDimensions)) {
            dimensions.addAll(paramDimensions);
        }
        return dimensions;
    }

    /**
     * Runs the same checks and builds the same dimensions as reportResult, but sends a plain
     * Metric, so liveParam's fields are never attached.
     */
    protected void reportMetric(CommonLiveParam param, IResultCode resultCode) {
        if (SystemUtil.isQaChannel()) {
            return;
        }
        if (param == null || resultCode == null) {
            LogManager.log(5, MonitorConstants.TAG, "reportResult resultCode == null");
            return;
        }
        Metric metric = createMetric();
        if (metric == null) {
            LogManager.log(5, MonitorConstants.TAG, "reportResult metric == null");
            return;
        }
        metric.setVDimension(buildDimensions(param, resultCode));
        MonitorSDK.reportMetric(metric);
    }

    /**
     * Any parse failure returns the default after printing the stack trace. For example, "42" with
     * default -1 gives 42, while "abc", " 42" or null give -1.
     */
    protected int parseIntOrDefault(String source, int defaultValue) {
        int result = defaultValue;
        try {
            result = Integer.parseInt(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            enabled = jsonObject.optBoolean("enabled", false);
        }
    }

    @Override
    public void onStop() {
    }

    public void setSecondCode(int i) {
        this.secondCode = i;
    }

    public void setBizMsg(String msg) {
        bizMsg = msg;
    }

    public abstract void doReport(CommonLiveParam param, IResultCode code);

    protected abstract MetricDetail createDetail();

    protected abstract Metric createMetric();

    /**
     * Empty hook that subclasses may override to receive the shared param.
     */
    public void onLiveParam(CommonLiveParam param) {
        return;
    }

    /**
     * The cast is unchecked, so passing the wrong cls only fails with ClassCastException where the
     * caller assigns the result.
     */
    public <T extends IParam> T getLiveParam(Class<T> cls) {
        return (T) liveParam;
    }
}
