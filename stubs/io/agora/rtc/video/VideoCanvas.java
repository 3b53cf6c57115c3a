/*
 * Stand-in for io.agora.rtc.video.VideoCanvas (the Agora RTC SDK, which no registry here serves).
 * RTC is not rebuilt: the engine takes every call and answers success, but joins no channel, sends
 * and receives no media, and so raises no events.
 */
package io.agora.rtc.video;

import android.view.SurfaceView;

/** Where a user's video is drawn. */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public SurfaceView view;
    public int renderMode;
    public int uid;

    public VideoCanvas(SurfaceView view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
