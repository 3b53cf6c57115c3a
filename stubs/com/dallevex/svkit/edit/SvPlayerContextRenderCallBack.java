/*
 * Stand-in for com.dallevex.svkit.edit.SvPlayerContextRenderCallBack of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Told of each frame the player draws and of each seek.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** Told of each frame the player draws and of each seek, with the time each took. */
public interface SvPlayerContextRenderCallBack {
    void onRender(long timeMs, long spendTime);

    void onSeek(long timeMs, long spendTime);
}
