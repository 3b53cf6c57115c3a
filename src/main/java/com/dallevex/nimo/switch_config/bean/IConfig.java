/*
 * Base for config beans whose constructor calls the initDefaultValue hook.
 */
package com.dallevex.nimo.switch_config.bean;

public abstract class IConfig {

    IConfig () {
        initDefaultValue();
    }

    protected abstract void initDefaultValue();
}
