package com.dallevex.hybrid.react.utils;

/**
 * <p>
 * RN 公共设置: 沙盒目录为空时只使用已下载与内置的模块包
 *
 */
public final class ReactCommon {

    private static String sandboxPath = null;

    private ReactCommon() {}

    public static void setSandboxPath(String path) {
        sandboxPath = path;
    }

    public static String getSandboxPath() {
        return sandboxPath;
    }
}
