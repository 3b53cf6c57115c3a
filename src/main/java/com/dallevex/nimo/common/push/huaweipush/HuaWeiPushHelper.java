/*
 * Decides whether Huawei push can be used by checking the current region code against the set of
 * regions that the Huawei push manager reports as supported.
 */
package com.dallevex.nimo.common.push.huaweipush;

import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashSet;

public class HuaWeiPushHelper {

    // 当前地区在华为推送支持的地区列表中时才可用
    public static boolean isHuaweiPushAvailable() {
        HashSet hashSet = huaWeiPushManager.getInstance().getSupportedRegions();
        String regionCode = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        LogManager.d("HuaWeiPushHelper", "regionCode=%s", regionCode);
        // An empty supported set or an empty region code gives false.
        if (hashSet.size() != 0 && hashSet != null) {
            return !CommonUtil.isEmpty(regionCode) && hashSet.contains(regionCode);
        } else {
            return false;
        }
    }
}
