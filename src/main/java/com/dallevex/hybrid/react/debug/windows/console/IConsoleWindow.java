/*
 * Debug console window exposing the printer that receives JS console output.
 */
package com.dallevex.hybrid.react.debug.windows.console;

public interface IConsoleWindow {

    /**
     * JS console 控制台日志输出
     */
    LogPrinter getLogPrinter();

}
