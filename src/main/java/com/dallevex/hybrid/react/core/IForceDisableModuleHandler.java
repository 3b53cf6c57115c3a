package com.dallevex.hybrid.react.core;

/**
 * <p>
 * 强制性禁用RN模块场景
 *
 */
public interface IForceDisableModuleHandler {
    /**
     * @return 返回true将被禁止
     */
    boolean isDisable(String module);

}
