/*
 * One logging call taking a priority, class name, format and arguments.
 */
package com.velvator.android.comet.slf4j;

public interface Logger {
    int log(int priority, String classSimpleName, String format, Object... args);
}
