/*
 * Static render logging front that forwards each message to one IRenderLogImpl held in a static
 * field, initially the DefaultLogImpl singleton, so with that sink only errors reach the Android
 * log. Every method returns quietly while the sink is null, and the two Format variants build the
 * message with String.format before forwarding it.
 */
package com.dallevex.anchor.render.log;

public abstract class RenderLog {

    private static IRenderLogImpl logImpl = DefaultLogImpl.getInstance();
    private static volatile boolean enabled = false;


    public static boolean isEnabled() {
        return enabled;
    }


    public static void debug(final String tag, final String msg) {
        IRenderLogImpl impl = logImpl;
        if (impl == null) {
            return;
        }
        impl.d(tag, msg);
    }

    public static void error(final String tag, final String msg) {
        IRenderLogImpl impl = logImpl;
        if (impl == null) {
            return;
        }

        impl.e(tag, msg);
    }


    public static void info(final String tag, final String msg) {
        IRenderLogImpl impl = logImpl;
        if (impl == null) {
            return;
        }
        impl.i(tag, msg);
    }

    public static void infoFormat(final String tag, String format, final Object... args) {
        if (logImpl == null) {
            return;
        }
        // Varargs calls with listed arguments, even none, pass a non-null array, so formatting
        // runs; infoFormat(tag, "fps=%d", 60) logs "fps=60".
        if (args != null) {
            format = String.format(format, args);
        }

        // Null is only possible here when args was also null, and the message is then logged as
        // empty.
        if (format == null) {
            format = "";
        }

        logImpl.i(tag, format);
    }

    public static void errorFormat(final String tag, String format, final Object... args) {
        if (logImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }

        if (format == null) {
            format = "";
        }

        logImpl.e(tag, format);
    }
}
