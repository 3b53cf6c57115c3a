/*
 * Static helpers for local audio files: one checks a path's extension against a fixed set of
 * formats, and the others read duration and title through HyMediaRetriever to build a MusicInfo.
 * The MusicInfo is set up as a non-asset file whose trim range spans the whole track.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.text.TextUtils;

import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyMediaRetriever;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;
import com.dallevex.mtp.utils.FileUtils;

public abstract class AudioUtil {

    public static Boolean isSupportedAudio(String path) {
        // Null or empty paths are rejected before any string work, so the suffix checks below
        // never see null.
        if (path == null || path.isEmpty())  return false;
        // The match ignores case and looks only at the suffix. For example, "Song.MP3" passes
        // while "clip.flac" and "mp3" fail.
        if (path.toLowerCase().endsWith(".mp3") ||
                path.toLowerCase().endsWith(".wav") ||
                path.toLowerCase().endsWith(".aac") ) {

            return true;
        }
        return false;
    }

    public static long getDuration(String path) {
        // Reads the duration straight from the retriever's metadata for the given path.
        return HyMediaRetriever.getAudioInfo(path).duration;
    }

    public static MusicInfo createMusicInfo(String path) {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setIsAsset(false);
        musicInfo.setFilePath(path);

        // Fall back to the file name when the metadata has no title
        String title = FileUtils.getFileName(path);
        if (!TextUtils.isEmpty(title)) {
            title = FileUtils.removeSuffix(title);
        }

        // If the metadata has a title, it replaces the file-name title. For example,
        // "/x/track.mp3" becomes "track" unless the file's metadata names it otherwise.
        IMetadataRetriever.MediaInfo info = HyMediaRetriever.getAudioInfo(path);
        if (!TextUtils.isEmpty(info.title)) {
            title = info.title;
        }

        musicInfo.setTitle(title);
        musicInfo.setDuration(info.duration);
        // The trim range starts out as the full track, from 0 to the metadata duration.
        musicInfo.setTrimOut(musicInfo.getDuration());
        musicInfo.setTrimIn(0L);

        return musicInfo;
    }
}
