/*
 * Setting entry for an on/off switch. It holds the checked state and an optional change listener.
 * The two-argument constructor leaves the listener null.
 */
package com.dallevex.nimogameassist.view.setting.bean;

import com.dallevex.nimogameassist.view.setting.OnChangeSwitchViewListener;

public class SwitchOpenSettingBean extends BaseSettingBean {
    public boolean checked;

    public SwitchOpenSettingBean(String title, boolean checked) {
        super(title);
        this.checked = checked;
    }

    public SwitchOpenSettingBean(String title, boolean checked, OnChangeSwitchViewListener changeListener) {
        super(title);
        this.checked = checked;
        this.changeListener = changeListener;
    }

    public OnChangeSwitchViewListener changeListener;
}
