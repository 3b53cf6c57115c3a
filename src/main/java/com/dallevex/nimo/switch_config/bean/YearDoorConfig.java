/*
 * Bean for br_year with a single status flag, 0 after construction from both the initializer and
 * initDefaultValue.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class YearDoorConfig extends IConfig implements Serializable {
    private int status = 0;           //status	0：表示关闭，1：表示开启

    public int getStatus() {
        return status;
    }

    @Override
    protected void initDefaultValue() {
        status = 0;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
