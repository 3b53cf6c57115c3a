package com.duowan.live.anchor.uploadvideo.util;

import com.duowan.auk.util.L;

import java.util.Map;

/**
 * Diagnostics for a stalled job: writes the stack of every live thread to the log.
 */
public class ThreadHelper {

    public static void printAllThreadStacks() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            StringBuilder sb = new StringBuilder();
            sb.append("thread ").append(entry.getKey().getName()).append(" state=").append(entry.getKey().getState());
            for (StackTraceElement element : entry.getValue()) {
                sb.append("\n    at ").append(element);
            }
            L.info("ThreadHelper", sb.toString());
        }
    }
}
