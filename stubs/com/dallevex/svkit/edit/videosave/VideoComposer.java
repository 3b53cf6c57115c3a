/*
 * Stand-in for com.dallevex.svkit.edit.videosave.VideoComposer of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Compresses a video file to a smaller size.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit.videosave;

import android.content.Context;

/** Compresses a video file to a smaller size. No encoder is here: start() reports a failure. */
public class VideoComposer {
    /** Told how compressing goes. */
    public interface ComposeCallback {
        void onProgress(int progress);

        void onFinish();

        void onCancel();

        void onFailed(int errorId, String msg, Throwable e);
    }

    private final Context context;
    private final String inputPath;
    private final String outputPath;
    private int targetWidth;
    private int targetHeight;
    private ComposeCallback callback;

    public VideoComposer(Context context, String inputPath, String outputPath) {
        this.context = context;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    public void setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    public void setComposeCallback(ComposeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (callback != null) {
            callback.onFailed(-1, "no video encoder", null);
        }
    }

    public void cancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
