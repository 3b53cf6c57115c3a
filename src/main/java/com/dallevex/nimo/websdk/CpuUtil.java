/*
 * Estimates this process's CPU usage as a percentage from /proc/<pid>/stat. Each getCpuPercent
 * call reads the process's accumulated jiffies and compares them with the reading and time kept in
 * static fields from the previous call. It scales the difference by elapsed time, thread count and
 * clockTicks. It then stores the new reading, so each result covers the gap since the last call,
 * or since a zero baseline on the first call.
 */
package com.dallevex.nimo.websdk;

import com.dallevex.nimo.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class CpuUtil {
    private static AtomicInteger threadCount = new AtomicInteger(0);

    private static AtomicLong cachedValue = new AtomicLong(0);

    private static long clockTicks = 100;

    private static final FileFilter cpuDirFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String name = pathname.getName();
            if (name.startsWith("cpu")) {
                for (int i = 3; i < name.length(); i++) {
                    if (name.charAt(i) < '0' || name.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    private static long lastProcessJiffies = 0;
    private static long lastSampleTime = 0;

    public static int getThreadCount() {
        return threadCount.get();
    }

    public static long getCurrentTimeMillis() {
        // nanoTime is monotonic, so elapsed time is not affected by wall-clock changes.
        return System.nanoTime() / 1000000;
    }

    public static long getCpuPercent() {
        long newSampleTime = getCurrentTimeMillis();

        long newProcessJiffies = readProcessJiffies();

        // Example: 4 threads, 500 ms elapsed and 100 ticks per second give 4*500*100/1000 = 200
        // available jiffies. 50 used jiffies then yield 50*100/200 = 25.
        final long allJiffes = getThreadCount() * (newSampleTime - lastSampleTime) * clockTicks / 1000;
        long usage = 0;
        if (allJiffes != 0) {
            usage = (newProcessJiffies - lastProcessJiffies) * 100 / allJiffes;
        }
        // Zero available jiffies yields 0, and results above 100 are capped.
        if (usage > 100) {
            usage = 100;
        }

        lastSampleTime = newSampleTime;
        lastProcessJiffies = newProcessJiffies;

        return usage;
    }

    private static long parseStatJiffies(String statStr) {
        String[] toks = statStr.split(" ");
        // Tokens 13 to 16 are utime, stime, cutime and cstime in the stat format. Shorter lines
        // count as 0 jiffies.
        if (toks.length < 17) {
            return 0;
        }
        long cpuTime = Long.parseLong(toks[13]) + Long.parseLong(toks[14]) + Long.parseLong(toks[15]) + Long.parseLong(toks[16]);
        return cpuTime;
    }

    public static long readProcessJiffies() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/stat")), 1000);
            String line = reader.readLine();
            if (line == null) {
                return 0;
            }
            return parseStatJiffies(line);
        } catch (Exception e) {
            LogUtil.info("CpuUtil", e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogUtil.info("CpuUtil", e.getMessage());
            }
        }
        return 0;
    }
}
