/*
 * Contract for a content player view: it binds a video item with its feed entry, starts, stops and
 * resumes playback, and reports whether it is prepared, playing, visible or live. It also sends
 * playback events to an IPlayerCallback.
 */
package com.dallevex.nimo.common.service.player;

import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.VideoContentVo;

public interface IPlayerView extends IPlayerProvider {

    void play();

    void setPlayerCallback(IPlayerCallback callback);

    boolean getPlayerIsVisibility();

    boolean isPrepared();

    boolean isPlaying();

    void setFullScreen(boolean isFullScreen);

    void onStop();

    void resume();

    boolean isLiveStream();

    void setMuteAudio(boolean isMute);

    void setPlayerVisibility(boolean isVisibility);

    void bindContent(VideoContentVo content, InformationFeedVo informationFeedVo);

}
