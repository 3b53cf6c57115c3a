package huya.com.libcommon.utils;

import com.dallevex.nimo.utils.LogUtil;

public class CrashUtil {
    private static final String TAG = "CrashUtil";

    /**
     * Always logs the formatted message. The stack trace of t is printed only when LogUtil.isEnabled() is
     * false and t is non-null, and t is never rethrown.
     */
    public static void crashIfDebug(Throwable t, String format, Object... args) {
        LogUtil.d(TAG, String.format("crashIfDebug: %s", String.format(format, args)));
        if (!LogUtil.isEnabled() && t != null) {
            try {
                t.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }
}
