package com.dallevex.nimogameassist.agora.listener;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

/**
 * Channel stats and the local video stats.
 */
public interface IRtcStatsListener extends IListener {
    void onRtcStats(int duration, int txKBitRate);

    void onLocalVideoStats(HYInteractiveLiveProxy.LocalVideoStats localVideoStats);
}
