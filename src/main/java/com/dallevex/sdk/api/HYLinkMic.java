/*
 * Manages a set of live players keyed by stream name, creating one per new stream, starting them
 * together through a single HYMedia start request and releasing them singly or all at once. All
 * access to the player map happens under one lock, and setConfig must be called before startPlay
 * or nothing starts. Stop requests go to HYMedia when everything is stopped or when the last
 * single stream is removed.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HYLinkMic {
    private static final String TAG = "HYSDK/HYLinkMic";

    /**
     * Holds the hash code so every log line can be tied to this instance.
     */
    private String mDescription;
    private final Object mLock;

    /**
     * Starts as a listener that does nothing; startPlay replaces it with any non-null listener
     * passed while it creates a player, and the replacement is kept for later calls.
     */
    private HYLinkMicListener mLinkMicListener = new HYLinkMicListener() {

        @Override
        public void onLivePlayerCreated(String streamName, HYLivePlayer livePlayer) {

        }
    };
    private HYLivePlayerConfig mConfig;
    private HYPlayerInitParam mInitParam;

    /**
     * Maps each stream name to its player; only touched while holding mLock.
     */
    private Map<String,HYLivePlayer> mPlayerMap = new HashMap<>();

    private HYLinkMic(HYPlayerInitParam initParam) {
        mLock = new Object();
        mInitParam = initParam;
        mDescription = " HYLinkMic@" + hashCode();
        YCLog.info(TAG, "constructor: " + mDescription);
    }

    public static HYLinkMic create(HYPlayerInitParam initParam) {
        return new HYLinkMic(initParam);
    }

    @Override
    protected void finalize() {
        YCLog.info(TAG, "deconstructor: " + mDescription);
    }

    public void muteAudio(String streamName, boolean mute) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                mPlayerMap.get(streamName).setMute(mute);

                YCLog.info(TAG, "muteAudio streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                YCLog.warn(TAG, "muteAudio error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }

    /**
     * Stops and releases every player; the configuration is kept, so startPlay can run again
     * afterwards.
     */
    public void release() {
        stopPlay();
        YCLog.info(TAG, "release" + mDescription);
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    public void startPlay(String[] streamNameSet, int codeType, HYLinkMicListener listener, String appSysName) {
        if (mConfig == null) {
            YCLog.error(TAG, "startPlay config is null");
            return;
        }

        if (null == appSysName) {
            appSysName = "";
        }

        YCLog.info(TAG, "startPlay useCase:" + codeType + ", streamSize:" +
                ((streamNameSet != null) ? streamNameSet.length : 0) + " appSysName: " + appSysName + mDescription);

        ArrayList<HYLivePlayer> players = new ArrayList<>();
        Map<String, Long> streamNameIdMap = new HashMap<>();
        synchronized (mLock) {
            // A null array is treated as empty, and names already in the map, including repeats
            // within the same array, are skipped, so calling with [a, b] and then [b, c] creates
            // only a player for c the second time.
            for (String streamName : (streamNameSet != null) ? streamNameSet : new String[0]) {
               if (!mPlayerMap.containsKey(streamName)) {
                   HYLivePlayer player = HYLivePlayer.create(mInitParam);
                   players.add(player);

                   final long streamId = HYMedia.getInstance().generateStreamId(streamName, 0);
                   player.setStreamName(streamName);
                   player.setAppSysName(appSysName);
                   player.setStreamId(streamId);
                   player.setConfig(mConfig);

                   player.startMediaPlayer();
                   mPlayerMap.put(streamName,player);
                   streamNameIdMap.put(streamName, streamId);

                   if (listener != null) {
                       mLinkMicListener = listener;
                   }
                   if(mLinkMicListener != null) {
                       mLinkMicListener.onLivePlayerCreated(streamName, player);
                   }
               }
            }

            // One request covers all newly created streams; with no new stream nothing is sent.
            // The coderate is multiplied by 1000, so 800 becomes 800000.
            if(players.size() > 0) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(0L,
                        streamNameIdMap,
                        codeType,
                        mConfig.getCoderate() * 1000,
                        mConfig.getClientType(),
                        appSysName,
                        mConfig.getCodecType().ordinal()));
                // Play flags are set only after the start request has been sent.
                for (HYLivePlayer player : players) {
                    player.updatePlayFlag(true);
                }
            }
        }
    }

    public void stopPlay() {
        synchronized (mLock) {
            YCLog.info(TAG, "stopPlay, size : " + mPlayerMap.size() + mDescription);
            for (HYLivePlayer player : mPlayerMap.values()) {
                player.release();
            }
            mPlayerMap.clear();
        }

        // Sent outside the lock and even when no player existed.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(0L));
    }

    public void stopPlayOneStream(String streamName) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                mPlayerMap.get(streamName).release();
                mPlayerMap.remove(streamName);

                YCLog.info(TAG, "stopPlayOneStream streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
                // Only removing the last stream sends the stop request; other streams keep
                // playing.
                if (mPlayerMap.isEmpty()) {
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(0L));
                }
            } else {
                YCLog.warn(TAG, "stopPlay error! stream does not exist. streamName: " + streamName + mDescription);
            }
        }
    }
}
