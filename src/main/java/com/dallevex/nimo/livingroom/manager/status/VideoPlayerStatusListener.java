/*
 * Callback through which the show room player reports each NiMoPlayState change.
 */
package com.dallevex.nimo.livingroom.manager.status;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;

/**
* 展示直播间的播放器的回调
*/
public interface VideoPlayerStatusListener {

    void onPlayStateChanged(NiMoPlayState playState);

}
