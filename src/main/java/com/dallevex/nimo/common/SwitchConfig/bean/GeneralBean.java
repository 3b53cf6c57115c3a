/*
 * Holds a single invite flag with a getter and setter. The empty initDefaultValue override leaves
 * it false until it is set or deserialized.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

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
