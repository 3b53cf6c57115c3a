package com.dallevex.nimo.component.music_impl;

import java.util.List;

/**
 * Event payload. The list reference is stored as passed, so receivers see any later changes the
 * sender makes to it.
 */
public class EBMessage$DownloadMusicRemoved {
    public List musicList;

    public EBMessage$DownloadMusicRemoved(List musicList) {
        this.musicList = musicList;
    }
}
