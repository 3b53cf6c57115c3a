/*
 * Bean for push_upway_test holding a percentage and a status, both 0 unless JSON sets them.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class PushSwitchBean extends IConfig implements Serializable {

    private int percentage;
    private int status;

    public int getPercentage() {
        return percentage;
    }

    @Override
    protected void initDefaultValue() {
        percentage = 0;
        status = 0;
    }

    /**
     * Despite its name it returns the raw int status, not a boolean.
     */
    public int isStatus() {
        return status;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setStatus(int mStatus) {
        status = mStatus;
    }
}
