package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

/**
 * Registered under its server key; no field of it is read yet.
 */
public class HomeFloorSwitch extends IConfig implements Serializable {

    @Override
    protected void initDefaultValue() {
    }
}
