/*
 * Channel named "google" whose enabled set is FB, TW, GG, INS, LINE, APPLE, VK and YANDEX; HUAWEI
 * stays disabled, and VK has no code or handler class in the base tables.
 */
package com.dallevex.nimo.login.impl;

import com.dallevex.nimo.entity.OpenType;

import java.util.Map;

public class LoginChannelImpl extends BaseLoginChannelImpl {

    @Override
    public String getChannelName() {
        return "google";
    }

    @Override
    protected void fillEnabledTypes(Map enabledTypes) {
        enabledTypes.put(OpenType.FB, true);
        enabledTypes.put(OpenType.TW, true);
        enabledTypes.put(OpenType.GG, true);
        enabledTypes.put(OpenType.INS, true);
        enabledTypes.put(OpenType.LINE, true);
        enabledTypes.put(OpenType.APPLE, true);
        enabledTypes.put(OpenType.VK, true);
        enabledTypes.put(OpenType.YANDEX, true);
    }
}
