/*
 * Provider whose logger discards every call and returns 0. getInstance returns one shared
 * instance, built by the holder class on first use, though the public constructor still allows
 * more instances.
 */
package com.velvator.android.comet.slf4j;

public class NopLoggerProvider implements LoggerProvider {

    public static NopLoggerProvider getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final NopLoggerProvider instance = new NopLoggerProvider();
    }

    private final Logger nopLogger;

    public NopLoggerProvider() {
        nopLogger = new Logger() {
            @Override
            public int log(int priority, String classSimpleName, String format, Object... args) {
                return 0;
            }
        };
    }

    @Override
    public Logger getLogger() {
        return nopLogger;
    }

    @Override
    public String getName() {
        return "NopLoggerProvider";
    }
}
