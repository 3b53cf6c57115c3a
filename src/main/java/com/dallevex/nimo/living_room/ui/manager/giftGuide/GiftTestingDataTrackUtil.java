/*
 * Sends a tracking event under the given action name, tagged with the user's stored gift-guide
 * test group; nothing is sent when no group is stored, because the lookup then returns the default
 * "unknown".
 */
package com.dallevex.nimo.living_room.ui.manager.giftGuide;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

public class GiftTestingDataTrackUtil {
    /**
     * 配置礼物数据打点
     * @param action 配置礼物事件
     */
    public static void trackGiftTesting(String action){
        String giftGuideGroup = SharedPreferenceManager.getString("ab_testing_file_preference",
                "gift_guide_var", "unknown");
        if(giftGuideGroup.equals("unknown")){
            return;
        }
        HashMap<String, String> map = new HashMap<>() ;


        map.put("group", giftGuideGroup);
        DataTrackerManager.getInstance().trackEvent(action,map);
    }
}
