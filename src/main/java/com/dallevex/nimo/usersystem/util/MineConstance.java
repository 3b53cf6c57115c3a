/*
 * Holds two strings read once when the class loads: mineUrl, from AppConfig.becomeStreamerUrl,
 * which AnchorAppJumpUtil opens on low-memory devices, and mineJsonPath, from the flavor config.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;

public abstract class MineConstance {

    public static final String mineUrl;
    public static final String mineJsonPath;

    static {
        mineUrl = (String) AppConfig.becomeStreamerUrl.getValue();
        mineJsonPath = FlavorManager.getFlavorConfig().getMineJsonPath();
    }
}
