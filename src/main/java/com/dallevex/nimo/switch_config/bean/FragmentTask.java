package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

/**
 * status defaults to 0 (off) when the JSON lacks it.
 */
public class FragmentTask extends IConfig implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    protected void initDefaultValue() {
        status = 0;
    }
}
