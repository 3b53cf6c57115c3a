/*
 * Callback surface a player uses to hand decoded output to its user: audio samples and video
 * frames tagged with a uid, parsed SEI lists and per-uid mixed audio volumes. It also reports
 * status, start, stop, video-size, frame-loss and play events.
 */
package com.dallevex.link.common.player;

import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;

public interface IHYDecodeData {
    void onStatusChanged(int status);
    void onAudioData(long uid, int first, int second, int third, byte[] data);
    void onStarted();
    void onStopped();
    void onVideoSizeChanged(long uid, int videoSeiSwitch);
    void onFrameLoss(long uid, int trackId, int mediaType, int frameType, int netLossCnt, int disCont, long lostFrame);
    void onPlayEvent(long anchorId, HYConstant.LivePlayerPlayEventType event);
    void onSeiData(List<SeiBean> seiInfos);
    void onMixAudioVolume(Map<Long, Integer> mixAudioVolume);
    void onVideoData(long uid, int width, int height, int arraySize, int[] strides, int[] offsets, byte[] data, long decodedFrameId);
}
