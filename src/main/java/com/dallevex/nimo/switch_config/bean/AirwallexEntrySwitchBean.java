/*
 * Bean for airwallex_withdraw_switch with one status flag. initDefaultValue runs in the IConfig
 * constructor before the field initializer, and both give 0, so status is 0 unless JSON sets it.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class AirwallexEntrySwitchBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 2310518931348039559L;
    private int status = 0;           //status	0：表示关闭，1：表示开启

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void initDefaultValue() {
        status = 0;
    }
}
