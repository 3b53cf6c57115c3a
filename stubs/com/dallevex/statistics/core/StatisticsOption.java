/*
 * Stand-in for com.dallevex.statistics.core.StatisticsOption (the maker's analytics SDK, which no
 * registry serves).
 */
package com.dallevex.statistics.core;

/** How the analytics SDK is set up: the product, channel, version and where reports would go. */
public class StatisticsOption {
    public final String product;
    public final String channel;
    public final String version;
    public final String productType;
    public final String platform;
    public final String serverUrl;
    /** Whether events are also written to the log. */
    public boolean logEnabled;

    public StatisticsOption(String serverUrl) {
        this("", "", "", "", "", serverUrl);
    }

    public StatisticsOption(String product, String channel, String version, String productType, String platform,
                            String serverUrl) {
        this.product = product;
        this.channel = channel;
        this.version = version;
        this.productType = productType;
        this.platform = platform;
        this.serverUrl = serverUrl;
    }

    /** Turns logging of the events on or off. */
    public void a(boolean enabled) {
        logEnabled = enabled;
    }

    /** The same setting under the other name the callers use. */
    public void i(boolean enabled) {
        logEnabled = enabled;
    }
}
