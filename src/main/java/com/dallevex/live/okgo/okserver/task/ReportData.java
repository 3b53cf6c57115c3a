package com.dallevex.live.okgo.okserver.task;

/**
 * What the download report needs about one task: who asked for it, the thread it ran on, and
 * when it was queued, started and ended (elapsed-realtime milliseconds).
 */
public class ReportData {
    public String function;
    public String thread;
    public long queueTime;
    public long startTime;
    public long endTime;
}
