/*
 * Stand-in for com.dallevex.svkit.edit.videosave.TimelineSaveCallBack of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Told how saving a timeline to a file goes.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit.videosave;

/** Told how saving a timeline to a file goes. */
public interface TimelineSaveCallBack {
    void onCompileProgress(int progress);

    void onCompileFinish();

    void onCompileFailed(int errorCode, String errorMsg, Throwable throwable);

    void onCompileCancel();
}
