/*
 * Hosts a texture player window for a timeline and relays playback events to the UI. Subclasses
 * supply the layout and view ids plus initView, initData and updateCurPlayTime. onCreateView
 * inflates the layout and looks up the views, then onViewCreated runs initData and notifies the
 * load listener. Callers must hand in a timeline and a player context with setTimeline before
 * connectTimelineWithLiveWindow or setLivewindowRatio binds them to the window. Playback callbacks
 * other than preloading completion are re-posted to a main-looper handler, which onDestroy drains,
 * and play, seek and stop go through mPlayerContext.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.VideoCropView;
import com.duowan.live.common.framework.BaseFragment;
import com.duowan.live.one.util.UiUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvPlaybackCallBack;
import com.dallevex.svkit.edit.SvPlayerTextureWindow;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvVideoClip;
import com.dallevex.svkit.edit.SvVideoResolution;

public abstract class BaseTextureVideoFragment extends BaseFragment {

    private final String TAG = "BaseTextureVideoFragment";
    protected SvTimeline mTimeline;
    protected PlayerContext mPlayerContext;
    protected SvPlayerTextureWindow mLiveWindow;
    protected View mView;
    protected View mPlayerLayout;
    /**
     * Receives the relayed playback events; onDestroy and clearLister clear it, so each queued
     * delivery checks for null first.
     */
    protected HyVideoPlayListener mVideoPlayListener;
    /**
     * Main-looper handler that carries the relayed callbacks onto the UI thread; onDestroy removes
     * anything still queued.
     */
    protected Handler m_handler = new Handler(Looper.getMainLooper());
    protected boolean mAutoPlay = true;

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int getSurfaceViewId();

    protected abstract int getLayoutViewId();

    protected abstract int getPlayerViewId();
    protected abstract int getVideoCropViewId();

    /**
     * Called on the main thread with each reported timeline position, and with 0 at end of stream.
     */
    protected abstract void updateCurPlayTime(long currentPosition);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, as the fragment framework adds the returned view. The player
        // layout, window and crop view must exist in this layout, because later sizing reads them
        // without null checks.
        mView = inflater.inflate(getLayoutViewId(), container, false);
        mPlayerLayout = mView.findViewById(getPlayerViewId());
        mLiveWindow = mView.findViewById(getSurfaceViewId());
        mVideoCropView = (VideoCropView)mView.findViewById(getVideoCropViewId());
        initView(mView);
        return mView;
    }

    @Override
    protected void afterCreate(Bundle args) {
    }

    /**
     * Clears the listener and drops queued callback runnables so none of them runs after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoPlayListener = null;
        m_handler.removeCallbacksAndMessages(null);

    }

    private OnFragmentLoadFinishedListener mFragmentLoadFinishedListener;
    private VideoCropView mVideoCropView;

    /**
     * initData runs only once the view hierarchy exists, and the load listener fires after it,
     * once per created view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        if (mFragmentLoadFinishedListener != null) {
            mFragmentLoadFinishedListener.onLoadFinished();
        }
    }

    /**
     * Leaves the handler untouched; callbacks still queued find a null listener and skip it.
     */
    public void clearLister() {
        mFragmentLoadFinishedListener = null;
        mVideoPlayListener = null;
    }

    public void setFragmentLoadFinisedListener(OnFragmentLoadFinishedListener listener) {
        mFragmentLoadFinishedListener = listener;
    }

    /**
     * Only stores the references; nothing is bound until connectTimelineWithLiveWindow.
     */
    public void setTimeline(SvTimeline mTimeline,PlayerContext playerContext) {
        this.mTimeline = mTimeline;
        this.mPlayerContext = playerContext;
    }

    /**
     * The stopped, end-of-stream and position callbacks are re-posted through m_handler, so the
     * listener and updateCurPlayTime run on the main thread; preloading completion is ignored.
     */
    protected SvPlaybackCallBack svPlaybackCallBack =
            new SvPlaybackCallBack() {
                @Override
                public void onPlaybackPreloadingCompletion() {
                }

                @Override
                public void onPlaybackStopped() {
                    m_handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (mVideoPlayListener != null) {
                                        mVideoPlayListener.onPlaybackStopped();
                                    }
                                }
                            });
                }

                @Override
                public void onPlaybackEOF() {
                    m_handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // At end of stream the displayed time goes to 0 before the
                                    // listener is told.
                                    long position = 0;
                                    updateCurPlayTime(position);
                                    if (mVideoPlayListener != null) {
                                        mVideoPlayListener.onPlaybackEof(); // Play back the end
                                    }
                                }
                            });
                }

                @Override
                public void onPlaybackTimelinePosition(long position) {
                    m_handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    updateCurPlayTime(position);
                                    if (mVideoPlayListener != null) {
                                        mVideoPlayListener.onTimelinePosition(position);
                                    }
                                }
                            });
                }
            };

    public void seekTimeline(long position) {
        if (mPlayerContext != null) {
            mPlayerContext.seekTo(position, true);
        }
    }

    public long getCurrentPosition() {
        return mPlayerContext != null ? mPlayerContext.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayerContext != null ? mPlayerContext.getDuration() : 0;
    }

    /**
     * Compares the engine state code with 3; unlike the getters above it has no null guard, so it
     * needs a player context to be set.
     */
    public boolean isPlaying() {
        return mPlayerContext.getState() == 3;
    }

    /**
     * Seeks to time_in first and then plays the range time_in..time_out; it needs mPlayerContext
     * to be set.
     */
    public void playVideo(long time_in, long time_out) {
        seekTimeline(time_in);
        mPlayerContext.play(time_in, time_out);
    }

    /**
     * Plays the whole timeline from 0 to getDuration, which returns 0 when there is no player
     * context.
     */
    public void playVideo() {
        if (mTimeline == null) {
            Log.e(TAG, "mTimeline is null!");
            return;
        }
        playVideo(0, getDuration());
    }

    /**
     * Resumes from the current position to the end.
     */
    public void startPlay() {
        if (mTimeline == null) {
            return;
        }
        playVideo(getCurrentPosition(), getDuration());
    }

    public void setVideoPlayListener(HyVideoPlayListener videoPlayListener) {
        mVideoPlayListener = videoPlayListener;
    }

    /**
     * Seeks again to the position the player already reports.
     */
    public void seekCurrentTime() {
        long currentPosition = getCurrentPosition();
        seekTimeline(currentPosition);
    }

    /**
     * Needs the player context, timeline and window all present; the callback is registered before
     * the timeline is bound to the window.
     */
    public void connectTimelineWithLiveWindow() {
        if (mPlayerContext == null || mTimeline == null || mLiveWindow == null) {
            return;
        }
        mPlayerContext.setPlaybackCallBack(svPlaybackCallBack);
        mPlayerContext.bindTimeLineToSvPlayerWindow(mLiveWindow, mTimeline);
    }

    /**
     * A fixed 375dp converted to pixels with the app context's density; setLivewindowRatio uses it
     * as the window height.
     */
    public int getLiveWindowHeight() {
        return DensityUtil.dip2px(ArkValue.gContext, 375);
    }

    public void setAutoPlay(boolean auth) {
        mAutoPlay = auth;
    }

    /**
     * Sizes the player layout for a ratio code and gives the crop view the same size. Code -1
     * follows the source resolution, 0 sets height = 9/16 width, 1 sets width = 9/16 height, 2
     * makes a square of the smaller side, 3 sets height = 3/4 width, and 4 sets width = 3/4
     * height; other codes keep the current params. Example: code 0 with width 1080 gives 1080x607.
     */
    protected void setLiveWindowLayoutParam(int ratio, int height, int width) {
        ViewGroup.LayoutParams layoutParams = mPlayerLayout.getLayoutParams();
        switch (ratio) {
            case -1: // free ratio
                SvVideoResolution sourceRes = TimelineData.instance().getVideoResolution();
                if (sourceRes != null) {

                    // Landscape sources keep the full width and portrait sources the full height.
                    // Example: a 1920x1080 source at width 1080 gives height 607, and a 1080x1920
                    // source at height 1125 gives width 632. A null resolution leaves the params
                    // untouched.
                    float ratio1 = sourceRes.width/(float)sourceRes.height;
                    L.info(TAG, "setLiveWindowRatio freeRatio=" + ratio1);
                    if (ratio1 > 1.0f) {
                        layoutParams.width = width;
                        layoutParams.height = width * sourceRes.height / sourceRes.width;
                    } else if (ratio1 < 1.0f) {
                        layoutParams.width = sourceRes.width * height / sourceRes.height;
                        layoutParams.height = height;
                    } else if (ratio1 == 1.0f) {
                        layoutParams.width = width;
                        layoutParams.height = width;
                        if (height < width){
                            layoutParams.width = height;
                            layoutParams.height = height;
                        }
                    }

                }
                break;
            case 2: // 1:1
                layoutParams.width = width;
                layoutParams.height = width;
                if (height < width) {
                    layoutParams.width = height;
                    layoutParams.height = height;
                }
                break;
            case 1: // 9:16
                layoutParams.width = (int) (9.0 / 16 * height);
                layoutParams.height = height;
                break;
            case 0: // 16:9
                layoutParams.width = width;
                layoutParams.height = (int) (9.0 / 16 * width);
                break;
            case 3:
                layoutParams.width = width;
                layoutParams.height = (int) (3.0 / 4 * width);
                break;
            case 4:
                layoutParams.width = (int) (3.0 / 4 * height);
                layoutParams.height = height;
                break;
            default:
                break;
        }
        L.info(TAG ,"setLiveWindowRatio 原始,width:" + mPlayerLayout.getWidth() + ",Heihgt:" + mPlayerLayout.getHeight());
        // The crop view takes the player's final size before both params are applied.
        ViewGroup.LayoutParams mVideoCropViewLayoutParams = mVideoCropView.getLayoutParams();
        mVideoCropViewLayoutParams.width = layoutParams.width;
        mVideoCropViewLayoutParams.height = layoutParams.height;
        mPlayerLayout.setLayoutParams(layoutParams);
        mVideoCropView.setLayoutParams(mVideoCropViewLayoutParams);
    }

    /** Sizes the player window for the ratio; screens that place their window otherwise override it. */
    protected void setLiveWindowRatio(int ratio, int height) {
        setLiveWindowLayoutParam(ratio, height, UiUtil.getScreenSize().x);
    }

    /**
     * Takes the first clip's source size, swapping width and height when its rotation is not a
     * multiple of 180, and maps it to a ratio code with Util.getAspectRatio. It then sizes the
     * window at getLiveWindowHeight and binds the timeline. Example: a 1920x1080 clip rotated 90
     * is treated as 1080x1920.
     */
    protected void setLivewindowRatio() {
        if (mTimeline == null) {
            Log.e(TAG, "mTimeline is null!");
            return;
        }
        SvVideoClip videoClip = HyTimelineUtil.getVideoClip(mTimeline, 0);
        if (videoClip == null) {
            return;
        }
        int width, height;
        if (videoClip.getSrcRotation() % 180 == 0) {
            width = videoClip.getSrcWidth();
            height = videoClip.getSrcHeight();
        } else {
            width = videoClip.getSrcHeight();
            height = videoClip.getSrcWidth();
        }
        int ratio = Util.getAspectRatio(width, height);
        int screenWidth = UiUtil.getScreenSize().x;
        L.info(TAG, "setLivewindowRatio mTimeline.getWidth():%d,mTimeline.getHeight():%s, " +
                        "ratio:%s", width, height, ratio);
        setLiveWindowRatio(ratio, getLiveWindowHeight());
        connectTimelineWithLiveWindow();

    }

    /**
     * Does nothing when there is no player context.
     */
    public void stopEngine() {
        if (mPlayerContext != null) {
            mPlayerContext.stop(null);
        }
    }
}
