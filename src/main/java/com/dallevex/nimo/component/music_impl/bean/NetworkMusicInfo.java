/*
 * Describes a song fetched from a url and cached as a local file. newInstance derives the cache
 * path from the url and sets status from whether that file already has content, so the enum
 * carries download states next to the playback ones. Equality and hashing use only a non-empty
 * hash, which newInstance never sets. A fresh instance therefore equals no other until a caller
 * assigns one.
 */
package com.dallevex.nimo.component.music_impl.bean;

import android.text.TextUtils;

import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.Md5Util;

import java.io.File;
import java.io.Serializable;

public class NetworkMusicInfo implements Serializable {

    //当前下载状态
    public enum Status {
        UNDOWNLOAD,
        DOWNLOADING,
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
    public int currValue;
    public Status status = Status.Default;
    public boolean isInPlayList;
    public String uri;

    /**
     * The same url and folder always yield the same file: savePath, a separator, Md5Util's digest
     * of the url and ".mp3". For example, folder "/music" gives "/music/<digest>.mp3".
     */
    private static String getSavePath(String url, String savePath) {
        return savePath + File.separator + Md5Util.md5OfString(url) + ".mp3";
    }

    public static NetworkMusicInfo newInstance(String url, String savePath) {
        NetworkMusicInfo info = new NetworkMusicInfo();
        info.uri = url;
        info.path = getSavePath(url, savePath);
        // Status is Default only when FileUtil reports a non-empty file at the derived path;
        // otherwise it is UNDOWNLOAD.
        if (FileUtil.isNonEmptyFile(info.path)) {
            info.status = Status.Default;
        } else {
            info.status = Status.UNDOWNLOAD;
        }

        return info;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        NetworkMusicInfo localMusicInfo = null;
        if (obj instanceof NetworkMusicInfo) {
            localMusicInfo = (NetworkMusicInfo) obj;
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
        // Entries without a hash all share bucket 0. Since they never compare equal, this costs
        // only lookup speed.
        return TextUtils.isEmpty(hash) ? 0 : hash.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkMusicInfo{" +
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
