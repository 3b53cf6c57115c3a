package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

import android.os.Bundle;
import android.view.Surface;
import android.view.View;

/**
 * Base of the players that wrap a media engine: it holds the play state and hands the engine's
 * events, errors and buffering updates on to the listeners that are set.
 */
public abstract class BaseInternalPlayer implements IPlayer {
    private int mState = 0;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private OnBufferingListener mOnBufferingListener;

    public final int getState() {
        return mState;
    }

    protected final void updateStatus(int state) {
        mState = state;
    }

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public final void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public final void setOnBufferingListener(OnBufferingListener listener) {
        mOnBufferingListener = listener;
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    protected final void submitErrorEvent(int errorCode, Bundle bundle) {
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(errorCode, bundle);
        }
    }

    protected final void submitBufferingUpdate(int bufferPercentage, Bundle bundle) {
        if (mOnBufferingListener != null) {
            mOnBufferingListener.onBuffering(bufferPercentage, bundle);
        }
    }

    public abstract void destroy();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract void stop();

    public abstract void bindVideoView(View view);

    public abstract void setSurface(Surface surface);

    public abstract void setDataSource(DataSource source);

    public abstract void setMute(boolean mute);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void start(int msec);

    public abstract void seekTo(int position);

    public abstract BaseInternalPlayer getInternalPlayer();
}
