/*
 * Bean for android_general; its primitive boolean invite is read through the boolean adapter
 * SwitchManager registers with Gson.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class GeneralBean extends IConfig implements Serializable {

    private boolean invite;

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    @Override
    protected void initDefaultValue() {
    }
}
