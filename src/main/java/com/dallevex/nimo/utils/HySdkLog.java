/*
 * Adapts LogApi onto LogUtil, tagging each message with the caller's simple class name, or with ""
 * for a null caller.
 */
package com.dallevex.nimo.utils;

import com.dallevex.security.klog.LogApi;

public class HySdkLog implements LogApi {
    /**
     * Shared by all instances: a message passes when its level is at or above this value. With 4,
     * info (4) and error (6) both log; with 5, info is dropped. debug is never filtered.
     */
    public static int level = 4;

    public boolean isLoggable(int level){
        return HySdkLog.level <= level;
    }

    @Override
    public void debug(Object caller, String msg) {
        LogUtil.debugWithTag(caller == null ? "" : caller.getClass().getSimpleName(), msg);
    }

    @Override
    public void error(Object caller, String msg) {
        if (!isLoggable(6)){
            return;
        }
        LogUtil.error(caller == null ? "" : caller.getClass().getSimpleName(), msg);
    }

    @Override
    public void info(Object caller, String msg) {
        if (!isLoggable(4)){
            return;
        }
        LogUtil.info(caller == null ? "" : caller.getClass().getSimpleName(), msg);
    }
}
