package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

/**
 * url stays null when absent; callers then use their own address.
 */
public class CustomerServiceFeedBackAddressConfig extends IConfig implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    protected void initDefaultValue() {
    }
}
