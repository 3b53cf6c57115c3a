/*
 * Accumulates values into one BroadcastInfoParam that lives as long as this object and is exposed
 * through getParam; each setter writes its argument into one param field. startCollector fetches
 * the collector registered in MonitorManager under BroadcastInfoParam's class name and starts its
 * loop only if it is a BaseLoopMonitorCollector, and stopCollector stops that loop and drops the
 * reference.
 */
package com.dallevex.nimogameassist.common.monitor.instance;

import com.dallevex.nimogameassist.common.monitor.BaseLoopMonitorCollector;
import com.dallevex.nimogameassist.common.monitor.BaseMonitorCollector;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.param.BroadcastInfoParam;

public class BroadcastInfoInstatnce {
    /**
     * Created once per instance and never reset, so values from earlier calls persist across
     * collector start and stop.
     */
    private BroadcastInfoParam param = new BroadcastInfoParam();
    private BaseLoopMonitorCollector collector;


    public void setFrameRate(int time) {
        param.setRetryCount(time);
    }

    public void setBitrate(int framerate) {
        param.setMinFps(framerate);
    }

    public void setResolution(int resolution) {
        param.setMaxFps(resolution);
    }

    public void setServerUrl(String serverurl) {
        param.setSessionId(serverurl);
    }

    public void setDefinition(String definition) {
        param.setStreamUrl(definition);
    }


    public void setResultCode(int statecode) {
        // The status code is stored as its decimal string, e.g. 404 becomes "404".
        param.setErrorMessage(statecode + "");
    }

    public BroadcastInfoParam getParam() {
        return param;
    }

    public void startCollector() {
        // The collector is looked up when none is held; later calls do nothing while one is held,
        // until stopCollector releases it.
        if (collector == null) {
            BaseMonitorCollector T = MonitorManager.getInstance().getCollector(BroadcastInfoParam.class.getName());
            // A missing collector or one that is not loop-based leaves collector null, so a later
            // call repeats the lookup.
            if (T != null && (T instanceof BaseLoopMonitorCollector)) {
                collector = (BaseLoopMonitorCollector) T;
                collector.startLoop();
            }
        }
    }

    public void stopCollector() {
        if (collector != null) {
            collector.stopLoop();
            collector = null;
        }
    }

    public void setStatus(int height) {
        param.setHeight(height);
    }

    /**
     * Writes both dimensions, whereas setStatus writes only the height.
     */
    public void setStatusCodes(int width, int height) {
        param.setWidth(width);
        param.setHeight(height);
    }
}
