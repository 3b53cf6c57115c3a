/*
 * Provides static linear lookups over a list of MusicInfo. Each skips null entries and returns the
 * first match, or null when none matches.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;

import java.util.List;

public abstract class MusicUtil {
    public static MusicInfo findMusicAtTime(long timeMs, List<MusicInfo> list) {
        for (MusicInfo info : list) {
            if (null == info) {
                continue;
            }

            // The range is inclusive at both ends, and an item whose out point is not above zero
            // never matches. For example, in 1000 and out 5000 match every time from 1000 through
            // 5000.
            if (timeMs >= info.getInPoint()
                    && timeMs <= info.getOutPoint()
                    && info.getOutPoint() > 0) {
                return info;
            }
        }
        return null;
    }

    public static MusicInfo findByIdAndType(long id, int type, List<MusicInfo> list) {
        for (MusicInfo info : list) {
            if (null == info) {
                continue;
            }

            if (info.getInPoint() == id && info.getTrackId() == type) {
                return info;
            }
        }
        return null;
    }

    public static MusicInfo findByHashCode(int hashCode, List<MusicInfo> list) {
        for (MusicInfo info : list) {
            if (null == info) {
                continue;
            }

            // Equal hash codes do not prove the same object, so the first item with this hash is
            // returned.
            if (info.hashCode() == hashCode) {
                return info;
            }
        }
        return null;
    }
}
