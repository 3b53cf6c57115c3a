package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

/**
 * state defaults to 0 (off) when the JSON lacks it.
 */
public class OneDiamondEntranceSwitch extends IConfig implements Serializable {

    private int state;

    public int getState() {
        return state;
    }

    @Override
    protected void initDefaultValue() {
        state = 0;
    }
}
