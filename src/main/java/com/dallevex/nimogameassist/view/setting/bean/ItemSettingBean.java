/*
 * Setting entry that adds a summary text and a selected flag to the inherited title, all passed in
 * one constructor.
 */
package com.dallevex.nimogameassist.view.setting.bean;

/**
 * 功  能：通用基类的数据.
 */
public class ItemSettingBean extends BaseSettingBean {
    public String summary;
    public boolean selected;

    public ItemSettingBean(String title, String summary, boolean selected) {
        super(title);
        this.summary = summary;
        this.selected = selected;
    }
}
