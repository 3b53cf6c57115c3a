/*
 * Hosts an SvPlayerWindow in a fragment and drives playback of an SvTimeline through a
 * PlayerContext. onCreateView inflates the subclass layout, looks up the player container and
 * window by subclass ids, and calls initView. onViewCreated then calls initData and notifies the
 * load listener; both steps are skipped when ArkValue.gContext is unset. Callers hand over the
 * timeline and player with setTimeline, after which setLivewindowRatio sizes the container and
 * binds the timeline to the window. Playback, position and seek callbacks are posted to a
 * main-looper Handler before they reach updateCurPlayTime and the HyVideoPlayListener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.monitor.RenderReporter;
import com.duowan.live.anchor.uploadvideo.monitor.SeekToReporter;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.common.framework.BaseFragment;
import com.duowan.live.one.util.UiUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvPlaybackCallBack;
import com.dallevex.svkit.edit.SvPlayerContextRenderCallBack;
import com.dallevex.svkit.edit.SvPlayerWindow;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvTimelineVideoSticker;
import com.dallevex.svkit.edit.SvVideoResolution;

import java.util.List;

public abstract class BaseVideoFragment extends BaseFragment implements SvPlaybackCallBack,
        SvPlayerContextRenderCallBack {

    private final String TAG = "BaseVideoFragment";

    /**
     * Root view from onCreateView; it stays null when the global context check fails.
     */
    protected View mView;

    protected boolean mAutoPlay = true;

    /*播放器context*/

    protected PlayerContext mPlayerContext;

    /*timeline*/
    protected SvTimeline mTimeline;

    /*播放器layout*/
    protected SvPlayerWindow mLiveWindow;

    /**
     * Container whose layout params setLiveWindowLayoutParam rewrites to match the chosen aspect
     * ratio.
     */
    protected RelativeLayout mPlayerLayout;

    /**
     * Notified on each onViewCreated, after initData; cleared by clearLister.
     */
    private OnFragmentLoadFinishedListener mFragmentLoadFinishedListener;

    /**
     * Receives playback events on the main thread; clearLister and onDestroy set it to null, so
     * later posts skip it.
     */
    protected HyVideoPlayListener mVideoPlayListener;

    /**
     * Bound to the main looper, so runnables posted here touch views and listeners on the UI
     * thread; onDestroy drops anything still queued.
     */
    protected Handler m_handler = new Handler(Looper.getMainLooper());

    /**
     * Empty here; view setup happens in onCreateView and data setup in onViewCreated.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Without the global context a bare View is returned, so mView, mPlayerLayout and
        // mLiveWindow stay null and initView never runs.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            return new View(getActivity());
        }

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = layoutInflater.inflate(getLayoutViewId(), viewGroup, false);

        mPlayerLayout = (RelativeLayout) mView.findViewById(getPlayerViewId());
        mLiveWindow = mView.findViewById(getSurfaceViewId());

        // Runs after both lookups, so the subclass can already use mPlayerLayout and mLiveWindow.
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mirrors the check in onCreateView, so initData and the load listener don't run on the
        // bare placeholder view.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            return;
        }
        initData();
        // Fired only after initData, so the listener sees a fragment whose data is already set up.
        if (mFragmentLoadFinishedListener != null) {
            mFragmentLoadFinishedListener.onLoadFinished();
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutViewId();

    protected abstract int getPlayerViewId();

    protected abstract int getSurfaceViewId();

    /**
     * Called on the main thread with each position from onPlaybackTimelinePosition, before the
     * play listener hears of it.
     */
    protected abstract void updateCurPlayTime(long l);

    /**
     * Drops only the two listeners; the callbacks registered on mPlayerContext stay in place.
     */
    public void clearLister() {
        mFragmentLoadFinishedListener = null;
        mVideoPlayListener = null;
    }

    public void connectTimelineWithLiveWindow() {
        // Does nothing until setTimeline has supplied both objects and onCreateView has found the
        // window.
        if (mPlayerContext == null || mTimeline == null || mLiveWindow == null) {
            return;
        }

        // This fragment receives both playback and seek events and relays them through m_handler.
        mPlayerContext.setPlaybackCallBack(this);
        mPlayerContext.setSeekCallBack(this);

        mPlayerContext.bindTimeLineToSvPlayerWindow(mLiveWindow, mTimeline);
    }

    /**
     * Returns 0 without a player, so startPlay then compares 0 with a duration of 0 and plays
     * nothing.
     */
    public long getCurrentPosition() {
        if (mPlayerContext != null) {
            return mPlayerContext.getCurrentPosition();
        }
        return 0l;
    }

    public long getDuration() {
        if (mPlayerContext != null) {
            return mPlayerContext.getDuration();
        }
        return 0l;
    }

    public SvPlayerWindow getLiveWindow() {
        return mLiveWindow;
    }

    /**
     * 获取视频窗口的高度
     */
    public int getLiveWindowHeight() {
        // A fixed 310 dp converted to pixels, e.g. 930 px at density 3; setLiveWindowRatio
        // subtracts it from the screen height as a margin.
        return DensityUtil.dip2px(ArkValue.gContext, 310f);
    }

    /**
     * Compares the player state code with the playing value; mPlayerContext must already be set.
     */
    public boolean isPlaying() {
        // 3 为播放中状态
        return mPlayerContext.getState() == 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoPlayListener = null ;
        // Detaching the callbacks and clearing the handler keeps events that arrive or are queued
        // after destruction from reaching the listener or views.
        if (mPlayerContext != null) {
            mPlayerContext.setPlaybackCallBack(null);
            mPlayerContext.setSeekCallBack(null);
        }
        m_handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPlaybackEOF() {
        // Posted so that the listener runs on the main thread, whatever thread the player calls
        // from.
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayListener != null) {
                    mVideoPlayListener.onPlaybackEof();
                }
            }
        });
    }

    @Override
    public void onPlaybackStopped() {
        L.info(TAG, "onPlaybackStopped");
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayListener != null) {
                    mVideoPlayListener.onPlaybackStopped();
                }
            }
        });
    }

    /**
     * Preload completion triggers no action.
     */
    @Override
    public void onPlaybackPreloadingCompletion() {

    }

    @Override
    public void onPlaybackTimelinePosition(final long l) {
        // l is final so the runnable can capture it; the subclass view update runs before the
        // listener.
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                updateCurPlayTime(l);
                if (mVideoPlayListener != null) {
                    mVideoPlayListener.onTimelinePosition(l);
                }
            }
        });
    }

    @Override
    public void onRender(long l, long l1) {
        // Only the second argument is passed to the render reporter.
        RenderReporter.getInstance().reportRenderTime(l1);
    }

    @Override
    public void onSeek(final long l, long l1) {
        // The sticker count at the seek target goes with the report and is 0 when there is no
        // timeline or the lookup returns null; e.g. two stickers covering position l give 2.
        int trackInfoListSize = 0;
        if (mTimeline != null) {
            List<SvTimelineVideoSticker> svTimelineVideoStickerList = mTimeline.getVideoStickerByTimelinePosition(l);
            trackInfoListSize = (svTimelineVideoStickerList != null) ? svTimelineVideoStickerList.size() : 0;
        }
        // Reported on the calling thread, before the UI work below is posted.
        SeekToReporter.getInstance().reportSeekTo(l1, trackInfoListSize);

        m_handler.post(new Runnable() {
            @Override
            public void run() {
                // seekFinish runs before the listener, so subclass state is updated first.
                seekFinish(l);
                if (mVideoPlayListener != null) {
                    mVideoPlayListener.onSeekFinished(l);
                }
            }
        });
    }

    /**
     * Hook for subclasses, called on the main thread after each seek; it does nothing by default.
     */
    protected void seekFinish(long l) {

    }

    public void playVideo(long start, long end) {
        // Seeks to start first, then plays the range from start to end.
        seekTimeline(start);
        mPlayerContext.play(start, end);
    }

    public void seekCurrentTime() {
        // Seeks to the position the player already reports, or to 0 when there is no player.
        seekTimeline(getCurrentPosition());
    }

    public void seekTimeline(long timeline) {
        if (mPlayerContext != null) {
            mPlayerContext.seekTo(timeline, true);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Fragment加载完成后监听
     */
    public void setFragmentLoadFinisedListener(OnFragmentLoadFinishedListener l) {
        mFragmentLoadFinishedListener = l;
    }

    /**
     * type picks the shape. 0 (16:9) and 3 (4:3) fit the width, 1 (9:16) and 4 (3:4) fit the
     * height, 2 is a square of the smaller side, and -1 follows the timeline resolution; other
     * values keep the current size. Fractions are truncated: width 1080 with type 0 gives height
     * 607, and height 1000 with type 1 gives width 562.
     */
    protected void setLiveWindowLayoutParam(int type, int height, int width) {
        ViewGroup.LayoutParams viewLayout = mPlayerLayout.getLayoutParams();
        switch (type) {
            case 0: //16:9
                viewLayout.width = width;
                viewLayout.height = (int) (width * 9.0 / 16);
                break;
            case 1: //9:16
                viewLayout.width = (int) (height * 9.0 / 16);
                viewLayout.height = height;
                break;
            case 3: //4:3
                viewLayout.width = width;
                viewLayout.height = (int) (width * 3.0 / 4);
                break;
            case 4: //3:4
                viewLayout.width = (int) (height * 3.0 / 4);
                viewLayout.height = height;
                break;
            case -1: //原始比例
                SvVideoResolution svVideoResolution = TimelineData.instance().getVideoResolution();
                if (svVideoResolution != null) {
                    // The float ratio only classifies the shape; the sizes below use integer math,
                    // e.g. 1920x1080 with width 1080 gives height 1080*1080/1920 = 607.
                    float freeRatio = (float) svVideoResolution.width / (float) svVideoResolution.height;
                    L.info(TAG, "setLiveWindowRatio freeRatio=" + freeRatio);
                    if (freeRatio > 1) {
                        //横屏
                        viewLayout.width = width;
                        viewLayout.height = width * svVideoResolution.height / svVideoResolution.width;
                    } else if (freeRatio < 1) {
                        //竖屏
                        viewLayout.width = svVideoResolution.width * height / svVideoResolution.height;
                        viewLayout.height = height;
                    } else if (freeRatio == 1) {
                        //正方形
                        viewLayout.width = width;
                        viewLayout.height = width;
                        // A square video takes the smaller of width and height so it fits both
                        // ways.
                        if (height < width) {
                            viewLayout.width = height;
                            viewLayout.height = height;
                        }
                    }
                }

                break;
            case 2:     //1:1屏幕长宽较小值
                viewLayout.width = width;
                viewLayout.height = width;
                if (height < width) {
                    viewLayout.width = height;
                    viewLayout.height = height;
                }
                break;
            default:
                break;

        }
        // Logs the size measured before the new params take effect.
        L.info(TAG, "setLiveWindowRatio 原始,width:" + mPlayerLayout.getWidth() + ",Heihgt:" + mPlayerLayout.getHeight());
        // Params are applied even when no case changed them, e.g. for an unknown type or a null
        // resolution.
        mPlayerLayout.setLayoutParams(viewLayout);
    }

    /*设置播放窗口比例大小*/
    public void setLiveWindowRatio(int ratio) {
        // Uses the fixed window height as the margin taken off the screen height.
        setLiveWindowRatio(ratio, getLiveWindowHeight());
    }

    protected void setLiveWindowRatio(int ratio, int margin) {
        int width = UiUtil.getScreenSize().x;
        // Available height is the screen height less the margin, e.g. 2340 - 930 = 1410 px; the
        // width is the full screen width.
        int height = ScreenUtils.getScreenHeight(ArkValue.gContext) - margin;
        setLiveWindowLayoutParam(ratio, height, width);
    }

    protected void setLivewindowRatio() {
        Bundle bundle = getArguments();
        int margin = getLiveWindowHeight();
        int ratio = 0;
        if (bundle != null) {
            // The ratio type comes from the fragment arguments under "ratio" and defaults to 0
            // (16:9).
            ratio = bundle.getInt("ratio", 0);
        }
        // Without a timeline, neither sizing nor binding happens, so setTimeline must be called
        // first.
        if (mTimeline == null) {
            Log.e(TAG, "mTimeline is null!");
            return;
        }
        setLiveWindowRatio(ratio, margin);
        connectTimelineWithLiveWindow();
    }

    /**
     * 设置timeline，获取sv 播放器的PlayerContext
     */
    public void setTimeline(SvTimeline timeline, PlayerContext playerContext) {
        // Only stores the pair; nothing is bound until connectTimelineWithLiveWindow or
        // setLivewindowRatio runs.
        mTimeline = timeline;
        mPlayerContext = playerContext;
    }

    public void setVideoPlayListener(HyVideoPlayListener l) {
        mVideoPlayListener = l;
    }

    public void startPlay() {
        if (mTimeline == null) {
            return;
        }
        long start = getCurrentPosition();
        long end = getDuration();
        // At or past the end nothing plays; playVideo() restarts from 0 instead.
        if (start < end) {
            playVideo(start, end);
        }
    }

    public void stopEngine() {
        if(mPlayerContext != null){
            mPlayerContext.stop(null);
        }
    }

    public void playVideo() {
        if (mTimeline == null) {
            Log.e(TAG, "mTimeline is null!");
            return;
        }
        // Plays the whole timeline, from 0 to its duration.
        playVideo(0l, getDuration());
    }
}
