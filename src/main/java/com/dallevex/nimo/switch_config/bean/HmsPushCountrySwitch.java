/*
 * Bean for huawei_push with one public status field, defaulting to 0.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class HmsPushCountrySwitch extends IConfig implements Serializable {
    public int status; //0关闭，1开启

    @Override
    protected void initDefaultValue() {
        status = 0;
    }
}
