/*
 * Static readers of dynamic-config switches for gift features; each asks DynamicConfigManager for
 * its key, falling back to a fixed default.
 */
package com.dallevex.nimo.gift.manager;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;

/**
 * Ab实验开关
 */
public abstract class GiftAbTestManager {

    private final static String ELF_TREASURE_TOGGLE = "ELF_TREASURE_TOGGLE";
    private final static String NEW_FIRST_RECHARGE_ONE_DIAMOND_LOTTERY = "new_first_recharge_one_diamond_lottery";

    /**
     * 获取开关
     */
    public static int getConfigInt(String key, int defaultValue) {
        return DynamicConfigManager.getInstance().getInt(key, defaultValue);
    }

    /**
     * 获取ELF_TREASURE_TOGGLE开关状态，默认开启
     */
    public static boolean isElfTreasureEnabled() {
        int on = DynamicConfigManager.getInstance().getInt(ELF_TREASURE_TOGGLE, 1);
        // Any positive value enables; 0 or a negative value disables.
        return on > 0;
    }

    /**
     * 配置值为0（默认）时返回true
     */
    public static boolean isNewFirstRechargeOneDiamondLottery() {
        int on = DynamicConfigManager.getInstance().getInt(NEW_FIRST_RECHARGE_ONE_DIAMOND_LOTTERY, 0);
        // Inverted: only 0 gives true, so a value of 1 turns it off.
        return on == 0;
    }

}
