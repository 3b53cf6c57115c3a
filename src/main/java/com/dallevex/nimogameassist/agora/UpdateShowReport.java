package com.dallevex.nimogameassist.agora;

import com.dallevex.nimogameassist.agora.model.JoinRoomParam;
import com.dallevex.nimogameassist.agora.monitor.param.ShowLiveParam;
import com.dallevex.nimogameassist.common.monitor.LiveProcessReportManager;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;

/**
 * Builds one show-live report. startShowReport fills in the parameters and starts the timer, and
 * finishShowReport sends the report. Both updateViewCount and finishShowReport need
 * startShowReport to have run first, otherwise showLiveParam is null. The values go into the
 * fields that ShowLiveMonitor reports under the matching dimension names (protocol, stream_url,
 * connect_status_code, connecting_finish, stream_sdk, the metric's cost time).
 */
public class UpdateShowReport {

    private boolean reportEnabled;

    private long lastReportTimeMillis;

    private ShowLiveParam showLiveParam;

    private String sessionId = String.valueOf(System.currentTimeMillis());

    public UpdateShowReport() {
        // Starts enabled so that the first joinRoom begins a report.
        reportEnabled = true;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void startShowReport(JoinRoomParam joinRoomParam) {
        showLiveParam = new ShowLiveParam();
        showLiveParam.setSessionId(LiveProcessReportManager.getInstance().getSessionId());
        showLiveParam.setRoomId(String.valueOf(joinRoomParam.getRoomId()));
        showLiveParam.setLiveTitle(String.valueOf(joinRoomParam.getUserId()));
        showLiveParam.setStreamUrl(joinRoomParam.getNickname());
        showLiveParam.setLiveType(0);
        showLiveParam.setCoverUrl("udp");
        lastReportTimeMillis = System.currentTimeMillis();
    }

    public void updateViewCount(int channel) {
        showLiveParam.setBitrate(channel);
        showLiveParam.setFps(0);
    }

    public void finishShowReport(int result) {
        // The result is 1 for code zero and 0 otherwise. For example, error 5 gives result 0 with
        // errorCode 5.
        showLiveParam.setHeight(result == 0 ? 1 : 0);
        showLiveParam.setWidth(result);
        // Measures from the start or from the previous finish. For example, a start at 1000 ms and
        // a finish at 4500 ms gives 3500. The timer restarts here, so a later finish measures from
        // this one.
        showLiveParam.setStartTime(System.currentTimeMillis() - lastReportTimeMillis);
        lastReportTimeMillis = System.currentTimeMillis();
        MonitorManager.getInstance().report(showLiveParam);
    }
}
