/*
 * Performance timing front end that combines a per-thread nested recorder with a shared by-name
 * list recorder. Every start, stop and report call is ignored while enabled is false. report logs
 * both recorders' text through KLog.debug under the tag "PLogger" and then clears them. A static
 * instance is created at class load.
 */
package com.duowan.ark.util;

public class PLogger {
    private boolean enabled;
    private DurationListRecorder listRecorder;
    private DurationMultiThreadRecorder threadRecorder;
    private static PLogger instance = new PLogger();

    public PLogger() {
        this.enabled = true;
        this.listRecorder = new DurationListRecorder();
        this.threadRecorder = new DurationMultiThreadRecorder();
    }

    private void logPerformance(String tag, String message) {
        KLog.debug("PLogger", formatMessage(tag, message));
    }

    /**
     * For tag "net" and message "x" this gives "performance for net:x".
     */
    private String formatMessage(String tag, String message) {
        return String.format("performance for %s:%s", tag, message);
    }

    public void startThread(String msg) {
        if (this.enabled) {
            threadRecorder.start(msg);
        }
    }

    public void startList(String msg) {
        if (this.enabled) {
            listRecorder.start(msg);
        }
    }

    /**
     * Each recorder is logged before it is cleared, so its timings are printed before they are
     * dropped.
     */
    public synchronized void report(String tag) {
        if (this.enabled) {
            logPerformance(tag, threadRecorder.toString());
            threadRecorder.clear();
            logPerformance(tag, listRecorder.toString());
            listRecorder.clear();
        }
    }

    public void stopThread() {
        if (this.enabled) {
            threadRecorder.stop();
        }
    }

    public void stopList(String msg) {
        if (this.enabled) {
            listRecorder.stop(msg);
        }
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    /**
     * Uses an empty tag, so each line starts with "performance for :".
     */
    public String toString() {
        return formatMessage("", threadRecorder.toString()) + "\n" + formatMessage("", listRecorder.toString()) + "\n";
    }
}
