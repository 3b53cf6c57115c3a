/*
 * Reads three timeout settings from the dynamic config through SreManager.getIntConfig, with
 * defaults of 60, 70 and 60 respectively.
 */
package com.dallevex.nimogameassist.manager;

public class DynamicConfigValue {

    public static int getPkTimeOut() {
        return SreManager.getInstance().getIntConfig("PK_BIZ_TIME_OUT", 60);
    }

    public static int getCrossRoomTimeOut() {
        return SreManager.getInstance().getIntConfig("CROSS_ROOM_TIME_OUT", 70);
    }

    public static int getCrossRoomApiTimeOut() {
        return SreManager.getInstance().getIntConfig("CROSS_ROOM_API_TIME_OUT", 60);
    }

}
