/*
 * Process-wide settings for the library: the Application reference plus switches for performance
 * tracking, debug mode, monitoring, file logging and verbose logging. One shared instance is
 * reached through getInstance. The debug and file log setters return that instance so calls can be
 * chained.
 */
package com.dallevex.mint.common.base;

import android.app.Application;

public class MintConfig {

    /**
     * Null until setApplication is called.
     */
    private Application application;

    // 性能监控开关，默认关闭
    private boolean performanceEnabled = false;

    // debug开关，默认关闭
    private boolean debugMode = false;

    // 内卡监控数据开关，默认开启
    private boolean monitorEnabled = true;

    // 文件输出日志开关
    private boolean fileLogEnabled = false;

    // 详细日志开关
    private boolean verboseLog;

    /**
     * The holder keeps creation lazy: the JVM initializes this class, and so builds the instance,
     * on the first getInstance call.
     */
    private abstract static class InstanceHolder {
        private static final MintConfig instance = new MintConfig();
    }

    public static MintConfig getInstance() {
        return InstanceHolder.instance;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isPerformanceEnabled() {
        return performanceEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public boolean isFileLogEnabled() {
        return fileLogEnabled;
    }

    /**
     * 是否输出调试日志
     */
    public boolean isVerboseLogEnabled() {
        // Verbose logging depends on debug mode, so this returns false whenever debugMode is
        // false, even if verboseLog is true.
        if (!debugMode) {
            return false;
        }
        return verboseLog;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * debug模式开关
     */
    public MintConfig setDebugMode(boolean debugEnabled) {
        this.debugMode = debugEnabled;
        return this;
    }

    /**
     * 是否开启文件日志 @link MintLog
     */
    public MintConfig setFileLogEnabled(boolean fileLogEnabled) {
        this.fileLogEnabled = fileLogEnabled;
        return this;
    }
}
