package com.dallevex.nimogameassist.view.setting;

import com.dallevex.nimogameassist.view.setting.bean.SettingItemNode;
import com.dallevex.nimogameassist.view.setting.bean.SwitchOpenSettingBean;

/**
 * Told when a switch row of the setting list is turned on or off.
 */
public interface OnChangeSwitchViewListener {
    void onSwitchChange(SettingItemNode itemNode, SwitchOpenSettingBean bean, boolean isOpen);
}
