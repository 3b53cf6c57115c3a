/*
 * Stand-in for com.dallevex.svkit.edit.SvPlayContextStateCallBack of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Told when the player state changes.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** Told when the player's state changes (3 is playing). */
public interface SvPlayContextStateCallBack {
    void onStateChanged(int state);
}
