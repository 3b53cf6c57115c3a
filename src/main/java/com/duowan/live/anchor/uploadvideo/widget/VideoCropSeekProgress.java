/*
 * Two-handle range selector for trimming a video: a left field and a right field, each ending in a
 * drag handle, sit inside a measured track, and the gap between them is the selected clip, drawn
 * by two lines whose width is recomputed after every change. Touches on either handle resize one
 * side, while touches on the time area (or on the handles when moving is locked) shift both sides
 * together and keep the gap's width. Each change converts the field widths to start and end
 * positions on the track and passes them to the listener, together with a side-changed callback
 * and a time-changed callback debounced by 200 ms. Widths are only known after the first pre-draw
 * pass, so the initial placement retries every 100 ms until they are set.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.live.anchor.uploadvideo.util.ViewUtils;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.utils.TimeUtils;

import java.lang.ref.WeakReference;

/**
 * Deiscription: 这是针对裁剪的一个view
 */
public class VideoCropSeekProgress extends RelativeLayout implements View.OnTouchListener {
    /**
     * Log标签
     */
    private final String tag = "PointFullSeek";
    /**
     * 时间布局
     */
    private RelativeLayout timeLayout;
    /**
     * 左边选择的布局
     */
    private LinearLayout leftFieldLayout;
    /**
     * 左边选择的滑动图标
     */
    private ImageView leftSeekImage;
    /**
     * 右边选择的滑动图标
     */
    private ImageView rightSeekImage;
    /**
     * 右边选择的布局
     */
    private LinearLayout rightFieldLayout;
    /**
     * 时间显示
     */
    private TextView seekTimeText;
    /**
     * Second time label, shown above the selection instead of seekTimeText when the gap is too
     * narrow; its left margin is recomputed in updateTimeTextPosition.
     */
    private TextView seekTimeText2;
    /**
     * 时间滑动区域的线所在的布局
     */
    private LinearLayout seekLayout;
    /**
     * 上面的线
     */
    private ImageView seekLineUpImage;
    /**
     * 下面的线
     */
    private ImageView seekLineBottomImage;
    /**
     * 滑动bar
     */
    private ImageView seekBarImage;
    /**
     * 监听器
     */
    private SeekProgressListener seekProgressListener;
    /**
     * 整个进度条的宽度
     */
    private int totalWidth;
    /**
     * 滑动控制的左右控制豆豆的宽
     */
    private int seekHandleWidth;
    /**
     * 左边选择布局的宽度
     */
    private int leftFieldWidth;
    /**
     * 右边选择布局的宽度
     */
    private int rightFieldWidth;
    /**
     * 滑动的进度
     */
    private int maxProgress = 1000;
    /**
     * 最小进度
     */
    private int minProgress = 0;
    /**
     * 上一次滑动的位置x坐标-- 右边
     */
    private int lastRightX;
    /**
     * 上一次滑动的位置x坐标-- 左边
     */
    private int lastLeftX;
    /**
     * 上一次触摸的X坐标
     */
    private int lastTouchX;

    /**
     * X of the previous MOVE in onTimeTouch; when it equals the current X the finger held still
     * for one event, which allows the immediate time callback and suppresses the side-changed
     * callback.
     */
    private int lastNotifiedX;
    /**
     * 滑动的时间提示宽度
     */
    private int timeTextWidth;
    private int timeLayoutWidth;
    /**
     * 是否右边选中
     */
    private boolean isRightSelected;
    /**
     * 5分钟的进度
     */
    private int fiveMinuteProgress = 0;
    /**
     * 真实5分钟的进度
     */
    private int realFiveMinuteProgress = 0;
    /**
     * 真实起始时间
     */
    private int startTime;
    /**
     * 真实终结时间
     */
    private long maxTime;
    /**
     * 真实滑块间距
     */
    private float realProgressScale;
    //当前时间
    private int currentTime = 0;

    /**
     * Count of consecutive MOVE events in one direction during a whole-selection drag; on the
     * fourth, the handle on the leading side is highlighted and the count restarts.
     */
    private int moveCount;
    /**
     * Delta of the previous MOVE in onTimeTouch, compared with the new one to detect a change of
     * direction and reset moveCount.
     */
    private int lastMoveDelta;
    /**
     * When true, setRealFiveMinuteProgress keeps realProgressScale as it is instead of rescaling
     * it.
     */
    private boolean isRealProgressFixed;
    /**
     * 获取上下文对象的索引
     */
    private WeakReference contextRef = null;

    /**
     * Handler bound to the looper of the thread that built the view; it carries the retries of
     * seekPosRunnable, while notifyRunnable goes through the View's own post queue.
     */
    private Handler handler;

    /**
     * True while seekPosRunnable is waiting to retry; used to resume it after reattach.
     */
    private boolean seekPosPending;

    /**
     * When true, touches on either handle are routed to onTimeTouch, so the handles move the whole
     * selection instead of resizing it.
     */
    private boolean cannotMoveSeekBar;

    /**
     * Track length in pixels without both handles, set once in the pre-draw pass; positions sent
     * to the listener are measured along it, from 0 at the left handle's inner edge.
     */
    private int trackWidth;

    /**
     * Time of the last immediate onSeekTimeChanged from onTimeTouch, limiting those calls to one
     * per 200 ms.
     */
    private long lastNotifyTime;


    public VideoCropSeekProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public VideoCropSeekProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Retry loop for the initial placement: until the pre-draw pass has set totalWidth and a
     * nonzero fiveMinuteProgress has been supplied, it reposts itself every 100 ms and keeps
     * seekPosPending true so onAttachedToWindow can restart it.
     */
    Runnable seekPosRunnable = new Runnable() {

        @Override
        public void run() {
            // Clearing queued copies first stops the loop from doubling when setSeekPos and
            // onAttachedToWindow have both posted it.
            handler.removeCallbacks(seekPosRunnable);
            if (totalWidth != 0 && fiveMinuteProgress != 0) {
                // Keeps the current left edge and sizes the right field so the gap equals
                // realFiveMinuteProgress. Example: totalWidth 1000, left field 40 and
                // realFiveMinuteProgress 300 give a right field of 660.
                rightFieldWidth = totalWidth - leftFieldWidth - realFiveMinuteProgress;
                rightFieldLayout.getLayoutParams().width = rightFieldWidth;
                rightFieldLayout.setLayoutParams(rightFieldLayout.getLayoutParams());
                isRightSelected = false;
                timeTextWidth = seekTimeText.getWidth();
                updateLineWidth();
                updateTimeTextPosition();
                // Reported as an initial position with zero offset time, unlike setSeekPos, which
                // passes currentTime.
                notifyProgress(true, 0);
                seekPosPending = false;
            } else {
                handler.postDelayed(seekPosRunnable, 100);
                seekPosPending = true;
            }
        }
    };

    /**
     * Inflates the layout into this view, looks up the children, registers this as touch listener
     * on both handles and the time area, and adds a one-shot pre-draw listener that captures the
     * measured widths.
     */
    private void initViews(Context context, AttributeSet attrs) {
        // Held only for the screen-width fallback in notifyProgress.
        contextRef = new WeakReference(context);
        handler = new Handler();
        LayoutInflater.from(context).inflate(R.layout.video_crop_seek_progress, this, true);
        timeLayout = (RelativeLayout) findViewById(R.id.rl_time);
        leftFieldLayout = (LinearLayout) findViewById(R.id.ll_field_left);
        leftSeekImage = (ImageView) findViewById(R.id.iv_left_seek);
        rightSeekImage = (ImageView) findViewById(R.id.iv_right_seek);
        rightFieldLayout = (LinearLayout) findViewById(R.id.ll_field_right);
        seekTimeText = (TextView) findViewById(R.id.tv_seek_time);
        seekTimeText2 = (TextView) findViewById(R.id.tv_seek_time2);
        seekLayout = (LinearLayout) findViewById(R.id.ll_seek);
        seekLineUpImage = (ImageView) findViewById(R.id.iv_seek_line_up);
        seekLineBottomImage = (ImageView) findViewById(R.id.iv_seek_line_bottom);
        seekBarImage = (ImageView) findViewById(R.id.iv_seek_bar);
        // The position bar starts hidden; setIvSeekBarVisible toggles it.
        seekBarImage.setVisibility(GONE);

        leftSeekImage.setOnTouchListener(this);
        rightSeekImage.setOnTouchListener(this);
        timeLayout.setOnTouchListener(this);

        rightFieldLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once, so the widths are captured only on the first pre-draw and later
                // size changes do not update them.
                rightFieldLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                seekHandleWidth = leftSeekImage.getWidth();
                leftFieldWidth = leftFieldLayout.getWidth();
                timeLayoutWidth = timeLayout.getWidth();
                rightFieldWidth = rightFieldLayout.getWidth();
                totalWidth = seekLayout.getWidth();
                // Example: totalWidth 1000 and 40 px handles give a 920 px track.
                trackWidth = totalWidth - seekHandleWidth * 2;
                // Returning false cancels the draw pass in which the listener ran.
                return false;
            }
        });
    }

    /**
     * Set by any MOVE over 3 px during a gesture; on UP it chooses between the drag and the tap
     * report event, then is cleared.
     */
    private boolean hasMoved = false;

    /**
     * 左边控制拖动
     */
    private void dragLeft(int moveLength, int currentX) {
        // Moves of 3 px or less are ignored, and lastLeftX advances only when a step is applied,
        // so small moves add up until they pass the threshold.
        if (Math.abs(moveLength) > 3) {
            int targetWidth = leftFieldWidth + moveLength;
            int max = getMaxLeftWith();
            int currentleft = leftFieldWidth;
            // rightEnd is the selection's end on the track and percentWidth its current width,
            // both in track pixels.
            int rightEnd = trackWidth - (rightFieldWidth - seekHandleWidth);
            int percentWidth = rightEnd - (currentleft - seekHandleWidth);
            updateTimeTextPosition();
            // Growing leftwards while the gap is already at or over the cap pins the start at
            // rightEnd minus fiveMinuteProgress. Example: handle 40, rightEnd 720 and cap 300 give
            // a left field of 460, a start of 420 and a gap of exactly 300; otherwise the width is
            // clamped between one handle and getMaxLeftWith.
            if (percentWidth >= fiveMinuteProgress && moveLength < 0) {
                targetWidth = seekHandleWidth + (rightEnd - fiveMinuteProgress);
            } else if (targetWidth < seekHandleWidth) {
                targetWidth = seekHandleWidth;
            } else if (targetWidth > max) {
                targetWidth = max;
            }
            // Nothing below runs when clamping leaves the width unchanged, so no callback fires
            // for a pinned handle.
            if (leftFieldWidth != targetWidth) {
                leftFieldWidth = targetWidth;
                updateLeftFieldWidth();
                // leftTime is the room right of the left field; when a rightward move makes the
                // left field reach into the right one, the right field shrinks by the same move,
                // so the right handle is pushed along but never below its own width.
                int leftTime = totalWidth - leftFieldWidth;
                if (leftTime < rightFieldWidth && moveLength > 0) {
                    rightFieldWidth = rightFieldWidth - moveLength;
                    if (rightFieldWidth + leftFieldWidth >= totalWidth) {
                        rightFieldWidth = totalWidth - leftFieldWidth - minProgress;
                    }
                    if (rightFieldWidth < seekHandleWidth) {
                        rightFieldWidth = seekHandleWidth;
                    }
                } else if (totalWidth - leftFieldWidth < seekHandleWidth * 2) {
                    if (moveLength < 0) {
                        rightFieldWidth = seekHandleWidth;
                    }
                }
                // If the two fields would fill totalWidth, the right field is cut so the gap is
                // exactly minProgress.
                if (rightFieldWidth + leftFieldWidth >= totalWidth) {
                    rightFieldWidth = totalWidth - leftFieldWidth - minProgress;
                }
                updateRightFieldWidth();
                updateLineWidth();
                lastLeftX = currentX;
                isRightSelected = false;
                // Positions go to the listener at once; the time callback is rescheduled on every
                // step so it fires 200 ms after the last one.
                notifyProgress(false, 0);
                if (seekProgressListener != null) {
                    seekProgressListener.onSelectedSideChanged(isRightSelected, false);
                }
                removeCallbacks(notifyRunnable);
                postDelayed(notifyRunnable, 200);
            }
        }
    }

    /**
     * 右边控制
     */
    private void dragRight(int moveLength, int currentX) {
        // Same 3 px threshold as dragLeft, but each step that passes it is applied and updates
        // lastRightX, even when clamping leaves the width as it was.
        if (Math.abs(moveLength) > 3) {
            int targetwidth = rightFieldWidth - moveLength;
            int max = getMaxRithtWith();
            int currentleft = leftFieldWidth;
            int percentWidth = trackWidth - (rightFieldWidth - seekHandleWidth) - (currentleft - seekHandleWidth);
            updateTimeTextPosition();

            // Growing rightwards with the gap within 10 px of the cap sets the right field so the
            // gap equals fiveMinuteProgress plus minProgress, never below one handle. Example:
            // totalWidth 1000, left 100, cap 300 and minProgress 0 give a right field of 600 and a
            // gap of 300.
            if (percentWidth >= fiveMinuteProgress - 10 && moveLength > 0) {
                targetwidth = totalWidth - minProgress - leftFieldWidth - fiveMinuteProgress;
                if (targetwidth < seekHandleWidth) {
                    targetwidth = seekHandleWidth;
                }
            } else if (targetwidth < seekHandleWidth) {
                targetwidth = seekHandleWidth;
            } else if (targetwidth > max) {
                targetwidth = max;
            }

            rightFieldWidth = targetwidth;
            updateRightFieldWidth();
            int leftTime = totalWidth - rightFieldWidth;

            // If the right field now reaches into the left one during a leftward move, the left
            // field shrinks by the move, pushing the left handle along.
            if (leftTime < leftFieldWidth && moveLength < 0) {
                leftFieldWidth = leftFieldWidth + moveLength;
                if (rightFieldWidth + leftFieldWidth >= totalWidth) {
                    leftFieldWidth = totalWidth - rightFieldWidth - minProgress;
                }
            }

            // Same guards as dragLeft in mirror: the gap is cut to minProgress if the fields would
            // fill totalWidth, and the left field never drops below its handle.
            if (rightFieldWidth + leftFieldWidth >= totalWidth) {
                leftFieldWidth = totalWidth - rightFieldWidth - minProgress;
            }

            if (leftFieldWidth < seekHandleWidth) {
                leftFieldWidth = seekHandleWidth;
            }

            updateLeftFieldWidth();
            updateLineWidth();

            lastRightX = currentX;
            isRightSelected = true;
            notifyProgress(false, 0);
            if (seekProgressListener != null) {
                seekProgressListener.onSelectedSideChanged(isRightSelected, false);
            }
            removeCallbacks(notifyRunnable);
            postDelayed(notifyRunnable, 200);

        }
    }

    /**
     * 通知进度条
     */
    private void notifyProgress(boolean isInitPos, int offsetTime) {
        // Start is the left field minus its handle; end is the track length minus the right
        // field's inner part, clamped so it is never before the start. Example: totalWidth 1000,
        // handle 40, left 140 and right 240 give start 100 and end 720 on a 920 px track.
        int finalLeft = leftFieldWidth - seekHandleWidth;
        int finalRight = trackWidth - (rightFieldWidth - seekHandleWidth);
        finalRight = finalRight < finalLeft ? finalLeft : finalRight;
        // Rebuilt on every call, so a value given to setMaxProgress lasts only until the next
        // notification; before measuring, it falls back to the screen width minus two handles.
        maxProgress = totalWidth - (seekHandleWidth * 2);
        if (maxProgress <= 0) {
            maxProgress = ViewUtils.getScreenWidth((Context) contextRef.get()) - seekHandleWidth
                    * 2;
        }

        int realProgressMax = maxProgress;

        // Scales track pixels to the reported range; whenever totalWidth exceeds two handles,
        // maxProgress equals trackWidth and the factor is 1.
        float coeff = realProgressMax * 1.00f / trackWidth;
        finalLeft = (int) (finalLeft * coeff);
        finalRight = (int) (finalRight * coeff);

        if (seekProgressListener != null) {
            seekProgressListener.onSeekPositionChanged(finalLeft, finalRight, offsetTime, realProgressMax, isRightSelected, isInitPos);
        }
    }


    /**
     * 右边拖动条的触摸处理
     */
    private boolean onRightTouch(MotionEvent event) {
        // Raw screen X is used because the handle itself moves as the fields resize, so a
        // view-relative X would shift under the finger.
        int currentX = (int) event.getRawX();

        // DOWN highlights the right handle and records the anchor X; MOVE resizes from the right;
        // UP reports a drag or a tap depending on hasMoved; any other action, such as CANCEL, only
        // calls onSeekTouch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setSelectLlField(true);
                if (seekProgressListener != null) {
                    seekProgressListener.onSelectedSideChanged(true, true);
                }
                lastRightX = currentX;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveLength = currentX - lastRightX;
                dragRight(moveLength, currentX);
                if (Math.abs(moveLength) > 3) {
                    hasMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (seekProgressListener != null) {
                    seekProgressListener.onSeekTouch();
                }
                //重新更新时间
                updateTimeTextPosition();
                if (hasMoved) {
                    Report.reportEvent("usr/click/dragrightbutton/onlinevideocut", "点击/在线视频剪辑/拖动右侧拖动条");
                    hasMoved = false;
                } else {
                    Report.reportEvent("usr/click/rightbutton/onlinevideocut", "点击/在线视频剪辑/点击右侧拖动条");
                }
                break;

            default:
                if (seekProgressListener != null) {
                    seekProgressListener.onSeekTouch();
                }
                break;
        }

        // Always consumes the event, so this handle keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 开始拖动选择左右拖动框的切换
     */
    private boolean onLeftTouch(MotionEvent event) {
        int currentX = (int) event.getRawX();
        // Mirror of onRightTouch for the left handle: DOWN records the anchor and highlights the
        // left side, MOVE goes to dragLeft, UP reports drag or tap.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastLeftX = currentX;
                setSelectLlField(false);
                if (seekProgressListener != null) {
                    seekProgressListener.onSelectedSideChanged(false, true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveLength = currentX - lastLeftX;
                dragLeft(moveLength, currentX);
                if (Math.abs(moveLength) > 3) {
                    hasMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (seekProgressListener != null) {
                    seekProgressListener.onSeekTouch();
                }
                //重新更新时间
                updateTimeTextPosition();

                if (hasMoved) {
                    Report.reportEvent("usr/click/dragleftbutton/onlinevideocut", "点击/在线视频剪辑/拖动左侧拖动条");
                    hasMoved = false;
                } else {
                    Report.reportEvent("usr/click/leftbutton/onlinevideocut", "点击/在线视频剪辑/点击左侧拖动条");
                }
                break;

            default:
                if (seekProgressListener != null) {
                    seekProgressListener.onSeekTouch();
                }
                break;
        }
        return true;
    }

    /**
     * 时间位置也可拖动（链接）
     */
    private boolean onTimeTouch(MotionEvent event) {
        // Drags the whole selection: the gap keeps its width while the two fields trade pixels.
        int currentX = (int) event.getRawX();
        int moveLength;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = currentX;
                break;
            case MotionEvent.ACTION_MOVE:
                moveLength = currentX - lastTouchX;
                // Moving right, the right field gives up moveLength and the left field gains it.
                if (moveLength > 0) {

                    if (lastMoveDelta < 0) {//从由渐远到渐近，重新计算滑动值
                        moveCount = 0;
                    }
                    moveCount++;
                    if (moveCount > 3) {// 取series个数个delta，作为一次真实的移动信号。
                        setSelectLlField(true);
                        moveCount = 0;
                    }

                    int targetRight = rightFieldWidth - moveLength;
                    // At the right edge the left field gains only what the right field had above
                    // its handle, so the gap keeps its width. Example: handle 40, right field 60
                    // and move 30 give a right field of 40 and a left field grown by 20.
                    if (targetRight < seekHandleWidth) {
                        leftFieldWidth = leftFieldWidth + (rightFieldWidth - seekHandleWidth);
                        targetRight = seekHandleWidth;
                    } else {
                        leftFieldWidth = leftFieldWidth + moveLength;
                    }
                    rightFieldWidth = targetRight;

                    leftFieldLayout.getLayoutParams().width = leftFieldWidth;
                    leftFieldLayout.setLayoutParams(leftFieldLayout.getLayoutParams());
                    rightFieldLayout.getLayoutParams().width = rightFieldWidth;
                    rightFieldLayout.setLayoutParams(rightFieldLayout.getLayoutParams());
                    updateLineWidth();
                    isRightSelected = true;
                } else if (moveLength < 0) {

                    if (lastMoveDelta > 0) { // 从由近及远到渐近，重新计算滑动值
                        moveCount = 0;
                    }
                    moveCount++;
                    if (moveCount > 3) {// 取series个数个delta，作为一次真实的移动信号。
                        setSelectLlField(false);
                        moveCount = 0;
                    }

                    int targetLeft = leftFieldWidth + moveLength;
                    // At the left edge the mirror rule applies: the right field gains only the
                    // left field's excess over its handle.
                    if (targetLeft < seekHandleWidth) {
                        rightFieldWidth = rightFieldWidth + (leftFieldWidth - seekHandleWidth);
                        targetLeft = seekHandleWidth;
                    } else {
                        rightFieldWidth = rightFieldWidth - moveLength;
                    }
                    leftFieldWidth = targetLeft;

                    leftFieldLayout.getLayoutParams().width = leftFieldWidth;
                    leftFieldLayout.setLayoutParams(leftFieldLayout.getLayoutParams());
                    rightFieldLayout.getLayoutParams().width = rightFieldWidth;
                    rightFieldLayout.setLayoutParams(rightFieldLayout.getLayoutParams());
                    updateLineWidth();
                    isRightSelected = false;
                }
                // A zero delta changes neither field but is still stored as the previous delta.
                lastMoveDelta = moveLength;
                updateTimeTextPosition();
                lastTouchX = currentX;
                notifyProgress(false, 0);
                // The side-changed callback fires only when X changed since the previous MOVE.
                if (lastNotifiedX != lastTouchX) {
                    if (seekProgressListener != null) {
                        seekProgressListener.onSelectedSideChanged(isRightSelected, false);
                    }
                }
                // The debounced time callback is always restarted; in addition, when the finger
                // held still for one event and more than 200 ms passed since the last immediate
                // call, onSeekTimeChanged fires right away.
                removeCallbacks(notifyRunnable);
                postDelayed(notifyRunnable, 200);
                if (System.currentTimeMillis() - lastNotifyTime > 200 && lastNotifiedX == lastTouchX) {
                    lastNotifyTime = System.currentTimeMillis();
                    if (seekProgressListener != null) {
                        seekProgressListener.onSeekTimeChanged(isRightSelected);
                    }
                }
                lastNotifiedX = lastTouchX;
                if (Math.abs(moveLength) > 3) {
                    hasMoved = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (seekProgressListener != null) {
                    seekProgressListener.onSeekTouch();
                }

                //重新更新时间
                updateTimeTextPosition();

                // Only a drag is reported here; a tap on the time area sends no report event.
                if (hasMoved) {
                    Report.reportEvent("usr/click/moveselectedarea/onlinevideocut", "点击/在线视频剪辑/拖动选中区域");
                    hasMoved = false;
                }

                break;

            default:
                if (seekProgressListener != null) {
                    seekProgressListener.onSeekTouch();
                }
                break;
        }
        return true;
    }

    /**
     * Posted through the View queue with a 200 ms delay and removed before each repost, so it runs
     * once after the last drag step.
     */
    private Runnable notifyRunnable = new Runnable() {

        @Override
        public void run() {
            if (seekProgressListener != null) {
                seekProgressListener.onSeekTimeChanged(isRightSelected);
            }
        }
    };

    /**
     * 更新左边field的宽度
     */
    private void updateLeftFieldWidth() {
        leftFieldLayout.getLayoutParams().width = leftFieldWidth;
        leftFieldLayout.setLayoutParams(leftFieldLayout.getLayoutParams());
    }

    /**
     * 更新右边field的宽度
     */
    private void updateRightFieldWidth() {
        rightFieldLayout.getLayoutParams().width = rightFieldWidth;
        rightFieldLayout.setLayoutParams(rightFieldLayout.getLayoutParams());
    }

    /**
     * 更新时间显示的位置
     */
    private void updateTimeTextPosition() {

        // percentWidth is the gap width; the local maxTime, 35 dp in pixels, is the label width
        // used for placement and shadows the field of that name.
        int currentleft = leftFieldWidth;
        int percentWidth = trackWidth - (rightFieldWidth - seekHandleWidth) - (currentleft - seekHandleWidth);
        int maxTime = SystemUI.dip2px(35.0F);
        int timeMaxRight = totalWidth - maxTime;

        // A gap wider than the label plus 10 px shows the inner label; otherwise the outer label
        // is centred over the gap, never past totalWidth minus the label width. Example: at 3 px
        // per dp the label is 105 px, so left 400 and gap 80 give a margin of 400 - 52 + 40 = 388.
        if (percentWidth > maxTime + 10) {
            seekTimeText.setVisibility(VISIBLE);
            seekTimeText2.setVisibility(GONE);
        } else {
            seekTimeText.setVisibility(GONE);
            seekTimeText2.setVisibility(VISIBLE);
            LayoutParams param = (LayoutParams) seekTimeText2.getLayoutParams();
            int targetMagin = leftFieldWidth - maxTime / 2 + percentWidth / 2;
            if (targetMagin > timeMaxRight) {
                param.leftMargin = timeMaxRight;
            } else {
                param.leftMargin = targetMagin;
            }
            seekTimeText2.setLayoutParams(param);
        }
    }

    /**
     * 获取最大的左边布局的宽度
     */
    private int getMaxLeftWith() {
        // Largest left field: everything except the minimum gap and the right handle.
        return totalWidth - minProgress - seekHandleWidth;
    }

    /**
     * 获取中间线条部分的最大宽度
     */
    private int getMaxLineWidth() {
        // The room between the two fields, which is the gap drawn by the lines.
        return totalWidth - leftFieldWidth - rightFieldWidth;
    }

    /**
     * 获取最大的右边布局的宽度
     */
    private int getMaxRithtWith() {
        return totalWidth - minProgress - seekHandleWidth;
    }

    /**
     * 设置滑动的位置
     */
    private void setSeekPos(final boolean isInitPos) {
        // Requires measured widths and a nonzero cap; otherwise hands over to seekPosRunnable.
        if (totalWidth != 0 && fiveMinuteProgress != 0) {

            // Keeps the left edge and sizes the right field so the gap equals realProgressScale
            // truncated to whole pixels.
            int cutWidth = (int) realProgressScale;
            rightFieldWidth = totalWidth - leftFieldWidth - cutWidth;

            rightFieldLayout.getLayoutParams().width = rightFieldWidth;
            rightFieldLayout.setLayoutParams(rightFieldLayout.getLayoutParams());
            isRightSelected = false;
            setSelectLlField(false);
            timeTextWidth = seekTimeText.getWidth();
            updateLineWidth();
            updateTimeTextPosition();
            // Passes currentTime, the last value given to setTimeText, as the offset.
            notifyProgress(isInitPos, currentTime);
        } else {
            handler.postDelayed(seekPosRunnable, 100);
            seekPosPending = true;
        }
    }


    /**
     * 设置选择的view
     *
     * @param isRight 是否选择右边
     */
    private void setSelectLlField(boolean isRight) {
        // Only toggles the selected state of the two handles; widths and isRightSelected are left
        // untouched.
        if (isRight) {
            //使用右边的属性值
            leftSeekImage.setSelected(false);
            rightSeekImage.setSelected(true);
        } else {
            //使用左边的选择的文本
            leftSeekImage.setSelected(true);
            rightSeekImage.setSelected(false);
        }
    }

    /**
     * 更新中间线条的长度
     */
    public void updateLineWidth() {
        // Top and bottom lines both get the gap width.
        int ralValue = getMaxLineWidth();
        LayoutParams layoutParams = (LayoutParams) seekLineUpImage.getLayoutParams();
        layoutParams.width = ralValue;
        seekLineUpImage.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) seekLineBottomImage.getLayoutParams();
        layoutParams.width = ralValue;
        seekLineBottomImage.setLayoutParams(layoutParams);
    }

    /**
     * 获取5分钟的进度条宽度
     */
    public int getFiveMinuteProgress() {
        return fiveMinuteProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Called on every event before the id check, so no ancestor intercepts the drag once a
        // handle or the time area is touched.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (id == R.id.iv_left_seek) {
            // With moving locked, a handle touch drags the whole selection instead.
            if (cannotMoveSeekBar) {
                onTimeTouch(event);
                return true;
            }
            return onLeftTouch(event);
        } else if (id == R.id.iv_right_seek) {
            if (cannotMoveSeekBar) {
                onTimeTouch(event);
                return true;
            }
            return onRightTouch(event);
        } else if (id == R.id.rl_time) {
            return onTimeTouch(event);
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the placement retry that onDetachedFromWindow cancelled.
        if (seekPosPending) {
            handler.postDelayed(seekPosRunnable, 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(seekPosRunnable);
    }

    public void setCannotMoveSeekBar(boolean cannotMoveSeekBar) {
        this.cannotMoveSeekBar = cannotMoveSeekBar;
    }

    public void setFiveMinuteProgress(int fiveMinuteProgress) {
        // Cap on the gap width in pixels used by both drag methods; it also gates setSeekPos,
        // which waits while it is zero.
        this.fiveMinuteProgress = fiveMinuteProgress;
    }

    public void setFiveMinuteProgressOnScale(int fiveMinuteProgress) {
        this.fiveMinuteProgress = fiveMinuteProgress;
    }

    public void setIvSeekBarVisible(boolean isVisible) {
        if (seekBarImage != null) {
            if (isVisible) {
                seekBarImage.setVisibility(VISIBLE);
            } else {
                seekBarImage.setVisibility(GONE);
            }
        }
    }

    public void setMaxProgress(int maxProgess) {
        maxProgress = maxProgess;
    }

    public void setMaxTime(long time) {
        this.maxTime = time;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setRealFiveMinuteProgress(int fiveMinuteProgress) {
        // First call, while the scale is not positive, takes the value as both reference and gap
        // width and places it as the initial position. Later calls rescale the gap by new over old
        // unless isRealProgressFixed; e.g. a gap of 300 with old 300 and new 600 becomes 600,
        // keeping the left edge.
        if (realProgressScale > 0) {
            if (!isRealProgressFixed) {
                realProgressScale = (realProgressScale * fiveMinuteProgress) / realFiveMinuteProgress;
            }
            realFiveMinuteProgress = fiveMinuteProgress;

            setSeekPos(false);

        } else {
            realFiveMinuteProgress = fiveMinuteProgress;
            realProgressScale = fiveMinuteProgress;
            setSeekPos(true);
        }
    }

    public void setSeekProgressListener(SeekProgressListener listener) {
        seekProgressListener = listener;
    }

    public void setStartTime(int time) {
        this.startTime = time;
    }


    public void setTimeText(int time) {
        currentTime = time;
        // Both labels carry the same text, since either may be visible depending on the gap width.
        String timeText = TimeUtils.formatDuration(time);
        if (seekTimeText != null) {
            seekTimeText.setText(timeText);
            seekTimeText2.setText(timeText);
            // If the label has not been measured yet, its width is read after the next layout via
            // post.
            if (timeTextWidth == 0) {
                seekTimeText.post(new Runnable() {
                    @Override
                    public void run() {
                        timeTextWidth = seekTimeText.getWidth();
                    }
                });
            }
        }
    }

    /**
     * start and end are track positions from 0 to max; isInitPos is true only for placements from
     * seekPosRunnable or the first setRealFiveMinuteProgress, and false for every drag.
     */
    public interface SeekProgressListener {
        /**
         * 进度发生变化的时候
         *
         * @param start      开始滑动的进度
         * @param end        结束滑动的进度
         * @param offsetTime 当前时间
         * @param max        滑动条最大宽度
         * @param isRight    是否是右边的
         */
        void onSeekPositionChanged(int start, int end, int offsetTime, int max, boolean isRight, boolean isInitPos);

        /**
         * 当前选择的边变换了
         *
         * @param isRightEd 是否小拖动右边
         */
        void onSelectedSideChanged(boolean isRightEd, boolean isClick);

        /**
         * 当滑动改变的时候
         *
         * @param isRightSelected 是否右边选择
         */
        void onSeekTimeChanged(boolean isRightSelected);

        /**
         * 当滑动进度手指离开的时候
         */
        void onSeekTouch();
    }
}
