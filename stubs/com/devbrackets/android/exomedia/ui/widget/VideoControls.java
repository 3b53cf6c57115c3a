/*
 * Stand-in for com.devbrackets.android.exomedia.ui.widget.VideoControls (ExoMedia, which no registry here serves; the code calls some
 * members by short names). Working replacement: playback goes through Android's own VideoView.
 */
package com.devbrackets.android.exomedia.ui.widget;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

/** The playback controls of a VideoView; b() detaches them from it. */
public class VideoControls {

    private VideoView videoView;
    private VideoControlsButtonListener buttonListener;

    void a(VideoView videoView) {
        this.videoView = videoView;
    }

    public void b(VideoView videoView) {
        if (this.videoView == videoView) {
            this.videoView = null;
        }
    }

    public void setButtonListener(VideoControlsButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }
}
