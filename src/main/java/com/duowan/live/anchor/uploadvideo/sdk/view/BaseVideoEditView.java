/*
 * Base panel for video-edit features, built on a FrameLayout. It slides itself in and out through
 * ViewComnUtil animations, tracking visibility in the showing flag rather than with setVisibility.
 * It hosts a TrackFrameView that it looks up lazily from its layout, and it drives playback
 * through the HyVideoFragment given to bindTimeline. Track events come back through a callback
 * that holds the panel only weakly and forwards them to the BaseVideoListener. bindTimeline and
 * setEditType should come before setTracks, since setTracksWithLimits passes the timeline and edit
 * type to the track view.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.ArkUtils;
import com.duowan.live.anchor.uploadvideo.event.Constant;
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackFrameView;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.BaseVideoListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.video.HyVideoFragment;
import com.duowan.live.anchor.uploadvideo.util.ViewComnUtil;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvTimeline;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BaseVideoEditView extends FrameLayout {
    /**
     * 40 dp converted to pixels for the current screen.
     */
    protected int defaultTrackHeight = SystemUI.dip2px(40.0F);

    protected BaseVideoListener listener;
    protected TrackFrameView trackFrameView;
    protected PlayerContext playerContext = HyPlayerContext.getPlayerContext();

    // 视图逻辑显示状态，比如出场动画开始，还没执行到 setVisibility(true) 就显示了；退场动画开始还没setVisibility(false) 就影藏了。
    boolean showing;
    /**
     * The slide animation started last, kept so that a new show or hide can cancel it.
     */
    private ObjectAnimator animator;
    protected int editType;
    /**
     * Created with the view and attached to the track view the first time tracks are set.
     */
    private MyTrackFrameCallback trackFrameCallback = new MyTrackFrameCallback(this);
    protected SvTimeline timeline;
    protected HyVideoFragment videoFragment;

    public BaseVideoEditView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asks the listener to refresh its scale; hide calls this last.
     */
    private void notifyListenerClosed() {
        if (listener != null) {
            listener.onRefreshScale();
        }
    }

    /**
     * 动画显示当前布局，NOTICE：不可以 setVisibility
     */
    public void show2() {
        animateShow(this);
    }

    /**
     * 动画显示，不可以 setVisibility 指定的 view
     */
    protected void animateShow(View view) {
        // Marked as shown at once, before the slide finishes, so isShowing reflects the target
        // state during the animation.
        showing = true;
        Animator prevAnim = animator;
        animator = null;
        // A running slide is cancelled so an earlier hide cannot keep moving the view while it
        // slides in.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        animator = ViewComnUtil.slideIn(view);
    }

    public void notifyEditStarted() {
        if (listener != null) {
            listener.onLoading(true, false);
        }
    }

    public void pauseEngine() {
        // Stops the engine only while it is playing; with no bound fragment nothing happens.
        if (videoFragment != null && videoFragment.isPlaying()) {
            videoFragment.stopEngine();
        }
    }

    /**
     * 获取视频轨
     */
    public TrackFrameView getTrackFrameView() {
        return trackFrameView;
    }

    public int getTrackIndex(int type) {
        if (trackFrameView != null) {
            return trackFrameView.findTrackIndex(type);
        }
        // -1 means there is no track view yet, that is, setTracks has not run.
        return -1;
    }

    public TrackData getTrackData(int position) {
        if (trackFrameView != null) {
            return trackFrameView.getTrackData2(position);
        }

        return null;
    }

    /**
     * 不可以 setVisibility 当前 ViewGroup
     */
    public void hide() {
        // Order: the track view stores its tracks first, then the slide-out starts, the main-menu report is
        // sent, and finally the listener learns of the close.
        if (trackFrameView != null) {
            trackFrameView.saveAllTrackData();
        }

        animateHide(this);

        ArkUtils.send(new VideoEditInterface.ReportMainMenu());

        notifyListenerClosed();
    }

    protected void animateHide(View view) {
        showing = false;
        Animator prevAnim = animator;
        animator = null;
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        animator = ViewComnUtil.slideOut(view);
    }

    public void notifyEditStopped() {
        if (listener != null) {
            listener.onLoading(false, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the listener and the fragment so the detached panel no longer refers to them.
        listener = null;
        videoFragment = null;
        notifyEditStopped();
        super.onDetachedFromWindow();
    }

    public void setTracks(ArrayList tracks, long duration, boolean isSequence) {
        // Uses Constant.maxCount as the track limit and 200 as the minimum track time.
        setTracksWithLimits(tracks, duration, isSequence, Constant.maxCount, 200);
    }

    public void setTracksWithLimits(ArrayList tracks, long duration, boolean isSequence, int maxCount, int minDuration) {
        // The track view is looked up only once, so the layout must contain R.id.track_frame_view
        // by the first call; later calls reuse it and only reset the limits, edit type and tracks.
        if (trackFrameView == null) {
            trackFrameView = findViewById(R.id.track_frame_view);
            trackFrameView.setTrackFrameCallback(trackFrameCallback);
        }
        trackFrameView.setMaxTrackCount(maxCount);
        trackFrameView.setTrackMixTime(minDuration);
        trackFrameView.setEditType(editType);
        // timeline is whatever bindTimeline last set, or null if it was never called.
        trackFrameView.setTimelineWithDefaultScale(timeline, tracks, duration, isSequence);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Stores the panel's tracks in TimelineData under its edit type.
     */
    public void saveTrackData() {
        if (trackFrameView != null) {
            trackFrameView.saveAllTrackData();
        }
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setIsSeekTimeline(boolean isSeekTimeline) {
        // This setter and the similar ones below do nothing until setTracks has found the track
        // view.
        if (trackFrameView != null) {
            trackFrameView.setIsSeekTimeline(isSeekTimeline);
        }
    }

    public void setListener(BaseVideoListener listener) {
        this.listener = listener;
    }

    public void setMaxTrackCount(int maxCount) {
        if (trackFrameView != null) {
            trackFrameView.setMaxTrackCount(maxCount);
        }
    }

    public void setMinTrackTime(int time) {
        if (trackFrameView != null) {
            trackFrameView.setTrackMixTime(time);
        }
    }

    public void setRecord(boolean b) {
        if (trackFrameView != null) {
            trackFrameView.setRecord(b);
        }
    }

    public void clearTracks() {
        if (trackFrameView != null) {
            trackFrameView.refreshAllTracks();
        }
    }

    public void scrollToTime(int time) {
        if (trackFrameView != null) {
            trackFrameView.syncScrollPosition(time);
        }
    }

    protected void seekToCurrentTime() {
        if (videoFragment != null) {
            videoFragment.seekCurrentTime();
        }
    }

    protected void seekToTime(long targetTime) {
        if (videoFragment != null) {
            videoFragment.seekTimeline(targetTime);
        }
    }

    /**
     * Hook for subclasses, called when the track view reports a change in frame selection; does
     * nothing here.
     */
    protected void onTrackScrolled(int from, int to) {
        // nothing to do
    }

    public TrackData getTrackDataById(int trackIndex) {
        if (trackFrameView != null) {
            return trackFrameView.selectTrackData(trackIndex);
        }
        return null;
    }

    public void bindTimeline(SvTimeline timeline, HyVideoFragment videoFragment) {
        // Both are used later: the timeline by setTracksWithLimits, and the fragment by the seek
        // and pause methods.
        this.timeline = timeline;
        this.videoFragment = videoFragment;
    }

    /**
     * Forwards track view events to the panel's current listener, or to the panel itself, reaching
     * it through a WeakReference; once the panel is collected or its listener is null, events are
     * dropped.
     */
    private static class MyTrackFrameCallback implements TrackFrameView.TrackFrameCallback {
        private WeakReference viewRef;

        public MyTrackFrameCallback(BaseVideoEditView view) {
            this.viewRef = new WeakReference(view);
        }

        private BaseVideoListener getListener() {
            if (viewRef == null) {
                return null;
            }
            BaseVideoEditView editView = (BaseVideoEditView) viewRef.get();
            if (editView == null) {
                return null;
            }
            // The listener is read at each event, so a later setListener, or the clearing on
            // detach, takes effect at once.
            return editView.listener;
        }

        @Override
        public void onOverlapWarning() {
            // An overlap warning is reported to the listener as onActionStart.
            BaseVideoListener videoListener = getListener();
            if (videoListener != null) {
                videoListener.onActionStart();
            }
        }

        @Override
        public void onTimelineScrolled(int position) {
            BaseVideoListener videoListener = getListener();
            if (videoListener != null) {
                // The scroll position in pixels is passed on for the listener to seek by.
                videoListener.onSeekByPixel(position);
            }
        }

        @Override
        public void onScaleChanged(double value, boolean isStart) {
            BaseVideoListener videoListener = getListener();
            if (videoListener != null) {
                videoListener.onScaleChanged(value, isStart);
            }
        }

        @Override
        public void onFrameSelected(int fromIndex, int toIndex) {
            if (viewRef == null) {
                return;
            }
            BaseVideoEditView editView = (BaseVideoEditView) viewRef.get();
            if (editView != null) {
                editView.onTrackScrolled(fromIndex, toIndex);
            }
        }

        @Override
        public void onRulerTouched() {
            BaseVideoEditView editView = (BaseVideoEditView) viewRef.get();
            if (editView != null) {
                // Touching the ruler pauses playback on the panel's fragment.
                editView.pauseEngine();
            }
        }

        @Override
        public void onTrackUpdated(TrackData data, int value, boolean isEndTrack) {
            BaseVideoListener videoListener = getListener();
            if (videoListener != null) {
                videoListener.onClipTrackData(data, value, isEndTrack);
            }
        }

        @Override
        public void onSelectionChanged(TrackData data) {
            BaseVideoListener videoListener = getListener();
            if (videoListener != null) {
                videoListener.onTrackSelected(data);
            }
        }
    }
}
