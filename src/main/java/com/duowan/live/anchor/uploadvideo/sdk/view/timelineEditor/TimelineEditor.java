/*
 * Builds a timeline editing panel that keeps several views in step: a strip of clip thumbnails, a
 * time ruler, a stack of thin coloured track bars, and a reorderable clip list used in adjust
 * mode. setData must run first, because it stores the scale and screen width and then wires the
 * strip, the ruler and the pinch gesture handler; most public methods dereference those views.
 * Scrolling is synced in both directions, and the isSeekTimeline flag marks which view started a
 * scroll so the two views do not echo each other. Shared state is the local copy of sequence
 * descriptors, the selected index curPosition, the current scale, and the TimelineData singleton,
 * which holds duration, timestamp and track data. Events leave through TimelineEditorCallback.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust.ItemTouchHelperCallback;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust.ItemTouchListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust.RecyclerViewNoBugLinearLayoutManager;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.videoPositonAdjust.VideoItemTouchAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackView;
import com.duowan.live.anchor.uploadvideo.zoom.VideoRulerView;
import com.duowan.live.anchor.uploadvideo.zoom.VideoScaleGestureHandler;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.nimo.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Inflates its layout in the constructor; the strip, ruler and gesture handler are only wired
 * later, in setData.
 */
public class TimelineEditor extends FrameLayout {

    private Context context;
    private final String TAG = "TimelineEditor";
    public VideoScaleGestureHandler gestureHandler;
    private ScrollView trackScroll;
    private LinearLayout trackContainer;
    public MultiThumbnailSequenceView thumbnailSequenceView;
    public VideoRulerView rulerView;

    /**
     * Scale that turns TimelineData durations and timestamps into pixels. It is set by setData,
     * refreshScale, refreshSequenceView and each pinch step.
     */
    private double pixelPerMillisecond;
    private int screenWidth;
    /**
     * True while the thumbnail strip is the scroll source. Only then are strip scrolls forwarded
     * to the callback and the ruler.
     */
    private boolean isSeekTimeline = true;

    /**
     * Local copy of the descriptors given to the thumbnail strip. Reorder swaps and deleteVideo
     * keep it in order, and its size bounds the curPosition checks.
     */
    private ArrayList sequenceDescs = new ArrayList<>();
    private ImageView addVideoButton;
    private View lineView;
    private TextView noticeView;

    private VideoItemTouchAdapter adjustAdapter;
    private RecyclerView adjustRecyclerView;

    /**
     * Index of the chosen clip, or -1 when none is chosen. Taps, long presses and selectPosition
     * set it, and leaving adjust mode resets it to -1.
     */
    private int curPosition = -1;
    /**
     * True from the first scale step of a pinch until onTimeChanged ends the pinch.
     */
    private boolean isUserScrolling = false;
    /**
     * Timestamp captured at the start of a pinch. Each scale step writes it back into TimelineData
     * so zooming does not move the current time.
     */
    private long lastTimeStamp = 0;

    private TimelineEditorCallback timelineEditorCallback;

    public interface TimelineEditorCallback{
        void onAddVideoClicked();
        void onSequenceSelected(int index);
        void onClipChosen(int index);
        void onScrolled(int scrollX);
        void onTimeChanged(double pixelPerSecond, boolean fromUser);
        void onTimelineUpdated();
        void onClipTrimmed(long firstTrim, long lastTrim, long targetDuration, boolean finished);
        void onRulerTouched();              // 编辑器触摸回调
        void onAdjustFinished();
    }

    /**
     * Total length is duration times scale, rounded half up. For example, duration 10000 at scale
     * 0.1 gives floor(1000.5) = 1000 px. Every child is cast to TrackView, so the container must
     * hold only TrackViews.
     */
    private void updateTrackScale(double pps){
        int totalLength = (int) Math.floor(TimelineData.instance().getVideoDuration() * pps + 0.5);
        int count = trackContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = trackContainer.getChildAt(i);
            TrackView tv = (TrackView) view;
            tv.setTotalLength(totalLength);
            tv.setPixelPerMillisecond(pps);
        }
    }

    /**
     * Passes the pixel scroll offset to each track as its current time, so the bars move with the
     * strip and the ruler.
     */
    private void scrollTracks(int scrollX){
        int count = trackContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = trackContainer.getChildAt(i);
            if (view instanceof TrackView){
                TrackView tv = (TrackView) view;
                tv.setCurrentTime(scrollX);
            }
        }
    }

    /**
     * Reuses the child at slot pos when one exists; otherwise it appends a new bar, 2dp high with
     * a 4dp bottom margin. The new bar copies the strip's start and end padding so both line up at
     * the same scroll offset. It then refreshes the bar's length, colour, scroll position and data
     * for this trackType, and makes the scroll container visible again.
     */
    private TrackView obtainTrackView(int trackType, int pos){
        trackScroll.setVisibility(VISIBLE);
        // 找不到，create之
        TrackView tv;
        if (pos < trackContainer.getChildCount()) {
            tv = (TrackView) trackContainer.getChildAt(pos);
        } else {
            tv = new TrackView(context);
            tv.setStartPadding(thumbnailSequenceView.getStartPadding());
            tv.setEndPadding(thumbnailSequenceView.getEndPadding());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(context, 2f));
            lp.bottomMargin = DensityUtil.dip2px(context, 4f);
            trackContainer.addView(tv, lp);
        }
        // Same rounding as updateTrackScale, using the current stored scale.
        tv.setTotalLength((int) Math.floor(TimelineData.instance().getVideoDuration() * pixelPerMillisecond + 0.5));
        // Colour for any type other than 1, 2 or 5; type 0 is one such type.
        int bgColor = Color.parseColor("#6268DD");
        if (trackType == 1) {
            bgColor = Color.parseColor("#4C9DEA");
        } else if (trackType == 2) {
            bgColor = Color.parseColor("#FF4C66");
        }else if (trackType == 5) {
            bgColor = Color.parseColor("#9364DE");
        }

        tv.setBgColor(bgColor);
        tv.setCurrentTime(thumbnailSequenceView.getScrollX());
        // Looks up the track data by the type key in TimelineData's SparseArray.
        tv.setOnlyShow(TimelineData.instance().getAllTrackData().get(trackType));
        tv.setVisibility(VISIBLE);
        return tv;
    }

    /**
     * Runs at most once: it returns when the strip already exists or the list is null. Start and
     * end padding are half the screen width, so at scroll offset 0 the strip's content begins
     * halfway across a full-width view.
     */
    private void initThumbnailSequence(ArrayList sequenceDescs){
        if(thumbnailSequenceView != null || sequenceDescs == null){
            return;
        }
        this.sequenceDescs.clear();
        this.sequenceDescs.addAll(sequenceDescs);
        thumbnailSequenceView = (MultiThumbnailSequenceView) findViewById(R.id.multiThumbnailSequenceView);
        int start = screenWidth/2;
        int padding5 = SystemUI.dp2px(5f);
        thumbnailSequenceView.setThumbnailAspectRatio(0.75f);
        thumbnailSequenceView.setPixelPerMillisecond(pixelPerMillisecond);
        thumbnailSequenceView.setStartPadding(start);
        thumbnailSequenceView.setEndPadding(start);
        thumbnailSequenceView.setTopPadding(padding5);
        thumbnailSequenceView.setBottomPadding(padding5);

        thumbnailSequenceView.setThumbnailSequenceDescArray(this.sequenceDescs);

        int cornerRadius = DensityUtil.dip2px(getContext(), 4f);
        int handleBackgroundColor = context.getResources().getColor(R.color.ve_color_19191c);

        int handlePadding = DensityUtil.dip2px(getContext(), 1f);
        thumbnailSequenceView.setCornerStyle(cornerRadius, handleBackgroundColor, handlePadding);
        thumbnailSequenceView.setIconResource(R.drawable.ve_icon_connect, false);
        thumbnailSequenceView.setShowSingleMode(false);
        thumbnailSequenceView.refresh();
        // Any touch on the strip makes it the scroll source again. Returning false lets the strip
        // still handle the touch itself.
        thumbnailSequenceView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSeekTimeline = true;
                return false;
            }
        });

        thumbnailSequenceView.setOnSequenceListener(new MultiThumbnailSequenceView.OnSequenceListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY) {
                // Tracks follow every scroll. The callback and the ruler follow only strip-driven
                // scrolls, because a ruler-driven scroll has already reported itself and moved the
                // strip.
                scrollTracks(scrollX);
                if(!isSeekTimeline){
                    return ;
                }
                if(timelineEditorCallback != null){
                    timelineEditorCallback.onScrolled(scrollX);
                }
                if (rulerView != null) {
                    rulerView.smoothScrollTo(scrollX, 0);
                }
            }

            @Override
            public void onHandleTapped(int index) {
                if(timelineEditorCallback != null){
                    timelineEditorCallback.onSequenceSelected(index);
                }
            }

            @Override
            public void onTrimChanged(long microStart, long microEnd, long offset, boolean finished) {
                if(timelineEditorCallback != null){
                    timelineEditorCallback.onClipTrimmed(microStart, microEnd, offset, finished);
                }
            }

            // A long press enters reorder mode, with the pressed clip passed to the adapter as the
            // current one.
            @Override
            public void onLongPress(int index) {
                curPosition = index;
                setAdjustMode(true);
            }

            // The callback receives the index even when it is -1; the highlight is applied only
            // for a real index.
            @Override
            public void onClick(int index) {
                curPosition = index;
                if(timelineEditorCallback != null){
                    timelineEditorCallback.onClipChosen(curPosition);
                }
                if(curPosition != -1){
                    selectPosition(true, curPosition);
                }
            }
        });
    }

    private void initAdjustList(){
        // Centres a row of 64dp items. The leftover width is the screen width minus 64dp per clip
        // minus 10dp, and half of it goes on each side. For example, at 3 px per dp, 1080 - 3*192
        // - 30 = 474, giving a margin of 237. When nothing is left over, the margin is 15dp.
        int spaceWidthh = SystemUI.dp2px((float) 64);
        int total = screenWidth -spaceWidthh*sequenceDescs.size() - SystemUI.dp2px(10f);
        int margin =
            total > 0 ? (int) (total * 0.5f) : SystemUI.dp2px(15f);

        // The list, adapter and drag helper are built once; later calls only recompute the
        // padding, since the clip count may have changed.
        if (adjustRecyclerView == null) {
            adjustRecyclerView = (RecyclerView) findViewById(R.id.rcv_adjust);
            ((SimpleItemAnimator) adjustRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            adjustRecyclerView.setPadding(margin, 0, margin, 0);

            adjustAdapter = new VideoItemTouchAdapter();
            adjustAdapter.setItemTouchListener(new ItemTouchListener() {
                @Override
                public void onItemSelected(int position) {

                }

                @Override
                public void onItemMoved(int fromPos, int toPos, boolean finished) {
                    // Each move step swaps the two entries, so the local copy follows the new
                    // order during the drag. A finished event leaves adjust mode, but only when a
                    // callback is set.
                    if(!finished && fromPos != -1 && toPos != -1){
                        Collections.swap(sequenceDescs, fromPos, toPos);
                    }
                    if(timelineEditorCallback != null &&  finished){
                        setAdjustMode(false);
                        timelineEditorCallback.onAdjustFinished();
                    }
                }

                @Override
                public void onItemSwiped(int position) {
                }
            });
            adjustRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            adjustRecyclerView.setAdapter(adjustAdapter);
            // ItemTouchHelper, driven by a callback built on the adapter, supplies the
            // drag-to-reorder gesture.
            ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(adjustAdapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(adjustRecyclerView);
        }else{
            adjustRecyclerView.setPadding(margin, 0, margin, 0);
        }
    }

    private void initRuler() {
        // The ruler gets the same half-screen padding as the strip, so one scrollX lines up both
        // views.
        int start = screenWidth / 2;
        if (rulerView == null) {
            rulerView = findViewById(R.id.video_ruler_view);
            rulerView.setPadding(start, 0, start, 0);

            rulerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Reports only ACTION_DOWN, once per gesture. Returning false leaves the
                    // ruler's own scrolling intact.
                    if (MotionEvent.ACTION_DOWN == event.getAction() && timelineEditorCallback != null) {
                        timelineEditorCallback.onRulerTouched();
                    }
                    return false;
                }
            });

            rulerView.setOnScrollChangeListener(new VideoRulerView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int scrollX) {
                    // Marks the ruler as the source before moving the strip. The strip's
                    // onScrolled then moves the tracks but does not report back to the ruler or
                    // the callback; the callback is called here instead.
                    isSeekTimeline = false;
                    thumbnailSequenceView.smoothScrollTo(scrollX, 0);
                    scrollTracks(scrollX);
                    if (timelineEditorCallback != null) {
                        timelineEditorCallback.onScrolled(scrollX);
                    }
                }
            });
        }
        // Runs on every call, not only the first, so a repeated setData re-initialises and
        // re-positions the ruler.
        rulerView.scheduleInit();
        // initScroll
        int scrollX = (int) (TimelineData.instance().getTimeStamp() * pixelPerMillisecond + 0.5);
        rulerView.scrollTo(scrollX, 0);
    }


    /**
     * Inflates the layout into this FrameLayout and binds the views that exist from construction
     * on. The finish icon slides the editor away.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.ve_timeline_editor, this);
        trackContainer = (LinearLayout) findViewById(R.id.ll_track);
        noticeView = findViewById(R.id.video_notice);

        trackScroll = findViewById(R.id.scroll_track);
        lineView = findViewById(R.id.view_line);

        addVideoButton = findViewById(R.id.iv_add_video);
        addVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TimelineEditor.this.timelineEditorCallback != null){
                    TimelineEditor.this.timelineEditorCallback.onAddVideoClicked();
                }
            }
        });

        findViewById(R.id.video_finish_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               hideWithAnimation();
            }
        });
    }

    public TimelineEditor(@NonNull Context context) {
        this(context, null);
    }

    public TimelineEditor(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * When TimelineData's scale differs from the stored one, it pushes the new scale to the ruler,
     * the strip and the tracks, then reports onTimeChanged with fromUser false and
     * onTimelineUpdated. When the scale is unchanged, it only reports onTimeChanged.
     */
    public void refreshScale(){
        if(pixelPerMillisecond != TimelineData.instance().getPixelPerMicrosecond()){
            pixelPerMillisecond = TimelineData.instance().getPixelPerMicrosecond();
            if(rulerView != null) {
                rulerView.setPixelPerMillisecond(pixelPerMillisecond);
                rulerView.scheduleInit();
            }
            if(thumbnailSequenceView != null) {
                thumbnailSequenceView.zoomTo(pixelPerMillisecond);
            }
            if(trackContainer != null){
                updateTrackScale(pixelPerMillisecond);
            }
            if(timelineEditorCallback != null){
                timelineEditorCallback.onTimeChanged(pixelPerMillisecond, false);
                timelineEditorCallback.onTimelineUpdated();
            }
        }else {
            if (timelineEditorCallback != null){
                timelineEditorCallback.onTimeChanged(pixelPerMillisecond, false);
            }
        }
    }

    /**
     * Hides the scroll container first; obtainTrackView shows it again if any track type is
     * present. Present types take consecutive slots in the fixed order 2, 1, 0, 5, and ind ends as
     * the last used slot, or -1 for none.
     */
    public void refreshTracks(){

        trackScroll.setVisibility(GONE);
        int ind = -1;
        SparseArray<ArrayList<TrackData>> trackDataArray = TimelineData.instance().getAllTrackData();
        if(trackDataArray.get(2) != null){
            ind ++;
            obtainTrackView(2, ind);
        }
        if(trackDataArray.get(1) != null){
            ind ++;
            obtainTrackView(1, ind);
        }
        if(trackDataArray.get(0) != null){
            ind ++;
            obtainTrackView(0, ind);
        }
        if(trackDataArray.get(5) != null){
            ind ++;
            obtainTrackView(5, ind);
        }
        // Hides surplus bars. For example, with 3 children and only types 2 and 0 present, ind is
        // 1, so child 2 is hidden.
        if(ind < trackContainer.getChildCount() -1) {
            for (int i = ind + 1; i < trackContainer.getChildCount(); i++) {
                trackContainer.getChildAt(i).setVisibility(GONE);
            }
        }
        // Tracks stay hidden while the reorder list is on screen.
        if (adjustRecyclerView != null && adjustRecyclerView.isShown()) {
            trackScroll.setVisibility(GONE);
        }
    }

    /**
     * Rejects calls made before setData, when the strip is still null, and null or empty lists,
     * logging the size. With hasClip true, the current selection is cleared first. The method then
     * reloads the scale from TimelineData and refreshes the strip, the gesture handler, the ruler
     * and the tracks.
     */
    public void refreshSequenceView(boolean hasClip,ArrayList sequenceDescs){
        if (thumbnailSequenceView == null || sequenceDescs == null || sequenceDescs.isEmpty()) {
            L.error("TimelineEditor_refreshSequenceView", "size = " + (sequenceDescs != null ? sequenceDescs.size() : 0));
            return;
        }
        if(hasClip){
            selectPosition(false, -1);
        }
        this.sequenceDescs.clear();
        this.sequenceDescs.addAll(sequenceDescs);
        pixelPerMillisecond = TimelineData.instance().getPixelPerMicrosecond();
        thumbnailSequenceView.setPixelPerMillisecond(TimelineData.instance().getPixelPerMicrosecond());
        thumbnailSequenceView.setThumbnailSequenceDescArray(this.sequenceDescs);
        thumbnailSequenceView.refresh();
        if (gestureHandler != null) {
            gestureHandler.reloadTimeline();
        }
        if (rulerView != null) {
            rulerView.scheduleInit();
        }
        if(trackContainer != null) {
            updateTrackScale(pixelPerMillisecond);
        }
    }

    // 结果是在选中的位置设置选中
    public void replaceVideo(ArrayList clips){
        // The selected index must be valid in both the new list and the current copy. The view is
        // refreshed without clearing the selection, and the same index is highlighted again.
        // Otherwise the sizes and index are sent to the crash report API and logged.
        if(curPosition >= 0 && curPosition < clips.size() && curPosition < sequenceDescs.size()){
            refreshSequenceView(false, clips);
            selectPosition(true,curPosition);
        }else{
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class)
                        .postCatchedException(new Throwable("replaceVideo error size = " + clips.size() + ",cloneSize = " + sequenceDescs.size()));
            }
            L.error("TimelineEditor_replaceVideo", "size = " + clips.size() + ",cloneSize = " + sequenceDescs.size() + ",mCurPosition:" + curPosition);
        }
    }

    /**
     * Stores the index, highlights it in the strip, hides the add button while something is
     * selected, and rescales the tracks.
     */
    public void selectPosition(boolean hasSelected, int curPosition){
        this.curPosition = curPosition;
        thumbnailSequenceView.setSelectedIndex(hasSelected, curPosition);
        addVideoButton.setVisibility(hasSelected ? GONE : VISIBLE);
        updateTrackScale(pixelPerMillisecond);
    }

    /**
     * The text is set even when hiding the notice.
     */
    public void showNotice(boolean show, String text) {
        L.debug(TAG, "showNotice show:%s,text %s", show, text);
        noticeView.setText(text);
        noticeView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Turning adjust mode on builds the list, loads clip info with curPosition, hides the strip,
     * tracks, line and add button, shows a tip and locks ruler scrolling. Turning it off reverses
     * this, empties the adapter and resets curPosition.
     */
    public synchronized void setAdjustMode(boolean showAdjust) {
        if (showAdjust) {
            initAdjustList();
            adjustAdapter.setClips(TimelineData.instance().getClipInfoData(), curPosition);
            lineView.setVisibility(GONE);
            addVideoButton.setVisibility(GONE);
            trackScroll.setVisibility(GONE);
            thumbnailSequenceView.setVisibility(GONE);
            adjustRecyclerView.setVisibility(VISIBLE);
            showNotice(true, getResources().getString(R.string.ve_video_position_change_tip));
            rulerView.setMIsForbitScroll(true);
        } else {
            // isShown also requires every ancestor to be visible, so turning adjust mode off is a
            // no-op when the list was never built or is not on screen.
            if (adjustRecyclerView == null || !adjustRecyclerView.isShown()) {
                return ;
            }
            curPosition = -1;
            showNotice(false, getResources().getString(R.string.ve_video_position_change_tip));
            adjustAdapter.setClips(new ArrayList<>(), -1);
            adjustRecyclerView.setVisibility(GONE);
            lineView.setVisibility(VISIBLE);
            addVideoButton.setVisibility(VISIBLE);
            trackScroll.setVisibility(VISIBLE);
            thumbnailSequenceView.setVisibility(VISIBLE);
            rulerView.setMIsForbitScroll(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the handler lets initGestureHandler attach a new one on the next setData.
        if (gestureHandler != null) {
            gestureHandler.detach();
            gestureHandler = null;
        }
    }

    /**
     * 拦截滑动事件，往下继续派发
     *
     * @param ev MotionEvent
     * @return true 拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The gesture handler sees each event first. When it claims one, the editor takes the
        // gesture away from its children, and later events arrive at onTouchEvent.
        if (gestureHandler != null) {
            return gestureHandler.interceptTouch(ev) || super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a handler exists, touches reaching the editor go only to it, and its result is
        // returned.
        if (gestureHandler != null) {
            return gestureHandler.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }


    public void addVideo(ArrayList clips){
        // An empty list is sent to the crash report API and logged, and the view is not refreshed.
        if (clips.size() < 1) {
            //crash for  clips is empty
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class)
                        .postCatchedException(new Throwable("addVideo sequenceDescs error"));
            }
            L.error("TimelineEditor_addVideo", "sequenceDescs is empty");
            return;
        }
        refreshSequenceView(false,clips);
    }


    /**
     * Removes the selected entry from the local copy only. If entries remain, the first one
     * becomes selected and is reported through onClipChosen. Otherwise the highlight is cleared.
     * An out-of-range index is reported and logged.
     */
    public void deleteVideo(){

        if(curPosition >= 0 && curPosition < sequenceDescs.size()) {
            sequenceDescs.remove(curPosition);
            if (sequenceDescs.size() > 0) {
                curPosition = 0;
                timelineEditorCallback.onClipChosen(curPosition);
                selectPosition(true, curPosition);
            } else {
                selectPosition(false, curPosition);
            }
        }else{
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class)
                        .postCatchedException(new Throwable("deleteVideo error,mCurPosition = " + curPosition + ",cloneSize = " + sequenceDescs.size()));
            }
            L.error("TimelineEditor_deleteVideo", "cloneSize = " + sequenceDescs.size());
        }
    }

    /**
     * Leaves adjust mode while the editor is still shown, then slides it down over 300 ms by the
     * parent's height minus its top, which lands it at the parent's bottom edge; for example,
     * parent 2000 and top 1400 give 600 px. At the end of the animation the editor is set to GONE.
     */
    public void hideWithAnimation() {
        setAdjustMode(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(TimelineEditor.this, "translationY", 0, ((ViewGroup) getParent()).getHeight() - getTop())
                .setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    public void setIsSeekTimeline(boolean seekTimeline) {
        isSeekTimeline = seekTimeline;
    }

    public void setTimelineEditorCallback(TimelineEditorCallback callback){
        this.timelineEditorCallback = callback;
    }

    /**
     * The order matters. The scale and screen width are stored before the strip and the ruler read
     * them, and the gesture handler comes last because it attaches to rulerView. On repeat calls
     * the strip and handler are kept as they are, and only the ruler is re-positioned.
     */
    public void setData(ArrayList sequenceDescs, double pixelPerMillisecond){
        this.pixelPerMillisecond = pixelPerMillisecond;
        screenWidth = ScreenUtils.getScreenWidth(context);
        initThumbnailSequence(sequenceDescs);
        initRuler();
        initGestureHandler();
    }

    /**
     * 初始化时间轴捏合，拖动手势功能。
     */
    public void initGestureHandler() {
        // Builds the handler once per attachment; onDetachedFromWindow clears it.
        if (gestureHandler != null) {
            return;
        }
        gestureHandler = new VideoScaleGestureHandler();
        gestureHandler.attach(context, this, rulerView);
        gestureHandler.setListener(new VideoScaleGestureHandler.OnVideoTimeChangeListener() {

            @Override
            public void onTimeChanged(double timeStamp, boolean isSetStamp) {
                // At the end of a pinch, this restores the timestamp captured at its start,
                // reports the change with fromUser true, passes timeStamp to the strip's zoomTo,
                // and clears the pinch flag.
                if (lastTimeStamp != TimelineData.instance().getTimeStamp()
                        && isUserScrolling) {
                    TimelineData.instance().setmTimeStamp(lastTimeStamp);
                    lastTimeStamp = TimelineData.instance().getTimeStamp();
                }
                if (timelineEditorCallback != null) {
                    timelineEditorCallback.onTimeChanged(pixelPerMillisecond, true);
                    timelineEditorCallback.onTimelineUpdated();
                }

                if(thumbnailSequenceView != null) {
                    thumbnailSequenceView.zoomTo(timeStamp);
                }

                isUserScrolling = false;
            }

            @Override
            public void onTimeScaled(double pixelPerMicrosecond) {
                // The first scale step of a pinch captures the timestamp. Every step writes that
                // value back, updates the stored scale and the tracks, and queues the new scale on
                // the strip instead of applying it at once.
                if (!isUserScrolling) {
                    lastTimeStamp = TimelineData.instance().getTimeStamp();
                }

                isUserScrolling = true;
                pixelPerMillisecond = pixelPerMicrosecond;

                TimelineData.instance().setmTimeStamp(lastTimeStamp);

                if(trackContainer != null){
                    updateTrackScale(pixelPerMillisecond);
                }

                if (timelineEditorCallback != null) {
                    timelineEditorCallback.onTimeChanged(pixelPerMillisecond, true);
                }
                if(thumbnailSequenceView != null) {
                    thumbnailSequenceView.queuePixelPerMillisecond(pixelPerMillisecond, true);
                }
            }
        });


    }

    public boolean isAdjusting() {
        // True only while the reorder list and all its ancestors are visible.
        return adjustRecyclerView != null && adjustRecyclerView.isShown();
    }
}
