/*
 * Shows a list of media clips as one horizontally scrolling strip of thumbnails, where each clip's
 * pixel width is its trimmed duration times pixelPerMillisecond. rebuildSequences turns the
 * caller's ThumbnailSequenceDesc list into ThumbnailSequence layout records, and updateThumbnails
 * walks those records over the visible window. It keeps a TreeMap of Thumbnail slots and asks the
 * VideoFrameGenerator for missing frames; onIconReady then triggers a redraw, and onDraw paints
 * the on-screen clips from the generator's cache. Touch input drives scrolling and flinging
 * through an OverScroller, tap and long-press through ViewHandler messages, and handle-dragging
 * trims of the selected clip through ClipBarHelper, with results reported to OnSequenceListener.
 * Zoom values pass through a queue that recomputes every width. Nothing is laid out until both a
 * desc list and a nonzero view size exist.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.dallevex.live.common.ui.cornerLayout.CornerMask;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.live.videoedit.core.R;
import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class MultiThumbnailSequenceView extends View implements VideoFrameGenerator.IconCallback {

    private static final String TAG = "MultiThumbnailSequenceView";

    /**
     * Caller-side description of one clip; rebuildSequences copies it into a ThumbnailSequence,
     * dividing duration by playSpeed and deriving every pixel field from pixelPerMillisecond.
     */
    public static class ThumbnailSequenceDesc {
        public String mediaFilePath;                                    /** string m_mediaFilePath */
        public boolean onlyDecodeKeyFrame = true;                       /** bool m_onlyDecodeKeyFrame*/
        public long inPoint = 0;                                        /** int64 m_inPoint*/
        public long outPoint = 4000000;                                 /** int64 m_outPoint*/
        public long duration = 4000000;                                 /** int64 m_duration*/
        public long trimIn = 0;                                         /** int64 m_trimIn*/
        public long trimOut = 4000000;                                  /** int64 m_trimOut*/
        public float playSpeed = 1.0f;                                  /** float m_playSpeed*/
        public boolean stillImageHint = false;                          /** bool m_stillImageHint*/
        public float thumbnailAspectRatio;                              /** float m_thumbnailAspectRatio*/
        /**
         * When false, trimSelectedSequence leaves the clip untouched and shows a toast at most
         * once per touch-down.
         */
        public boolean canTrim = true;
    }

    /**
     * What codes ViewHandler messages carry: long press, delayed click, and the repeating
     * edge-scroll trim step.
     */
    private interface Constraint {
        int MSG_LONG_PRESS = 0;
        int MSG_CLICK = 1;
        int MSG_SMOOTH_SCROLL = 2;
    }

    /**
     * Per-clip layout record. Pixel fields use the clip's own untrimmed coordinates: fullWidth
     * spans the whole duration, trimInX..trimOutX is the kept part (trimOutX = trimInX + width),
     * and thumbnailStartX..thumbnailEndX is the run of thumbnail slots that the last
     * updateThumbnails pass found visible.
     */
    private static class ThumbnailSequence {
        int index;                              /**  int m_index */
        String mediaFilePath;                   /**  string m_mediaFilePath */
        long inPoint;                           /**  int64 m_inPoint */
        long outPoint;                          /**  int64 m_outPoint */
        long duration;                          /**  int64 m_duration */
        float playSpeed;                        /**  float m_playSpeed */
        long trimIn;                            /**  int64 m_trimIn */
        long trimOut;                           /**  int64 m_trimOut */
        long trimDuration;                      /**  int64 m_trimDuration */
        boolean stillImageHint;                 /**  bool m_stillImageHint */
        boolean onlyDecodeKeyFrame = true;      /**  bool m_onlyDecodeKeyFrame */
        float thumbnailAspectRatio;             /**  float m_thumbnailAspectRatio */
        int fullWidth;                          /**  int m_fullWidth */
        int width;                              /**  int m_width */
        int thumbnailWidth;                     /**  int m_thumbnailWidth */
        int trimInX;                            /**  int m_trimInX */
        int trimOutX;                           /**  int m_trimOutX */
        int thumbnailStartX;                    /**  int m_thumbnailStartX */
        int thumbnailEndX;                      /**  int m_thumbnailEndX */
        boolean canTrim = true;                 /**  boolean 是否支持裁切*/
        boolean onScreen;                       /* is on screen */
        int transitionStartOff;                 /* transition start offset */
        int transitionEndOff;                   /* transition end offset */

        /**
         * Maps a slot x to a frame time by proportion of fullWidth, scaled back to source time by
         * playSpeed, rounded, then multiplied by 1000. Example: fullWidth 288, duration 4000,
         * speed 1, x 72 gives 72/288*4000 = 1000, then 1000000. Still images return 0, so all
         * their slots share one frame.
         */
        long getTimestamp(int x) {
            return stillImageHint ? 0 : (((long) Math.floor((double) x / (double) fullWidth * duration * playSpeed + 0.5)) * 1000);
        }

        @Override
        public String toString() {
            return "ThumbnailSequence{" +
                    "m_index=" + index +
                    ", m_mediaFilePath='" + mediaFilePath + '\'' +
                    ", m_inPoint=" + inPoint +
                    ", m_outPoint=" + outPoint +
                    ", m_duration=" + duration +
                    ", m_trimIn=" + trimIn +
                    ", m_trimOut=" + trimOut +
                    ", m_trimDuration=" + trimDuration +
                    ", m_stillImageHint=" + stillImageHint +
                    ", m_onlyDecodeKeyFrame=" + onlyDecodeKeyFrame +
                    ", m_thumbnailAspectRatio=" + thumbnailAspectRatio +
                    ", m_fullWidth=" + fullWidth +
                    ", m_width=" + width +
                    ", m_thumbnailWidth=" + thumbnailWidth +
                    ", m_trimInX=" + trimInX +
                    ", m_trimOutX=" + trimOutX +
                    ", m_thumbnailStartX=" + thumbnailStartX +
                    ", m_thumbnailEndX=" + thumbnailEndX +
                    ", m_onScreen=" + onScreen +
                    ", m_transitionStartOff=" + transitionStartOff +
                    ", m_transitionEndOff=" + transitionEndOff +
                    '}';
        }
    }

    /**
     * One thumbnail slot in thumbnailMap. touched is a mark flag set by each updateThumbnails pass
     * and cleared in its sweep; requestId is 0 when no frame request is outstanding for the slot.
     */
    private static class Thumbnail {
        String mediaFilePath;
        int sequenceIndex;
        long timestamp;
        long requestId;
        boolean touched;
        boolean stillImageHint;
        int thumbnailX;

        @Override
        public boolean equals(Object o) {
            if (o instanceof Thumbnail) {
                Thumbnail other = (Thumbnail) o;
                return timestamp == other.timestamp && sequenceIndex == other.sequenceIndex;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares; the long timestamp is narrowed to
            // int after mixing, so only its low bits count.
            int result = 17;
            result = 37 * result + sequenceIndex;
            result = (int) (37 * result + timestamp);
            return result;
        }
    }

    /**
     * Key of thumbnailMap. Ordering by clip index and then by position makes the TreeMap iterate
     * clip by clip in time order.
     */
    private static class ThumbnailId implements Comparable<ThumbnailId> {
        public long position;
        public int index;

        public ThumbnailId(int index, long pos) {
            this.index = index;
            position = pos;
        }

        @Override
        public int compareTo(ThumbnailId other) {
            if (index < other.index)
                return -1;
            else if (index > other.index)
                return 1;
            else if (position < other.position)
                return -1;
            else if (position > other.position)
                return 1;

            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ThumbnailId) {
                ThumbnailId other = (ThumbnailId) o;
                return position == other.position && index == other.index;
            }

            return false;
        }
    }

    /**
     * Runs the delayed tap, long-press and edge-scroll messages on the main thread. The view is
     * held only through a WeakReference, so queued messages do not keep it reachable, and
     * handleMessage drops messages once the view is gone or release has run.
     */
    private static class ViewHandler extends Handler {

        /**
         * Read once when the class loads and shared by every instance.
         */
        private static int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        private static int tapTimeout = ViewConfiguration.getTapTimeout();

        private WeakReference viewRef;
        private long touchDownTime;

        public ViewHandler(MultiThumbnailSequenceView view) {
            viewRef = new WeakReference(view);
        }

        static int getLongPressTimeout() {
            return longPressTimeout;
        }

        /**
         * Measured with wall-clock time since markTouchDown, which onTouchEvent calls on
         * ACTION_DOWN.
         */
        public boolean isLongPressTimeoutElapsed() {
            return System.currentTimeMillis() - touchDownTime >= longPressTimeout;
        }

        /**
         * After this call viewRef is null, so onAttachedToWindow builds a fresh handler on the
         * next attach.
         */
        public void release() {
            removeCallbacksAndMessages(null);
            viewRef = null;
        }

        public void markTouchDown() {
            touchDownTime = System.currentTimeMillis();
        }

        @Override
        public void handleMessage(Message msg) {
            MultiThumbnailSequenceView view = viewRef == null ? null : (MultiThumbnailSequenceView) viewRef.get();
            if (view == null) {
                return;
            }

            int msgId = msg.what;
            // Click and long press each remove the other's pending message, so at most one of them
            // fires per touch.
            if (msgId == Constraint.MSG_CLICK) {
                removeMessages(Constraint.MSG_LONG_PRESS);
                view.handleTapClick();
            } else if (msgId == Constraint.MSG_LONG_PRESS) {
                removeMessages(Constraint.MSG_CLICK);
                view.handleLongPress();
            } else if (msgId == Constraint.MSG_SMOOTH_SCROLL) {
                //trim
                int dx = msg.arg1;
                // Re-posts itself every 10 ms with the same dx while the trim still moves and edge
                // scrolling is on. It stops when trimSelectedSequence returns false because the
                // handle cannot move, or when handleEdgeDrag or finishTrim clears edgeScrollActive
                // and removes the message.
                if (view.trimSelectedSequence(dx, true)&&view.edgeScrollActive) {
                    sendMessageDelayed(this.obtainMessage(Constraint.MSG_SMOOTH_SCROLL, dx, 0), 10L);
                }
            }
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(MultiThumbnailSequenceView view, int x, int oldX);
    }

    private VideoFrameGenerator frameGenerator;

    private int startPadding = 0;           /* 开始位置padding */
    private int endPadding = 0;             /* 结束位置padding */
    private int topPadding = 0;             /* 顶部padding */
    private int bottomPadding = 0;          /* 底部padding */
    /**
     * Caller's list of ThumbnailSequenceDesc, read only by rebuildSequences.
     */
    private ArrayList sequenceDescs;

    /**
     * ThumbnailSequence records in index order; the draw, hit-test and zoom code all walk this
     * list left to right.
     */
    private ArrayList sequences;

    /**
     * ThumbnailId to Thumbnail for the slots in the current visible window, rebuilt by the
     * mark-and-sweep in updateThumbnails.
     */
    private TreeMap thumbnailMap;
    /**
     * Outstanding generator request id to ThumbnailId; onIconReady removes an entry when its frame
     * arrives, and the map's size decides whether to redraw.
     */
    private HashMap thumbnailIdMap;

    private Path clipPath;
    private RectF drawRect;
    private Paint paint;

    private CornerMask cornerMask;
    private ClipBarHelper clipBarHelper;
    private boolean showSingleMode = true;

    /**
     * Minimum trimmed length in milliseconds, turned into clipBarHelper.minGap pixels: 1000 at the
     * default 0.072 px/ms gives 72 px.
     */
    private int minTime = 1000;             /* 最小时间 */
    private int maxThumbnailWidth;          /* 最大缩率图宽度 */
    private double pixelPerMillisecond = 0.072;
    private float thumbnailAspectRatio = 0.5625f;
    private int thumbnailSize;
    private int viewWidth;
    private int viewHeight;

    /**
     * Content x of the boundary after clip i, less half of that clip's transitionEndOff. Entries
     * left at 0 count as unset and get no icon.
     */
    private int[] sequenceOffsets;
    private Bitmap iconBitmap;
    private Bitmap lastBitmap;
    /**
     * Width in pixels of the zone at each view edge where dragging a trim handle starts
     * auto-scrolling; set by setScrollSideOff.
     */
    private int scrollSideOff = -1;
    private int selectedIndex = -1;

    private boolean vibrateAllowed = true;
    private boolean edgeScrollActive = false;
    /**
     * -1 while no trim is in progress. Any other value suppresses the scroll listeners in scrollTo
     * and computeScroll.
     */
    private int trimWidth = -1;
    private int scrollStartX;
    private float touchDownX;
    private float touchDownY;
    /**
     * Clip under the finger at touch-down, or the selected clip when the touch falls outside every
     * clip.
     */
    private int hitIndex;
    private boolean isDragging = false;
    private int activePointerId = -1;

    /**
     * Set by every scrollTo and cleared by computeScroll once the scroller is idle. While set,
     * updateThumbnails drops its cache instead of requesting frames.
     */
    public boolean scrollPending = false;
    private OverScroller scroller;
    private long lastScrollTime;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private ViewHandler viewHandler;
    /**
     * Re-armed on every ACTION_DOWN so the cannot-trim toast shows once per gesture.
     */
    private boolean pendingTrimToast;

    private int cornerRadius;  /* 圆角 */

    private OnScrollChangeListener scrollChangeListener;
    private OnSequenceListener sequenceListener;

    /**
     * Scratch list used by refreshSequenceLayout and applyPixelQueue to relayout the same
     * ThumbnailSequence objects during a zoom.
     */
    final ArrayList pendingSequences = new ArrayList<>();

    /**
     * Zoom values waiting for applyPixelQueue. isApplyingPixel guards against re-entry while the
     * queue drains, and updateBlocked holds it off while zoomTo resets it.
     */
    private LinkedList pixelQueue = new LinkedList<>();
    private boolean isContinuousZoom = false;
    private boolean isApplyingPixel = false;
    private boolean updateBlocked = false;
    long lastZoomTime = 0L;
    long zoomThrottleMs = 200L;


    /**
     * onTrimChanged passes -1 for whichever of start, end and position did not change. complete is
     * true only from finishTrim, once the finger lifts or the gesture is cancelled.
     */
    public interface OnSequenceListener {
        void onClick(int index);

        void onScrolled(int x, int oldX);

        void onLongPress(int index);

        void onHandleTapped(int index);

        void onTrimChanged(long startTime, long endTime, long position, boolean complete);
    }

    /**
     * Posted so the rebuild runs on the UI thread after the current layout pass; onSizeChanged
     * uses this so the new size is stored first.
     */
    public void postSequenceRebuild() {
        post(new Runnable() {
            @Override
            public void run() {
                rebuildSequences();
            }
        });
    }

    /**
     * dragMode is set by clipBarHelper.beginDrag on ACTION_DOWN while a clip is selected;
     * trimSelectedSequence treats 1 as the left handle and 2 as the right.
     */
    public boolean isTrimming() {
        return selectedIndex != -1 && clipBarHelper.dragMode != 0;
    }

    /**
     * Trims by the finger's movement, and starts the repeating MSG_SMOOTH_SCROLL once the finger
     * enters an edge zone. Inside a zone it trims directly only when the finger is more than 50 px
     * from the view edge. The scroll step grows with depth: scrollSideOff 100 and absX 90 give -10
     * - 10*5 = -60 per 10 ms. The message is sent only when edge scrolling was off, so its dx
     * stays fixed until the finger leaves the zone.
     */
    public void handleEdgeDrag(int dx, int absX) {
        boolean scrolling = false;
        if (absX < scrollSideOff && (dx < 0 || edgeScrollActive)) {
            if (dx != 0 && absX > 50) trimSelectedSequence(dx, false);
            scrolling = true;
            dx = -10 - (this.scrollSideOff - absX) * 5;
        } else if (absX > viewWidth - scrollSideOff && (dx > 0 || edgeScrollActive)) {
            if (dx != 0 && viewWidth - absX > 50) trimSelectedSequence(dx, false);
            scrolling = true;
            dx = 10 + (absX - (viewWidth - scrollSideOff)) * 5;
        } else {
            edgeScrollActive = false;
            viewHandler.removeMessages(Constraint.MSG_SMOOTH_SCROLL);
            trimSelectedSequence(dx, false);
        }

        if (scrolling && !edgeScrollActive) {
            edgeScrollActive = true;
            Message message = viewHandler.obtainMessage(Constraint.MSG_SMOOTH_SCROLL, dx, 0);
            message.sendToTarget();
        }
    }

    /**
     * When the tracking pointer lifts, tracking passes to the other of the first two pointers.
     * touchDownX and scrollStartX are rebased to it so scrollByDrag continues without a jump, and
     * the velocity history is cleared so a later fling is not skewed.
     */
    private void handlePointerUp(MotionEvent ev) {
        int actionIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (ev.getPointerId(actionIndex) == activePointerId) {
            int newPointerIndex = actionIndex == 0 ? 1 : 0;
            touchDownX = (int) ev.getX(newPointerIndex);
            scrollStartX = getScrollX();
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    /**
     * Only in multi-clip mode. With nothing selected, a tap inside the icon band near a clip
     * boundary reports onHandleTapped for that boundary; otherwise the tap toggles selection of
     * hitIndex.
     */
    private void handleTapClick() {
        if (showSingleMode) return;
        int index = -1;
        boolean inThumbnailY = Math.abs(touchDownY - viewHeight * 0.5f) < thumbnailSize * 0.5f;
        if (sequences.size() > 0 && selectedIndex == -1 && inThumbnailY) {
            float absX = touchDownX + getScrollX();
            // The boundary to the left of hitIndex (offsets entry hitIndex-1), or the first
            // boundary when hitIndex is 0 or -1. The else-if below tests the boundary to the
            // right.
            int sPos = sequenceOffsets.length >= hitIndex && hitIndex > 0 ? sequenceOffsets[hitIndex - 1] : sequenceOffsets.length != 0 ? sequenceOffsets[0] : 0;
            if (Math.abs(absX - sPos) < thumbnailSize) {
                index = hitIndex > 0 ? hitIndex - 1 : 0;
            } else if (hitIndex > 0 && hitIndex < sequenceOffsets.length
                    && Math.abs(absX - sequenceOffsets[hitIndex]) < thumbnailSize) {
                index = hitIndex;
            }
        }

        if (index != -1) {
            if (sequenceListener != null) {
                sequenceListener.onHandleTapped(index);
            }
            return;
        }

        // Tapping the selected clip again deselects it, and onClick then receives -1.
        selectedIndex = hitIndex == selectedIndex ? -1 : hitIndex;
        if (sequenceListener != null) {
            sequenceListener.onClick(selectedIndex);
        }
    }

    /**
     * The 30 ms vibration happens only when a listener is set to receive onLongPress.
     */
    private void handleLongPress() {
        if (showSingleMode) return;
        if (sequenceListener != null) {
            Util.vibrate(getContext(), 30L);
            sequenceListener.onLongPress(hitIndex);
        }
    }

    /**
     * Animates over 250 ms only when more than 250 ms have passed since the last call. Calls that
     * come faster stop any running animation and jump at once, so repeated calls do not queue
     * overlapping animations. The animated path ignores dy.
     */
    public void smoothScrollBy(int dx, int dy) {
        if (isEmpty()) {
            return;
        }

        int scrollX = getScrollX();
        int scrollY = getScrollY();

        long duration = AnimationUtils.currentAnimationTimeMillis() - lastScrollTime;
        if (duration > 250) {
            scroller.startScroll(scrollX, scrollY, dx, 0, 250);
            postInvalidateOnAnimation();
        } else {
            stopScroll();
            scrollBy(dx, dy);
        }
        lastScrollTime = AnimationUtils.currentAnimationTimeMillis();
    }

    public void smoothScrollTo(int x, int y) {
        if (isEmpty()) {
            return;
        }

        int dx = x - getScrollX();
        int dy = y - getScrollY();
        smoothScrollBy(dx, dy);
    }

    public void stopScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * The tracker is obtained lazily and returned by recycleVelocityTracker on ACTION_UP and
     * ACTION_CANCEL.
     */
    private void trackMovement(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Clears trim and edge-scroll state. Resetting trimWidth to -1 re-enables the scroll
     * callbacks. The final trim value goes out with complete=true for the handle that was dragged;
     * nothing is reported for a clip that cannot be trimmed. Callers reach this only through
     * isTrimming, so selectedIndex is not -1.
     */
    private void finishTrim() {
        trimWidth = -1;
        edgeScrollActive = false;
        vibrateAllowed = true;
        stopScroll();
        viewHandler.removeMessages(Constraint.MSG_SMOOTH_SCROLL);
        if (clipBarHelper.dragMode == 1) {
            if (sequenceListener != null && sequences.size() > selectedIndex) {
                ThumbnailSequence seq = (ThumbnailSequence) sequences.get(selectedIndex);
                if (!seq.canTrim) {
                    return;
                }
                sequenceListener.onTrimChanged(seq.trimIn, -1, -1, true);
            }
        } else if (clipBarHelper.dragMode == 2) {
            if (sequenceListener != null && sequences.size() > selectedIndex) {
                ThumbnailSequence seq = (ThumbnailSequence) sequences.get(selectedIndex);
                if (!seq.canTrim) {
                    return;
                }
                sequenceListener.onTrimChanged(-1, seq.trimOut, -1, true);
            }
        }
    }

    public MultiThumbnailSequenceView(Context context) {
        this(context, null);
    }

    public MultiThumbnailSequenceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // thumbnailSize is both the boundary icon's side and the horizontal hit tolerance around
        // boundaries in handleTapClick.
        thumbnailSize = DensityUtil.dpToPx(getContext(), 20f);
        scroller = new OverScroller(getContext());
        clipPath = new Path();
        drawRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        viewHandler = new ViewHandler(this);

        thumbnailMap = new TreeMap();
        thumbnailIdMap = new HashMap();
    }

    public void setThumbnailAspectRatio(float ratio) {
        thumbnailAspectRatio = ratio;
    }

    /**
     * Stored only; updateCornerMask passes it to the mask on the next rebuildSequences.
     */
    public void setCornerStyle(int radius, int color, int width) {
        cornerRadius = radius;
        strokeColor = color;
        strokeWidth = width;
    }

    /**
     * Keeps the caller's list as given; it takes effect on the next rebuildSequences, through
     * refresh or a size change.
     */
    public void setThumbnailSequenceDescArray(ArrayList<ThumbnailSequenceDesc> array) {
        sequenceDescs = array;
    }

    /**
     * Decoded once unless force is true, then scaled to a thumbnailSize square. drawSequenceIcons
     * centers it on each clip boundary.
     */
    public void setIconResource(int resId, boolean force) {
        if (iconBitmap == null || force) {
            iconBitmap = BitmapFactory.decodeResource(getResources(), resId);
            iconBitmap = Bitmap.createScaledBitmap(iconBitmap, thumbnailSize, thumbnailSize, false);
        }
    }

    /**
     * An index that is out of range, or any index when no clips exist, is ignored and the previous
     * selection stays.
     */
    public void setSelectedIndex(boolean enable, int index) {
        if (!enable) {
            selectedIndex = -1;
            postInvalidateOnAnimation();
            return;
        } else {
            if (isEmpty() || index >= sequences.size()) {
                return;
            }
            selectedIndex = index;
            postInvalidateOnAnimation();
        }
    }

    /**
     * Limits drag scrolling to 0..totalLength, the same range fling passes to the scroller.
     */
    private int clampScroll(int x) {
        if (x < 0) {
            x = 0;
        } else if (x > totalLength) {
            x = totalLength;
        }
        return x;
    }

    /**
     * Every scroll recomputes the visible slots. Listener callbacks are skipped during a trim, and
     * when fromChangeCover is set, in which case computeScroll reports once the scroller settles.
     */
    @Override
    public void scrollTo(int x, int y) {
        int oldX = getScrollX();
        super.scrollTo(x, y);
        scrollPending = true;

        updateThumbnails();

        if (!fromChangeCover && scrollChangeListener != null && trimWidth == -1) {
            scrollChangeListener.onScrollChanged(this, x, oldX);
        }
        if (!fromChangeCover && sequenceListener != null && trimWidth == -1) {
            sequenceListener.onScrolled(x, oldX);
        }
    }

    /**
     * Moves the selected clip's dragged handle by off pixels, clamped to the clip's source range
     * and to minGap from the other handle. It then recomputes the trim time, timeline duration,
     * width and totalLength. Returns whether the handle moved, and also true for a clip that
     * cannot be trimmed, which keeps the edge-scroll message repeating.
     */
    public boolean trimSelectedSequence(int off, boolean smoothScrolling) {
        ThumbnailSequence sequence = (ThumbnailSequence) ListEx.get(sequences, selectedIndex, null);
        if (sequence == null) {
            return false;
        }

        if (!sequence.canTrim) {
            if (pendingTrimToast) {
                pendingTrimToast = false;
                ArkToast.show(R.string.ve_change_head_trim_not_support);
            }
            return true;
        }

        trimWidth = sequence.width;
        if (off != 0) {
            if (clipBarHelper.dragMode == 1) {
                // Trim left
                int trimX = sequence.trimInX + off;
                trimX = Math.max(trimX, 0);
                // Keeps at least minGap pixels (minTime converted) between the two handles.
                if (sequence.trimOutX - trimX < clipBarHelper.minGap) {
                    trimX = sequence.trimOutX - clipBarHelper.minGap;
                }
                // Vibrates once when the left handle reaches the clip start, and re-arms as soon
                // as it moves away from 0.
                if (trimX > 0)
                    vibrateAllowed = true;
                if (vibrateAllowed && off < 0 && trimX == 0) {
                    vibrateAllowed = false;
                    Util.vibrate(getContext(), 30);
                }
                off = trimX - sequence.trimInX;
                sequence.trimInX = trimX;
                // Converts pixels back to source time: trimX 72 at 0.072 px/ms and speed 1 gives
                // 1000. trimIn stays in source time while trimDuration is divided by playSpeed
                // into timeline time.
                sequence.trimIn = (long) Math.floor(trimX / pixelPerMillisecond * sequence.playSpeed + 0.5);
                if (sequence.trimIn < 0) {
                    sequence.trimIn = 0;
                }
                sequence.trimDuration = (long) ((sequence.trimOut - sequence.trimIn) / sequence.playSpeed);
                // Moving the left handle left (negative off) widens the clip. In the finger-driven
                // path the scroll shifts by the same amount, which keeps the content right of the
                // clip in place on screen.
                sequence.width -= off;
                totalLength -= off;

                if (smoothScrolling) {
                    updateThumbnails();
                    postInvalidateOnAnimation();
                } else {
                    scrollBy(-off, 0);
                }
                if (sequenceListener != null) {
                    sequenceListener.onTrimChanged(sequence.trimIn, -1, -1, false);
                }
            } else if (clipBarHelper.dragMode == 2) {
                // Trim right
                int trimX = sequence.trimOutX + off;
                // The right handle cannot pass the untrimmed clip end, fullWidth.
                trimX = Math.min(trimX, sequence.fullWidth);
                if (trimX - sequence.trimInX < clipBarHelper.minGap) {
                    trimX = sequence.trimInX + clipBarHelper.minGap;
                }
                if (trimX < sequence.fullWidth) {
                    vibrateAllowed = true;
                }
                if (vibrateAllowed && off > 0 && trimX == sequence.fullWidth) {
                    vibrateAllowed = false;
                    Util.vibrate(getContext(), 30);
                }
                off = trimX - sequence.trimOutX;
                sequence.trimOutX = trimX;
                sequence.trimOut = (long) Math.floor(trimX / pixelPerMillisecond * sequence.playSpeed + 0.5);
                sequence.trimDuration = (long) (((sequence.trimOut - sequence.trimIn) / sequence.playSpeed));
                sequence.width += off;
                totalLength += off;
                // The two paths are the reverse of the left handle: here the repeating edge scroll
                // moves the view along with the growing right end, while direct drags only
                // relayout.
                if (smoothScrolling) {
                    scrollBy(off, 0);
                } else {
                    updateThumbnails();
                    postInvalidateOnAnimation();
                }
                if (sequenceListener != null) {
                    sequenceListener.onTrimChanged(-1, sequence.trimOut, -1, false);
                }
            }
        }
        // Returns false when clamping cancelled the movement, which ends the repeating edge
        // scroll.
        return off != 0;
    }

    public void refresh() {
        rebuildSequences();
    }

    /**
     * Uses the same 30 ms delay as a real tap, so a long press can still cancel it.
     */
    public void postClick() {
        if (viewHandler != null) {
            viewHandler.sendEmptyMessageDelayed(Constraint.MSG_CLICK, 30L);
        }
    }

    /**
     * Drops any queued zoom steps, applies this value at once, then scrolls so the TimelineData
     * timestamp sits at the scroll origin. lastZoomTime is reset so the next continuous step is
     * not throttled.
     */
    public synchronized void zoomTo(double pixel) {
        updateBlocked = true;
        lastZoomTime = 0;
        pixelQueue.clear();
        pixelQueue.add(pixel);
        updateBlocked = false;
        isApplyingPixel = false;
        isContinuousZoom = false;
        applyPixelQueue();
        scrollTo((int) Math.round(TimelineData.instance().getTimeStamp() * pixelPerMillisecond), 0);
    }

    /**
     * Continuous steps closer than zoomThrottleMs (200 ms) apart are dropped; others are queued
     * and applied right away. isContinuousZoom is updated even for dropped steps, and while it is
     * set, updateThumbnails discards its cache and onIconReady skips redraws.
     */
    public synchronized void queuePixelPerMillisecond(double pixel, boolean continuous) {
        this.isContinuousZoom = continuous;
        long time = System.currentTimeMillis() - lastZoomTime;
        if (continuous && time < zoomThrottleMs) {
            return;
        }
        lastZoomTime = System.currentTimeMillis();
        pixelQueue.add(pixel);
        applyPixelQueue();
    }

    /**
     * Drains the queue in order; each value relayouts every clip through pendingSequences and
     * copies those same objects back into sequences, so intermediate values also cost a full
     * relayout. sequences must already exist, so rebuildSequences has to have run first.
     */
    private synchronized void applyPixelQueue() {
        if (pixelQueue.isEmpty() || updateBlocked || isApplyingPixel) {
            return;
        }

        while (pixelQueue.size() > 0) {
            isApplyingPixel = true;
            pixelPerMillisecond = (double) pixelQueue.poll();
            refreshSequenceLayout();
            if (clipBarHelper != null) {
                clipBarHelper.minGap = (int) Math.floor(minTime * pixelPerMillisecond + 0.5);
            }
            sequences.clear();
            sequences.addAll(pendingSequences);
            pendingSequences.clear();

            TimelineData.instance().setPixelPerMicrosecond(pixelPerMillisecond);
            postInvalidateOnAnimation();
            L.debug(TAG, "updatePixelPerMillisecondThumbnailSequenceArray updatePixelPerMillisecondThumbnailSequenceArrayrun " + pixelPerMillisecond);
        }
        isApplyingPixel = false;
    }

    /**
     * Keeps each clip's times and recomputes its pixels for the new scale. Example: trimDuration
     * 2000 is 144 px at 0.072 and 288 px at 0.144. nx accumulates clip widths, minus each
     * transitionStartOff overlap.
     */
    private void refreshSequenceLayout() {
        pendingSequences.clear();
        pendingSequences.addAll(sequences);

        int nx = 0;
        int index = 0;
        for (int i = 0; i < pendingSequences.size(); i++) {
            ThumbnailSequence sequence = (ThumbnailSequence) pendingSequences.get(i);
            nx -= sequence.transitionStartOff;
            index = sequence.index;
            sequence.fullWidth = (int) Math.floor(sequence.duration * pixelPerMillisecond + 0.5);
            sequence.width = (int) Math.floor(sequence.trimDuration * pixelPerMillisecond + 0.5);
            // This is the clip's right edge in content coordinates; the boundary stored below is
            // this edge minus half the end transition.
            int left = startPadding + nx + sequence.width;
            nx += sequence.width;
            sequence.trimInX = (int) Math.floor(sequence.trimIn / sequence.playSpeed * pixelPerMillisecond + 0.5);
            sequence.trimOutX = sequence.trimInX + sequence.width;
            if (i == pendingSequences.size() - 1) {
                totalLength = (int) Math.floor(sequence.outPoint * pixelPerMillisecond + 0.5);
            }

            if (sequenceOffsets == null) {
                continue;
            }

            if (sequences.size() > index + 1 && sequenceOffsets.length > index) {
                sequenceOffsets[index] = (int) (left - sequence.transitionEndOff * 0.5f);
            }
        }
    }

    /**
     * Returns without change until the view has a size and a desc list exists. The rebuild drops
     * every thumbnail slot and request, recreates each ThumbnailSequence, resizes or zeroes the
     * boundary array, refreshes the visible slots, mask and clip bar, then redraws.
     */
    private void rebuildSequences() {
        if (viewHeight == 0 || viewWidth == 0) return;

        if (sequenceDescs == null) {
            return;
        }

        clearThumbnailCache();

        if (sequences == null) {
            sequences = new ArrayList();
        } else {
            sequences.clear();
        }

        totalLength = 0;
        long lastOutPoint = 0;
        int index = 0;
        for (int i = 0; i < sequenceDescs.size(); i++) {
            ThumbnailSequenceDesc desc = (ThumbnailSequenceDesc) sequenceDescs.get(i);
            // Checks that clips are in order and have non-empty ranges. A failure is only logged
            // and the clip is still added; overlapping clips are expected when transitions are
            // set.
            if (!(desc.mediaFilePath != null && desc.inPoint >= lastOutPoint && desc.outPoint > desc.inPoint
                    && desc.trimIn >= 0 && desc.trimOut > desc.trimIn)) {
                Log.w(TAG, "Invalid ThumbnailSequenceDesc if no set transition !");
            }

            ThumbnailSequence seq = new ThumbnailSequence();
            seq.index = index++;
            seq.mediaFilePath = desc.mediaFilePath;
            seq.inPoint = desc.inPoint;
            seq.outPoint = desc.outPoint;
            // Timeline length of the clip: 4000 at playSpeed 2 becomes 2000.
            seq.duration = (long) (desc.duration / desc.playSpeed);
            seq.playSpeed = desc.playSpeed;
            seq.trimIn = desc.trimIn;
            seq.trimOut = desc.trimOut;
            seq.trimDuration = (long) ((seq.trimOut - seq.trimIn) / seq.playSpeed);
            seq.stillImageHint = desc.stillImageHint;
            seq.onlyDecodeKeyFrame = desc.onlyDecodeKeyFrame;
            seq.thumbnailAspectRatio = desc.thumbnailAspectRatio;
            seq.canTrim = desc.canTrim;
            seq.fullWidth = (int) Math.floor(seq.duration * pixelPerMillisecond + 0.5);
            seq.width = (int) Math.floor(seq.trimDuration * pixelPerMillisecond + 0.5);

            float ratio = seq.thumbnailAspectRatio > 0 ? seq.thumbnailAspectRatio : thumbnailAspectRatio;
            // Slot width follows the view height: height 160 with ratio 0.5625 gives 90 px, and at
            // least 1 so the slot loops always advance. maxThumbnailWidth only grows and sets the
            // lookahead in updateThumbnails.
            seq.thumbnailWidth = (int) Math.floor(viewHeight * ratio + 0.5);
            seq.thumbnailWidth = Math.max(seq.thumbnailWidth, 1);
            maxThumbnailWidth = Math.max(seq.thumbnailWidth, maxThumbnailWidth);
            seq.trimInX = (int) Math.floor(seq.trimIn / seq.playSpeed * pixelPerMillisecond + 0.5);
            seq.trimOutX = seq.trimInX + seq.width;
            sequences.add(seq);
            lastOutPoint = desc.outPoint;
            if (i == sequenceDescs.size() - 1) {
                totalLength = (int) Math.floor(seq.outPoint * pixelPerMillisecond + 0.5);
            }
        }

        // Sized for one boundary per adjacent pair of clips, with at least 10 entries on first
        // creation. An array that is already large enough is zeroed and reused.
        if (sequenceOffsets == null) {
            sequenceOffsets = new int[Math.max(10, sequences.size() - 1)];
        } else {
            if (sequenceOffsets.length < sequences.size() - 1) {
                sequenceOffsets = new int[sequences.size() - 1];
            } else {
                resetOffsets();
            }
        }

        updateThumbnails();
        updateCornerMask();
        updateClipBar();
        postInvalidateOnAnimation();
    }

    /**
     * 更新缩率图的位置和时间
     */
    private void updateThumbnails() {
        // The window is l..r in content coordinates, extended one maximum slot width to the left.
        // Example: scrollX 500, startPadding 0, lookahead 90 and width 1080 give l = 410 and r =
        // 1580.
        if (isEmpty() || viewHeight == 0 || viewWidth == 0 || frameGenerator == null) {
            return;
        }
        final int lookaheadWidth = maxThumbnailWidth;
        int scrollX = getScrollX();
        int width = viewWidth;
        int sx = scrollX - lookaheadWidth;
        int ex = startPadding - lookaheadWidth;
        int l = Math.max(sx, ex);
        int r = width + l + lookaheadWidth;
        if (r <= l) {
            thumbnailMap.clear();
            return;
        }

        int index = 0;
        boolean stop = false;
        int offset = 0;
        // Clips left of the window are skipped by width. Once one clip passes r, the loop keeps
        // going only to clear onScreen on the rest.
        for (ThumbnailSequence sequence : (ArrayList<ThumbnailSequence>) sequences) {
            sequence.onScreen = false;
            if (stop) {
                // Do not break this loop so we can update all sequence
                continue;
            }
            offset -= sequence.transitionStartOff;
            index = sequence.index;
            int trimIn = sequence.trimInX;
            int trimWidth = sequence.width;
            int thumbnailWidth = sequence.thumbnailWidth;
            int x = startPadding + offset;
            int totalWidth = trimWidth;
            if (x > r) {
                stop = true;
                continue;
            }

            if (x + totalWidth < l) {
                offset += totalWidth;
                continue;
            }
            sequence.onScreen = true;
            int thumbnailX = 0;
            int count = 0;
            // Slots sit on a grid of thumbnailWidth anchored at the clip's untrimmed start. A slot
            // is skipped when its content x is left of l or when it ends before trimInX.
            while (thumbnailX < sequence.trimOutX) {
                int sequenceOutX = thumbnailX - trimIn + x;
                if (sequenceOutX > r) {
                    stop = true;
                    break;
                }
                if (sequenceOutX < l || trimIn - thumbnailX > thumbnailWidth) {
                    thumbnailX += thumbnailWidth;
                    continue;
                }
                if (count == 0) {
                    sequence.thumbnailStartX = thumbnailX;
                }
                long pos = sequence.getTimestamp(thumbnailX);
                ThumbnailId id = new ThumbnailId(sequence.index, pos);
                Thumbnail thumbnail = (Thumbnail) thumbnailMap.get(id);
                if (thumbnail == null) {
                    thumbnail = new Thumbnail();
                    thumbnail.sequenceIndex = sequence.index;
                    thumbnail.mediaFilePath = sequence.mediaFilePath;
                    thumbnail.timestamp = pos;
                    thumbnailMap.put(id, thumbnail);
                }
                thumbnail.touched = true;
                thumbnail.stillImageHint = sequence.stillImageHint;
                thumbnail.thumbnailX = thumbnailX;

                count++;
                thumbnailX += thumbnailWidth;
            }
            sequence.thumbnailEndX = thumbnailX;
            offset += trimWidth;
            // Boundary positions are refreshed here for every clip reached except the last.
            if (sequences.size() > index + 1 && sequenceOffsets.length > index) {
                sequenceOffsets[index] = (int) (x + trimWidth - sequence.transitionEndOff * 0.5f);
            }
        }

        // While zooming continuously or while a scroll has not settled, the slots and requests are
        // dropped rather than requested. onDraw then draws from the generator's cache, and
        // computeScroll reruns this method once scrolling ends.
        if (isContinuousZoom || scrollPending) {
            clearThumbnailCache();
            return;
        }
        // Sweep: untouched slots left the window and lose their request, and touched ones are
        // unmarked for the next pass. A frame already cached clears requestId, and a new request
        // is made only if none is pending for this id.
        Iterator iterator = thumbnailMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ThumbnailId id = (ThumbnailId) entry.getKey();
            Thumbnail ithumbnail = (Thumbnail) entry.getValue();
            long requestId = ithumbnail.requestId;
            if (!ithumbnail.touched) { // The thumbnail was removed
                if (requestId != 0) {
                    frameGenerator.cancelRequest(requestId);
                    thumbnailIdMap.remove(requestId);
                }

                iterator.remove();
                continue;
            }

            ithumbnail.touched = false;
            Bitmap icon = frameGenerator.getIconFromCache(ithumbnail.mediaFilePath, ithumbnail.timestamp, true);
            if (icon != null) {
                ithumbnail.requestId = 0;
                continue;
            }

            if (!thumbnailIdMap.containsValue(id)) {
                requestId = frameGenerator.requestIcon(ithumbnail.mediaFilePath, ithumbnail.timestamp, true, ithumbnail.stillImageHint);
                thumbnailIdMap.put(requestId, id);
                ithumbnail.requestId = requestId;
            }
        }
    }

    /**
     * Passes 0 to the generator's cancelRequest and empties both local maps, so later callbacks
     * for old requests find nothing to remove.
     */
    private void clearThumbnailCache() {
        if (frameGenerator != null) {
            frameGenerator.cancelRequest(0);
        }
        thumbnailMap.clear();
        thumbnailIdMap.clear();
    }

    /**
     * Created once with an empty TrackData. onDraw later sets its position from the selected clip,
     * and minGap follows the current zoom.
     */
    private void updateClipBar() {
        if (clipBarHelper == null) {
            clipBarHelper = new ClipBarHelper();
            clipBarHelper.init(getContext(), new TrackData());
        }

        clipBarHelper.minGap = (int) Math.floor(minTime * pixelPerMillisecond + 0.5);
        clipBarHelper.setPadding(startPadding, topPadding, endPadding, bottomPadding);
        clipBarHelper.setSize(viewWidth, viewHeight);
    }

    private void updateCornerMask() {
        if (cornerMask == null) {
            cornerMask = new CornerMask(getContext());
        }

        cornerMask.setRadius(cornerRadius);
        cornerMask.setStrokeColor(strokeColor);
        cornerMask.setStrokeWidth(strokeWidth);
    }

    /**
     * Uses the exact cached frame, else the nearest cached frame, else the bitmap last drawn for
     * any clip, so slots are not blank while frames load. The bitmap is then center-cropped into
     * drawRect.
     */
    private void drawThumbnail(Canvas canvas, ThumbnailSequence sequence, long position) {
        if (frameGenerator == null) return;

        boolean stillImageHint = sequence.stillImageHint;
        if (stillImageHint) {
            position = 0;
        }

        Bitmap bitmap = frameGenerator.getIconFromCache(sequence.mediaFilePath, position, true);
        if (bitmap == null) {
            bitmap = frameGenerator.getNearestIcon(sequence.mediaFilePath, position, true);
        }

        if (bitmap == null) {
            bitmap = lastBitmap;
        } else {
            lastBitmap = bitmap;
        }

        if (bitmap != null) {
            canvas.save();
            canvas.clipRect(drawRect);
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            // Fits the shorter side: a 320x180 bitmap into a 90x160 slot scales by 160/180 =
            // 0.889, making it 284.4 wide. xMoreScale is (284.4-90)/2 = 97.2, and the clip rect
            // trims the overflow. drawRect is modified here, and onDraw resets it for each slot.
            float scale = bw < bh ? drawRect.width() / (float) bw : drawRect.height() / (float) bh;
            float xMoreScale = (bw * scale - drawRect.width()) * 0.5f;
            float yMoreScale = (bh * scale - drawRect.height()) * 0.5f;

            drawRect.left -= xMoreScale;
            drawRect.right += xMoreScale;
            drawRect.top -= yMoreScale;
            drawRect.bottom += yMoreScale;
            canvas.drawBitmap(bitmap, null, drawRect, paint);
            canvas.restore();
        }
    }

    /**
     * Builds a quadrilateral whose top edge runs from sx to ex-e and bottom edge from sx+s to ex,
     * slanting the clip's ends by its transition offsets. The shared clipPath is reused on every
     * call.
     */
    private Path buildTransitionPath(int sx, int ex, int s, int e) {
        clipPath.reset();
        clipPath.moveTo(sx, topPadding);
        clipPath.lineTo(ex - e, topPadding);
        clipPath.lineTo(ex, viewHeight - bottomPadding);
        clipPath.lineTo(sx + s, viewHeight - bottomPadding);
        clipPath.lineTo(sx, topPadding);
        return clipPath;
    }

    @Override
    public void onIconReady(Bitmap bitmap, String mediaFilePath, long position, long loadHandle) {
        // A callback for a request already dropped from the map leaves removed false and causes no
        // redraw.
        boolean removed = thumbnailIdMap.remove(loadHandle) != null;

        // Redraw only while not zooming or scrolling and when few requests are still pending.
        if (!isContinuousZoom && scroller.isFinished() && removed && thumbnailIdMap.size() <= 5) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * A new generator is made on each attach, since detaching releases the old one.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            frameGenerator = new VideoFrameGenerator();
            frameGenerator.setIconCallback(this);
        }
        if (viewHandler == null || viewHandler.viewRef == null) {
            viewHandler = new ViewHandler(this);
        }
    }

    /**
     * Listeners are cleared here, so they must be set again if the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        clearThumbnailCache();
        scrollChangeListener = null;
        sequenceListener = null;

        if (frameGenerator != null) {
            frameGenerator.release();
            frameGenerator = null;
        }

        if (viewHandler != null) {
            viewHandler.release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * For each on-screen clip, the canvas is translated so clip-local slot x lands at the clip's
     * content position, and clipped to the trimmed range. Slots are drawn from thumbnailStartX. A
     * slot running past thumbnailEndX means updateThumbnails stopped at the window's right edge,
     * so drawing stops there for the later clips too.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            return;
        }
        if (viewHeight == 0) {
            return;
        }
        int scrollX = getScrollX();
        int offset = 0;
        int y = viewHeight;
        boolean stop = false;
        for (int index = 0; index < sequences.size(); index++) {
            ThumbnailSequence sequence = (ThumbnailSequence) sequences.get(index);
            int trimWidth = sequence.width;
            int transitionEndWidth = sequence.transitionEndOff;
            int transitionStartWidth = sequence.transitionStartOff;
            offset -= transitionStartWidth;
            if (!sequence.onScreen) {
                offset += trimWidth;
                continue;
            }

            int sequenceWidth = sequence.thumbnailWidth;
            int in = startPadding + offset;
            // out must be equal to in plus trimWidth
            int out = in + trimWidth;
            int inX = sequence.trimInX;
            int outX = sequence.trimOutX;

            // The clip bar is placed from the selected clip's content start and trimmed width.
            if (selectedIndex == sequence.index) {
                clipBarHelper.paddingLeft = in;
                clipBarHelper.trackData.startX = 0;
                clipBarHelper.trackData.endX = trimWidth;
            }

            canvas.save();
            canvas.translate(in - inX, 0);
            if (transitionStartWidth != 0 || transitionEndWidth != 0) {
                canvas.clipPath(buildTransitionPath(inX, outX, transitionStartWidth, transitionEndWidth));
            } else {
                canvas.clipRect(inX, topPadding, outX, y - bottomPadding);
            }
            for (int x = sequence.thumbnailStartX; x < outX; x += sequenceWidth) {
                if (x + sequenceWidth > sequence.thumbnailEndX) {
                    stop = true;
                    break;
                }
                int outX2 = x + sequenceWidth;
                long pos = sequence.getTimestamp(x);
                drawRect.set(x, topPadding, outX2, viewHeight - bottomPadding);
                drawThumbnail(canvas, sequence, pos);
            }
            canvas.restore();
            if (!showSingleMode) {
                drawCornerMask(canvas, scrollX, in, out);
            }
            if (sequences.size() > sequence.index + 1 && sequenceOffsets.length > sequence.index) {
                sequenceOffsets[sequence.index] = (int) (out - transitionEndWidth * 0.5f);
            }
            offset += trimWidth;
            if (stop) {
                break;
            }
        }
        // Single mode masks all drawn clips as one span. Otherwise each clip was masked above; the
        // clip bar is drawn when a clip is selected, and boundary icons when none is selected and
        // there are at least two clips.
        if (showSingleMode) {
            drawCornerMask(canvas, scrollX, startPadding, startPadding + offset);
        } else if (selectedIndex != -1) {
            drawClipBar(canvas, scrollX);
        }
        if (selectedIndex == -1 && sequences.size() > 1) {
            drawSequenceIcons(canvas, scrollX);
        }
    }

    private void drawClipBar(Canvas canvas, int scrollX) {
        if (clipBarHelper != null) {
            canvas.save();
            canvas.clipRect(scrollX, topPadding, viewWidth + scrollX, viewHeight - bottomPadding);
            clipBarHelper.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * When the span is wider than the view, its bounds are narrowed to the visible window with 50
     * px of slack, so only clip ends that are actually on screen show rounded corners. A start
     * right of scrollX keeps its left end, and a span covering the whole view puts both ends off
     * screen.
     */
    private void drawCornerMask(Canvas canvas, int scrollX, int start, int end) {
        if (cornerMask == null || cornerRadius == 0) {
            return;
        }

        int left = start;
        int right = end;
        if (end - start > viewWidth) {
            if (start > scrollX) {
                right = start + viewWidth + 50;
            } else if (start < scrollX && end > viewWidth + scrollX) {
                left = scrollX - 50;
                right = left + viewWidth + 100;
            } else {
                left = scrollX - 50;
                right = end + left - scrollX + 50;
            }
        }

        cornerMask.setPadding(left, topPadding, 0, bottomPadding);
        cornerMask.setMaskSize(right, viewHeight);
        cornerMask.drawMask(canvas);

    }

    /**
     * Centers the icon on each set boundary. Boundaries left of the view are skipped, and the loop
     * ends at the first one right of it, which relies on boundaries increasing with index.
     */
    private void drawSequenceIcons(Canvas canvas, int scrollX) {
        if (iconBitmap == null) {
            return;
        }

        float left = thumbnailSize * 0.5f;
        for (int i = 0; i < sequenceOffsets.length; i++) {
            if (sequenceOffsets[i] == 0) {
                continue;
            }

            if (sequenceOffsets[i] + left < scrollX) {
            } else if (sequenceOffsets[i] <= scrollX + viewWidth + left) {
                canvas.drawBitmap(iconBitmap, (float) sequenceOffsets[i] - left, viewHeight * 0.5f - left,
                        paint);
            } else {
                return;
            }
        }
    }

    private void resetOffsets() {
        for (int i = 0; i < sequenceOffsets.length; i++) {
            sequenceOffsets[i] = 0;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // viewWidth and viewHeight are stored, and a rebuild posted, only when the height differs
        // from the stored one.
        if (h != viewHeight) {
            this.viewWidth = w;
            this.viewHeight = h;
            postSequenceRebuild();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Consumes the whole gesture. On down, a selected clip's handles are tested first, and a
     * grabbed handle skips hit testing. On move, crossing touchSlop rebases touchDownX so the drag
     * starts without a jump. A trim then takes per-move deltas, since touchDownX advances each
     * time, while scrolling takes the total delta from scrollStartX. On up, a fling uses the
     * negated velocity, and a tap before the long-press timeout posts a click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                isDragging = false;
                pendingTrimToast = true;
                touchDownX = (int) ev.getX();
                touchDownY = (int) ev.getY();
                scrollStartX = getScrollX();
                activePointerId = ev.getPointerId(0);
                viewHandler.removeMessages(Constraint.MSG_CLICK);
                if (selectedIndex == -1) {
                    // Schedule long-press detection.
                    viewHandler.sendEmptyMessageDelayed(Constraint.MSG_LONG_PRESS, ViewHandler.getLongPressTimeout());
                } else {
                    clipBarHelper.beginDrag(touchDownX, scrollStartX);
                    if (clipBarHelper.dragMode != 0) {
                        break;
                    }
                }
                int i = findSequenceIndex(touchDownX);
                hitIndex = i == -1 ? selectedIndex : i;
                viewHandler.markTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index == -1) {
                    break;
                }
                int absX = (int) ev.getX(index);
                int dx = (int) (absX - touchDownX);
                if (!isDragging && Math
                        .abs(dx) > touchSlop) {
                    isDragging = true;
                    touchDownX = absX;
                    dx = 0;
                }
                if (isDragging) {
                    viewHandler.removeMessages(Constraint.MSG_LONG_PRESS);
                    if (isTrimming()) {
                        handleEdgeDrag(dx, absX);
                        touchDownX = absX;
                    } else {
                        scrollByDrag(dx);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
                viewHandler.removeMessages(Constraint.MSG_LONG_PRESS);
                if (isTrimming()) {
                    finishTrim();
                } else {
                    if (isDragging) {
                        int velocityX;
                        isDragging = false;
                        activePointerId = MotionEvent.INVALID_POINTER_ID;
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        velocityX = (int) velocityTracker.getXVelocity();
                        if (Math.abs(velocityX) > minFlingVelocity) {
                            fling(-velocityX);
                        }
                    } else if (hitIndex != -1 && !viewHandler.isLongPressTimeoutElapsed()) {
                        viewHandler.sendEmptyMessageDelayed(Constraint.MSG_CLICK, 30L);
                    }
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                viewHandler.removeMessages(Constraint.MSG_LONG_PRESS);
                viewHandler.removeMessages(Constraint.MSG_CLICK);
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                isDragging = false;
                recycleVelocityTracker();
                if (isTrimming()) {
                    finishTrim();
                }
                break;

        }
        return true;
    }

    /**
     * The offset is measured from the scroll position at touch-down: moving the finger 30 px right
     * scrolls to scrollStartX - 30.
     */
    private void scrollByDrag(int dx) {
        int old = scrollStartX;
        scrollTo(clampScroll(old - dx), 0);
    }

    public void fling(int velocityX) {
        if (isEmpty()) {
            return;
        }

        stopScroll();
        int scrollX = getScrollX();
        scroller.fling(scrollX, 0, velocityX, 0, 0, totalLength, 0, 0);
        postInvalidateOnAnimation();
    }

    /**
     * When the scroller is idle and a scroll is pending, clearing scrollPending first lets
     * updateThumbnails actually request frames. With fromChangeCover set, the listeners get the
     * settled position here with oldX 0, since scrollTo skipped them.
     */
    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            if (scrollPending) {
                scrollPending = false;
                updateThumbnails();
                if (fromChangeCover) {
                    if (scrollChangeListener != null && trimWidth == -1) {
                        scrollChangeListener
                                .onScrollChanged(this, getScrollX(), 0);
                    }
                    if (sequenceListener != null && trimWidth == -1) {
                        sequenceListener.onScrolled(getScrollX(), 0);
                    }
                } else {
                    postInvalidateOnAnimation();
                }
            }
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /**
     * Takes a view-relative x and walks clip widths from startPadding, ignoring transition
     * offsets. Both ends are inclusive, so on a shared edge the earlier clip wins: widths 144 and
     * 144 with absX 144 give 0. Returns -1 when empty, left of the padding, or past the last clip.
     */
    public int findSequenceIndex(float x) {
        if (isEmpty()) {
            return -1;
        }

        float absX = x + getScrollX();
        absX -= startPadding;

        /* discard negative value */
        if (absX < 0) {
            return -1;
        }

        int index = -1;
        int left = 0;
        for (int i = 0; i < sequences.size(); i++) {
            ThumbnailSequence sequence = (ThumbnailSequence) sequences.get(i);
            if (absX < left || absX > left + sequence.width) {
                left += sequence.width;
                continue;
            }
            index = i;
            break;
        }

        return index;
    }

    public boolean isEmpty() {
        return sequences == null || sequences.size() == 0;
    }


    public int getStartPadding() {
        return startPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    /**
     * Only stores the scale; it applies at the next rebuildSequences, whereas zoomTo and
     * queuePixelPerMillisecond relayout immediately.
     */
    public void setPixelPerMillisecond(double pixelPerMillisecond) {
        this.pixelPerMillisecond = pixelPerMillisecond;
    }

    public ViewHandler getViewHandler() {
        return viewHandler;
    }

    /**
     * While set, scroll listeners are notified once from computeScroll after scrolling settles
     * rather than on every scrollTo.
     */
    public void setFromChangeCover(boolean fromChangeCover) {
        this.fromChangeCover = fromChangeCover;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnSequenceListener(OnSequenceListener listener) {
        sequenceListener = listener;
    }

    public void setShowSingleMode(boolean isSingle) {
        showSingleMode = isSingle;
    }

    /**
     * Content length in pixels, taken from the last clip's outPoint and changed by trims; it
     * bounds clampScroll and fling.
     */
    private int totalLength = 0;

    private boolean fromChangeCover = false;

    private int strokeColor;
    private int strokeWidth;

    /**
     * The default of -1 leaves no left edge zone, since a touch x is not negative.
     */
    public void setScrollSideOff(int scrollSideOff) {
        this.scrollSideOff = scrollSideOff;
    }
}
