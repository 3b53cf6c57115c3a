/*
 * Supplies a logger plus the name LoggerFactory registers it under.
 */
package com.velvator.android.comet.slf4j;

public interface LoggerProvider {
    Logger getLogger();

    String getName();
}
