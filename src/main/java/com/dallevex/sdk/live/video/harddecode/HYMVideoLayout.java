package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the view that the native live media SDK draws video into (the media engine is not
 * part of this build): an empty layout that keeps the z-order settings it is given.
 */
public class HYMVideoLayout extends FrameLayout {

    private boolean zOrderMediaOverlay;

    private boolean zOrderOnTop;

    public HYMVideoLayout(Context context) {
        super(context);
    }

    public HYMVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the video surface sits over another video surface. */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        zOrderMediaOverlay = isMediaOverlay;
    }

    /** Whether the video surface sits over the window. */
    public void setZOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
    }
}
