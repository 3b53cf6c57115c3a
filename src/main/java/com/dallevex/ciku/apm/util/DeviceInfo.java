package com.dallevex.ciku.apm.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device facts the monitoring SDK reports with each metric. init(context) hands it the application
 * context once; until then the memory figures are 0.
 */
public class DeviceInfo {

    private static final DeviceInfo sInstance = new DeviceInfo();

    private volatile Context mContext;

    public static DeviceInfo getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Bytes of memory in use on the device: total less available. */
    public long getUsedMemory() {
        Context context = mContext;
        if (context == null) {
            return 0L;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem - info.availMem;
    }
}
