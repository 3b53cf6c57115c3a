package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.media.MediaPlayer;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;

/**
 * The music list's preview player: one track at a time, from its trim-in point (microseconds),
 * looping if asked. The track being played is marked as playing until it is paused or stopped.
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mediaPlayer;
    private MusicInfo current;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void play(MusicInfo music, boolean loop) {
        stop();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(music.getFilePath());
            mediaPlayer.setLooping(loop);
            mediaPlayer.prepare();
            mediaPlayer.seekTo((int) (music.getTrimIn() / 1000));
            mediaPlayer.start();
            current = music;
            music.setPlay(true);
        } catch (Exception e) {
            L.error("AudioPlayer", "play failed: " + e.getMessage());
            stop();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (current != null) {
            current.setPlay(false);
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (current != null) {
            current.setPlay(false);
            current = null;
        }
    }
}
