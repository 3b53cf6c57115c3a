/*
 * Bean for luck_gift_float_switch with one status flag; the field initializer runs after
 * initDefaultValue, and both give 0, so status is 0 until JSON sets it.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class LuckGiftFloatSwitchBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 2310518931348039559L;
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
