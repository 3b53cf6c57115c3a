/*
 * Bean for home_invite: a primitive boolean status, read through SwitchManager's boolean adapter,
 * and h5status, a String that stays null when the JSON omits it.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class HomeInvite extends IConfig implements Serializable {

    private boolean status;
    private String h5status;

    public String getH5status() {
        return h5status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setH5status(String h5status) {
        this.h5status = h5status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    protected void initDefaultValue() {
    }
}
