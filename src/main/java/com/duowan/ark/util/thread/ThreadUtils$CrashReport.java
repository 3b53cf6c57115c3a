package com.duowan.ark.util.thread;

/**
 * Interface that declares no methods or constants.
 */
public interface ThreadUtils$CrashReport {
}
