/*
 * A serializable holder for one integer ratio, accessed through a getter and setter, which starts
 * at 0.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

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
