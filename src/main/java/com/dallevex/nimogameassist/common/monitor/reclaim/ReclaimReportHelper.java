/*
 * Reports to the monitor SDK how an anchor's previous live session ended, and counts live starts,
 * using ReclaimConfig flags as the state shared between runs. reportTotalLive marks a session as
 * live and saves the voice setting. reportReclaim later reads those flags and, if the last session
 * is still marked live with a known type, sends one CRASH, RECLAIM or KILL metric and clears the
 * live flag. Both public methods hand their work to MonitorThread.execute.
 */
package com.dallevex.nimogameassist.common.monitor.reclaim;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.ArrayList;

/**
 * Class: 中台监控数据采集
 */
public class ReclaimReportHelper {

    public static void reportReclaim(final boolean isReclaim, final long anchorUid) {
        // The QA check happens before anything is queued, so on that channel no flags are read or
        // cleared either.
        if (SystemUtil.isQaChannel()) {
            return;
        }
        MonitorThread.execute(new Runnable() {
            @Override
            public void run() {
                boolean reclaimType = ReclaimConfig.isReclaimCrash();
                int voice = ReclaimConfig.isOpenVoice() ? 1 : 0;
                ReclaimData.LiveType liveType = resolveLiveType();
                boolean state = ReclaimConfig.isLastLiveState();

                ReclaimData data = new ReclaimData().
                        setVoice(voice)
                        .setLiveType(liveType)
                        .setAnchorUid(String.valueOf(anchorUid));

                // Nothing is sent or cleared when the saved type maps to NONE or the live flag is
                // false, so a set crash flag survives until a later run meets both conditions.
                if(liveType.type != ReclaimData.LiveType.NONE.type && state) {
                    // The crash flag wins over isReclaim. For example, crash=true, isReclaim=true,
                    // saved type 1 and live flag true give an RTMP report of kind CRASH. Only this
                    // branch also clears the crash flag.
                    if (reclaimType) {
                        data.setReclaimType(ReclaimData.ReclaimType.CRASH);
                        sendReclaimReport(data);
                        ReclaimConfig.setReclaimCrash(false);
                        ReclaimConfig.setLastLiveState(false);
                    } else if (isReclaim){
                        data.setReclaimType(ReclaimData.ReclaimType.RECLAIM);
                        sendReclaimReport(data);
                        ReclaimConfig.setLastLiveState(false);
                    } else {
                        data.setReclaimType(ReclaimData.ReclaimType.KILL);
                        sendReclaimReport(data);
                        ReclaimConfig.setLastLiveState(false);
                    }
                    KLog.warn("reportReclaim:" + data.reclaimType);
                }
            }
        });
    }

    private static void sendReclaimReport(ReclaimData reclaimData) {
        if (reclaimData == null) {
            return;
        }
        MetricDetail metricDetail = MonitorSDK.getMetricDetail("anchor", "reclaim");
        ArrayList<Dimension> dimensions = new ArrayList<>();

        dimensions.add(new Dimension("live_type", String.valueOf(reclaimData.liveType.type)));
        dimensions.add(new Dimension("live_type_str", reclaimData.liveType.typeStr));
        dimensions.add(new Dimension("voice", String.valueOf(reclaimData.voice)));
        dimensions.add(new Dimension("reclaim_type", String.valueOf(reclaimData.reclaimType.type)));
        dimensions.add(new Dimension("reclaim_type_str", String.valueOf(reclaimData.reclaimType.typeStr)));
        // Both report kinds share the anchor/reclaim metric, so this constant (1), against
        // TOTAL_LIVE (0), is what separates them.
        dimensions.add(new Dimension("reclaim_report_type", String.valueOf(ReclaimReportType.RECLAIM)));

        if (!TextUtils.isEmpty(reclaimData.anchorUid)) {
            dimensions.add(new Dimension("anchor_uid", reclaimData.anchorUid));
        }

        metricDetail.setVDimension(dimensions);
        MonitorSDK.reportMetricDetail(metricDetail);
    }

    public static void reportTotalLive(final ReclaimData.TotalLiveType liveType,
                                       final long anchorUid, final boolean openVoice) {
        MonitorThread.execute(new Runnable() {
            @Override
            public void run() {
                // The flag is read before it is set to true, so only the first call after it was
                // cleared sends a report. For example, with the flag false a call sends and then
                // sets it true; a second call sees true and sends nothing, but still updates
                // openVoice.
                if (!ReclaimConfig.isLastLiveState()) {
                    sendTotalLiveReport(liveType, anchorUid);
                }
                ReclaimConfig.setLastLiveState(true);
                ReclaimConfig.setOpenVoice(openVoice);
            }
        });
    }

    private static void sendTotalLiveReport(ReclaimData.TotalLiveType liveType, long anchorUid) {
        // Unlike reportReclaim, this is the only QA check on this path, so on that channel the
        // live and voice flags are still updated.
        if (liveType == null || SystemUtil.isQaChannel()) return;
        MetricDetail metricDetail = MonitorSDK.getMetricDetail("anchor", "reclaim");
        ArrayList<Dimension> dimensions = new ArrayList<>();
        dimensions.add(new Dimension("live_type", String.valueOf(liveType.type)));
        dimensions.add(new Dimension("anchor_uid", String.valueOf(anchorUid)));
        dimensions.add(new Dimension("reclaim_type", String.valueOf(-1)));
        dimensions.add(new Dimension("reclaim_report_type", String.valueOf(ReclaimReportType.TOTAL_LIVE)));
        metricDetail.setVDimension(dimensions);
        MonitorSDK.reportMetricDetail(metricDetail);
        KLog.warn("reportTotalLiveCount:" + liveType.typeStr);
    }

    private static ReclaimData.LiveType resolveLiveType() {
        int type = ReclaimConfig.getLastLiveType();
        // 0, 1 and 2 map to NORMAL, RTMP and RTSP. -1 (the default when nothing was saved) and any
        // other value give NONE, which stops reportReclaim from sending.
        switch (type) {
        case 0:
            return ReclaimData.LiveType.NORMAL;
        case 1:
            return ReclaimData.LiveType.RTMP;
        case 2:
            return ReclaimData.LiveType.RTSP;
        case -1:
        default:
            return ReclaimData.LiveType.NONE;
        }
    }

    /**
     * Serves only as a holder of int constants, which are implicitly public static final in an
     * annotation type; String.valueOf turns them into "0" or "1" for the dimension.
     */
    @interface ReclaimReportType {
        int TOTAL_LIVE = 0;
        int RECLAIM = 1;
    }
}
