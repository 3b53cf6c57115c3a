/*
 * Base config that runs the subclass defaults hook from its constructor.
 */
package com.dallevex.nimo.minebase.bean.config;

public abstract class IConfig {
    IConfig() {
        initDefaultValue();
    }

    protected abstract void initDefaultValue();
}
