/*
 * Plain mutable pair of a label and an enabled flag. The no-argument constructor leaves the label
 * null and enabled false.
 */
package com.dallevex.nimogameassist.view.setting.bean;

/**
 * 功  能：通用基类的数据.
 */
public class CommontSettingBean {
    public String label;
    public boolean enabled;

    public CommontSettingBean(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public CommontSettingBean() {
    }
}
