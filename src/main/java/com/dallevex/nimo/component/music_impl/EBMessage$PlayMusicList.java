package com.dallevex.nimo.component.music_impl;

import java.util.List;

/**
 * Event payload carrying a list to play. The reference is kept as passed, not copied.
 */
public class EBMessage$PlayMusicList {
    public List musicList;

    public EBMessage$PlayMusicList(List musicList) {
        this.musicList = musicList;
    }
}
