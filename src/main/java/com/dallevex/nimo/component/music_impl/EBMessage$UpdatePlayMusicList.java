package com.dallevex.nimo.component.music_impl;

import java.util.List;

/**
 * Event payload carrying a replacement play list. The reference is kept as passed, not copied.
 */
public class EBMessage$UpdatePlayMusicList {
    public List musicList;

    public EBMessage$UpdatePlayMusicList(List musicList) {
        this.musicList = musicList;
    }
}
