/*
 * Plays raw PCM audio through one Android AudioTrack in streaming mode. start builds the track
 * from sample rate, channel count and bit depth and begins playback, writeAudio pushes bytes into
 * it, setVolume scales it, and stop releases it. Calls made before start or after stop do nothing,
 * because each checks the field for null.
 */
package com.dallevex.mint.common.audiorender;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.dallevex.mint.common.logutils.MintLog;

/**
 * 音频的播放组件
 */
public class AudioTrackRender implements IAudioRender {
    private AudioTrack audioTrack = null;

    /**
     * Maps a channel count of 1 to 7 to an output mask by adding front center, back left and
     * right, low frequency and back center on top of stereo. Any other count is logged and falls
     * back to stereo.
     */
    private int getChannelConfig(int channel) {
        switch (channel) {
            case 1:
                return (AudioFormat.CHANNEL_CONFIGURATION_MONO);
            case 2:
                return (AudioFormat.CHANNEL_OUT_STEREO);
            case 3:
                return (AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER);
            case 4:
                return (AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT);
            case 5:
                return (AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT);
            case 6:
                return (AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY);
            case 7:
                return (AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY | AudioFormat.CHANNEL_OUT_BACK_CENTER);
        }
        MintLog.d("AudioTrackRender", "getChannelConfig, channelCount=%d", channel);
        return AudioFormat.CHANNEL_OUT_STEREO;
    }

    @Override
    public void writeAudio(int appId, byte[] data, int offset, int length) {
        if (null != audioTrack) {
            audioTrack.write(data, offset, length);
        }
    }

    @Override
    public void start(int appId, int sampleRateInHz, int channelCount, boolean bitIs16) {
        MintLog.info("AudioTrackRender", "AudioTrackRender start.");
        // Only the first start after construction or after stop creates a track. A later start
        // with other parameters is ignored until stop is called.
        if (null == audioTrack) {
            int channelConfig = getChannelConfig(channelCount);
            int audioFormat = bitIs16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
            // The smallest buffer the platform accepts for this format becomes the stream buffer
            // size.
            int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, AudioTrack.MODE_STREAM);
            // If initialization fails, the track stays in the field and is freed later by stop.
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.play();
                MintLog.i("AudioTrackRender is play.");
            } else {
                MintLog.e("mAudioTrack init fail.");
            }
        }

    }

    @Override
    public void setVolume(int appId, int volume) {
        if (null != audioTrack) {
            // Converts a 0 to 100 percentage to the track's gain range. For example, 50 becomes 50
            // * 1.0 / 100 = 0.5.
            audioTrack.setVolume(volume * AudioTrack.getMaxVolume() / 100.0f);
        }
    }

    @Override
    public void stop(int appId) {
        // The field is cleared before stopping and releasing, so writeAudio and setVolume find no
        // track from this point on.
        AudioTrack temp = audioTrack;
        audioTrack = null;
        if (null != temp) {
            // stop is called only on a playing track, and release runs in every case.
            if (temp.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                temp.stop();
            }
            temp.release();
            MintLog.info("AudioTrackRender", "AudioTrackRender stop.");
        }
    }
}
