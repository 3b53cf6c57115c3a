/*
 * Bean for share_remind_time; time is 12 when the JSON leaves it out, from both initDefaultValue
 * and the field initializer.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class ShareGuideTimeConfig extends IConfig implements Serializable {
    private double time = 12;

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    @Override
    protected void initDefaultValue() {
        time = 12;
    }
}
