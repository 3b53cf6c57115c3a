/*
 * Holds a public integer status, and initDefaultValue resets it to 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

public class HmsPushCountrySwitch extends IConfig implements Serializable {

    public int status;

    @Override
    protected void initDefaultValue() {
        status = 0;
    }
}
