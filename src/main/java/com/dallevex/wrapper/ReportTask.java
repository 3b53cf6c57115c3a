/*
 * Sends one heartbeat metric each time it runs, then reposts itself on ReportWorker every 20
 * seconds unless stopped. run reads the shared Heartbeat from the WrapperHeartbeatReport singleton
 * and builds a MetricDetail from it with toMetricDetail: string dimensions plus one constant
 * field. It then hands that metric to MonitorSDK. The stopped flag is read only after the report
 * is sent, so a run already queued when stop() is called still reports once more. resume() only
 * clears the flag; it does not post the task again.
 */
package com.dallevex.wrapper;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MonitorReport;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;

public class ReportTask implements Runnable {

    /**
     * Time of the previous scheduling, used only in the log line; each run that reposts first
     * replaces it with the current time.
     */
    private long createTime;
    private volatile boolean stopped = false;

    public ReportTask(long time) {
        createTime = time;
    }

    public synchronized void stop() {
        stopped = true;
    }

    public synchronized void resume() {
        stopped = false;
    }

    @Override
    public void run() {

        WrapperHeartbeatReport.Heartbeat heartbeat = WrapperHeartbeatReport.getInstance().getHeartbeat();
        // With no heartbeat set, the task returns without reposting, so the periodic loop ends
        // until something posts it again.
        if (heartbeat == null) {
            return;
        }
        MonitorSDK.reportMetricDetail(toMetricDetail(heartbeat));
        long now = System.currentTimeMillis();
        YCLog.info("ReportTask", "Wrapper Report, MonitorSDK.request success, createts=" + createTime + ", now= " + now);

        if (stopped) {
            return;
        }

        createTime = now;
        // 20 * 1000 gives a 20000 ms delay; the same instance is reposted, so createTime and
        // stopped carry over between runs.
        ReportWorker.getInstance().postDelayed(this, 20 * 1000);
    }

    private MetricDetail toMetricDetail(WrapperHeartbeatReport.Heartbeat heartbeat) {

        YCLog.info("ReportTask", "trans2MetricDetail, heartBeat="+heartbeat.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.heart20";
        metricDetail.vDimension = new ArrayList<Dimension>();    // 维度
        metricDetail.vFiled = new ArrayList<Field>();    // 指标
        // Epoch milliseconds taken when the metric is built, which is separate from createTime.
        metricDetail.iTS = System.currentTimeMillis();

        Dimension roomidDimension = new Dimension("roomid", heartbeat.getRoomId());
        metricDetail.vDimension.add(roomidDimension);

        Dimension livetypeDimension = new Dimension("livetype", String.valueOf(heartbeat.getLiveType()));
        metricDetail.vDimension.add(livetypeDimension);

        Dimension peerUidsDimension = new Dimension("peer_uid", heartbeat.getPeerUid());
        metricDetail.vDimension.add(peerUidsDimension);

        Dimension peerRoomIdDimension = new Dimension("peer_roomid", heartbeat.getPeerRoomId());
        metricDetail.vDimension.add(peerRoomIdDimension);

        Dimension streamTypeDimension = new Dimension("stream_type", String.valueOf(heartbeat.getStreamType()));
        metricDetail.vDimension.add(streamTypeDimension);

        // Network type is read from MonitorReport at report time, not taken from the Heartbeat.
        Dimension networkTypeDimension = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(networkTypeDimension);

        Dimension roleTpyeDimension = new Dimension("roletype", String.valueOf(heartbeat.getRoleType()));
        metricDetail.vDimension.add(roleTpyeDimension);

        Dimension autoSwitchDimension = new Dimension("use_autoswitch_publish", String.valueOf(heartbeat.getUseAutoswitchPublish()));
        metricDetail.vDimension.add(autoSwitchDimension);

        Dimension appidDimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(appidDimension);

        // Every report carries the same value 1.0; what varies between reports is held in the
        // dimensions.
        Field field = new Field("temp", 1.0);
        metricDetail.vFiled.add(field);

        return metricDetail;
    }

}
