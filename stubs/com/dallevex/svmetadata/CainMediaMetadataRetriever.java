/*
 * Stand-in for com.dallevex.svmetadata.CainMediaMetadataRetriever, the video editor's native
 * (FFmpeg) metadata retriever, which no registry serves. It hands on to Android's own
 * MediaMetadataRetriever, which reads the same values; keys are the native library's names.
 */
package com.dallevex.svmetadata;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class CainMediaMetadataRetriever {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    /** Values by the native library's key names; null where the file has none. */
    public String extractMetadata(String key) {
        switch (key) {
            case "duration":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            case "audio_duration":
                return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))
                        ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
            case "video_width":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case "video_height":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            case "rotate":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            case "title":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            case "frame_rate":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            default:
                return null;
        }
    }

    public long getVideoDuration() {
        return parseLong(extractMetadata("duration"));
    }

    public long getAudioDuration() {
        return parseLong(extractMetadata("audio_duration"));
    }

    public int getVideoWidth() {
        return (int) parseLong(extractMetadata("video_width"));
    }

    public int getVideoHeight() {
        return (int) parseLong(extractMetadata("video_height"));
    }

    public int getRotation() {
        return (int) parseLong(extractMetadata("rotate"));
    }

    public String getTitle() {
        return extractMetadata("title");
    }

    /** Width over height of the picture as shown, after rotation; 0 when either is unknown. */
    public float getVideoDisplayRatio() {
        int w = getVideoWidth();
        int h = getVideoHeight();
        if (getRotation() % 180 != 0) {
            int t = w;
            w = h;
            h = t;
        }
        return w > 0 && h > 0 ? (float) w / h : 0f;
    }

    public Bitmap getScaledFrameAtTime(long timeUs, int width, int height) {
        return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
