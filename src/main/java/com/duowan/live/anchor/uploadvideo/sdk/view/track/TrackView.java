/*
 * Draws one horizontal row of timeline tracks (captions, image stickers, music or recordings,
 * video stickers) and turns touch input into selection, edge trimming, long-press moving and
 * horizontal scrolling. Each TrackData carries pixel edges startX/endX and time points
 * inPoint/outPoint, and the view keeps the two in step through pixelPerMillisecond. A gesture
 * begins in onTouchEvent, which snapshots the selected track's edges on ACTION_DOWN. Moves are
 * then routed to trimTrack, dragTrack or scrollByDelta, and results are reported through
 * TrackCallback and MoveTrackCallback. AdsorptionHelper supplies snapping during trims and moves,
 * and a static LruCache shared by every instance holds decoded thumbnails and icons.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.VideoFrameGenerator;
import com.duowan.live.anchor.uploadvideo.util.rom.ImageUtils;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * selectedIndex is a position in trackList, not a track id. Any call that removes or replaces
 * entries resets it to -1, or it would point at the wrong track.
 */
public class TrackView extends View implements VideoFrameGenerator.IconCallback {

    /**
     * Static, so every TrackView and the VideoFrameGenerator it creates share one budget of 6 *
     * 1024 * 1024 = 6291456 bytes. sizeOf counts each entry by the bitmap's byte count. Keys are
     * image paths plus the fixed keys "musicBg", "frameIcon" and "frameSelectIcon".
     */
    public static LruCache thumbnailCache = new LruCache<String, Bitmap>(6 * 1024 * 1024) { // 6M cache
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private int minTrackWidth;//最小轨道宽
    private int contentPaddingLeft;
    private int bgColor;
    private int disabledColor = Color.parseColor("#bfbfbf");
    /**
     * Lets updateRecordTrack take its dragStartX/dragStartEndX snapshot only once per recording,
     * until resetFirstMove sets this back to true.
     */
    private boolean firstMove = true;
    /**
     * Extra pixels on each side of a track edge that still count as grabbing that edge in
     * trimTrack.
     */
    private int snapDistance = 10;
    /**
     * Width in pixels after a frame mark during which currentTime still highlights that mark in
     * drawFrames.
     */
    private int frameTolerance = SystemUI.dpToPx(7.0F);
    /**
     * deltaX of the previous dragTrack call. Comparing the next delta with it tells whether the
     * finger last moved right or left.
     */
    private float lastMoveX = 0;
    /**
     * Starts a long-press move only when the view is interactive. It returns false either way,
     * which leaves the press not consumed by the listener.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onlyShow) {
                return false;
            } else {
                beginLongPressDrag();
                return false;
            }
        }
    };

    /**
     * The values match the updateType passed to onTrackUpdated after a trim: 1 for the start edge
     * and 2 for the end edge. Moves report 3.
     */
    private interface DragType {
        int NONE      = 0;
        int START_TRIM = 1;
        int END_TRIM  = 2;
    }
    private final static String TAG = "TrackView";
    private ArrayList trackList;// 所有轨道数据
    private Paint bgPaint;// 轨道背景画笔
    private TextPaint textPaint;// 文本画笔
    private Paint selectPaint;// 选择框画笔
    private Paint linePaint;// 字幕动画线画笔
    private Paint dotPaint;
    private Bitmap musicBgBitmap;
    private int cornerRadius;// 转角弧度
    private int viewWidth;// view宽度
    private int viewHeight;// view高度
    private int minFlingVelocity;// 拖动时判定为fling的最小速度
    private int maxFlingVelocity;// 最大fling速度

    private Scroller scroller;// 滚动器
    private int touchSlop;
    private float downX;
    private float downY;
    private int selectedIndex = -1;// 选中的TrackData
    private int captionTextSize;// 字幕大小
    private int lineWidth;
    private VideoFrameGenerator frameGenerator;

    /**
     * Once trimTrack picks an edge, the choice holds until the next ACTION_DOWN. This keeps the
     * same edge under the finger even if it later moves away from it.
     */
    private int dragMode = DragType.NONE; // 0 NONE 1 START_TRIM 2 END_TRIM
    /**
     * Scroll offset at ACTION_DOWN. scrollByDelta adds the whole delta since the touch went down
     * to this value, rather than adding per-event steps.
     */
    private int scrollStartX;
    private float dragStartX;
    private float dragStartEndX;
    /**
     * Captured at ACTION_DOWN only for tracks where hasTrim is true. trimTrack shifts these by the
     * same amount as the edge, so trim and edge move together.
     */
    private float originalTrimIn; // 拖动裁剪时的原始 trimInX
    private float originalTrimOut; // 拖动裁剪时的原始 trimOutX
    /**
     * Converts milliseconds to pixels. Every startX/endX <-> inPoint/outPoint conversion in this
     * class divides or multiplies by it.
     */
    private double pixelPerMillisecond;

    private int handleWidth;
    private int barHeight;
    /**
     * Set on the first mostly-horizontal move. After that, later moves stay in this gesture even
     * if they turn vertical.
     */
    private boolean hasMoved = false;
    /**
     * True once the horizontal travel passes touchSlop. ACTION_UP treats a gesture that never got
     * there as a tap.
     */
    private boolean isDragging = false;//是否在拖动轨道，否则在左右移动轨道
    /**
     * Set by the first scroll of a gesture. Trimming is then blocked for the rest of that gesture,
     * so one gesture does not both scroll and trim.
     */
    private boolean hasScrolled = false;
    /**
     * Position on the same axis as startX/endX. setCurrentTime scrolls so that this point lies
     * startPadding pixels from the left edge.
     */
    private int currentTime;//当前播放时间
    private int totalLength;
    /**
     * Half the screen width by default, so position 0 can be scrolled to the middle of the screen.
     * clampScrollX uses this as the leftmost overscroll.
     */
    private int startPadding = ScreenUtils.getScreenWidth(getContext()) / 2;
    private int endPadding = ScreenUtils.getScreenWidth(getContext()) / 2;
    private TrackCallback trackCallback;
    private boolean scrollEnabled;
    private MoveTrackCallback moveTrackCallback;
    private VelocityTracker velocityTracker;
    private boolean isLongClickDragging = false;

    // 吸附点
    private AdsorptionHelper adsorptionHelper = new AdsorptionHelper();//贴子移动时吸附能力
    private int edgePadding;
    private String disabledTip;
    private boolean onlyShow;
    /**
     * Top offset that centers the frame icon vertically. It is computed once, from viewHeight at
     * the time the icon is first loaded.
     */
    private float frameIconY;
    private Bitmap frameIconBitmap;
    private Bitmap frameSelectIconBitmap;
    /**
     * Set while an edge is being trimmed by hand. drawCaption then hides the animation lines until
     * the gesture ends.
     */
    private boolean isClipped = false;

    public TrackView(Context context) {
        super(context);
        initView();
    }

    public TrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Resets the snap points for the moved track against the given track list and the current
     * time. Only logs and updates adsorption state; nothing is redrawn here.
     */
    public void onCrossTrackChange(TrackData trackData, int toTrackIndex, ArrayList allTrackData, boolean isSameTrack) {
        L.info("onCrossTrackChange,trackData====" + allTrackData.toString() + ",trackIndex=" + toTrackIndex + "isSameTrack=" + isSameTrack);
        // 设置吸附点
        adsorptionHelper.resetPoints(trackData, allTrackData, currentTime);
    }

    /**
     * updateType values are 1 for a start trim, 2 for an end trim and 3 for a move. immediately is
     * false while the finger is moving and true when a gesture ends.
     */
    public interface TrackCallback {

        void onTrackUpdated(TrackData trackData, int updateType, boolean immediately);

        void onSelectionChanged(TrackData trackData);

        void onFrameSelected(int time, int pos);

        void onFling(int initialVelocity);

        void onOverlapWarning();

        void onScrolled(int scrollX);
    }

    /**
     * onMoving receives the raw touch point together with the adsorption result for each drag
     * step. A true result from shouldCommitMove makes finishDrag restore the track's starting
     * edges.
     */
    public interface MoveTrackCallback {
        void onMoveStart(TrackData trackData, float x, float y);

        void onMoving(float x, float y, TrackData trackData, AdsorptionHelper.AdsorptionData adsorptionData);

        boolean shouldCommitMove();
    }

    /**
     * Grows the selected recording track's end edge to x while recording goes on. It stops with
     * onOverlapWarning when the duration check fires or when the end edge is already inside
     * another track. Disabled tracks and tracks that are not recordings are ignored.
     */
    public void updateRecordTrack(int x, long duration) {
        if (isTrackEmpty()) {
            return;
        }
        if (selectedIndex >= 0) {
            TrackData trackData = (TrackData) trackList.get(selectedIndex);
            if (trackData == null || !trackData.isRecord || !trackData.isEnable) {
                return;
            }
            if (firstMove) {
                firstMove = false;
                dragStartX = trackData.startX;
                dragStartEndX = trackData.endX;
            }
            // When this difference reaches 1.8E06, the view warns and leaves the track as it is.
            if (duration - dragStartX / TimelineData.instance().getPixelPerMicrosecond() >= 1.8E06) {
                trackCallback.onOverlapWarning();
                return;
            }
            // Blocks growth when the current endX lies within another track's [startX, endX). A
            // track that merely starts exactly at another's end does not count.
            for (int i = 0; i < trackList.size(); i++) { //检测是否碰撞
                if (i != selectedIndex) { //不与自身比较
                    TrackData otherTrack = (TrackData) trackList.get(i);
                    if (trackData.endX >= otherTrack.startX && trackData.endX < otherTrack.endX) { //是否补间到达其他轨道段区间
                        trackCallback.onOverlapWarning();
                        return;
                    }
                }
            }
            // Forcing END_TRIM makes trimTrack take its end branch whatever rawX is.
            // ignoreOtherLimits=true clamps to totalLength and to the next track's start, skips
            // the minimum width, and sends no callback. Example: dragStartX 100, dragStartEndX 150
            // and x 300 give deltaX 200, so the end moves to 350 unless another track starts
            // earlier.
            dragMode = DragType.END_TRIM;
            float deltaX = (int) (x - dragStartX);
            trimTrack(dragStartEndX, deltaX, true);
        }
    }

    /**
     * Puts the given data in place of the track with the same id (a record track whose edges were
     * recomputed), keeping its position in the row.
     */
    public void updateRecordTrack2(TrackData trackData) {
        // Looks up the current entry by id, then swaps in the new object at the same index. A
        // missing id leaves the list untouched.
        int index = trackList.indexOf(findTrackById(trackData.id));
        if (index >= 0) {
            trackList.set(index, trackData);
        }
    }

    /**
     * Clears the selection because removal shifts the indices after the removed entry.
     */
    public TrackData removeTrack(int trackId) {
        TrackData trackData = findTrackById(trackId);
        if (trackData != null) {
            trackList.remove(trackData);
            selectedIndex = -1;
            invalidate();
        }
        return trackData;
    }

    public void resetFirstMove() {
        firstMove = true;
    }

    /**
     * Rebuilds every track's pixel edges from its time points at the new scale, rounding to the
     * nearest pixel. Example: at 0.1 px/ms, inPoint 2000 gives startX 200. endX is capped at the
     * video duration, so a track running past the video ends at the video's last pixel.
     */
    public void setPixelPerMillisecond(double pixelPerMillisecond) {
        // A 200 ms minimum track width. For example, 0.1 px/ms gives floor(20 + 0.5) = 20 px.
        minTrackWidth = (int) Math.floor(200.0 * pixelPerMillisecond + 0.5);

        ArrayList<TrackData> dataList = new ArrayList<>();
        dataList.addAll(trackList);
        List<Integer> integerList = new ArrayList<>();
        for (TrackData data : dataList) {
            data.startX = (int) Math.floor(data.inPoint * pixelPerMillisecond + 0.5);
            if (data.outPoint > TimelineData.instance().getVideoDuration()) {
                data.endX = (int) Math.floor(TimelineData.instance().getVideoDuration() * pixelPerMillisecond + 0.5);
            } else {
                data.endX = (int) Math.floor(data.outPoint * pixelPerMillisecond + 0.5);
            }

            // framePath holds pixel positions, so frames are rescaled only when the scale really
            // changes. Each position goes back to time with the old scale, then forward with the
            // new one. Example: 100 px at 0.1 becomes 1000 ms, which is 200 px at 0.2.
            if (data.framePath != null && pixelPerMillisecond != this.pixelPerMillisecond) {
                integerList.clear();
                for (Integer time : data.framePath) {
                    integerList.add((int) Math.floor(time / this.pixelPerMillisecond * pixelPerMillisecond + 0.5));
                }
                data.framePath.clear();
                data.framePath.addAll(integerList);
            }
        }
        // Stored only after the loop, because the frame rescale above needs the previous value.
        this.pixelPerMillisecond = pixelPerMillisecond;
        trackList.clear();
        trackList.addAll(dataList);
        postInvalidateOnAnimation();
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
        // Puts currentTime startPadding pixels from the left. scrollByDelta reports startPadding +
        // scrollX, which reverses this mapping.
        scrollTo(currentTime - startPadding, 0);
    }

    /**
     * force only decides whether a changed selection is redrawn; the index is updated in both
     * branches. A track not in the list gives -1, which is no selection.
     */
    public void selectTrack(TrackData trackData, boolean force) {
        final int newSelectedIndex = trackData != null ? trackList.indexOf(trackData) : -1;
        if (!force || selectedIndex == newSelectedIndex) {
            selectedIndex = newSelectedIndex;
        } else {
            selectedIndex = newSelectedIndex;
            invalidate();
        }
    }

    /**
     * Works out, once, the frame time for the sticker thumbnail from its trimInX and stores it on
     * the track. Example: trimInX 300 px at 0.1 px/ms gives 3000 ms, which is stored as 3000000. A
     * track without videoStickerPath does nothing.
     */
    public void loadVideoSticker(TrackData trackData) {
        if (StringUtils.isEmpty(trackData.videoStickerPath)) {
            return;
        }
        long bitmapTime = trackData.mVideoStickerBitmapTime;
        if (bitmapTime == -1) {
            bitmapTime = (long) Math.floor(trackData.trimInX / pixelPerMillisecond + 0.5) * 1000;
            trackData.mVideoStickerBitmapTime = bitmapTime;
        }
        loadVideoFrame(trackData.videoStickerPath, bitmapTime);
    }

    public boolean hasRecordTrack() {
        for (int i = 0; i < trackList.size(); i++) {
            TrackData trackData = (TrackData) trackList.get(i);
            if (trackData.isRecord) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void computeScroll() {
        // Continues an animation that the Scroller still has in progress. Each step scrolls and
        // then asks for another frame, until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * A newly added track becomes the selection. Its image, or its video sticker frame, starts
     * loading right away so that the first draw can find it.
     */
    public void addTrack(TrackData trackData) {
        if (trackData == null) {
            return;
        }
        trackList.add(trackData);
        selectedIndex = trackList.size() - 1;
        if (trackData.imgPath != null) {
            cacheImage(trackData.imgPath);
        } else if (trackData.videoStickerPath != null) {
            loadVideoSticker(trackData);
        }
        invalidate();
    }

    public int getTotalLength() {
        return totalLength;
    }

    public ArrayList<TrackData> getTrackData() {
        return trackList;
    }

    /**
     * 判定选中的TrackData是否与其他TrackData相交
     */
    public boolean overlapsOtherTracks(TrackData selectedTrack) {
        // Checks against every entry except the one at selectedIndex. The caller must pass the
        // selected track, or the track itself may count as an overlap.
        for (int i = 0; i < trackList.size(); i++) {
            if (i != selectedIndex) { //不与自身比较
                TrackData trackData = (TrackData) trackList.get(i);
                // Half-open test: [100,200] and [200,300] touch but do not overlap, because 200 >=
                // 200.
                if (trackData.endX <= selectedTrack.startX || trackData.startX >= selectedTrack.endX) {//不相交
                    continue;
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Also compares with the track itself when it is in the list. Any track in the list passed
     * here overlaps at least itself, unless its width is zero.
     */
    public boolean overlapsAnyTrack(TrackData selectedTrack) {

        for (int i = 0; i < trackList.size(); i++) {
            TrackData trackData = (TrackData) trackList.get(i);
            if (trackData.endX <= selectedTrack.startX || trackData.startX >= selectedTrack.endX) {//不相交
                continue;
            } else {
                return true;
            }
        }

        return false;
    }

    public void clearTracks() {
        if (trackList.size() > 0) {
            trackList.clear();
            selectedIndex = -1;
            invalidate();
        }
    }


    @Override
    public void onIconReady(Bitmap bitmap, String path, long time, long originalTime) {
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (frameGenerator != null) {
            frameGenerator.release();
            frameGenerator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // trackList can be null after setOnlyShow is given a list that is later cleared elsewhere;
        // isTrackEmpty covers null and size 0.
        if (isTrackEmpty()) {
            return;
        }

        for (int i = 0; i < trackList.size(); i++) {
            TrackData trackData = (TrackData) trackList.get(i);
            // Tracks flagged isOnMove, and tracks scrolled fully out of view, are not drawn here.
            if (trackData.isOnMove || !isInView(trackData)) {
                continue;
            }
            // Tracks that start at or past totalLength are neither drawn nor hit-tested;
            // findTrackIndexAt applies the same rule.
            if(trackData.startX >= totalLength) {
                continue;
            }
            if (trackData.musicTitle != null && onlyShow == false) {
                if (trackData.isRecord) {
                    bgColor = Color.parseColor("#FFB433");
                } else if (trackData.isSyntheticVoice) {
                    bgColor = Color.parseColor("#43D778");
                } else {
                    bgColor = Color.parseColor("#FF4C66");
                }
            }

            // A zero-width track is widened to 1 px for the enabled background, so it stays
            // visible.
            float endX = trackData.endX == trackData.startX ? trackData.startX + 1 : trackData.endX;
            // Disabled tracks get the grey fill and the disabled tip text. Their content is drawn
            // only if it is a caption or music or video; image stickers skip it.
            if (!trackData.isEnable) {
                bgPaint.setColor(disabledColor);
                canvas.drawRoundRect(trackData.startX, 0, trackData.endX, viewHeight,
                        cornerRadius, cornerRadius, bgPaint);
                if (disabledTip == null) {
                    disabledTip = getContext().getString(R.string.ve_ai_track_tips);
                }
                drawCaption(canvas, trackData.startX, trackData.endX,disabledTip, 0, 0, 0);
            } else {
                bgPaint.setColor(bgColor);
                canvas.drawRoundRect(trackData.startX, 0, endX, viewHeight,
                        cornerRadius, cornerRadius, bgPaint);
            }

            // add background for long press
            if (isLongClickDragging && selectedIndex == i) {
                // Darkens the track being dragged after a long press, on top of its normal fill.
                bgPaint.setColor(getResources().getColor(R.color.ve_black_transparent_40));
                canvas.drawRoundRect(trackData.startX, 0, trackData.endX, viewHeight,
                        cornerRadius, cornerRadius, bgPaint);
            }

            // The clip keeps text, tiled backgrounds and thumbnails inside the track's own span.
            // It is restored after each track so that the next track is not clipped.
            if (onlyShow == false) {
                canvas.save();
                canvas.clipRect(trackData.startX, 0, endX, viewHeight);

                if (trackData.text != null) {// 字幕轨道
                    drawCaption(canvas, trackData.startX, trackData.endX,
                            trackData.text, trackData.animInDurationLength,
                            trackData.animOutDurationLength, trackData.animLoopDurationLength);
                } else if (trackData.imgPath != null) {// 贴纸轨道
                    if (trackData.isEnable) {
                        drawImage(canvas, trackData);
                    }
                } else if (trackData.musicTitle != null) {// 音乐轨道
                    drawMusicTitle(canvas, trackData);
                } else if (trackData.videoStickerPath != null) {
                    drawVideoSticker(canvas, trackData);
                }

                canvas.restore();
            }
        }

        // Handles and frame marks are drawn last so they sit above every track body.
        if (onlyShow == false) {
            drawSelection(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The trim handles span the full view height.
        barHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In show-only mode touches are not handled, so the parent receives them.
        if (onlyShow) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Created lazily and recycled on ACTION_UP and ACTION_CANCEL, so each gesture gets its own
        // tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops any scroll animation that is still running, so the new
                // gesture starts from a steady offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                dragMode = DragType.NONE;
                hasMoved = false;
                hasScrolled = false;
                isDragging = false;
                isLongClickDragging = false;
                isClipped = false;
                scrollStartX = getScrollX();
                // Snapshots the selected track's edges and trim values. Later MOVE events apply
                // their total delta to these snapshots, never to values already changed.
                if (selectedIndex != -1) {
                    TrackData trackData = (TrackData) trackList.get(selectedIndex);
                    dragStartX = trackData.startX;// DOWN 时的 startX & endX
                    dragStartEndX = trackData.endX;
                    if (hasTrim(trackData)) {
                        originalTrimIn = trackData.trimInX;
                        originalTrimOut = trackData.trimOutX;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = x - downX;
                float deltaY = y - downY;
                // The first move decides the direction. Mostly vertical moves are ignored here
                // until a horizontal one occurs, which leaves vertical gestures to the parent.
                boolean moveHorizontal = Math.abs(deltaX) > Math.abs(deltaY);
                if (moveHorizontal || hasMoved || isLongClickDragging) {
                    hasMoved = true;
                    setParentIntercept(true);
                    // Once past touchSlop, isDragging stays set for the rest of the gesture.
                    if (Math.abs(deltaX) > touchSlop || isDragging) {
                        isDragging = true;
                    }
                    if (isLongClickDragging) {
                        dragTrack(deltaX, deltaY, x, y);
                    } else {
                        // trimTrack runs on every move while a track is selected and no scroll has
                        // happened. It sets dragMode only when the touch is near an edge, so a
                        // touch elsewhere falls through to scrolling.
                        if (selectedIndex != -1) {
                            if (!hasScrolled) { // 未滚动时才可以裁剪
                                trimTrack(x, deltaX, false);
                            }
                        }
                        // Once an edge is taken, dragMode is no longer NONE and scrolling is
                        // skipped for the rest of the gesture.
                        if (dragMode == DragType.NONE) { // trim时禁止滚动
                            scrollByDelta(deltaX);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                isClipped = false;
                // Pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialXVelocity = (int) velocityTracker.getXVelocity();
                setParentIntercept(false);

                adsorptionHelper.clearPoints();

                // ACTION_UP has four outcomes, checked in order: end a long-press move, treat the
                // touch as a tap, commit a trim, or hand off a fling.
                if (isLongClickDragging) {
                    finishDrag();
                } else if (!isDragging) {
                    handleTap(x);
                } else if (dragMode != DragType.NONE) {
                    if (trackCallback != null && selectedIndex != -1) {
                        TrackData trackData = (TrackData) trackList.get(selectedIndex);
                        trackCallback.onTrackUpdated(trackData, dragMode, true);
                        loadVideoSticker(trackData);
                    }
                } else if (Math.abs(initialXVelocity) > minFlingVelocity) {
                    if (trackCallback != null) {
                        // The sign is flipped because dragging right scrolls the content left.
                        trackCallback.onFling(-initialXVelocity);
                    }
                }
                releaseVelocityTracker();
                invalidate();
                break;
            }
            // Cancel commits like ACTION_UP but never taps or flings. A trim that is in progress
            // is still reported as final.
            case MotionEvent.ACTION_CANCEL: {
                isClipped = false;
                releaseVelocityTracker();
                setParentIntercept(false);
                // 清除吸附点
                adsorptionHelper.clearPoints();
                if (isLongClickDragging) {
                    finishDrag();
                } else if (dragMode != DragType.NONE && trackCallback != null && selectedIndex != -1) {
                    TrackData trackData = (TrackData) trackList.get(selectedIndex);
                    trackCallback.onTrackUpdated(trackData, dragMode, true);
                }
                invalidate();
                break;
            }
        }
        // Passing the event on to View keeps its built-in long-press detection running, which is
        // what calls longClickListener.
        return super.onTouchEvent(event);
    }

    public void setBgColor(int color) {
        bgColor = color;
        bgPaint.setColor(color);
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public void setIsOnLongClick(boolean onLongClick) {
        isLongClickDragging = onLongClick;
    }

    public void setMinWidth(int minWidth) {
        minTrackWidth = minWidth;
    }

    public void setMoveTrackCallback(MoveTrackCallback moveTrackCallback) {
        this.moveTrackCallback = moveTrackCallback;
    }

    /**
     * Stores the caller's list directly instead of copying it. Show-only mode turns off touch,
     * long press, content drawing and selection drawing; only the backgrounds are drawn.
     */
    public void setOnlyShow(ArrayList<TrackData> trackDatas) {
        if (trackDatas == null) {
            return;
        }
        onlyShow = true;
        trackList = trackDatas;
        invalidate();
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setStartPadding(int padding) {
        startPadding = padding;
    }

    public void setTotalLength(int totoalLength) {
        this.totalLength = totoalLength;
    }

    public void setTrackCallback(TrackCallback trackCallback) {
        this.trackCallback = trackCallback;
    }

    @Nullable
    public TrackData findNextTrack(int trackId) {
        TrackData currentTrack = findTrackById(trackId);
        if (currentTrack == null) {
            return null;
        }
        float closestStartX = Float.MAX_VALUE;
        TrackData closestTrack = null;
        for (int i = 0; i < trackList.size(); i++) {
            TrackData track = (TrackData) trackList.get(i);
            if (track.startX > currentTrack.startX && track.startX < closestStartX) {
                closestStartX = track.startX;
                closestTrack = track;
            }
        }
        return closestTrack;
    }

    @Nullable
    public TrackData findTrackById(int trackId) {
        // Returns the first match in list order.
        for (TrackData trackData : (ArrayList<TrackData>) trackList) {
            if (trackData.id == trackId) {
                return trackData;
            }
        }
        return null;
    }

    public boolean isTrackEmpty() {
        return trackList == null || trackList.size() == 0;
    }

    /**
     * Visible when [startX, endX] overlaps [scrollX, scrollX + viewWidth]; touching either border
     * still counts.
     */
    private boolean isInView(TrackData trackData) {
        int scrollX = getScrollX();
        if (trackData.endX < scrollX) {
            return false;
        }
        return trackData.startX <= scrollX + viewWidth;
    }

    /**
     * Only x and endX affect the result; startX appears only in the log line. Example: x 420 and
     * endX 400 give true.
     */
    private boolean isOverEnd(float x, float startX, float endX) {
        L.info("isOver=stopX=" + x + "，startX=" + startX + ",endX=" + endX);
        return x - endX >= 0;
    }

    private boolean isOverStart(float x, float startX, float endX) {
        L.info("isOver=stopX=" + x + "，startX=" + startX + ",endX=" + endX);
        return x - startX <= 0;
    }

    /**
     * Moves the selected track by the total delta since ACTION_DOWN, keeping its length. Example:
     * edges 100..300 with deltaX -150 give start -50, which the clamp shifts to 0..200.
     */
    private void dragTrack(float deltaX, float deltaY, float x, float y) {
        if (selectedIndex == -1) {
            return;
        }
        TrackData item = (TrackData) trackList.get(selectedIndex);
        if (!item.isEnable) {
            return;
        }
        float dragStart = dragStartX + deltaX;
        float dragEnd = dragStartEndX + deltaX;
        // True when the finger moved right since the previous call. The adsorption helper receives
        // this direction.
        boolean reversed = deltaX - lastMoveX > 0;
        // Clamps the right edge to totalLength and the left edge to 0; both keep the original
        // width.
        if (dragEnd > totalLength) {
            dragEnd = totalLength;
            dragStart = dragEnd - (dragStartEndX - dragStartX);
        }
        if (dragStart < 0) {
            dragEnd -= dragStart;
            dragStart = 0;
        }
        lastMoveX = deltaX;

        AdsorptionHelper.AdsorptionData adsorptionData = new AdsorptionHelper.AdsorptionData();
        adsorptionData = adsorptionHelper.onMoveAdsorption(getContext(), item, dragStart, dragEnd, reversed);
        L.info(TAG, "trackData.startX " + item.startX + " mPixelPerMillisecond " + pixelPerMillisecond);

        if (item.startX < 0) {
            L.info(TAG, "修改EndX和StartX...");
            float d = item.endX - item.startX;
            item.startX = 0;
            item.endX = d;
        }

        // inPoint and outPoint are recomputed from the item's current startX/endX, not from
        // dragStart/dragEnd, and are floored to whole milliseconds.
        item.inPoint = (long) Math.floor((float) item.startX / pixelPerMillisecond);
        item.outPoint = (long) Math.floor((float) item.endX / pixelPerMillisecond);

        // Reports the move as in progress (updateType 3, not immediate) on every step.
        if(trackCallback != null) {
            trackCallback.onTrackUpdated(item, 3, false);
        }

        if (moveTrackCallback != null) {
            moveTrackCallback.onMoving(x, y, item, adsorptionData);
        }
        invalidate();
    }

    /**
     * Ends a long-press move. A track still in its own row that overlaps another one goes back to
     * its starting edges. The result is then reported, and the selection is cleared in every case.
     */
    private void finishDrag() {
        if (selectedIndex == -1) {
            isLongClickDragging = false;
            return;
        }
        TrackData item = (TrackData) trackList.get(selectedIndex);
        // 如果item没有跨轨道
        if (!item.isCrossTrack) {
            // 如果结束位置导致重合
            if (overlapsOtherTracks(item)) {
                // 还原开始状态
                item.startX = dragStartX;
                item.endX = dragStartEndX;

                // Floors to whole milliseconds, as dragTrack does.
                item.inPoint = (long) Math.floor((item.startX / pixelPerMillisecond));
                item.outPoint = (long) Math.floor((item.endX / pixelPerMillisecond));
            }
        }
        isLongClickDragging = false;
        if (trackCallback != null) {
            trackCallback.onTrackUpdated(item, 3, true);
        }
        if (moveTrackCallback != null) { // 拖动到重合的轨道  从哪儿来的 回到哪儿去
            // A second callback reports the restored position, so listeners end with the final
            // edges.
            if (moveTrackCallback.shouldCommitMove()) {
                // 还原开始状态
                item.startX = dragStartX;
                item.endX = dragStartEndX;
                item.inPoint = (long) Math.floor((item.startX / pixelPerMillisecond));
                item.outPoint = (long) Math.floor((item.endX / pixelPerMillisecond));

                if (trackCallback != null) {
                    trackCallback.onTrackUpdated(item, 3, true);
                }
            }
        }
        // A long-press move always ends with nothing selected and onSelectionChanged(null).
        selectedIndex = -1;
        if (trackCallback != null) {
            trackCallback.onSelectionChanged(null);
        }
        invalidate();
    }

    /**
     * Only starts when no trim or scroll drag is under way. downX from ACTION_DOWN picks the
     * track, since the long press fires without a new touch point.
     */
    private void beginLongPressDrag() {
        // 如果在拖动或调整长度则return
        if (dragMode != DragType.NONE || isDragging) {
            return;
        }
        // 按下位置没有轨道则return
        int trackId = findTrackIndexAt(downX);
        // No track under the press means no drag; selection and state stay as they were.
        if(trackId == -1) {
            return;
        }
        selectedIndex = trackId;
        isLongClickDragging = true;
        TrackData item = (TrackData) trackList.get(trackId);
        if (item == null) {
            return;
        }

        //长按开始初始化计算吸附点
        adsorptionHelper.onLongAdsorptionStart(getContext(), trackList, item, currentTime);
        // The snapshot taken here is what finishDrag restores when the move is rejected.
        dragStartX = item.startX;// DOWN 时的 startX & endX
        dragStartEndX = item.endX;
        trackList.add(item);
        selectedIndex = trackList.size() - 1;
        if (moveTrackCallback != null) {
            moveTrackCallback.onMoveStart(item, downX, downY);
        }
        invalidate();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Reports the new position even when scrollEnabled is false, so a listener can scroll things
     * itself. startPadding + position is the axis point at the playhead, the inverse of
     * setCurrentTime.
     */
    private void scrollByDelta(float deltaX) {
        hasScrolled = true;
        // Example: scrollStartX 500 with a 120 px swipe to the right gives 380, and the content
        // follows the finger.
        int position = (int) (scrollStartX - deltaX);
        position = clampScrollX(position);
        if (trackCallback != null) {
            trackCallback.onScrolled(startPadding + position);
        }
        if (scrollEnabled) {
            scrollTo(position, 0);
        }
    }

    /**
     * Decodes to the view's height, so nothing is cached before the first layout; drawImage tries
     * again on each draw. Bitmaps that fail to decode are not stored, so they are retried later.
     */
    private void cacheImage(String imagePath) {
        if (viewHeight == 0) {
            return;
        }
        Bitmap bitmap = (Bitmap) thumbnailCache.get(imagePath);
        if (bitmap == null) {
            bitmap = ImageUtils.decodeBitmap(getContext(), imagePath, viewHeight, 0);
            if (bitmap != null) {
                thumbnailCache.put(imagePath, bitmap);
            }
        }
    }

    /**
     * Tapping a different track, or empty space, selects what is there. Tapping the track that is
     * already selected deselects it.
     */
    private void handleTap(float x) {
        int index = findTrackIndexAt(x);
        if (selectedIndex != index) {
            selectedIndex = index;//重置点击空白选中为-1， 贴子无选中
            if (trackCallback != null) {
                TrackData trackData = index != -1 ? (TrackData) trackList.get(index) : null;
                L.info(TAG, "changeSelectForClick:" + trackData);
                trackCallback.onSelectionChanged(trackData);
            }
            invalidate();
            return;
        } else if (selectedIndex != -1) {
            selectedIndex = -1;
            if (trackCallback != null) {
                trackCallback.onSelectionChanged(null);
            }
            invalidate();
        }
        if (trackCallback != null) {
            trackCallback.onSelectionChanged(null);
        }
    }

    /**
     * Example: startPadding 540, endPadding 540, viewWidth 1080 and totalLength 3000 allow
     * -540..2460.
     */
    private int clampScrollX(int position) {
        if (position + startPadding < 0) {
            position = -startPadding;
        } else if (position > totalLength - viewWidth + endPadding) {
            position = totalLength - viewWidth + endPadding;
        }
        return position;
    }

    private ArrayList<TrackData> getAllTrackData() {
        ArrayList<TrackData> allTracks = new ArrayList<>();
        if (getParent() != null && getParent() instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) getParent();
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child != null && child instanceof TrackView) {
                    ListEx.addAll(allTracks, ((TrackView) child).getTrackData(), false);
                }
            }
        }
        return allTracks.size() == 0 ? trackList : allTracks;
    }

    /**
     * Converts a view x to content x by adding scrollX. Overlapping tracks resolve to the first
     * one in list order.
     */
    private int findTrackIndexAt(float actualX) {
        if (isTrackEmpty()) {
            return -1;
        }

        float touchX = actualX + getScrollX();
        for (int i = 0; i < trackList.size(); i++) {
            TrackData trackData = (TrackData) trackList.get(i);
            if (touchX >= trackData.startX && touchX <= trackData.endX) {
                // A hit on a track starting at or past totalLength counts as no hit at all; the
                // search does not go on to later tracks.
                if(trackData.startX >= totalLength) {
                    return -1;
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * rawX is a view x; it is turned into content x with scrollX and used to choose an edge.
     * deltaX is measured from the ACTION_DOWN snapshot. With ignoreOtherLimits false the trim
     * snaps, keeps its minimum width and reports updates as it goes.
     */
    private void trimTrack(float rawX, float deltaX, boolean ignoreOtherLimits) {
        float touchX = rawX + (float) getScrollX();
        TrackData track = (TrackData) this.trackList.get(this.selectedIndex);
        if (!track.isEnable) return;
        // While dragMode is NONE, the start edge is taken when touchX lies within (startX -
        // handleWidth - snapDistance, startX + snapDistance). This covers the handle drawn left of
        // the edge. Example: startX 200, handleWidth 36 and snapDistance 10 give 154..210. The
        // start test wins when both edges qualify.
        boolean touchStart = this.dragMode == DragType.START_TRIM || (this.dragMode == DragType.NONE && touchX < (float) this.snapDistance + track.startX && touchX > track.startX - (float) this.handleWidth - (float) this.snapDistance);
        // The end zone mirrors the start one: (endX - snapDistance, endX + handleWidth +
        // snapDistance), covering the handle drawn right of the edge.
        boolean touchEnd = this.dragMode == DragType.END_TRIM || (this.dragMode == DragType.NONE && (touchX > track.endX - (float) this.snapDistance && touchX < track.endX + (float) this.handleWidth + (float) this.snapDistance));
        boolean isFirstAdjust = false;
        if (touchStart) {
            if (this.dragMode == DragType.NONE) { // 当为非trim模式 即DragType.NONE 时 触发吸附
                this.adsorptionHelper.onClipAdsorptionStart(this.trackList, track, true, this.currentTime, this.totalLength);
                Util.vibrate(this.getContext(), 30);
                isFirstAdjust = true;
            }
            this.dragMode = DragType.START_TRIM;
            // Trackable tracks cannot trim in past minX. Example: originalTrimIn 50, minX 0 and
            // deltaX -80 give deltaX -50, so trimIn reaches exactly 0.
            if (this.hasTrim(track) && !ignoreOtherLimits && deltaX + this.originalTrimIn < track.minX) {
                deltaX = track.minX - this.originalTrimIn;
            }
            float startX = this.dragStartX + deltaX;
            float newEndX = this.adsorptionHelper.adjustClipAdsorption(this.getContext(), track, startX, true, isFirstAdjust);
            // Keeps at least minTrackWidth. Example: endX 500 and width 20 pull a start of 490
            // back to 480.
            if (track.endX - newEndX < (float) this.minTrackWidth) {
                newEndX = track.endX - (float) this.minTrackWidth;
            }
            // Callbacks and redraws happen only when the edge really moved, so a finger that
            // hasn't moved sends no updates.
            if (newEndX != track.startX) {
                if (this.hasTrim(track) && !ignoreOtherLimits) {
                    track.trimInX = this.originalTrimIn + (newEndX - this.dragStartX);
                }
                track.startX = newEndX;
                track.inPoint = (long) Math.floor((track.startX / this.pixelPerMillisecond));
                if (this.trackCallback != null) {
                    this.trackCallback.onTrackUpdated(track, 1, false);
                }
                //让其不显示出入场时间
                if(!ignoreOtherLimits) {
                    isClipped = true;
                }
                this.invalidate();
            }
        } else if (touchEnd) {
            // Unlike the start branch, the end branch skips snapping setup and vibration when
            // ignoreOtherLimits is true.
            if (this.dragMode == DragType.NONE && !ignoreOtherLimits) { // 当为非trim模式 即DragType.NONE 时 触发吸附
                this.adsorptionHelper.onClipAdsorptionStart(this.trackList, track, false, this.currentTime, this.totalLength);
                Util.vibrate(this.getContext(), 30);
                isFirstAdjust = true;
            }
            this.dragMode = DragType.END_TRIM;
            // Mirrors the start limit. Example: originalTrimOut 400, maxX 450 and deltaX 100 give
            // deltaX 50.
            if (this.hasTrim(track) && !ignoreOtherLimits && this.originalTrimOut + deltaX > track.maxX) {
                deltaX = track.maxX - this.originalTrimOut;
            }
            float newEndX = deltaX + this.dragStartEndX;
            // Caps the edge at totalLength and at the start of any later track. Example: a later
            // track at 350 stops an end asked for 400 at 350.
            if (ignoreOtherLimits) {
                int i;
                if (newEndX > this.totalLength) {
                    newEndX = (float) this.totalLength;
                }
                for (i = 0; i < this.trackList.size(); i += 1) {
                    TrackData otherTrack = (TrackData) this.trackList.get(i);
                    if (i != this.selectedIndex) {
                        if (otherTrack.startX > track.startX && newEndX > otherTrack.startX) {
                            newEndX = otherTrack.startX;
                        }
                    }
                }
            } else {
                newEndX = this.adsorptionHelper.adjustClipAdsorption(this.getContext(), track, newEndX, false, isFirstAdjust);
            }
            // The minimum width applies only to trims made by hand.
            if (newEndX - track.startX < (float) this.minTrackWidth && !ignoreOtherLimits) {
                newEndX = (float) this.minTrackWidth + track.startX;
            }
            // With ignoreOtherLimits true, trimOutX and isClipped stay unchanged and no callback
            // runs; the caller handles any reporting.
            if (newEndX != track.endX) {
                if (this.hasTrim(track) && !ignoreOtherLimits) {
                    track.trimOutX = this.originalTrimOut + (newEndX - this.dragStartEndX);
                }
                track.endX = newEndX;
                track.outPoint = (long) Math.floor((track.endX / this.pixelPerMillisecond));
                if (this.trackCallback != null && !ignoreOtherLimits) {
                    this.trackCallback.onTrackUpdated(track, 2, false);
                }
                //让其不显示出入场时间
                if(!ignoreOtherLimits) {
                    isClipped = true;
                }
                this.invalidate();
            }
        }
    }

    /**
     * Music, recordings and video stickers carry trimInX/trimOutX with minX/maxX limits. Other
     * tracks only move their edges.
     */
    private boolean hasTrim(TrackData trackData) {
        return trackData.isMusicOrRecord() || trackData.videoStickerPath != null;
    }

    /**
     * The generator is created on first use, fed the shared cache, and reports back through
     * onIconReady. That callback redraws, so drawVideoSticker can then find the frame in the
     * cache.
     */
    private void loadVideoFrame(String videoPath, long time) {
        if (frameGenerator == null) {
            frameGenerator = new VideoFrameGenerator();
            frameGenerator.setTrackCache(thumbnailCache);
            frameGenerator.setIconCallback(this);
        }
        frameGenerator.requestIcon(videoPath, time, true, false);
    }

    /**
     * Stops a scrolling parent from taking the gesture while this view trims, moves or scrolls,
     * and gives control back on UP or CANCEL.
     */
    private void setParentIntercept(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * 绘制文本
     */
    private void drawCaption(Canvas canvas, float startX, float stopX, String text,
                             float animInDurationLength, float animOutDurationLength, float animLoopDurationLength) {
        // Text and animation lines both start contentPaddingLeft pixels in from the track's start
        // edge.
        float textX = contentPaddingLeft + startX;
        L.info("drawCaption==isClipTrackData=" + isClipped);
        //有入场/出场/循环动画，则要展示time line
        if (animInDurationLength > 0 || animOutDurationLength > 0 || animLoopDurationLength > 0) {

            // With animations the baseline sits at the vertical middle, leaving room for the line
            // drawn below the text.
            canvas.drawText(text, textX, (float) this.viewHeight * 0.5F, this.textPaint);
            if(isClipped) { //剪切后不显示动画线
               return;
            }
            // A loop animation is drawn as one line centered on the track, with a dot at each end.
            // Example: track 0..400 with a loop length of 100 gives 150..250. A line wider than
            // the track falls back to the text start and stopX - edgePadding.
            if (animLoopDurationLength > 0) {
                float halfAnimDuration = animLoopDurationLength / 2;
                float fullAnimStartX = startX + (stopX - startX) / 2 - halfAnimDuration;
                float fullAnimEndX = startX + (stopX - startX) / 2 + halfAnimDuration;

                float lineStartX = fullAnimStartX > startX ? fullAnimStartX : textX;
                float lineStopX = fullAnimEndX < stopX ? fullAnimEndX : stopX - edgePadding;

                // The line sits 5 dp below the middle plus the text's descent, so it clears the
                // glyphs.
                float y = ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 5)) + textPaint.descent();

                lineWidth = DensityUtil.dip2px(getContext(), 1);
                linePaint.setStrokeWidth(lineWidth);
                canvas.drawLine(lineStartX, y, lineStopX, y, linePaint);

                canvas.drawCircle(lineStartX - DensityUtil.dip2px(getContext(), 2), y, DensityUtil.dip2px(getContext(), 1.5F), dotPaint);
                canvas.drawCircle(lineStopX + DensityUtil.dip2px(getContext(), 2), y, DensityUtil.dip2px(getContext(), 1.5F), dotPaint);

            } else {
                lineWidth = DensityUtil.dip2px(getContext(), 1.5F);
                linePaint.setStrokeWidth(lineWidth);
                // The in-animation arrow runs from inStartX to startX + animInDurationLength,
                // which is capped at stopX - edgePadding. Example: startX 0, padding 18, length
                // 100 and stopX 400 give a line from 18 to 100.
                if (animInDurationLength > 0) {
                    float inStartX = startX + contentPaddingLeft;
                    float y = ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 5)) + textPaint.descent();
                    float inFullAnimEndX;
                    if (isOverEnd(inStartX + animInDurationLength - contentPaddingLeft, startX, stopX)) {
                        inFullAnimEndX = stopX - edgePadding;
                        if (inFullAnimEndX < 0) inFullAnimEndX = 0;
                    } else {
                        inFullAnimEndX = inStartX + animInDurationLength - contentPaddingLeft;
                    }
                    // Very short lines whose end falls left of their start are pushed right by
                    // contentPaddingLeft.
                    inFullAnimEndX = inStartX > inFullAnimEndX ? inFullAnimEndX + contentPaddingLeft : inFullAnimEndX;
                    canvas.drawLine(inStartX, y, inFullAnimEndX, y, linePaint);
                    // These two short strokes, 3 dp long, meet at the line's right end and form
                    // the arrowhead.
                    canvas.drawLine(inFullAnimEndX - DensityUtil.dip2px(getContext(), 3), ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 2)) + textPaint.descent(), inFullAnimEndX, y + DensityUtil.dip2px(getContext(), 0.5F), linePaint);
                    canvas.drawLine(inFullAnimEndX, y, inFullAnimEndX - DensityUtil.dip2px(getContext(), 3), ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 8)) + textPaint.descent(), linePaint);
                }
                // The out-animation line ends at stopX - edgePadding and starts
                // animOutDurationLength before stopX. A start left of the track begins at the text
                // start instead, capped at stopX.
                if (animOutDurationLength > 0) {
                    float outStartX;
                    float outFullAnimEndX;
                    float y = ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 5)) + textPaint.descent();
                    outFullAnimEndX = (stopX - edgePadding);
                    outStartX = (stopX - edgePadding - animOutDurationLength) + edgePadding;
                    outStartX = isOverStart(outStartX, startX, stopX) ? ((contentPaddingLeft + startX) > stopX ? stopX : startX + contentPaddingLeft) : outStartX;
                    // When the start would pass the end, the line collapses to a point at the end.
                    canvas.drawLine(outFullAnimEndX, y, outStartX > outFullAnimEndX ? outFullAnimEndX : outStartX, y, linePaint);
                    canvas.drawLine(outFullAnimEndX - DensityUtil.dip2px(getContext(), 3), ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 2)) + textPaint.descent(), outFullAnimEndX + 0, y + DensityUtil.dip2px(getContext(), 0.5F), linePaint);
                    canvas.drawLine(outFullAnimEndX, y, outFullAnimEndX - DensityUtil.dip2px(getContext(), 3), ((float) viewHeight * 0.5F + DensityUtil.dip2px(getContext(), 8)) + textPaint.descent(), linePaint);
                }
            }
        } else {
            // Without animations, the baseline is offset by half of |ascent + descent|, which
            // centers the glyphs vertically.
            canvas.drawText(text, textX, (float) viewHeight * 0.5F + Math.abs(textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    /**
     * Draws the frame marks between startX and stopX and reports the highlighted one. A mark is
     * highlighted while currentTime lies in [mark, mark + frameTolerance]. If several marks
     * qualify, the last one in list order wins. An empty or null list reports (0, -1).
     */
    private void drawFrames(Canvas canvas, List<Integer> frameList, float startX, float stopX) {
        int index = -1;
        int needHightLight = 0;
        // Reporting (0, -1) when there are no frames lets the listener clear any earlier frame
        // selection.
        if (frameList == null || frameList.isEmpty()) {
            if (trackCallback != null) {
                trackCallback.onFrameSelected(0, -1);
            }
            return;
        }
        // Both icons are decoded once into the shared cache and then held in fields. An icon
        // removed from the cache later still stays in use through the field.
        if (frameIconBitmap == null) {
            Bitmap bitmap = (Bitmap) thumbnailCache.get("frameIcon");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ve_sticker_frame_icon);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int tag = DensityUtil.dip2px(getContext(), 28);
                // Scaled to a height of 28 dp, keeping the aspect ratio. Example: 60x40 source
                // pixels at 84 px for 28 dp give 126x84.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * 1.0F / bitmapHeight * tag), tag, false);
                thumbnailCache.put("frameIcon", bitmap);
            }
            frameIconBitmap = bitmap;
            frameIconY = (viewHeight - frameIconBitmap.getHeight()) * 0.5F;
        }
        if (frameSelectIconBitmap == null) {
            Bitmap bitmap = (Bitmap) thumbnailCache.get("frameSelectIcon");
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ve_sticker_frame_select_icon);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int tag = DensityUtil.dip2px(getContext(), 28);
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * 1.0F / bitmapHeight * tag), tag, false);
                thumbnailCache.put("frameSelectIcon", bitmap);
            }
            frameSelectIconBitmap = bitmap;
        }

        List<Integer> needUpdateframeList = new ArrayList<>();
        for (int i = 0; i < frameList.size(); i++) {
            Integer frameTime = frameList.get(i);
            // Marks outside the track's current span are skipped; the span is inclusive at both
            // ends.
            if (frameTime.intValue() < startX || frameTime.intValue() > stopX) {
                continue;
            }
            Integer realTime = frameTime.intValue();
            if (currentTime >= realTime.intValue() && currentTime <= realTime.intValue() + frameTolerance) {
                needHightLight = realTime;
                needUpdateframeList.add(realTime);
                index = i;
            } else {
                canvas.drawBitmap(frameIconBitmap, frameTime, frameIconY, bgPaint);
            }
        }
        // Highlighted marks are drawn after the others so they sit on top of any overlapping icon.
        for (Integer showFrameTime : needUpdateframeList) {
            if (showFrameTime.intValue() == needHightLight) {
                canvas.drawBitmap(frameSelectIconBitmap, showFrameTime, frameIconY, bgPaint);
            } else {
                canvas.drawBitmap(frameIconBitmap, showFrameTime, frameIconY, bgPaint);
            }
        }
        if (trackCallback != null) {
            trackCallback.onFrameSelected(needHightLight, index);
        }
    }

    /**
     * Tiles the background bitmap from just inside startX, stopping when the next tile would start
     * past endX; the clip set in onDraw trims the last tile. Then draws a 76 dp label box at the
     * bottom left and writes the title in it, shortened with an ellipsis.
     */
    private void drawMusicTitle(Canvas canvas, TrackData trackData) {
        // 绘制音乐轨道的背景图片
        if (musicBgBitmap != null) {
            float musicBgWidth = musicBgBitmap.getWidth();

            // The tiles are centered vertically in the track.
            float photoBg_startX = contentPaddingLeft + trackData.startX;
            float photoBg_startY = (viewHeight - musicBgBitmap.getHeight()) * 0.5F;

            float tempBg_startX = photoBg_startX;// 背景图绘制的起始位置
            float tempBg_startY = photoBg_startY;
            while (tempBg_startX <= trackData.endX) {
                canvas.drawBitmap(musicBgBitmap, tempBg_startX, tempBg_startY, bgPaint);
                tempBg_startX += musicBgWidth;// 绘制背景图时是从startX到endX
            }

            // 绘制文字背景 画圆角矩形
            if (trackData.isRecord) {
               bgPaint.setColor(getResources().getColor(R.color.ve_track_record_title_bg));
            } else {
                bgPaint.setColor(getResources().getColor(R.color.ve_track_music_title_bg));
            }
            float textBg_edgePadding = DensityUtil.dip2px(getContext(), 3);
            float textBg_Height = DensityUtil.dip2px(getContext(), 15);
            float textBg_width = DensityUtil.dip2px(getContext(), 76);
            float textBg_startX = trackData.startX - textBg_edgePadding;
            float textBg_startY = viewHeight - textBg_Height;
            float textBg_stopX = textBg_startX + textBg_width;
            float textBg_stopY = viewHeight + textBg_edgePadding;

            canvas.drawRoundRect(textBg_startX, textBg_startY, textBg_stopX, textBg_stopY, textBg_edgePadding, textBg_edgePadding, bgPaint);

            // 绘制文字
            float text_startX = trackData.startX + contentPaddingLeft;
            float text_startY = viewHeight - DensityUtil.dip2px(getContext(), 3);
            String displayText = trackData.musicTitle;
            // The 12 dp removed from the 76 dp box leaves room for padding on both sides of the
            // text.
            float maxWidth = DensityUtil.dip2px(getContext(), 76 - 12);// 文字最大宽度
            displayText = TextUtils.ellipsize(displayText, textPaint, maxWidth, TextUtils.TruncateAt.END).toString();
            canvas.drawText(displayText, (float) text_startX, (float) text_startY, textPaint);
        }
    }

    /**
     * Draws nothing during a long-press move, so only the darkened overlay marks the moving track.
     */
    private void drawSelection(Canvas canvas) {
        if (selectedIndex < 0 || isLongClickDragging) {
            return;
        }
        TrackData selectedTrack = (TrackData) trackList.get(selectedIndex);
        if (selectedTrack.videoStickerPath != null) {
            // Shows the sticker's length in seconds with one decimal. Example: inPoint 1000 and
            // outPoint 3500 give "2.5s". Locale.CHINA keeps the decimal point a dot.
            double duration = (selectedTrack.outPoint - selectedTrack.inPoint) * 1.0 / 1000;
            String videoDuration = String.format(Locale.CHINA, "%.1f", duration) + "s";
            float videoDurationWidth = textPaint.measureText(videoDuration);
            selectPaint.setColor(getResources().getColor(R.color.ve_track_video_time_bg));
            float padding = DensityUtil.dip2px(getContext(), 4);
            float leftTopX = 0 + (selectedTrack.startX - padding);
            float leftTopY = 0 + (this.viewHeight - DensityUtil.dip2px(getContext(), 15));
            float rightBottomX = leftTopX + padding * 2 + videoDurationWidth + padding;
            float rightBottomY = 0 + (viewHeight + padding);
            canvas.drawRoundRect(leftTopX, leftTopY, rightBottomX, rightBottomY, padding, padding, selectPaint);
            float text_startX = 0 + (selectedTrack.startX + padding);
            float text_startY = 0 + (this.viewHeight - DensityUtil.dip2px(getContext(), 3));
            canvas.drawText(videoDuration, (float) text_startX, (float) text_startY, textPaint);
        }
        selectPaint.setColor(Color.WHITE);
        // The handles lie outside the track: the left one covers [startX - handleWidth, startX]
        // and the right one [endX, endX + handleWidth]. These match the touch zones in trimTrack.
        float leftTopX = 0 + (selectedTrack.startX - (float) handleWidth);
        float leftTopY = 0 + ((float) (viewHeight - barHeight) * 0.5F);
        float rightBottomX = leftTopX + (float) handleWidth;
        float rightBottomY = leftTopY + (float) barHeight;
        canvas.drawRoundRect(leftTopX, leftTopY, rightBottomX, rightBottomY, cornerRadius, cornerRadius, selectPaint);
        //end标记
        leftTopX = 0 + (selectedTrack.endX);
        leftTopY = 0 + ((float) (viewHeight - barHeight) * 0.5F);
        rightBottomX = leftTopX + (float) handleWidth;
        rightBottomY = leftTopY + (float) barHeight;
        canvas.drawRoundRect(leftTopX, leftTopY, rightBottomX, rightBottomY, cornerRadius, cornerRadius, selectPaint);

        selectPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 4));
        selectPaint.setStyle(Paint.Style.STROKE);
        // selectPaint is switched to stroke for the frame and then back to fill. The same paint is
        // reused on the next draw, so the order matters.
        canvas.drawRect(selectedTrack.startX, 0, selectedTrack.endX, viewHeight, selectPaint);

        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setStrokeCap(Paint.Cap.ROUND);
        selectPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        selectPaint.setColor(Color.parseColor("#333333"));
        float lineHeight = DensityUtil.dip2px(getContext(), 8);
        // A dark grip line is drawn at the center of each handle, 8 dp tall and centered
        // vertically.
        canvas.drawLine(selectedTrack.startX - handleWidth * 0.5F, viewHeight * 0.5F - lineHeight * 0.5F, selectedTrack.startX - handleWidth * 0.5F, viewHeight * 0.5F - lineHeight * 0.5F + lineHeight, selectPaint);
        canvas.drawLine(selectedTrack.endX + handleWidth * 0.5F, viewHeight * 0.5F - lineHeight * 0.5F, selectedTrack.endX + handleWidth * 0.5F, viewHeight * 0.5F - lineHeight * 0.5F + lineHeight, selectPaint);

        // Frame marks are drawn only for the selected track.
        drawFrames(canvas, selectedTrack.framePath, selectedTrack.startX, selectedTrack.endX);
    }

    /**
     * 绘制贴纸图片
     */
    private void drawImage(Canvas canvas, TrackData trackData) {
        // On a cache miss it tries to decode right away, so the image can appear on this same draw
        // once the view has a height.
        Bitmap bitmap = (Bitmap) thumbnailCache.get(trackData.imgPath);
        if (bitmap == null) {
            cacheImage(trackData.imgPath);
            bitmap = (Bitmap) thumbnailCache.get(trackData.imgPath);
        }
        if (bitmap != null) {
            float left = trackData.startX + contentPaddingLeft;
            float top = (viewHeight - bitmap.getHeight()) * 0.5F;
            canvas.drawBitmap(bitmap, left, top, bgPaint);
        }
    }

    /**
     * 绘制视频贴纸
     */
    private void drawVideoSticker(Canvas canvas, TrackData trackData) {
        // Until loadVideoSticker has created the generator, nothing is drawn here and no load
        // starts either.
        if (frameGenerator == null) {
            Log.e(TAG, "drawVideoSticker: mIconGenerator is null");
            return;
        }
        long bitmapTime = trackData.mVideoStickerBitmapTime;
        if (bitmapTime == -1) {
            bitmapTime = (long) Math.floor(trackData.trimInX / pixelPerMillisecond + 0.5) * 1000;
            trackData.mVideoStickerBitmapTime = bitmapTime;
        }
        // Only the cache is checked here. A miss starts an async load through loadVideoSticker,
        // and onIconReady then brings a redraw.
        Bitmap bitmap = frameGenerator.getIconFromCache(trackData.videoStickerPath, bitmapTime, true);
        if (bitmap != null) {
            float left = trackData.startX + contentPaddingLeft;
            float top = (viewHeight - bitmap.getHeight()) * 0.5F;
            canvas.drawBitmap(bitmap, left, top, bgPaint);
        } else {
            loadVideoSticker(trackData);
        }
    }

    /**
     * Called from both constructors. Touch limits, paints, sizes and the music background must be
     * set here before the first touch or draw uses them.
     */
    private void initView() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        trackList = new ArrayList();
        scroller = new Scroller(getContext());
        cornerRadius = DensityUtil.dip2px(getContext(), 3);
        handleWidth = DensityUtil.dip2px(getContext(), 12);
        minTrackWidth = (int) Math.floor(pixelPerMillisecond * 200.0 + 0.5);
        contentPaddingLeft = DensityUtil.dip2px(getContext(), 6);
        edgePadding = DensityUtil.dip2px(getContext(), 6);
        // The starting scale comes from TimelineData; setPixelPerMillisecond replaces it later.
        pixelPerMillisecond = TimelineData.instance().getPixelPerMicrosecond();

        //吸附距离设置
        adsorptionHelper.setThreshold(DensityUtil.dip2px(getContext(), 5));

        // The music tile is decoded once per process into the shared cache and reused by every
        // instance while it stays in the cache.
        Bitmap bitmap = (Bitmap) thumbnailCache.get("musicBg");
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ve_music_track_bg);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int tag = DensityUtil.dip2px(getContext(), 28);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * 1.0F / bitmapHeight * tag), tag, false);
            thumbnailCache.put("musicBg", bitmap);
        }
        musicBgBitmap = bitmap;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        captionTextSize = DensityUtil.dip2px(getContext(), 10);
        textPaint.setTextSize(captionTextSize);
        textPaint.setColor(Color.WHITE);
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        lineWidth = DensityUtil.dip2px(getContext(), 1.5F);
        linePaint.setStrokeWidth(lineWidth);
        dotPaint = new Paint();
        dotPaint.setColor(Color.WHITE);
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        dotPaint.setStyle(Paint.Style.STROKE);
        // Registering a long-click listener makes the view long-clickable, so View's own touch
        // handling can call beginLongPressDrag.
        this.setOnLongClickListener(longClickListener);
    }
}
