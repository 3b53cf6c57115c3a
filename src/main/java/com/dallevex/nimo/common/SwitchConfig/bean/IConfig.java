/*
 * Base class for config beans; its constructor runs each subclass's default-value hook.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

/**
 * 所有配置bean的基类
 */

public abstract class IConfig {

    /**
     * The hook runs before the subclass's field initializers, so those initializers override
     * anything it sets.
     */
    IConfig() {
        initDefaultValue();
    }

    /**
     * 配置默认值
     */
    protected abstract void initDefaultValue();
}
