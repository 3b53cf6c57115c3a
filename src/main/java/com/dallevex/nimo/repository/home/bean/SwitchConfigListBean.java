/*
 * Gson's SerializedName maps the JSON key configList to this map of switch configs keyed by
 * string. Renaming the Java field therefore does not change the name used on the wire.
 */
package com.dallevex.nimo.repository.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class SwitchConfigListBean implements Serializable {

    @SerializedName("configList")
    private Map<String,SwitchConfigBean> configBeans;

    public Map<String, SwitchConfigBean> getConfigBeans() {
        return configBeans;
    }

    public void setConfigBeans(Map<String, SwitchConfigBean> configBeans) {
        this.configBeans = configBeans;
    }
}
