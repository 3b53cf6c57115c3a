package com.dallevex.mtp.crashreport;

import java.io.FileInputStream;

/**
 * Process facts for the crash reports (StackSampler's "Cmd line:" header).
 */
public class ReportUtils {

    /** This process's name, from /proc/self/cmdline; "" when it can't be read. */
    public static String getProcessName() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
