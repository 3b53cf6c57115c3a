/*
 * Bean for fans_group_levelup_notice.
 */
package com.dallevex.nimo.switch_config.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FanGroupLevelUpNoticeSwitchBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 2310518931348039559L;
    /**
     * switch is a Java keyword, so the JSON field switch lands in this public field.
     */
    @SerializedName(value = "switch")
    public int switchStatus;//  (1 打开 ，0 关闭)

    @Override
    public void initDefaultValue() {

    }
}
