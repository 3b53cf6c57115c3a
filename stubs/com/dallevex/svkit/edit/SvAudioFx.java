/*
 * Stand-in for com.dallevex.svkit.edit.SvAudioFx of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A voice change effect on a clips sound.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import com.dallevex.svkit.basic.entity.Changes;

/** A voice change effect on a clip's sound. */
public class SvAudioFx extends SvFx {
    private Changes change = Changes.None;

    public void setChange(Changes change) {
        this.change = change;
    }
}
