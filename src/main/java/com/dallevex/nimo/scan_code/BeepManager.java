/*
 * Plays a beep from a raw sound resource and/or a 200 ms vibration when feedback is asked for. The
 * constructor and refreshMediaPlayer build a single prepared MediaPlayer, but only while beeping
 * is enabled and no player exists. close releases the player, and the completion and error
 * callbacks rewind it or rebuild it. The synchronized methods share the mediaPlayer field across
 * all of these paths. setPlayBeepEnabled(true) must come before a refreshMediaPlayer call for a
 * player to exist, because the constructor's own call still sees the flag as false.
 */
package com.dallevex.nimo.scan_code;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Manages beeps and vibrations for {@link CaptureActivity}.
 */
public final class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    private static final String TAG = BeepManager.class.getSimpleName();


    /**
     * Stays null until beeping is enabled and refreshMediaPlayer runs, and becomes null again if
     * creation fails, after close, or after a recoverable error.
     */
    private MediaPlayer mediaPlayer;
    private final Activity activity;
    private boolean playBeepEnabled;
    private boolean vibrateEnabled;

    public BeepManager(Activity activity ) {
        this.activity = activity;
        this.mediaPlayer = null;
        refreshMediaPlayer();
    }

    /**
     * Returns a prepared player at 10% volume on the music stream. If the resource can't be opened
     * or prepared, it logs the error, releases the half-built player and returns null.
     */
    private MediaPlayer createMediaPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The resource descriptor is closed in finally, so it is released whether
                // setDataSource succeeds or throws.
                file.close();
            }
            mediaPlayer.setVolume(0.10f, 0.10f);
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            mediaPlayer.release();
            return null;
        }
    }

    @Override
    public synchronized void close() {
        // Nulling the field lets a later refreshMediaPlayer build a new player, and a second close
        // does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays a beep and/or vibrates, if configured to do so.
     */
    public synchronized void playFeedback() {
        // The null check covers a failed creation and a player already released by close.
        if (playBeepEnabled && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    public void setPlayBeepEnabled( boolean enable ) {
        this.playBeepEnabled = enable;
    }

    public void setVibrateEnabled( boolean enable ) {
        this.vibrateEnabled = enable;
    }

    public synchronized void refreshMediaPlayer(){
        // The player is built only when beeping is on and none exists, so repeated calls reuse the
        // same player.
        if (playBeepEnabled  && mediaPlayer == null){
            // Makes the hardware volume keys adjust the same stream the beep plays on.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createMediaPlayer(activity);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the beep has finished playing, rewind to queue up another one.
        mp.seekTo(0);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // If the media server died, the activity is finished. Any other error releases the player
        // and rebuilds it through refreshMediaPlayer. Returning true marks the error as handled,
        // so MediaPlayer does not go on to call onCompletion.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // we are finished
            activity.finish();
        } else {
            // possibly media player error, so release and recreate
            mp.release();
            mediaPlayer = null;
            refreshMediaPlayer();
        }
        return true;
    }
}
