package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import com.duowan.live.anchor.uploadvideo.sdk.view.video.BaseVideoListener;
import com.dallevex.svkit.basic.entity.Changes;
import com.dallevex.svkit.edit.SvAudioClip;

/**
 * Callbacks for the music panel closing and for changes to an audio clip.
 */
public interface OnMusicListener extends BaseVideoListener {
    void onMusicClose();

    void onAudioChanges(SvAudioClip audioClip, Changes change);
}
