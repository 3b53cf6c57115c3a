/*
 * Holds one local audio file's metadata plus its in-memory playback state. Its identity rests only
 * on the content hash, so list lookups, duplicate checks and removals elsewhere match entries by
 * hash rather than by path or object.
 */
package com.dallevex.nimogameassist.view.music.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LocalMusicInfo implements Serializable {
    public String musicName;
    public String authorName;
    public String path;
    public long duration;
    public long size;
    public String hash;
    public boolean isInPlayList;
    public long lastModified;
    public int currValue;
    public Status status = Status.Default;

    @Override
    public boolean equals(Object obj) {
        LocalMusicInfo target = null;
        if (obj == null) {
            return false;
        }
        if (obj instanceof LocalMusicInfo) {
            target = (LocalMusicInfo) obj;
        }
        if (target == null) {
            return false;
        }
        // Both hashes must be non-empty and equal; an entry whose hash is null or empty matches no
        // entry.
        if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(target.hash) && hash.equals(target.hash)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: entries with the same non-empty hash share a hash code, and an
        // entry without a hash falls back to the identity hash.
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
                '}';
    }

    public enum Status {
        Default,
        Playing,
        Paused,
    }
}
