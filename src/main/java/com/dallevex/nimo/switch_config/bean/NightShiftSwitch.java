/*
 * Bean for night_shift_switch holding one integer ratio, 0 unless the JSON provides it; with
 * {"ratio":30} getRatio returns 30.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class NightShiftSwitch extends IConfig implements Serializable {
    private static final long serialVersionUID = 5541061212492827559L;
    private int ratio;

    public int getRatio() {
        return ratio;
    }

    @Override
    protected void initDefaultValue() {
        ratio = 0;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
