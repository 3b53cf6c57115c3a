/*
 * Stand-in for com.dallevex.svkit.edit.SvFx of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). An effect with its own id on the timeline.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** An effect with its own id on the timeline. */
public class SvFx {
    private static int nextId = 1;

    protected final int id;

    public SvFx() {
        synchronized (SvFx.class) {
            id = nextId++;
        }
    }

    public int getId() {
        return id;
    }
}
