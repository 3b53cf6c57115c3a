/*
 * Contract for a player view that can play both content and ads, with playback controls,
 * readiness, playing and ad-showing queries, mute and full-screen switches, and callback and
 * progress listeners.
 */
package com.dallevex.nimo.common.service.player;

import com.calnorel.wup.adxserver.Ad;

public interface IAdVideoPlayerView extends IPlayerProvider{

    void play();

    void setPlayerCallback(IPlayerCallback callback);

    boolean isReady();

    boolean isPlaying();

    void setFullScreen(boolean isFullScreen);

    void onStop();

    void resume();

    void setMuteAudio(boolean isMute);

    void setProgressListener(IProgressListener listener);

    boolean isAdShowing();

    void playAd(Ad ad);
}
