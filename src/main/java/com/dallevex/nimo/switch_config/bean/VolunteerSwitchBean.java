/*
 * Bean for volunteer_switchs with a single status integer that is 0 until the fetched JSON sets
 * it.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class VolunteerSwitchBean extends IConfig implements Serializable {
    private int status = 0;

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
