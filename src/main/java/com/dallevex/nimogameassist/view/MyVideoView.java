/*
 * Extends the library video view with two changes: on one device brand and model it keeps the
 * player when the view leaves the window, and it swaps in an audio-focus helper that replays each
 * focus change on the handler's thread. The device check runs once in init, which every
 * constructor calls, and sets isIgnoreRelease, which both init and onDetachedFromWindow read. The
 * replacement helper drives playback through the view's own isPlaying, pause and start.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class MyVideoView extends VideoView {
    /**
     * Set once in init; true only for the single brand and model pair checked there, matched
     * ignoring case.
     */
    private boolean isIgnoreRelease;

    public MyVideoView(Context context) {
        super(context);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        this.isIgnoreRelease = Build.BRAND.equalsIgnoreCase("MEIZU")&&Build.MODEL.equalsIgnoreCase("PRO 6");
        if(isIgnoreRelease) {
            // Tells the base view not to release its player on detach; onDetachedFromWindow then
            // handles this case with its own steps.
            setReleaseOnDetachFromWindow(false);
        }
        // Replaces the base class helper, so focus callbacks reach MyAudioFocusHelper below.
        audioFocusHelper = new MyAudioFocusHelper();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only for the matched device: the controls call and child removal run before the base
        // detach logic.
        if(isIgnoreRelease) {
            if(getVideoControls()!=null) {
                getVideoControls().b(this);
            }
            removeAllViews();
        }
        super.onDetachedFromWindow();
    }

    protected class MyAudioFocusHelper extends AudioFocusHelper {
        private Handler handler = new Handler();

        public MyAudioFocusHelper() {
            super();
        }

        @Override
        public void onAudioFocusChange(final int focusChange) {
            // Handler() binds to the looper of the thread that built the helper, so the switch
            // below runs on that thread, not on the one that delivers the focus callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The currentFocus check drops repeated reports of the same state; a focus
                    // value without a case below still updates currentFocus and does nothing else.
                    if (handleAudioFocus && currentFocus != focusChange) {
                        currentFocus = focusChange;

                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_LOSS:
                                if (isPlaying()) {
                                    pausedForLoss = true;
                                    pause();
                                }
                                break;

                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                if (isPlaying()) {
                                    pausedForLoss = true;
                                    pause(true);
                                }
                                break;

                            case AudioManager.AUDIOFOCUS_GAIN:
                            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                                // Resumes only if a start was pending or an earlier loss paused
                                // playback; both flags are cleared after start so a second gain
                                // without a new loss does not call start again.
                                if (startRequested || pausedForLoss) {
                                    start();

                                    startRequested = false;
                                    pausedForLoss = false;
                                }
                                break;
                        }
                    }
                }
            });


        }
    }
}
