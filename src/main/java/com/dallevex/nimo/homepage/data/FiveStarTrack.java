/*
 * Static helpers that send rating-invitation pop-up events to the data tracker. One reports the
 * pop-up being shown, with no parameters. The other reports a button click, with the button name
 * under button_name.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;

import java.util.HashMap;

/**
 * 主页五星好评埋点
 *
 */

public abstract class FiveStarTrack {

    /**
     * 展示五星好评弹框埋点
     */
    public static void trackShow() {
        HashMap params = new HashMap<>();
        DataTrackerManager.getInstance().track("sys/show/rate_invatation_pop_up", params);
    }

    /**
     * 用户点击事件
     *
     * @param buttonName 按钮名称
     */
    public static void trackButtonClick(String buttonName) {
        HashMap params = new HashMap<>();
        params.put("button_name", buttonName);
        DataTrackerManager.getInstance().track("usr/click/rate_invatation_pop_up", params);
    }
}
