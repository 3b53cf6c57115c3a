/*
 * Holds one song's data as public mutable fields: path, names, size, duration, modification time,
 * content uri, playback status, and flags for download and play-list membership. Identity rests on
 * hash alone, so two entries match only when both carry the same non-empty hash, and hashCode
 * follows that value. toString prints every field except isDownload, currValue and status.
 */
package com.dallevex.nimo.component.music_impl.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LocalMusicInfo implements Serializable {

    //当前播放状态
    public enum Status {
        Default,
        Playing,
        Paused
    }

    public String hash;
    public String musicName;
    public String authorName;
    public String path;
    public long size;
    public long duration;
    public long lastModified;
    public boolean isDownload;
    public int currValue;
    /**
     * Fresh entries start in Default, and MusicInfoDB also sets Default on each row it reads.
     */
    public Status status = Status.Default;
    public boolean isInPlayList;
    public String uri;

    public LocalMusicInfo() {

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        LocalMusicInfo localMusicInfo = null;
        if (obj instanceof LocalMusicInfo) {
            localMusicInfo = (LocalMusicInfo) obj;
        }

        if (localMusicInfo == null) {
            return false;
        }

        if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(localMusicInfo.hash) && hash.equals(localMusicInfo.hash)) {
            return true;
        }

        return false;
    }


    @Override
    public int hashCode() {
        // An entry with a null or empty hash is never equal to anything, so falling back to the
        // identity hash stays consistent with equals.
        return TextUtils.isEmpty(hash) ? super.hashCode() : hash.hashCode();
    }

    @Override
    public String toString() {
        return "LocalMusicInfo{" +
                "hash='" + hash + '\'' +
                ", musicName='" + musicName + '\'' +
                ", authorName='" + authorName + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", duration=" + duration +
                ", lastModified=" + lastModified +
                ", isInPlayList=" + isInPlayList +
                ", uri=" + uri +
                '}';
    }
}
