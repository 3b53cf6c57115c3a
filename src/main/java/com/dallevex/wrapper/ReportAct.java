package com.dallevex.wrapper;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MonitorReport;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;

/**
 * Reports the current ActEvent as one metric, sent on ReportWorker like the heartbeat: as it is
 * when a play starts, or with a publish event (a stream switch, a link that failed to open or
 * broke, the result of a switch, a publish info request that failed).
 */
public class ReportAct {

    private static final String METRIC_NAME = "yspwl.bu.live.user.act";

    public void report() {
        report("play_start", -1, 0, null);
    }

    public void reportStreamSwitch() {
        report("stream_switch", -1, 0, null);
    }

    public void reportOpenFail(boolean isRtmp, int streamType, int errorType, String url) {
        report(isRtmp ? "rtmp_open_fail" : "open_fail", streamType, errorType, url);
    }

    public void reportLinkFail(int streamType, int errorType, String url) {
        report("link_fail", streamType, errorType, url);
    }

    public void reportSwitchResult(int errorType, int streamType, String url) {
        report("switch_result", streamType, errorType, url);
    }

    public void reportPublishInfoError() {
        report("publish_info_error", -1, 0, null);
    }

    private void report(final String act, final int streamType, final int errorType, final String url) {
        final WrapperActEventReport.ActEvent event = WrapperActEventReport.getInstance().getEvent();
        if (event == null) {
            return;
        }
        ReportWorker.getInstance().post(new Runnable() {
            @Override
            public void run() {
                MetricDetail metricDetail = new MetricDetail();
                metricDetail.sMetricName = METRIC_NAME;
                metricDetail.vDimension = new ArrayList<Dimension>();
                metricDetail.vFiled = new ArrayList<Field>();
                metricDetail.iTS = System.currentTimeMillis();
                metricDetail.vDimension.add(new Dimension("act", act));
                metricDetail.vDimension.add(new Dimension("roomid", event.getRoomId()));
                metricDetail.vDimension.add(new Dimension("anchoruid", String.valueOf(event.getAnchorUid())));
                metricDetail.vDimension.add(new Dimension("livetype", String.valueOf(event.getLiveType())));
                metricDetail.vDimension.add(new Dimension("use_streammanage", String.valueOf(event.getUseStreamManage())));
                metricDetail.vDimension.add(new Dimension("change_streammanage", String.valueOf(event.getChangeStreamManage())));
                metricDetail.vDimension.add(new Dimension("first_not_match", String.valueOf(event.getFirstNotMatch())));
                metricDetail.vDimension.add(new Dimension("stream_type", String.valueOf(streamType)));
                metricDetail.vDimension.add(new Dimension("error_type", String.valueOf(errorType)));
                metricDetail.vDimension.add(new Dimension("url", url == null ? "" : url));
                metricDetail.vDimension.add(new Dimension("switch_from_url", event.getSwitchFromUrl()));
                metricDetail.vDimension.add(new Dimension("switch_to_url", event.getSwitchToUrl()));
                metricDetail.vDimension.add(new Dimension("switch_info", event.getSwitchInfo()));
                metricDetail.vDimension.add(new Dimension("networktype", MonitorReport.getNetWorkType()));
                metricDetail.vDimension.add(new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId())));
                metricDetail.vFiled.add(new Field("temp", 1.0));
                MonitorSDK.reportMetricDetail(metricDetail);
                YCLog.info("ReportAct", "report " + act + ", " + event);
            }
        });
    }
}
