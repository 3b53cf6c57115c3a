/*
 * Static logging front: debug, error, info and warn each forward a tag and message to one shared
 * ILogImpl held in a static field, and silently do nothing while that field is null.
 */
package com.dallevex.anchor.gles.log;

public abstract class GLog {

    private static ILogImpl logImpl = DefaultLogImpl.getInstance();
    private static volatile boolean enabled = false;

    public static void debug(final String tag, final String msg) {
        // Reading the field once means the null check and the call use the same reference.
        ILogImpl impl = logImpl;
        if (impl == null) {
            return;
        }
        impl.d(tag, msg);
    }


    public static void error(final String tag, final String msg) {
        ILogImpl impl = logImpl;
        if (impl == null) {
            return;
        }
        impl.e(tag, msg);
    }


    public static void info(final String tag, final String msg) {
        ILogImpl impl = logImpl;
        if (impl == null) {
            return;
        }
        impl.i(tag, msg);
    }


    public static void warn(final String tag, final String msg) {
        ILogImpl impl = logImpl;
        if (impl == null) {
            return;
        }
        impl.w(tag, msg);
    }

}
