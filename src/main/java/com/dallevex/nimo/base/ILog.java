/*
 * Logging contract with verbose, debug, warn, error and info levels, each with a plain form and a
 * form with format arguments, plus flushToDisk for persisting buffered output.
 */
package com.dallevex.nimo.base;

public interface ILog {

    void v(String tag, String msg);

    void v(String tag, String msg, Object... args);

    void d(String tag, String msg);

    void d(String tag, String msg, Object... args);

    void w(String tag, String msg);

    void w(String tag, String msg, Object... args);

    void e(String tag, String msg);

    void e(String tag, String msg, Object... args);

    void i(String tag, String msg);

    void i(String tag, String msg, Object... args);

    void flushToDisk();

}
