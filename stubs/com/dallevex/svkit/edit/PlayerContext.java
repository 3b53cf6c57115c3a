/*
 * Stand-in for com.dallevex.svkit.edit.PlayerContext of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). The player and saver of timelines.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.svkit.basic.base.IResultListener;
import com.dallevex.svkit.edit.videosave.TimelineSaveCallBack;

/**
 * Plays a timeline into a window and saves it to a file. The stand-in keeps the position and the
 * state (1 stopped, 3 playing) and draws no picture; saving reports that no encoder is here.
 */
public class PlayerContext {
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PLAYING = 3;

    private final Context context;
    private SvTimeline currentTimeline;
    private long currentPosition;
    private int state = STATE_STOPPED;
    private SvPlaybackCallBack playbackCallBack;
    private SvPlayerContextRenderCallBack seekCallBack;
    private SvPlayContextStateCallBack stateCallBack;

    public PlayerContext(Context context) {
        this.context = context;
    }

    public SvTimeline createTimeline(SvVideoResolution resolution) {
        return new SvTimeline(resolution);
    }

    public void bindTimeLineToSvPlayerWindow(SvPlayerWindow window, SvTimeline timeline) {
        currentTimeline = timeline;
        currentPosition = 0;
    }

    public void unBind(SvTimeline timeline) {
        if (currentTimeline == timeline) {
            currentTimeline = null;
        }
    }

    public SvTimeline getCurrentTimeline() {
        return currentTimeline;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return currentTimeline == null ? 0 : currentTimeline.getDuration();
    }

    public int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        if (stateCallBack != null) {
            stateCallBack.onStateChanged(state);
        }
    }

    public void play(long start, long end) {
        currentPosition = start;
        setState(STATE_PLAYING);
    }

    public void seekTo(long position, boolean accurate) {
        currentPosition = position;
        if (seekCallBack != null) {
            seekCallBack.onSeek(position, 0);
        }
    }

    public void stop(Runnable done) {
        if (state == STATE_PLAYING) {
            setState(STATE_STOPPED);
            if (playbackCallBack != null) {
                playbackCallBack.onPlaybackStopped();
            }
        }
        if (done != null) {
            done.run();
        }
    }

    public void release(Runnable done) {
        currentTimeline = null;
        playbackCallBack = null;
        seekCallBack = null;
        stateCallBack = null;
        if (done != null) {
            done.run();
        }
    }

    public void setPlaybackCallBack(SvPlaybackCallBack callBack) {
        playbackCallBack = callBack;
    }

    public void setSeekCallBack(SvPlayerContextRenderCallBack callBack) {
        seekCallBack = callBack;
    }

    public void setPlayContextStateCallBack(SvPlayContextStateCallBack callBack) {
        stateCallBack = callBack;
    }

    /** No frame is drawn here, so the listener gets null. */
    public void saveFrame(long time, IResultListener<Bitmap> listener) {
        listener.onResult(null);
    }

    /** No encoder is here: the save fails at once. */
    public void saveToFile(String path, SvVideoResolution resolution, TimelineSaveCallBack callBack) {
        callBack.onCompileFailed(-1, "no video encoder", null);
    }

    public void stopTimlineSave() {
    }
}
