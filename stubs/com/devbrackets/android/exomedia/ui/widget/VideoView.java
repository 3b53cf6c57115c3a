/*
 * Stand-in for com.devbrackets.android.exomedia.ui.widget.VideoView (ExoMedia, which no registry here serves; the code calls some
 * members by short names). Working replacement: playback goes through Android's own VideoView.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/** A view that plays a video, with controls and audio focus handling. */
public class VideoView extends RelativeLayout {

    private final android.widget.VideoView player;
    private final VideoControls videoControls = new VideoControls();
    private boolean releaseOnDetachFromWindow = true;
    protected AudioFocusHelper audioFocusHelper = new AudioFocusHelper();

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        player = new android.widget.VideoView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(player, params);
        videoControls.a(this);
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void setReleaseOnDetachFromWindow(boolean release) {
        releaseOnDetachFromWindow = release;
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared());
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion());
    }

    public void setVideoURI(Uri uri) {
        player.setVideoURI(uri);
    }

    public void start() {
        audioFocusHelper.requestFocus();
        player.start();
    }

    public void pause() {
        pause(false);
    }

    /** Pauses; a transient pause keeps the audio focus. */
    public void pause(boolean transientFocusLoss) {
        if (!transientFocusLoss) {
            audioFocusHelper.abandonFocus();
        }
        player.pause();
    }

    /** Plays again from the start. */
    public boolean restart() {
        player.seekTo(0);
        start();
        return true;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            player.stopPlayback();
            audioFocusHelper.abandonFocus();
        }
    }

    /** Follows the audio focus: pauses on its loss and plays again when it comes back. */
    protected class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

        protected boolean handleAudioFocus = true;
        protected int currentFocus;
        protected boolean startRequested;
        protected boolean pausedForLoss;

        public AudioFocusHelper() {
        }

        boolean requestFocus() {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (!handleAudioFocus || currentFocus == AudioManager.AUDIOFOCUS_GAIN || audioManager == null) {
                return true;
            }
            int status = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                currentFocus = AudioManager.AUDIOFOCUS_GAIN;
                return true;
            }
            startRequested = true;
            return false;
        }

        boolean abandonFocus() {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (!handleAudioFocus || audioManager == null) {
                return true;
            }
            startRequested = false;
            currentFocus = 0;
            return audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            if (!handleAudioFocus || currentFocus == focusChange) {
                return;
            }
            currentFocus = focusChange;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    if (startRequested || pausedForLoss) {
                        start();
                        startRequested = false;
                        pausedForLoss = false;
                    }
                    break;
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
                default:
                    break;
            }
        }
    }
}
