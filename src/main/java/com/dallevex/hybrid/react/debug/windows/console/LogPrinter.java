package com.dallevex.hybrid.react.debug.windows.console;

/**
 * <p>
 * JS console 控制台日志输出
 *
 */
public interface LogPrinter {

    /**
     * Prints one JS console entry with its level and tag.
     */
    void println(int level, String tag, String msg);

}
