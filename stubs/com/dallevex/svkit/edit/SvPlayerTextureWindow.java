/*
 * Stand-in for com.dallevex.svkit.edit.SvPlayerTextureWindow of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). The texture view a timeline plays into on the crop screen.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.content.Context;
import android.util.AttributeSet;

/** The texture-backed view a timeline plays into on the crop screen. */
public class SvPlayerTextureWindow extends SvPlayerWindow {
    public SvPlayerTextureWindow(Context context) {
        super(context);
    }

    public SvPlayerTextureWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
