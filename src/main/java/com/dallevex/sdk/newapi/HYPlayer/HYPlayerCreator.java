package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.newapi.internal.HYLivePlayerImp;
import com.dallevex.sdk.newapi.internal.HYVODPlayerImp;

/**
 * Stand-in for the player factory of the native live media SDK (the media engine is not part of
 * this build). The players it makes keep their settings and state but play nothing.
 */
public class HYPlayerCreator {

    public static HYVODPlayer createVODPlayer(HYPlayerInitParam initParam) {
        return new HYVODPlayerImp(initParam);
    }

    public static com.dallevex.sdk.newapi.Rtc.HYPlayer createRtcPlayer(HYPlayerInitParam initParam) {
        return new HYLivePlayerImp(initParam);
    }
}
