/*
 * Stand-in for com.adjust.sdk.LogLevel (the Adjust attribution SDK, which no registry here serves).
 * Analytics is not rebuilt: nothing is sent, no attribution or device id ever arrives.
 */
package com.adjust.sdk;

/** How much the SDK logs. */
public enum LogLevel {
    VERBOSE,
    WARN
}
