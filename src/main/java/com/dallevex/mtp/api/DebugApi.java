package com.dallevex.mtp.api;

/**
 * Reports a state that should never happen; a debug build may stop on it.
 */
public interface DebugApi {
    void crashIfDebug(String format, Object... args);
}
