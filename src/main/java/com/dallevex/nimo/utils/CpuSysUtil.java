package com.dallevex.nimo.utils;

import android.os.Process;

/**
 * The word size of the CPU mode that the app's process runs in.
 */
public final class CpuSysUtil {

    private CpuSysUtil() {
    }

    public static boolean is64Bit() {
        return Process.is64Bit();
    }

    /**
     * "64" or "32".
     */
    public static String getCpuArch() {
        return is64Bit() ? "64" : "32";
    }
}
