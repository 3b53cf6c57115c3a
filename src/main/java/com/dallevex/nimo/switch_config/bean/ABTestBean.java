/*
 * Holds the discovery_ratio integer parsed from android_audience_test; unlike most beans here it
 * does not extend IConfig, so it has no default hook.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class ABTestBean implements Serializable {
    private static final long serialVersionUID = 5541061212492827559L;
    private int discovery_ratio;

    public int getDiscovery_ratio() {
        return discovery_ratio;
    }

    public void setDiscovery_ratio(int discovery_ratio) {
        this.discovery_ratio = discovery_ratio;
    }
}
