/*
 * Collects stage timestamps per request and, once closing stage 112 is marked, reports each
 * stage's offset from stage 100 through NSStatReporter, which also receives errors and responses.
 * onRequestStart marks stage 100 first, and the marks are cleared after each report so the next
 * request starts empty.
 */
package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.http.monitor.Stat;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HySignalStat implements NSStat {

    private Stat stat;

    private NSStatReporter reporter;

    public HySignalStat() {
        stat = new Stat();
        reporter = new NSStatReporter();
    }

    // each stage's time is reported relative to the start stage (100)
    private void reportDurations(NSFunction name) {
        // Keyed by stage name, so the output is ordered by name and two stages with the same name
        // keep only the last value.
        Map<String, Integer> durationMap = new TreeMap<>();
        for (Integer stage : (Set<Integer>) stat.getTimestamps().keySet()) {
            // Example: stamps of 1000 at stage 100 and 1250 at stage 112 give 250 for stage 112;
            // the long difference is narrowed to int.
            long diff = (Long) stat.getTimestamps().get(stage) - (Long) stat.getTimestamps().get(100);
            durationMap.put(stat.getStageName(stage), (int) diff);
        }
        // Without clearing, stage 112 would stay present and every later stage would trigger
        // another report.
        stat.getTimestamps().clear();
        reporter.reportStageCosts(name, durationMap);
    }

    @Override
    public void onRequestStart(NSFunction fname) {
        reporter.markStart();
        onStage(fname, 100);
    }

    @Override
    public void onRequestError(NSFunction name, DataException e, Transporter response) {
        reporter.reportError(name, e, response);
    }

    @Override
    public void onResponse(NSFunction name, NSResponse rsp, Transporter dataTransporter) {
        reporter.reportResponse(name, dataTransporter, rsp);
    }

    @Override
    public void onStage(NSFunction fname, int stage) {
        stat.mark(stage);
        // stage 112 ends the request, so all collected stages are reported
        if (!stat.getTimestamps().isEmpty() && stat.getTimestamps().containsKey(112)) {
            reportDurations(fname);
        }
    }
}
