/*
 * Relays RTC statistics and local video stats to each registered IRtcStatsListener under the
 * entity's lock. The LocalVideoStats object is handed on as received, with no null check here.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IRtcStatsListener;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

/**
 * Description : 数据统计监听
 */

public class RtcStatsListenerEntity extends ListenerEntity<IRtcStatsListener> implements IRtcStatsListener {
    @Override
    public void onRtcStats(int duration, int txKBitRate) {
        synchronized (this){
            for (IRtcStatsListener rtcStatsListener:listeners){
                rtcStatsListener.onRtcStats(duration,txKBitRate);
            }
        }
    }

    @Override
    public void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats localVideoStats) {
        synchronized (this){
            for (IRtcStatsListener rtcStatsListener:listeners){
                rtcStatsListener.onLocalVideoStats(localVideoStats);
            }
        }
    }
}
