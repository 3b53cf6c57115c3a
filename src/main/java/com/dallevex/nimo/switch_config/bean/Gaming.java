package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

/**
 * status is a primitive boolean, read through BooleanTypeAdapter, and false when absent.
 */
public class Gaming extends IConfig implements Serializable {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    @Override
    protected void initDefaultValue() {
    }
}
