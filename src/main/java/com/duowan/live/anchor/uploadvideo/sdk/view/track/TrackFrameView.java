/*
 * Shows a video-editing timeline: a thumbnail strip, a ruler, a main track and a vertically
 * scrolling stack of TrackView rows, each row holding TrackData segments for the current edit
 * type. setTimeline must run first; it stores the timeline and the pixels-per-time scale, sets up
 * the thumbnail strip, ruler and pinch handler, then rebuilds every row from TimelineData. Times
 * become pixel positions by multiplying by pixelPerMillisecond and rounding, and each horizontal
 * position is mirrored to the rows, the ruler and the move container. The thumbnail strip's scroll
 * listener spreads scroll changes to the other views, while isSeekTimeline and isDragging keep
 * scrolls that come from the ruler, from outside or from a pinch from being echoed back. New
 * segments enter through addTrack, addTrackWithDuration, addDefaultTrack or addTrackInternal,
 * which build a TrackData and place it in the first row that accepts it or in a new row.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.event.Constant;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.RecordInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.MultiThumbnailSequenceView;
import com.duowan.live.anchor.uploadvideo.zoom.VideoRulerView;
import com.duowan.live.anchor.uploadvideo.zoom.VideoScaleGestureHandler;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.svkit.edit.SvFx;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

import java.util.ArrayList;
import java.util.List;

public class TrackFrameView extends FrameLayout {

    private Context context;

    private String logTag = "TrackFrameView";

    private TrackView mainTrackView;

    private LinearLayout trackContainer;

    private ScrollView trackScrollView;

    private VideoRulerView rulerView;

    private MultiThumbnailSequenceView thumbnailSequenceView;

    private MoveTrackViewContainer moveTrackContainer;

    private VideoScaleGestureHandler scaleGestureHandler;

    /**
     * Scale from timeline time values to horizontal pixels; every startX, endX, trim and length
     * field is derived from it, so any change must be followed by updateTrackLengths or a rebuild
     * of the rows.
     */
    private double pixelPerMillisecond;

    /**
     * Pixel scroll offset of the start time given to setTimeline; it is reapplied to the thumbnail
     * strip and ruler and is the current position handed to rows rebuilt from TimelineData.
     */
    private int timelineOffset;

    /**
     * Minimum segment length in time units; bindTrackView turns it into each new row's minimum
     * width, e.g. 200 at 0.1 pixels per unit gives 20 px.
     */
    private int trackMixTime = 200;

    /**
     * Height in pixels of one row (32dp), used both for new rows' layout params and for the
     * vertical scroll offset in scrollToTrack.
     */
    private int trackHeight;
    private SvTimeline timeline;

    private TrackFrameCallback trackFrameCallback;
    /**
     * Limit on visible rows; it is compared with getVisibilityTrackChildCount, so rows hidden by
     * refreshAllTracks do not count toward it.
     */
    private int maxTrackCount = Constant.maxCount;
    /**
     * Chooses which segment type the rows hold: refreshAllTracks rebuilds captions for 0, stickers
     * for 1, music and records for 2 and clip stickers for 5; other values rebuild nothing. It
     * also picks the row colour and which TrackData path field gets the source string.
     */
    private int editType;
    /**
     * True while a pinch-scale is in progress; it stops the thumbnail scroll listener from
     * reporting scroll or moving the ruler, and is cleared when the gesture handler reports
     * onTimeChanged.
     */
    private boolean isDragging = false;
    /**
     * When true, every row scroll also updates record segments from the player's current position;
     * addTrackInternal overwrites it with the flag of each newly added segment.
     */
    private boolean isRecord;
    /**
     * Playhead timestamp captured when a pinch starts, so the timestamp in TimelineData can be
     * restored if scaling moves it.
     */
    private long lastTimeStamp = 0;

    /**
     * Read only the first time the thumbnail strip is set up; changing it afterwards has no effect
     * on an existing strip.
     */
    public boolean fromChangeCover = false;

    /**
     * Tells whether a thumbnail scroll should be reported outward; it is set false before scrolls
     * started by the ruler or syncScrollPosition so those do not echo back, and set true by
     * touches on the strip and by row gestures.
     */
    private boolean isSeekTimeline = true;
    /**
     * Scrolls the thumbnail strip back to timelineOffset after each of its layouts, so a relayout
     * does not lose the start position; removeLayoutListener drops it on the first scroll change.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (thumbnailSequenceView != null && isSeekTimeline) {
                thumbnailSequenceView.scrollTo(timelineOffset, 0);
            }
        }
    };


    /**
     * Receives row events: selection, drag, fling and scroll gestures are forwarded to the
     * thumbnail strip or to the outer TrackFrameCallback, and every event is a no-op for the outer
     * callback while none is set.
     */
    TrackView.TrackCallback trackCallback = new TrackView.TrackCallback() {
        @Override
        public void onOverlapWarning() {
            if (trackFrameCallback == null) {
                return;
            }
            trackFrameCallback.onOverlapWarning();
        }

        @Override
        public void onTrackUpdated(TrackData trackData, final int trackId, boolean dragFinished) {
            // Set before the null checks so a row drag re-enables outward reporting of later
            // thumbnail scrolls even when nothing is listening yet.
            isSeekTimeline = true;
            if (trackFrameCallback == null || trackData == null) {
                return;
            }
            trackFrameCallback.onTrackUpdated(trackData, trackId, dragFinished);
        }

        @Override
        public void onSelectionChanged(TrackData trackData) {
            int trackId = -1;
            if (trackData != null) {
                trackId = trackData.id;
            }
            // Re-selects through selectTrackData so every other row is deselected and the vertical
            // scroll moves to the row holding the selection; a null segment deselects all.
            selectTrackData(trackId);
            if (trackFrameCallback != null) {
                trackFrameCallback.onSelectionChanged(trackData);
            }
        }

        @Override
        public void onFrameSelected(final int frameId, int trackId) {
            if (trackFrameCallback == null) {
                return;
            }
            trackFrameCallback.onFrameSelected(frameId, trackId);
        }

        @Override
        public void onFling(int velocityX) {
            isSeekTimeline = true;
            if (thumbnailSequenceView == null) {
                return;
            }

            // Row gestures move the thumbnail strip, and its scroll listener then moves the ruler,
            // the other rows and the move container.
            thumbnailSequenceView.fling(velocityX);
        }

        @Override
        public void onScrolled(int scrollX) {
            isSeekTimeline = true;
            if (thumbnailSequenceView == null) {
                return;
            }
            thumbnailSequenceView.scrollTo(scrollX, 0);
        }
    };

    public TrackFrameView(@NonNull Context context) {
        this(context, null);
    }

    public TrackFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    /**
     * Places a prepared segment and returns the index of the row it landed in, or -1 when it was
     * not placed. First it fills the type-specific field from src and picks a colour, then tries
     * the segment's own trackId row, then scans rows in order, and finally appends a new row
     * unless the visible-row limit is reached. hasDialog lifts the limit, so empty rows are tried
     * and a new row can be added even at the limit.
     */
    private int insertTrackData(TrackData needInsertFrameData, String src, boolean hasDialog) {
        int trackColor = Color.parseColor("#6268DD");
        if (editType == 0) {   //字幕
            needInsertFrameData.text = src;
            trackColor = Color.parseColor("#6268DD");
        } else if (editType == 5) {   //特效
            needInsertFrameData.videoStickerPath = src;
            needInsertFrameData.isClipSticker = true;
            trackColor = Color.parseColor("#9364DE");
        } else if (editType == 2) {   //音乐
            needInsertFrameData.musicTitle = src;
            if (needInsertFrameData.isRecord) {
                trackColor = Color.parseColor("#FFB433");
            } else if (needInsertFrameData.isSyntheticVoice) {
                trackColor = Color.parseColor("#43D778");
            } else {
                trackColor = Color.parseColor("#FF4C66");
            }
        } else if (editType == 1) { //贴纸
            needInsertFrameData.imgPath = src;
            trackColor = Color.parseColor("#4C9DEA");
        }

        // True when visible rows already reach maxTrackCount, e.g. 5 visible rows with a limit of
        // 5; an empty row is then skipped instead of being reused.
        boolean isExceededMaxCount = (getVisibilityTrackChildCount() < maxTrackCount) ? false : true;

        if (hasDialog == true) {
            isExceededMaxCount = false;
        }

        int result = -1;
        int insertIndex = 0;
        boolean isNeedNewTrack = true;
        // Clears selection in every row before placement so the new segment is not shown next to a
        // stale selection.
        selectTrackData(-1);

        if (trackContainer.getChildCount() == 0) {
            isNeedNewTrack = true;
        } else {
            int canPlace = 0;

            // Preferred-row attempt: used only when trackId names an existing row. If that row
            // returns -1 for a record, canPlace is non-zero, so the scan below is skipped and the
            // code goes straight to the new-row branch.
            if (needInsertFrameData.trackId >= 0 && trackContainer.getChildCount() > needInsertFrameData.trackId) {
                TrackView trackView = (TrackView) trackContainer.getChildAt(needInsertFrameData.trackId);
                if (trackView.isTrackEmpty() && isExceededMaxCount) {
                    isNeedNewTrack = true;
                } else {
                    canPlace = canPlaceTrackData(needInsertFrameData, trackView);

                    if (canPlace == 1) {
                        insertIndex = needInsertFrameData.trackId;
                        trackView.addTrack(needInsertFrameData);
                        trackView.setBgColor(trackColor);
                        trackView.setVisibility(VISIBLE);
                        isNeedNewTrack = false;
                    } else {
                        isNeedNewTrack = true;
                    }
                }
            }
            // A scan runs when the preferred row was empty at the limit, refused the segment with
            // 0, or was not given; the first row returning 1 wins.
            if (canPlace == 0) {
                for (int index = 0; index < trackContainer.getChildCount(); index++) {
                    TrackView trackView = (TrackView) trackContainer.getChildAt(index);

                    if (trackView.isTrackEmpty() && isExceededMaxCount) {
                        canPlace = 0;
                    } else {
                        canPlace = canPlaceTrackData(needInsertFrameData, trackView);
                    }

                    // -1 comes only from a record that overlaps another segment in a row that is
                    // empty or already holds records; canPlaceTrackData has already shown the
                    // toast and raised the warning.
                    if (canPlace == -1) {
                        //录音与已有轨道重叠
                        return result;
                    }

                    if (canPlace == 1) {
                        needInsertFrameData.trackId = index;
                        insertIndex = index;
                        trackView.addTrack(needInsertFrameData);
                        trackView.setBgColor(trackColor);
                        trackView.setVisibility(VISIBLE);
                        isNeedNewTrack = false;
                        break;
                    }
                }
            }
        }

        if (!isNeedNewTrack) {
            L.info(logTag, "！isNeedNewTrack," + "getChildCount:" + trackContainer.getChildCount());
            result = insertIndex;
            scrollToTrack(insertIndex);
        } else {
            // At the limit the segment is dropped and -1 returned; for a record the owner also
            // gets onOverlapWarning so it can react to the failed recording.
            if (isExceededMaxCount) {
                String toastStr = "最多拥有" + maxTrackCount + "个轨道";
                L.info(logTag, toastStr + "," + "getChildCount:" + trackContainer.getChildCount());
                ToastUtil.showString(toastStr);
                if (needInsertFrameData.isRecord) {
                    if (trackFrameCallback != null) {
                        trackFrameCallback.onOverlapWarning();
                    }
                }
            } else {
                // The new row goes at the end of the container, so its index equals the current
                // child count, e.g. 3 when rows 0 to 2 exist.
                insertIndex = trackContainer.getChildCount();
                bindTrackView(needInsertFrameData, insertIndex, (int) needInsertFrameData.startX);
                scrollToTrack(insertIndex);
                result = insertIndex;
            }
        }
        return result;
    }

    /**
     * Returns the row at trackIndex, creating and appending one when the index is past the last
     * child, then colours it, shows it, adds the segment with trackId set to the row index, and
     * resets the row's total length and current position. Exceeding maxTrackCount is only logged;
     * the row is still created.
     */
    private TrackView bindTrackView(TrackData frameData, final int trackIndex, int timeStamp) {
        if (trackContainer.getChildCount() > maxTrackCount) {
            L.error(logTag, "createTrackView getChildCount " + trackContainer.getChildCount() + "more than mMaxTrackCount:" + maxTrackCount);
        }

        TrackView trackView = null;

        // A created row copies the thumbnail strip's paddings so its pixel 0 lines up with the
        // strip's time 0; the strip must already exist, which setTimeline ensures.
        if (trackIndex >= trackContainer.getChildCount()) {
            trackView = new TrackView(context);
            trackView.setMinWidth((int) Math.floor(trackMixTime * pixelPerMillisecond + 0.5));
            trackView.setStartPadding(thumbnailSequenceView.getStartPadding());
            trackView.setEndPadding(thumbnailSequenceView.getEndPadding());
            LinearLayout.LayoutParams trackLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, trackHeight);
            trackLayoutParams.topMargin = DensityUtil.dip2px(context, 4.0f);
            trackView.setTrackCallback(trackCallback);
            trackView.setMoveTrackCallback(moveTrackContainer);
            // The move container is told the edit type every time a row is created, so it follows
            // the most recent setEditType value.
            moveTrackContainer.setEditType(editType);
            trackContainer.addView(trackView, trackLayoutParams);
        } else {
            trackView = (TrackView) trackContainer.getChildAt(trackIndex);
        }

        int trackColor = Color.parseColor("#6268DD");
        if (editType == 1) {
            trackColor = Color.parseColor("#4C9DEA");
        } else if (editType == 2) {
            if (frameData.isRecord) {
                trackColor = Color.parseColor("#FFB433");
            } else if (frameData.isSyntheticVoice) {
                trackColor = Color.parseColor("#43D778");
            } else {
                trackColor = Color.parseColor("#FF4C66");
            }
        } else if (editType == 5) {
            trackColor = Color.parseColor("#9364DE");
        }

        trackView.setBgColor(trackColor);
        trackView.setVisibility(VISIBLE);

        if (frameData != null) {
            frameData.trackId = trackIndex;
            trackView.addTrack(frameData);
        }

        // Total length comes from the timeline's duration with the same half-up rounding, e.g.
        // 60000 at 0.05 gives 3000.5, floored to 3000 px.
        trackView.setTotalLength((int) Math.floor(timeline.getDuration() * pixelPerMillisecond + 0.5));
        trackView.setCurrentTime(timeStamp);
        return trackView;
    }

    /**
     * Inflates the layout into this view and wires the rows' shared callback into the main track;
     * the move container gets the row container as its bounding area.
     */
    private void initViews() {
        trackHeight = DensityUtil.dip2px(context, 32.0f);

        LayoutInflater.from(context).inflate(R.layout.ve_view_track_frame, this);
        mainTrackView = findViewById(R.id.trackView);
        mainTrackView.setTrackCallback(trackCallback);
        trackContainer = findViewById(R.id.ll_track);
        trackScrollView = findViewById(R.id.scroll_track);
        moveTrackContainer = findViewById(R.id.move_view_container);
        moveTrackContainer.setRectangleBorder(trackContainer);
    }


    /**
     * The first call finds the strip and configures it, including touch, scroll and layout
     * listeners; later calls only reapply the scale and thumbnail descriptions and scroll back to
     * timelineOffset, so listeners are never added twice.
     */
    private void setupThumbnailView(ArrayList descArray) {
        if (thumbnailSequenceView == null) {
            thumbnailSequenceView = findViewById(R.id.multiThumbnailSequenceView);


            // Half the screen width on each side lets time 0 and the end of the timeline both
            // scroll to the screen centre, e.g. 540 px on a 1080 px wide screen.
            int paddingStart = ScreenUtils.getScreenWidth(getContext()) / 2;
            int paddingEnd = paddingStart;

            thumbnailSequenceView.setThumbnailAspectRatio(0.75f);
            thumbnailSequenceView.setPixelPerMillisecond(pixelPerMillisecond);
            thumbnailSequenceView.setStartPadding(paddingStart);
            thumbnailSequenceView.setEndPadding(paddingEnd);
            thumbnailSequenceView.setThumbnailSequenceDescArray(descArray);
            thumbnailSequenceView.setFromChangeCover(fromChangeCover);

            int radius = DensityUtil.dip2px(getContext(), 4.0f);
            int rectangleColor = context.getResources().getColor(R.color.ve_color_19191c);
            int rectangleSize = DensityUtil.dip2px(getContext(), 1.0f);
            thumbnailSequenceView.setCornerStyle(radius, rectangleColor, rectangleSize);
            thumbnailSequenceView.refresh();

            thumbnailSequenceView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Marks the next scrolls as user-driven; returning false leaves the event to
                    // the strip's own scrolling.
                    isSeekTimeline = true;
                    return false;
                }
            });

            thumbnailSequenceView.setOnScrollChangeListener(new MultiThumbnailSequenceView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(MultiThumbnailSequenceView view, int scrollX, int scrollY) {
                    // The first scroll change removes the layout listener so later relayouts no
                    // longer pull the strip back to timelineOffset.
                    removeLayoutListener();
                    mainTrackView.setCurrentTime(scrollX);
                    syncTrackViewsScroll(scrollX);

                    // Rows and the main track follow every scroll, but the owner, ruler and move
                    // container are updated only for user-driven scrolls outside a pinch, which
                    // keeps the ruler's own scrolls from echoing back.
                    if (isSeekTimeline && !isDragging) {
                        if (trackFrameCallback != null) {
                            trackFrameCallback.onTimelineScrolled(scrollX);
                        }
                        if (rulerView != null) {
                            rulerView.smoothScrollTo(scrollX, 0);
                        }
                        moveTrackContainer.scrollToPosition(scrollX);
                    }
                }

            });
            thumbnailSequenceView.addOnLayoutChangeListener(layoutChangeListener);
        } else {
            thumbnailSequenceView.setPixelPerMillisecond(pixelPerMillisecond);
            thumbnailSequenceView.setThumbnailSequenceDescArray(descArray);
            thumbnailSequenceView.refresh();
            thumbnailSequenceView.scrollTo(timelineOffset, 0);
        }
    }

    /**
     * Creates the ruler's listeners on the first call and only updates its scale afterwards; every
     * call resets its default scroll to timelineOffset and schedules its initialisation.
     */
    private void setupRuler() {
        int paddingStart = ScreenUtils.getScreenWidth(getContext()) / 2;
        int paddingEnd = paddingStart;

        if (rulerView == null) {
            rulerView = findViewById(R.id.video_ruler_view);
            rulerView.setPixelPerMillisecond(pixelPerMillisecond);
            rulerView.setPadding(paddingStart, 0, paddingEnd, 0);

            rulerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the press reports onRulerTouched, and false is returned so the ruler
                    // still scrolls.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (trackFrameCallback != null) {
                            trackFrameCallback.onRulerTouched();
                        }
                    }
                    return false;
                }
            });

            rulerView.setOnScrollChangeListener(new VideoRulerView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int scrollX) {
                    // Cleared before moving the strip so the strip's listener skips reporting and
                    // does not scroll the ruler back; the owner is told directly instead.
                    isSeekTimeline = false;
                    if (thumbnailSequenceView != null) {
                        thumbnailSequenceView.scrollTo(scrollX, 0);
                    }

                    if (trackFrameCallback != null) {
                        trackFrameCallback.onTimelineScrolled(scrollX);
                    }
                }
            });
        } else {
            rulerView.setPixelPerMillisecond(pixelPerMillisecond);
        }

        if (rulerView != null) {
            rulerView.setDefaultScroll(timelineOffset);
            rulerView.scheduleInit();
        }
    }

    /**
     * Recomputes lengths and the playhead pixel from TimelineData rather than from the stored
     * timeline, e.g. duration 40000 and timestamp 12000 at 0.05 give 2000 px and 600 px. Rows
     * whose total length already matches are left untouched, including their pixel scale.
     */
    private void updateTrackLengths(double pixelPerMillisecond) {
        int totalLength = (int) Math.floor(TimelineData.instance().getVideoDuration() * pixelPerMillisecond + 0.5);
        int currentTime = (int) Math.round(TimelineData.instance().getTimeStamp() * pixelPerMillisecond);
        mainTrackView.setTotalLength(totalLength);
        mainTrackView.setCurrentTime(currentTime);
        moveTrackContainer.scrollToPosition(currentTime);
        for (int i = 0; i < trackContainer.getChildCount(); i++) {
            TrackView trackView = (TrackView) trackContainer.getChildAt(i);
            if (trackView.getTotalLength() != totalLength) {
                trackView.setTotalLength(totalLength);
                trackView.setPixelPerMillisecond(pixelPerMillisecond);
            }
        }
    }

    /**
     * Posted so it runs after pending layout, which lets a freshly added row be measured first;
     * the offset is row index times row height, e.g. row 3 with 96 px rows gives 288.
     */
    private void scrollToTrack(final int trackIndex) {
        post(new Runnable() {
            @Override
            public void run() {
                int scrollY = trackIndex * trackHeight;
                trackScrollView.scrollTo(0, scrollY);
            }
        });
    }

    /**
     * Moves every row to the new pixel position; in record mode each row also updates its record
     * segment from the player's current position, otherwise its first-move state is reset.
     */
    private void syncTrackViewsScroll(int scrollX) {
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                ((TrackView) trackView).setCurrentTime(scrollX);
                if (isRecord) {
                    L.info("scrollTrackView recordClip mRecord = " + isRecord);
                    ((TrackView) trackView).updateRecordTrack(scrollX, HyPlayerContext.getPlayerContext().getCurrentPosition());
                } else {
                    L.info("scrollTrackView resetRecordParam mRecord = " + isRecord);
                    ((TrackView) trackView).resetFirstMove();
                }
            }
        }
    }

    /**
     * Returns 1 when the row accepts the segment, 0 when it does not and the search should go on,
     * and -1 only for a record that overlaps in an allowed row. Record segments share rows only
     * with records, and other segments only with rows holding no record; empty rows accept both.
     */
    private int canPlaceTrackData(TrackData trackData, TrackView trackView) {
        int result = 0;
        if (trackData.isRecord) {
            if (trackView.isTrackEmpty() || trackView.hasRecordTrack()) {
                if (trackView.overlapsOtherTracks(trackData)) {
                    ToastUtil.showString(getResources().getString(R.string.ve_record_overlap));
                    result = -1;
                    if (trackFrameCallback != null) {
                        trackFrameCallback.onOverlapWarning();
                    }
                } else {
                    result = 1;
                }
            } else {
                result = 0;
            }
        } else {
            if (trackView.isTrackEmpty() || !trackView.hasRecordTrack()) {
                if (trackView.overlapsOtherTracks(trackData)) {
                    result = 0;
                } else {
                    result = 1;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Counts rows that are VISIBLE, so rows hidden with GONE during refreshAllTracks are free
     * slots; returns 0 before the container exists.
     */
    private int getVisibilityTrackChildCount() {
        int trackCount = 0;
        if (trackContainer != null) {
            for (int i = 0; i < trackContainer.getChildCount(); i++) {
                if (trackContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                    trackCount++;
                }
            }
        }
        return trackCount;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void setTrackMixTime(int trackMixTime) {
        this.trackMixTime = trackMixTime;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setMaxTrackCount(int count) {
        this.maxTrackCount = count;
    }

    public void setTrackFrameCallback(TrackFrameCallback trackFrameCallback) {
        this.trackFrameCallback = trackFrameCallback;
    }

    /**
     * Updates the first segment with this id across rows and returns whether one was found; -1 is
     * rejected. The stored outPoint keeps the caller's value while endX is clamped to the timeline
     * duration, e.g. outPoint 70000 on a 60000 timeline at 0.05 px gives endX 3000.
     */
    public boolean updateVideoStickerTrack(final int id, String path, long inPoint, long outPoint, long trimIn, long trimOut, List framePath) {
        if (id == -1) {
            return false;
        }
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                TrackData trackData = ((TrackView)trackView).findTrackById(id);
                if (trackData != null) {
                    trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);
                    trackData.outPoint = outPoint;
                    trackData.inPoint = inPoint;
                    // endX 不超过视频总时长
                    trackData.endX = (int) Math.floor((outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint) * pixelPerMillisecond + 0.5);
                    trackData.trimInX = (int) Math.floor(trimIn * pixelPerMillisecond + 0.5);
                    trackData.trimOutX = (int) Math.floor(trimOut * pixelPerMillisecond + 0.5);
                    // Edit type 5 keeps the path as a video-sticker path and marks the segment as
                    // a clip sticker; other types store it as an image path.
                    if (editType == 5) {
                        trackData.videoStickerPath = path;
                        trackData.isClipSticker = true;
                    } else {
                        trackData.imgPath = path;
                    }
                    trackData.framePath = StickerAnimUtil.toPixelPositions(framePath, pixelPerMillisecond);
                    trackView.invalidate();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scrolls every view to an externally chosen pixel position. isSeekTimeline is cleared first
     * so the strip's listener does not report it back to the owner or re-scroll the ruler, which
     * is why the ruler, move container and rows are moved here directly.
     */
    public void syncScrollPosition(int i) {
        isSeekTimeline = false;
        if (rulerView != null) {
            rulerView.smoothScrollTo(i, 0);
        }
        if (thumbnailSequenceView != null) {
            thumbnailSequenceView.scrollTo(i, 0);
        }
        if (moveTrackContainer != null) {
            moveTrackContainer.scrollToPosition(i);
        }
        syncTrackViewsScroll(i);
    }

    /**
     * @param trackId 轨道ID
     * @return 选中的轨道数据
     */
    public TrackData selectTrackData(int trackId) {
        TrackData findTrackData = null;
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                if (trackId == -1) {
                    ((TrackView) trackView).selectTrack(null, true);
                } else {
                    TrackData findTrack = ((TrackView) trackView).findTrackById(trackId);
                    ((TrackView) trackView).selectTrack(findTrack, true);
                    if (findTrack != null) {
                        findTrackData = findTrack;
                        scrollToTrack(index);
                    }
                }
            }
        }
        return findTrackData;
    }

    /**
     * A trackId of -1 tells insertTrackData there is no preferred row, so rows are scanned from
     * the first; no frame path is attached.
     */
    public int addTrack(int id, String src, long totalDuration, long inPoint, long outPoint, long trimInPoint, long trimOutPoint, boolean isRecord, boolean isSyntheticVoice, boolean hasDialog) {
        return addTrackInternal(id, src, totalDuration, inPoint, outPoint, trimInPoint, trimOutPoint, isRecord, null, isSyntheticVoice, -1, hasDialog);
    }

    /**
     * Builds a segment whose trim covers its whole length, e.g. inPoint 2000 and outPoint 5000
     * give total 3000, trim in 0 and trim out 3000; the segment is neither a record nor a
     * synthetic voice.
     */
    public int addTrackWithDuration(int id, String src, long inPoint, long outPoint, boolean hasDialog) {
        return addTrack(id, src, outPoint - inPoint, inPoint, outPoint, 0, outPoint - inPoint, false, false, hasDialog);
    }

    /**
     * Delegates to TrackUtil's removeTrackById with the row container, edit type and timeline, and
     * returns its int result unchanged.
     */
    public int findTrackIndex(int trackId) {
        return TrackUtil.Companion.removeTrackById(trackId, trackContainer, editType, timeline);
    }

    /**
     * Only the segment that follows in the same row limits the extension. newDurationUs is
     * converted to a pixel end and compared with that segment's start, e.g. 5000 at 0.1 gives 500,
     * which fails against a next start of 480; an unknown id or -1 gives false.
     */
    public boolean canExtendTrack(int trackId, long newDurationUs) {
        if (trackId == -1) {
            return false;
        }

        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                if (((TrackView)trackView).findTrackById(trackId) != null) {
                    TrackData nextTrack = ((TrackView)trackView).findNextTrack(trackId);
                    if (nextTrack == null) {
                        return true;
                    } else {
                        int endX = (int) Math.floor(newDurationUs * pixelPerMillisecond + 0.5);
                        return !(endX > nextTrack.startX);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike updateVideoStickerTrack, outPoint is clamped before it is stored, so both outPoint
     * and endX stay within the timeline duration; maxDuration becomes the segment's maximum pixel
     * length. Only the first segment with the id is changed.
     */
    public void updateTrackData(int trackId, long inPoint, long outPoint, long trimInPoint, long trimOutPoint, long maxDuration) {
        if (trackId == -1) {
            return;
        }
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                TrackData trackData = ((TrackView) trackView).findTrackById(trackId);
                if (trackData != null) {
                    trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);
                    // outPoint 不超过视频总时长
                    if (outPoint > timeline.getDuration()) {
                        outPoint = timeline.getDuration();
                    }
                    trackData.outPoint = outPoint;
                    trackData.inPoint = inPoint;
                    trackData.endX = (int) Math.floor(outPoint * pixelPerMillisecond + 0.5);
                    trackData.trimInX = (int) Math.floor(trimInPoint * pixelPerMillisecond + 0.5);
                    trackData.trimOutX = (int) Math.floor(trimOutPoint * pixelPerMillisecond + 0.5);

                    trackData.maxX = (int) Math.floor(maxDuration * pixelPerMillisecond + 0.5);
                    ((TrackView) trackView).updateRecordTrack2(trackData);
                    trackView.invalidate();
                    return;
                }
            }
        }
    }

    /**
     * Replaces the text and converts the three animation durations to pixel lengths with the same
     * rounding, e.g. 500 at 0.05 gives 25 px; an unknown id or -1 changes nothing.
     */
    public void updateCaptionTrack(int trackId, String text, float animationInDuration, float animationOutDuration, float animationLoopDuration) {
        if (trackId == -1) {
            return;
        }
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                TrackData trackData = ((TrackView) trackView).findTrackById(trackId);
                if (trackData != null) {
                    trackData.text = text;
                    trackData.animInDurationLength = (int) Math.floor(animationInDuration * pixelPerMillisecond + 0.5);
                    trackData.animOutDurationLength = (int) Math.floor(animationOutDuration * pixelPerMillisecond + 0.5);
                    trackData.animLoopDurationLength = (int) Math.floor(animationLoopDuration * pixelPerMillisecond + 0.5);
                    trackView.invalidate();
                    return;
                }
            }
        }
    }

    /**
     * Copies position, image and animation frames from the sticker info; frames are replaced only
     * when the info has an animation item, so otherwise the old frame positions stay. The segment
     * is disabled while AI tracking is on.
     */
    public void updateStickerTrack(final int trackId, StickerInfo stickerInfo) {
        if (stickerInfo == null || trackId == -1) {
            return;
        }
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                TrackData frameData = ((TrackView) trackView).findTrackById(trackId);

                if (frameData != null) {
                    long inPoint = stickerInfo.getInPoint();
                    long outPoint = stickerInfo.getOutPoint();
                    frameData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);
                    // endX 不超过视频总时长
                    frameData.endX = (int) Math.floor((outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint) * pixelPerMillisecond + 0.5);
                    frameData.imgPath = stickerInfo.getImagePath();
                    if (stickerInfo.getStickerAnimItem() != null) {
                        frameData.framePath = StickerAnimUtil.toPixelPositions(stickerInfo.getAnimFrames(), pixelPerMillisecond);
                    }

                    frameData.isEnable = !stickerInfo.isAiTracking();
                    trackView.invalidate();
                    return;
                }
            }
        }
    }

    /**
     * Returns the first segment with this id in row order, or null; rows are searched even for -1.
     */
    public TrackData getTrackData2(int trackId) {
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                TrackData trackData = ((TrackView) trackView).findTrackById(trackId);
                if (trackData != null) {
                    return trackData;
                }
            }
        }
        return null;
    }


    /**
     * Call order matters: the timeline and scale are stored before the thumbnail strip is set up,
     * and the ruler must exist before setupScaleGestures attaches to it. A scale of -1 takes the
     * default from TimelineData. The start time becomes a pixel offset, e.g. 3000 at 0.05 gives
     * 150.
     */
    public void setTimeline(SvTimeline timeline, double pixelPerMillisecond, ArrayList descArray, long startTime, boolean isFromUndoRedo) {
        this.timeline = timeline;
        if (pixelPerMillisecond == -1) {
            this.pixelPerMillisecond = TimelineData.instance().getPixelPerMicrosecond();
        } else {
            this.pixelPerMillisecond = pixelPerMillisecond;
        }

        timelineOffset = (int) Math.round(startTime * this.pixelPerMillisecond);

        mainTrackView.setTotalLength((int) Math.floor(this.timeline.getDuration() * this.pixelPerMillisecond + 0.5));

        moveTrackContainer.setTimeLine(timeline);
        setupThumbnailView(descArray);
        // An undo or redo refreshes only the main track length, move container and thumbnail
        // strip; the ruler, gestures, row lengths and row contents are left as they were.
        if (isFromUndoRedo) {
            return;
        }
        setupRuler();
        setupScaleGestures();
        updateTrackLengths(this.pixelPerMillisecond);
        refreshAllTracks();
    }

    public void setTimelineWithDefaultScale(SvTimeline timeline, ArrayList descArray, long startTime, boolean isFromUndoRedo) {
        // -1f widens to -1.0, which matches the sentinel check in setTimeline.
        setTimeline(timeline, -1f, descArray, startTime, isFromUndoRedo);
    }

    /**
     * Creates the pinch handler once, attached to this view and the ruler, so the ruler must
     * already be set up; later calls only make the handler reload its timeline.
     */
    public void setupScaleGestures() {
        if (scaleGestureHandler == null) {
            scaleGestureHandler = new VideoScaleGestureHandler();
            scaleGestureHandler.attach(context, this, rulerView);
            scaleGestureHandler.setListener(new VideoScaleGestureHandler.OnVideoTimeChangeListener() {
                @Override
                public void onTimeChanged(double newTimeStampUs, boolean fromScale) {
                    isSeekTimeline = true;
                    // A pinch can move the playhead; if the timestamp now differs from the one
                    // captured at the start, it is put back and the capture updated.
                    if (lastTimeStamp != TimelineData.instance().getTimeStamp() && isDragging) {
                        TimelineData.instance().setmTimeStamp(lastTimeStamp);
                        lastTimeStamp = TimelineData.instance().getTimeStamp();
                    }
                    if (fromScale) {
                        if (trackFrameCallback != null) {
                            trackFrameCallback.onScaleChanged(newTimeStampUs, true);
                            // The rescaled rows are stored in TimelineData only when an owner
                            // callback is set.
                            saveAllTrackData();
                        }
                        if (thumbnailSequenceView != null) {
                            thumbnailSequenceView.zoomTo(newTimeStampUs);
                        }
                    }
                    isDragging = false;
                }

                @Override
                public void onTimeScaled(double pixelPerMicrosecond) {
                    if (!isDragging) {
                        lastTimeStamp = TimelineData.instance().getTimeStamp();
                    }
                    if (lastTimeStamp != TimelineData.instance().getTimeStamp()) {
                        TimelineData.instance().setmTimeStamp(lastTimeStamp);
                    }
                    isSeekTimeline = true;
                    isDragging = true;
                    TrackFrameView.this.pixelPerMillisecond = pixelPerMicrosecond;
                    // 双指缩放时需要同时修改调所有TrackView的totalLength和currentTime
                    if (trackContainer != null) {
                        updateTrackLengths(pixelPerMicrosecond);
                    }
                    if (trackFrameCallback != null) {
                        trackFrameCallback.onScaleChanged(TrackFrameView.this.pixelPerMillisecond, true);
                    }
                    if (thumbnailSequenceView != null) {
                        thumbnailSequenceView.queuePixelPerMillisecond(TrackFrameView.this.pixelPerMillisecond, true);
                    }
                }
            });
        } else {
            scaleGestureHandler.reloadTimeline();
        }
    }

    /**
     * Drops the layout listener and nulls the field, so it is not added again and later calls do
     * nothing.
     */
    public void removeLayoutListener() {
        if (thumbnailSequenceView != null && layoutChangeListener != null) {
            thumbnailSequenceView.removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scaleGestureHandler != null) {
            scaleGestureHandler.detach();
            scaleGestureHandler = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scaleGestureHandler != null) {
            return scaleGestureHandler.interceptTouch(event) || super.onInterceptTouchEvent(event);
        }
        else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a handler present every touch reaching this view goes to it and the frame's own
        // handling is skipped.
        if (scaleGestureHandler != null) {
            return scaleGestureHandler.onTouchEvent(event);
        }
        else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Collects segments from every row in row order and stores them under the current edit type in
     * TimelineData; with no segments the edit type's entry is removed instead of keeping an empty
     * list.
     */
    public void saveAllTrackData() {
        ArrayList<TrackData> frameDataArray = new ArrayList<>();
        for (int index = 0; index < trackContainer.getChildCount(); index++) {
            View trackView = trackContainer.getChildAt(index);
            if (trackView instanceof TrackView) {
                ArrayList<TrackData> frameList = ((TrackView) trackView).getTrackData();
                if (frameList.size() > 0) {
                    frameDataArray.addAll(frameList);
                }
            }
        }

        if (frameDataArray.size() == 0) {
            TimelineData.instance().getAllTrackData().remove(editType);
        } else {
            TimelineData.instance().getAllTrackData().put(editType, frameDataArray);
        }
    }

    /**
     * Empties and hides every row, resetting its length from TimelineData, then rebuilds the rows
     * for the current edit type; rows that receive segments are shown again by bindTrackView, and
     * rows left empty stay GONE and free for reuse.
     */
    public void refreshAllTracks() {
        for (int j = 0; j < trackContainer.getChildCount(); j++) {
            View trackView = trackContainer.getChildAt(j);
            if (trackView instanceof TrackView) {
                ((TrackView) trackView).clearTracks();
                int trackLen = (int) Math.floor(TimelineData.instance().getVideoDuration() * pixelPerMillisecond + 0.5);
                ((TrackView) trackView).setTotalLength(trackLen);
                trackView.setVisibility(GONE);
            }
        }

        if (editType == 0) {   //字幕
            addAllCaptions();
        } else if (editType == 1) {   //贴纸
            addAllStickers();
        } else if (editType == 2) {
            addAllMusicTracks();
        } else if (editType == 5) {
            addAllClipStickers();
        }
    }


    /**
     * Events the owner receives: overlap warnings, scroll positions in pixels, scale changes,
     * frame selection, ruler touches, segment edits and selection changes.
     */
    public interface TrackFrameCallback {
        void onOverlapWarning();

        void onTimelineScrolled(int scrollX);

        void onScaleChanged(double pixelPerMillisecond, boolean fromScale);

        void onFrameSelected(final int startTimeStamp, int trackId);

        void onRulerTouched();

        void onTrackUpdated(TrackData trackData, final int trackId, boolean dragFinished);

        void onSelectionChanged(TrackData trackData);
    }

    public void setIsSeekTimeline(boolean isSeekTimeline) {
        this.isSeekTimeline = isSeekTimeline;
    }

    /**
     * Returns null until setTimeline has set up the thumbnail strip.
     */
    public MultiThumbnailSequenceView getMultiSequenceView() {
        return thumbnailSequenceView;
    }

    /**
     * Rebuilds sticker segments from TimelineData into the rows named by each sticker's track id,
     * positioned at timelineOffset; nothing happens without sticker data or a timeline. The id
     * prefers the timeline effect's id and falls back to the sticker's own id.
     */
    public void addAllStickers() {
        ArrayList<StickerInfo> stickerData = TimelineData.instance().getStickerData();
        SvTimeline timeline = this.timeline;

        if (stickerData == null || timeline == null) {
            return;
        }

        for (StickerInfo sticker : stickerData) {
            SvFx effectFilter = timeline.getStickerById(sticker.getId());
            long inPoint = sticker.getInPoint();
            long outPoint = sticker.getOutPoint();

            TrackData trackData = new TrackData();
            // user-selected in and out point
            trackData.inPoint = inPoint;
            trackData.outPoint = outPoint;
            trackData.id = effectFilter != null ? effectFilter.getId() : sticker.getId();
            trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);

            long realOutPoint = outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint;
            trackData.endX = (int) Math.floor(realOutPoint * pixelPerMillisecond + 0.5);
            trackData.imgPath = sticker.getImagePath();
            trackData.framePath = StickerAnimUtil.toPixelPositions(sticker.getAnimFrames(), pixelPerMillisecond);

            TrackView trackView = bindTrackView(trackData, sticker.getTrackId(), timelineOffset);
            // Leaves the rebuilt row with nothing selected, passing false where selectTrackData
            // passes true.
            trackView.selectTrack(null, false);
        }
    }

    /**
     * Rebuilds music segments and then record segments from TimelineData; both use the item's
     * hashCode as the segment id and place it in the row named by the item's track id.
     */
    public void addAllMusicTracks() {
        final List<MusicInfo> musicArray = TimelineData.instance().getMusicData();
        if (musicArray != null) {
            for (MusicInfo music : musicArray) {
                long inPoint = music.getInPoint();
                long outPoint = music.getOutPoint();
                // A music item with both points at 0 is skipped. Later music items and all record
                // clips are still added.
                if (inPoint == 0 && outPoint == 0) {
                    continue;
                }

                TrackData trackData = new TrackData();
                // user-selected in and out point
                trackData.inPoint = inPoint;
                trackData.outPoint = outPoint;
                trackData.isSyntheticVoice = music.isSyntheticVoice();
                trackData.id = music.hashCode();
                trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);
                long realOutPoint = outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint;
                trackData.endX = (int) Math.floor(realOutPoint * pixelPerMillisecond + 0.5);
                trackData.trimInX = (int) Math.floor(music.getTrimIn() * pixelPerMillisecond + 0.5);

                long trimOutUs = music.getTrimOut();
                long durationUs = music.getDuration();
                // Trim out is capped at the item's length, e.g. trim out 9000 with length 8000
                // becomes 8000, while maxX spans the whole length.
                long finalTrimOutUs = trimOutUs > durationUs ? durationUs : trimOutUs;
                trackData.trimOutX = (int) Math.floor(finalTrimOutUs * pixelPerMillisecond + 0.5);
                trackData.minX = 0;
                trackData.maxX = (int) Math.floor(durationUs * pixelPerMillisecond + 0.5);
                trackData.musicTitle = music.getTitle();

                TrackView trackView = bindTrackView(trackData, music.getTrackId(), timelineOffset);
                trackView.selectTrack(null, false);
            }
        }

        final List<RecordInfo> recordArray = TimelineData.instance().getRecordAudioData();
        if (recordArray != null) {
            for (RecordInfo music : recordArray) {
                long inPoint = music.getInPoint();
                long outPoint = music.getOutPoint();
                // Same rule as above: a record clip with both points at 0 is skipped.
                if (inPoint == 0 && outPoint == 0) {
                    continue;
                }

                TrackData trackData = new TrackData();
                // user-selected in and out point
                trackData.inPoint = inPoint;
                trackData.outPoint = outPoint;
                trackData.id = music.hashCode();
                trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);
                long realOutPoint = outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint;
                trackData.endX = (int) Math.floor(realOutPoint * pixelPerMillisecond + 0.5);
                trackData.trimInX = (int) Math.floor(music.getTrimIn() * pixelPerMillisecond + 0.5);

                long trimOutUs = music.getTrimOut();
                long durationUs = music.getDuration();
                long finalTrimOutUs = trimOutUs > durationUs ? durationUs : trimOutUs;
                trackData.trimOutX = (int) Math.floor(finalTrimOutUs * pixelPerMillisecond + 0.5);
                trackData.minX = 0;
                trackData.maxX = (int) Math.floor(durationUs * pixelPerMillisecond + 0.5);
                trackData.musicTitle = music.getTitle();
                // Marking the segment as a record makes bindTrackView give it the record colour
                // and canPlaceTrackData keep it apart from non-record segments.
                trackData.isRecord = true;

                TrackView trackView = bindTrackView(trackData, music.getTrackId(), timelineOffset);
                trackView.selectTrack(null, false);
            }
        }
    }

    /**
     * Rebuilds clip-sticker segments from TimelineData; the id prefers the timeline's video
     * sticker id and falls back to the stored video id, and the log lines only show which of the
     * two was found.
     */
    private void addAllClipStickers() {
        ArrayList<ClipStickerInfo> clipStickers = TimelineData.instance().getClipStickerArray();
        SvTimeline timeline = this.timeline;

        if (clipStickers == null || timeline == null) {
            return;
        }

        for (ClipStickerInfo sticker : clipStickers) {
            SvFx effectFilter = timeline.getVideoStickerById(sticker.getVideoId());
            if (effectFilter != null) {
                L.info("TAG_BUG_TRACK", "addAllClipSticker id:" + effectFilter.getId());
            } else {
                L.info("TAG_BUG_TRACK", "addAllClipSticker sticke is null, id:" + sticker.getVideoId());
            }

            long inPoint = sticker.getInPoint();
            long outPoint = sticker.getOutPoint();

            TrackData trackData = new TrackData();
            // user-selected in and out point
            trackData.inPoint = inPoint;
            trackData.outPoint = outPoint;
            trackData.id = effectFilter != null ? effectFilter.getId() : sticker.getVideoId();

            trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);

            long realOutPoint = outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint;
            trackData.endX = (int) Math.floor(realOutPoint * pixelPerMillisecond + 0.5);

            // Trim points and length are divided by the playback speed before scaling, so the
            // pixels reflect the time the clip occupies, e.g. trim in 4000 at speed 2 gives 2000
            // before scaling.
            trackData.trimInX = (int) Math.floor((sticker.getTrimIn() / sticker.getSpeed()) * pixelPerMillisecond + 0.5);
            long trimOut =  sticker.getTrimOut();
            long realTrimOut = trimOut > sticker.getDuration() ? sticker.getDuration() : trimOut;
            trackData.trimOutX = (int) Math.floor((realTrimOut / sticker.getSpeed()) * pixelPerMillisecond + 0.5);

            trackData.minX = 0;
            trackData.maxX = (int) Math.floor((sticker.getDuration() / sticker.getSpeed()) * pixelPerMillisecond + 0.5);
            trackData.videoStickerPath = sticker.getFilePath();
            trackData.isClipSticker = true;

            TrackView trackView = bindTrackView(trackData, sticker.getTrackId(), timelineOffset);
            trackView.selectTrack(null, false);
        }
    }

    /**
     * Rebuilds caption segments from TimelineData, clamping the end to the timeline duration and
     * converting animation durations to pixel lengths; nothing happens without caption data or a
     * timeline.
     */
    public void addAllCaptions() {
        ArrayList<CaptionInfo> captionData = TimelineData.instance().getCaptionData();
        SvTimeline timeline = this.timeline;

        if (captionData == null || timeline == null) {
            return;
        }

        for (CaptionInfo caption : captionData) {
            SvTimelineEnhanceCaption effectCaption = timeline.getEnhanceCaptionById(caption.getId());

            long inPoint = caption.getInPoint();
            long outPoint = caption.getOutPoint();

            TrackData trackData = new TrackData();
            // user-selected in and out point
            trackData.inPoint = inPoint;
            trackData.outPoint = outPoint;
            trackData.id = effectCaption != null ? effectCaption.getId() : caption.getId();

            trackData.startX = (int) Math.floor(inPoint * pixelPerMillisecond + 0.5);

            long realOutPoint = outPoint > timeline.getDuration() ? timeline.getDuration() : outPoint;
            trackData.endX = (int) Math.floor(realOutPoint * pixelPerMillisecond + 0.5);

            trackData.text = caption.getText();
            // A loop animation with a file path takes precedence, and the in and out animation
            // lengths are set only when there is none.
            if (caption.getLoopTextAnimation() != null && !TextUtils.isEmpty(caption.getLoopTextAnimation().filePath)) {
                trackData.animLoopDurationLength = (int) Math.floor(caption.getLoopTextAnimation().animationDuration * pixelPerMillisecond + 0.5);
            } else {
                if (caption.getInTextAnimation() != null && !TextUtils.isEmpty(caption.getInTextAnimation().filePath)) {
                    trackData.animInDurationLength = (int) Math.floor(caption.getInTextAnimation().animationDuration * pixelPerMillisecond + 0.5);
                }
                if (caption.getOutTextAnimation() != null && !TextUtils.isEmpty(caption.getOutTextAnimation().filePath)) {
                    trackData.animOutDurationLength = (int) Math.floor(caption.getOutTextAnimation().animationDuration * pixelPerMillisecond + 0.5);
                }
            }

            TrackView trackView = bindTrackView(trackData, caption.getTrackId(), timelineOffset);
            trackView.selectTrack(null, false);
        }
    }

    /**
     * Same as addTrackWithDuration with the visible-row limit applied.
     */
    public int addDefaultTrack(int trackId, String trackTitle, long startTimeUs, long endTimeUs) {
        return addTrackWithDuration(trackId, trackTitle, startTimeUs, endTimeUs, false);
    }

    /**
     * Builds a segment from time values and passes it to insertTrackData, returning the row index
     * or -1. It also sets the frame-wide record flag, which changes how syncTrackViewsScroll
     * treats every row. trackId -1 means no preferred row.
     */
    public int addTrackInternal(int id, String trackTitle, long totalDurationUs, long startTimeUs, long endTimeUs, long trimInUs, long trimOutUs, boolean isRecord, List framePath, boolean isSyntheticVoice, int trackId, boolean hasDialog) {
        this.isRecord = isRecord;
        TrackData trackData = new TrackData();
        trackData.id = id;
        trackData.trackId = trackId;
        trackData.isRecord = isRecord;
        trackData.isSyntheticVoice = isSyntheticVoice;
        // user-selected in and out point
        trackData.inPoint = startTimeUs;
        trackData.outPoint = endTimeUs;

        trackData.startX = (int) Math.floor(startTimeUs * pixelPerMillisecond + 0.5);

        long realEndTimeUs = endTimeUs > timeline.getDuration() ? timeline.getDuration() : endTimeUs;
        trackData.endX = (int) Math.floor(realEndTimeUs * pixelPerMillisecond + 0.5);
        // Only music and clip-sticker edits carry trim data: trim out is capped at the total
        // length, e.g. 12000 against 10000 becomes 10000, and maxX spans the total length; other
        // types keep TrackData's default trim fields.
        if (editType == 2 || editType == 5) {
            trackData.trimInX = (int) Math.floor(trimInUs * pixelPerMillisecond + 0.5);
            long realTrimOutUs = trimOutUs > totalDurationUs ? totalDurationUs : trimOutUs;
            trackData.trimOutX = (int) Math.floor(realTrimOutUs * pixelPerMillisecond + 0.5);
            trackData.minX = 0;
            trackData.maxX = (int) Math.floor(totalDurationUs * pixelPerMillisecond + 0.5);
        }
        trackData.framePath = framePath;
        return insertTrackData(trackData, trackTitle, hasDialog);
    }

}
