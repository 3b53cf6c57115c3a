/*
 * Stand-in for com.dallevex.svkit.basic.base.IResultListener of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Hands back a result the engine makes in the background.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.basic.base;

/** Hands back a result the engine makes in the background. */
public interface IResultListener<T> {
    void onResult(T result);
}
