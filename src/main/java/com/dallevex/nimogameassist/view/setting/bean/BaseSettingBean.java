/*
 * Abstract base that gives each setting entry a title, set through its constructor.
 */
package com.dallevex.nimogameassist.view.setting.bean;

/**
 * 功  能：设置模块的基类.
 */
public abstract class BaseSettingBean {
    public String title;

    public BaseSettingBean(String title) {
        this.title = title;
    }
}
