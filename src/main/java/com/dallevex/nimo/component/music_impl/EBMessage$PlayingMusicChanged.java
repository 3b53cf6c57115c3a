package com.dallevex.nimo.component.music_impl;

import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;

/**
 * Event payload with the track before and after the switch. The constructor takes them in that
 * order.
 */
public class EBMessage$PlayingMusicChanged {
    public LocalMusicInfo previousMusic;
    public LocalMusicInfo currentMusic;

    public EBMessage$PlayingMusicChanged(LocalMusicInfo previous, LocalMusicInfo currentMusic) {
        this.previousMusic = previous;
        this.currentMusic = currentMusic;
    }
}
