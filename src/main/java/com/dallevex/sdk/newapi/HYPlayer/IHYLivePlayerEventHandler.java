package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.live.YCMessage;

import java.util.Map;

/**
 * Every callback has an empty body, so subclasses override only the events they care about. Events
 * that are not overridden are dropped without notice.
 */
public abstract class IHYLivePlayerEventHandler extends IHYPlayerEventHandler{
    /**
     * cdn rate state change
     * @param streamId
     * @param rate
     * @param state
     * @param ts
     */
    public void onCdnRate(int streamId, int rate, int state, int ts){

    }

    /**
     * result of a stream switch
     */
    public  void onSwitchStreamResult(HYPlayer HYPlayer, boolean success, YCMessage.SwitchStreamResult.ErrorCode errorCode, boolean isBackup, int durance){

    }

    /**
     * automatic stream switch started
     */
    public  void onStartAutoStreamSwitch(HYPlayer HYPlayer, int currentLevel, int newLevel){

    }
    /**
     * flv over http status
     */
    public  void onFlvOverHttpStatus(int streamType, int codeRate, int errcode, int t0req, byte[] url, int urllen){

    }

    /**
     * lan player login status
     */
    public  void onLanPlayerLoginStatus(HYPlayer HYPlayer, int status, int netType,int httpStatus){

    }
    /**
     * P2P statistics arrive as separate maps for counts, sizes, costs and other values. The
     * default body ignores them all.
     */
    public void onVideoP2PStatInfo(int STUNNat,int DPEnableType,int peerCount, long peerId, int clientIp, int upload, int download,
                                   Map<String, Integer> mCout, Map<String, Integer> mSize, Map<Integer, Long> mCost, Map<String, String> mOther){

    }
}
