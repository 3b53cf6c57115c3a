/*
 * Periodically reports an "info" detail under module "broadcast": each tick, collect() fetches the
 * current BroadcastInfoParam from LiveProcessReportManager and runs report(), which fills five
 * dimensions, then ten numeric fields through buildExtras, and finally sends both with
 * reportDetail.
 */
package com.dallevex.nimogameassist.common.monitor;

import com.dallevex.nimogameassist.common.monitor.param.BroadcastInfoParam;

import org.json.JSONObject;

/**
 * 直播资源上报采集器
 */
public class BroadcastInfoCollector extends BaseLoopMonitorCollector<BroadcastInfoParam> {

    public final static String MONITOR_NAME = "infoMonitor";

    private final static long DEFAULT_INTERVAL_MS2 = 10 * 1000;

    private final static String EVENT_NAME = "info";

    private final static String MODULE_NAME = "broadcast";

    @Override
    public String getModuleName() { return MODULE_NAME; }

    @Override
    protected long getInterval() {
        // Overrides the base 5000 ms default with 10,000 ms.
        return DEFAULT_INTERVAL_MS2;
    }

    @Override
    protected void collect() {
        try {
            BroadcastInfoParam params = LiveProcessReportManager.getInstance().getBroadcastInfoInstance().getParam();
            // Any exception, including one from a null parameter dereferenced in
            // fillInfoDimensions, is swallowed here, so it never escapes run().
            report(params);
        } catch (Exception ignored) {  }
    }

    @Override
    protected void buildDimensions(BroadcastInfoParam data) { fillInfoDimensions(data); }

    @Override
    protected void buildFields(BroadcastInfoParam data) { reportInfo(data); }

    @Override
    protected void buildExtras(BroadcastInfoParam data) { fillResourceFields(data); }

    @Override
    protected String getRegistrationName() { return MONITOR_NAME; }

    @Override
    protected void startCollecting() { }

    @Override
    protected void stopCollecting() { }

    /**
     * 上报系统资源使用参数
     *
     * @param data 系统资源参数
     */
    protected void reportInfo(BroadcastInfoParam data) {
        // Sends whatever dimensions and fields report() has just built; the data argument itself
        // is not read here.
        reportDetail(EVENT_NAME);
    }

    @Override
    public void onConfig(JSONObject config) {
        // Reporting stays switched on whatever the config contains.
        enabled = true;
    }

    /**
     * 填充进程事件上报Dimension
     *
     * @param data 进程事件参数
     */
    protected void fillInfoDimensions(BroadcastInfoParam data) {
        // Expects a non-null parameter; string getters are stored as returned, so a null there
        // becomes a null map value.
        addDimension("biz_type", "" + data.getWidth());
        addDimension("stream_sdk_type", "" + data.getHeight());
        addDimension("model_name", data.getSessionId());
        addDimension("grade", data.getStreamUrl());
        addDimension("in_backgroud", data.getErrorMessage());
    }

    /**
     * 填充指标上报字段
     *
     * @param data 资源信息
     */
    protected void fillResourceFields(BroadcastInfoParam data) {
        // These fields are added in buildExtras, before buildFields runs, so all ten are present
        // when reportDetail sends them.
        addField("app_cpu_usage", (double) data.getCpuUsage());
        addField("total_cpu_usage", (double) data.getMemoryUsage());
        addField("app_memory_usage", (double) data.getFrameRate());
        addField("total_memory_usage", (double) data.getPacketLoss());
        addField("available_memory", (double) data.getJitter());
        addField("cpu_frequency", (double) data.getDelay());
        addField("battery_level", (double) data.getDroppedFrames());
        addField("collect_fps", (double) data.getMaxFps());
        addField("up_fps", (double) data.getMinFps());
        addField("coderate", (double) data.getRetryCount());
    }
}
