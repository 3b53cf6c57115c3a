/*
 * Stand-in for com.dallevex.svkit.videoprocessor.VideoUtil of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Works out the size a video is compressed to and reads its rotation.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.videoprocessor;

import android.media.MediaMetadataRetriever;
import android.util.Size;

/** Works out the size a video is compressed to, and reads its rotation. */
public class VideoUtil {
    /**
     * Scales width x height (the display ratio applied to the width) down to fit maxWidth x
     * maxHeight in its own orientation, keeping even numbers.
     */
    public static Size calculateComposeSize(int width, int height, float displayRatio, int maxWidth, int maxHeight) {
        float w = displayRatio > 0 ? width * displayRatio : width;
        float h = height;
        if (w <= 0 || h <= 0) {
            return new Size(width, height);
        }
        int longMax = Math.max(maxWidth, maxHeight);
        int shortMax = Math.min(maxWidth, maxHeight);
        float scale = Math.min(1f, Math.min(longMax / Math.max(w, h), shortMax / Math.min(w, h)));
        return new Size(((int) (w * scale)) & ~1, ((int) (h * scale)) & ~1);
    }

    public static int getVideoRotation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
