package com.dallevex.nimo.component.music_impl;

import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import java.util.List;

/**
 * The music panel's event payloads, posted on the event bus.
 */
public class EBMessage {

    /**
     * Event payload carrying a list to play. The reference is kept as passed, not copied.
     */
    public static class PlayMusicList {
        public List musicList;

        public PlayMusicList(List musicList) {
            this.musicList = musicList;
        }
    }

    /**
     * Event payload carrying a replacement play list. The reference is kept as passed, not copied.
     */
    public static class UpdatePlayMusicList {
        public List musicList;

        public UpdatePlayMusicList(List musicList) {
            this.musicList = musicList;
        }
    }

    /**
     * Event payload with the track before and after the switch. The constructor takes them in that
     * order.
     */
    public static class PlayingMusicChanged {
        public LocalMusicInfo previousMusic;
        public LocalMusicInfo currentMusic;

        public PlayingMusicChanged(LocalMusicInfo previous, LocalMusicInfo currentMusic) {
            this.previousMusic = previous;
            this.currentMusic = currentMusic;
        }
    }

    /**
     * Event payload. The list reference is stored as passed, so receivers see any later changes the
     * sender makes to it.
     */
    public static class DownloadMusicRemoved {
        public List musicList;

        public DownloadMusicRemoved(List musicList) {
            this.musicList = musicList;
        }
    }
}
