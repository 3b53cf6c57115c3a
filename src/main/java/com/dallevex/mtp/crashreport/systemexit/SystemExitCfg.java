/*
 * Holds two flags, handled and enabled, which default to false and true.
 */
package com.dallevex.mtp.crashreport.systemexit;

/**
 * 配置信息
 */
public class SystemExitCfg {

    private boolean handled = false;

    private boolean enabled = true;

}
