/*
 * Callback for ad video playback. Each event carries the ad type and the box task user info,
 * except errors, which pass only an error code.
 */
package com.dallevex.nimo.livingroom.manager;

import com.duowan.NimoStreamer.BoxTaskUserInfo;

public interface IAdTpVideoCallBack {

    void onAdStart(int type, BoxTaskUserInfo boxTaskUserInfo);

    void onAdError(int errorCode);

    void onAdPlay(int type, BoxTaskUserInfo boxTaskUserInfo);

    void onAdPause(int type, BoxTaskUserInfo boxTaskUserInfo);

    void onAdEnd(int type, BoxTaskUserInfo boxTaskUserInfo);

    void onAdSkip(int type, BoxTaskUserInfo boxTaskUserInfo);
}
