/*
 * A singleton facade over NiMoMonitorManager that starts and stops monitoring, passes shared
 * values and drives single collectors. Each collector method fetches its collector from
 * NiMoMonitorManager by a fixed string name and casts it, and it does nothing when the lookup
 * returns null. The video load methods map onto the collector's start, pause, resume, pull-start
 * and stream-stop hooks. The methods taking isFromRtc send each call either to the video load
 * collector or to the Agora collector.
 */
package com.dallevex.nimo.livingroom.manager;

import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.libmonitor.NiMoVideoLoadStatusCollector;
import huya.com.libmonitor.NiMoVideoQualityCollector;
import huya.com.libmonitor.NiMoWebSocketStatusCollector;
import huya.com.libmonitor.NimoWebViewCollector;
import huya.com.libmonitor.show.AgoraVideoCollector;

import java.util.Map;

public class LivingMonitorManager {

    /**
     * These are the type codes read by setCollectorDimensionParams, and each code selects one
     * collector by name.
     */
    public static final int VIDEO_LOAD_STATUS_COLLECTOR = 0;
    public static final int VIDEO_QUALITY_COLLECTOR = 1;
    public static final int WEBSOCKET_STATUS_COLLECTOR = 2;
    public static final int AGORA_VIDEO_COLLECTOR = 3;
    public static final int WEBVIEW_COLLECTOR = 4;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LivingMonitorManager instance;

    private LivingMonitorManager() {
    }

    public static LivingMonitorManager getInstance() {
        if (instance == null) {
            synchronized (LivingMonitorManager.class) {
                if (instance == null) {
                    instance = new LivingMonitorManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the key and value straight to NiMoMonitorManager as a shared value.
     */
    public void putCommonValue2(String key, String value) {
        NiMoMonitorManager.getInstance().putCommonValue(key, value);
    }

    public void startMonitor2() {
        NiMoMonitorManager.getInstance().startMonitor();
    }

    public void stopMonitor2() {
        NiMoMonitorManager.getInstance().stopMonitor();
    }

    /**
     * An unknown type code falls to default and changes nothing. For example, type 2 looks up the
     * collector registered as "WebSocketStatusCollector", a name that differs from its class name,
     * and hands it the params.
     */
    public void setCollectorDimensionParams(Map<String, String> params, int type) {
        switch (type) {
            case VIDEO_LOAD_STATUS_COLLECTOR: {//视频加载状态收集器
                NiMoVideoLoadStatusCollector collector = (NiMoVideoLoadStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoLoadStatusCollector");
                if (collector != null) collector.setDimensionParams(params);
                break;
            }

            case VIDEO_QUALITY_COLLECTOR: {//视频质量收集器
                NiMoVideoQualityCollector collector = (NiMoVideoQualityCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoQualityCollector");
                if (collector != null) collector.setDimensionParams(params);
                break;
            }
            case WEBSOCKET_STATUS_COLLECTOR: {//websocket状态统计
                NiMoWebSocketStatusCollector collector = (NiMoWebSocketStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("WebSocketStatusCollector");
                if (collector != null) collector.setDimensionParams(params);
                break;
            }
            case AGORA_VIDEO_COLLECTOR: {
                AgoraVideoCollector collector = (AgoraVideoCollector) NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
                if (collector != null) collector.setDimensionParams(params);
                break;
            }
            case WEBVIEW_COLLECTOR: {
                NimoWebViewCollector collector = (NimoWebViewCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NimoWebViewCollector");
                if (collector != null) collector.setDimensionParams(params);
                break;
            }
            default:
                break;
        }
    }

    /**
     * init takes metricConfig before showStatusInfo, the reverse of this method's parameter order.
     */
    public void initAgoraVideoCollector(long statusInterval, boolean showStatusInfo, String metricConfig) {
        AgoraVideoCollector agoraVideoCollector = (AgoraVideoCollector) NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
        if (agoraVideoCollector != null) {
            agoraVideoCollector.init(statusInterval, metricConfig, showStatusInfo);
        }
    }

    //视频加载收集器开始收集
    public void startVideoLoadMonitoring(boolean isAvailable) {

        // When isAvailable is false the collector is not even looked up.
        if (!isAvailable) return;

        NiMoVideoLoadStatusCollector collector = (NiMoVideoLoadStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoLoadStatusCollector");
        if (collector != null) {
            // Each start makes both calls together, onStart first and then onJoinChannel.
            collector.onStart();
            collector.onJoinChannel();
        }
    }

    //更新拉流状态
    public void updatePullStreamState(int liveType, boolean isFromRtc) {
        // When isFromRtc is true, the video load collector records the start of the stream pull
        // with liveType. Otherwise liveType only sets up the Agora collector.
        if (isFromRtc) {
            NiMoVideoLoadStatusCollector collector = (NiMoVideoLoadStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoLoadStatusCollector");
            if (collector != null) {
                collector.onPullStreamStart(liveType);
            }
        }
        else {
            AgoraVideoCollector agoraVideoCollector = (AgoraVideoCollector) NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
            if (agoraVideoCollector != null) {
                agoraVideoCollector.initLiveType(liveType);
            }
        }

    }

    //更新停止拉流状态
    public void stopVideoStream(boolean isFromRtc) {
        // Matches updatePullStreamState: the same flag picks either the video load collector's
        // stream stop or the Agora collector's channel leave.
        if (isFromRtc) {
            NiMoVideoLoadStatusCollector collector = (NiMoVideoLoadStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoLoadStatusCollector");
            if (collector != null) {
                collector.onVideoStreamStop();
            }
        }
        else {
            AgoraVideoCollector agoraVideoCollector = (AgoraVideoCollector) NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
            if (agoraVideoCollector != null) {
                agoraVideoCollector.leaveChannel();
            }
        }
    }

    //视频加载收集器暂停收集
    public void pauseVideoLoadMonitoring(boolean isAvailable) {

        // Pause and resume share the isAvailable guard with startVideoLoadMonitoring. Passing the
        // same flag to all three keeps the collector's start, pause and resume calls paired.
        if (!isAvailable) return;

        NiMoVideoLoadStatusCollector collector = (NiMoVideoLoadStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoLoadStatusCollector");
        if (collector != null) {
            collector.onPause();
        }

    }


    //视频加载收集器重新开始收集
    public void resumeVideoLoadMonitoring(boolean isAvailable) {

        if (!isAvailable) return;

        NiMoVideoLoadStatusCollector collector = (NiMoVideoLoadStatusCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoLoadStatusCollector");
        if (collector != null) {
            collector.onResume();

        }

    }
}
