/*
 * Static logging front end that forwards tagged messages to a replaceable ILogImpl at debug, info,
 * warn and error levels, and does nothing when that implementation is null. The formatted variants
 * build the text with String.format before forwarding it. isEnabled only reports a flag and does
 * not gate any of these calls.
 */
package com.dallevex.anchor.alphavideo.log;

public abstract class ALog {

    private static ILogImpl logImpl = DefaultLogImpl.getInstance();
    private static volatile boolean enabled = false;

    public static void debug(String tag, String msg) {
        // Reads the static field once so the null check and the call use the same reference.
        ILogImpl impl = logImpl;
        if (impl != null) {
            impl.d(tag, msg);
        }

    }

    public static void error(String tag, String msg) {
        ILogImpl impl = logImpl;
        if (impl != null) {
            impl.e(tag, msg);
        }

    }

    public static void errorFormatted(String tag, String msg, Object... args) {
        ILogImpl impl = logImpl;
        if (impl != null) {
            // With null args the message is passed on unformatted, and a null message is logged as
            // an empty string; for example infoFormatted(t, "w=%d", 5) logs "w=5".
            if (args != null) {
                msg = String.format(msg, args);
            }

            if (msg == null) {
                msg = "";
            }

            impl.e(tag, msg);
        }

    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(String tag, String msg) {
        ILogImpl impl = logImpl;
        if (impl != null) {
            impl.i(tag, msg);
        }

    }

    public static void infoFormatted(String tag, String msg, Object... args) {
        ILogImpl impl = logImpl;
        if (impl != null) {
            if (args != null) {
                msg = String.format(msg, args);
            }

            if (msg == null) {
                msg = "";
            }

            impl.i(tag, msg);
        }

    }

    public static void warn(String tag, String msg) {
        ILogImpl impl = logImpl;
        if (impl != null) {
            impl.w(tag, msg);
        }

    }
}
