/*
 * Holds one integer ratio for a night-shift switch, and initDefaultValue resets it to 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

public class NightShiftSwitch extends IConfig implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5541061212492827559L;

    private int ratio;

    @Override
    protected void initDefaultValue() {
        ratio = 0;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
