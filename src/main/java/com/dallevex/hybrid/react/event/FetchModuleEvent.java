package com.dallevex.hybrid.react.event;

import java.util.Locale;

/**
 * <p>
 * 发布平台拉取模块信息的结果, success 为 true 时模块包已在本地
 *
 */
public class FetchModuleEvent {

    public final boolean success;

    public final String moduleName;

    public final String entry;

    public FetchModuleEvent(boolean success, String moduleName, String entry) {
        this.success = success;
        this.moduleName = moduleName;
        this.entry = entry;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "FetchModuleEvent{success=%s, moduleName=%s, entry=%s}", success, moduleName, entry);
    }
}
