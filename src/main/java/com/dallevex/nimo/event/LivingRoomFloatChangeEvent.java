/*
 * Carries a floating-ball change type as a string, which is normally one of the constants below.
 */
package com.dallevex.nimo.event;

import java.io.Serializable;

/**
 * @Description: 直播间悬浮球管理
 */
public class LivingRoomFloatChangeEvent implements Serializable {

    /**
     * Receivers compare the event's type against these three string constants, so a changed value
     * must be changed on both sides.
     */
    public static final String ON_LAYOUT = "on layout";
    public static final String DEFAULT = "float change default";
    public static final String CARD = "float change card";
    private String type;

    public LivingRoomFloatChangeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
