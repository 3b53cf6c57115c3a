/*
 * Holds device and session facts as static state that other code assigns and DeviceInfo reads by
 * ID, plus an MD5 helper for files. Fields keep their defaults until assigned: -1 for bootTime and
 * networkType, "" for strings, and null for model, osVersion and kernelVersion. Session and
 * activity values change only through setSession and updateActivity.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import com.dallevex.security.hydeviceid.HyDeviceResultHandler;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public abstract class Other {
    private static String cpuInfo = "";
    private static String hardwareInfo = "";

    public static long bootTime = -1;
    public static String manufacturer = "";
    public static String brand = "";
    public static String model = null;
    public static String osVersion;
    public static String kernelVersion;

    public static short screenType = 0;
    public static int networkType = -1;
    public static long uid = 0;

    static String sessionId = "";
    static long sessionStartTime = 0;
    static String lastActivityKey = "";
    static long lastActivityTime = 0;
    static long activityInterval = 0;

    static String getDeviceIdResult() {
        return HyDeviceResultHandler.toJson2();
    }

    /**
     * Streams the file in 1 KB chunks and returns its MD5 as hex; any failure, such as a missing
     * file, gives "".
     */
    public static String computeFileMd5(String path) {
        try {
            byte[] b = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(path);
            int byteCount;
            try {
                while ((byteCount = fis.read(b)) != -1) {
                    md.update(b, 0, byteCount);
                }
            } finally {
                fis.close();
            }
            BigInteger bi = new BigInteger(1, md.digest());
            // toString(16) drops leading zeros, so a digest that starts with 0x0f yields 31
            // characters, not 32.
            return bi.toString(16);
        } catch (Exception ignore) {
            return "";
        }
    }

    public static String getCpuInfo() {
        return cpuInfo;
    }

    public static String getHardwareInfo() {
        return hardwareInfo;
    }

    public static long getLastActivityTime() {
        return lastActivityTime;
    }

    public static String getLastActivityKey() {
        return lastActivityKey;
    }

    public static long getSessionStartTime() { return sessionStartTime; }

    public static String getSessionId() { return sessionId; }

    public static void setCpuInfo(String cpuInfo) {
        Other.cpuInfo = cpuInfo;
    }

    public static void setHardwareInfo(String hardwareInfo) {
        Other.hardwareInfo = hardwareInfo;
    }

    public static void updateActivity(String key, long ts) {
        // The interval changes only when the key changes: "A" at 1000 followed by ("B", 1600) sets
        // it to 600, and a further ("B", 1700) keeps 600 while moving the time to 1700.
        if (!lastActivityKey.equals(key)) {
            activityInterval = ts - lastActivityTime;
        }
        lastActivityKey = key;
        lastActivityTime = ts;
    }

    public static void setSession(String id, long start) {
        sessionId = id;
        sessionStartTime = start;
    }
}
