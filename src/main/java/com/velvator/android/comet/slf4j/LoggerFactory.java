/*
 * Looks up registered logger providers by name and falls back to a shared no-op logger when none
 * is registered under that name. Registering a provider whose getName matches an existing one
 * replaces it.
 */
package com.velvator.android.comet.slf4j;

import java.util.HashMap;

public class LoggerFactory {
    private static final HashMap<String, LoggerProvider> providers = new HashMap<>();

    public static Logger getLogger(String name) {
        LoggerProvider provider = findProvider(name);
        if (null != provider) {
            return provider.getLogger();
        } else {
            return NopLoggerProvider.getInstance().getLogger();
        }
    }

    public static void registerProvider(LoggerProvider loggerProvider) {
        synchronized (providers) {
            providers.put(loggerProvider.getName(), loggerProvider);
        }
    }

    /**
     * Reads the map under the lock registerProvider takes.
     */
    private static LoggerProvider findProvider(String name) {
        synchronized (providers) {
            return providers.get(name);
        }
    }

}
