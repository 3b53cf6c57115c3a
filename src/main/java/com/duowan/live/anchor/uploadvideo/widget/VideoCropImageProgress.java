/*
 * A drag bar whose inner line layout grows and shrinks with a horizontal drag, reporting its width
 * to a listener as a range scaled to screen width. A one-shot pre-draw callback records the seek
 * line's width as the minimum and the seek layout's width as the maximum, then sends an initial
 * report with isZero set. Touch events passed to onTouch resize the line within those bounds, and
 * each move calls notifyProgress. Release, cancel or any other action clears the selection and
 * fires onTouchEnd.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.live.anchor.uploadvideo.util.ViewUtils;
import com.duowan.live.anchor.videoedit.impl.R;

import java.lang.ref.WeakReference;

public class VideoCropImageProgress extends RelativeLayout implements View.OnTouchListener {
    private final String tag = "VideoCropImageProgress";
    private LinearLayout seekLayout;
    private LinearLayout lineLayout;
    private LineStartListener listener;
    private int lastX;
    /**
     * 初始为最小宽度
     */
    private int progressWidth;
    private int maxWidth;
    private int rangeWidth;
    private int minWidth;
    private boolean isForward;
    private AppCompatImageView seekLine;
    /* 最大进度值 */
    private int maxProgress = 1000;
    /**
     * Held weakly; notifyProgress reads it as a Context to look up the screen width.
     */
    private WeakReference contextRef = null;

    public VideoCropImageProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoCropImageProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    //最大拖动宽度
    private int getMaxLineWidth() {
        return maxWidth;
    }

    private void init(Context context, AttributeSet attrs) {
        contextRef = new WeakReference(context);
        LayoutInflater.from(context).inflate(R.layout.video_crop_image_progress, this, true);
        seekLayout = findViewById(R.id.video_crop_ll_seek);
        lineLayout = findViewById(R.id.video_crop_ll_iv_line);
        seekLine = findViewById(R.id.video_crop_iv_seek_line);
        // Widths are zero before layout, so the bounds are read just before the first draw; the
        // listener removes itself so this runs once, and returning false cancels that draw pass.
        lineLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                lineLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                minWidth = seekLine.getWidth();
                progressWidth = minWidth;
                maxWidth = seekLayout.getWidth();
                rangeWidth = maxWidth - minWidth;
                lineLayout.getLayoutParams().width = minWidth;
                lineLayout.setLayoutParams(lineLayout.getLayoutParams());
                notifyProgress(true);
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent from intercepting later events so a scrolling container cannot take
        // over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return handleTouch(event);
    }

    /* 根据TRIMMER滑动监听进行回调 */
    private void notifyProgress(boolean isZero) {
        // Example: minWidth 20, maxWidth 300 (range 280), screen 1080 gives maxProgress 1060 and a
        // scale of about 3.786; a width of 160 reports left 140·1060/280 = 530 and right
        // (int)605.7 = 605.
        int leftWidth = progressWidth - minWidth; //减去滑块宽度
        int screenWidth = ViewUtils.getScreenWidth((Context) contextRef.get());
        // A non-positive screen width keeps the previous maxProgress, which is 1000 by default or
        // the value from setMaxProgress or setWidth.
        if (screenWidth > 0) {
            maxProgress = screenWidth - minWidth;  //maxProgress为屏幕宽度减去滑块宽度
        }
        float scale = maxProgress * 1.0f / rangeWidth;
        int trimmerLeft = (int) (leftWidth * scale);
        int trimmerRight = (int) (progressWidth * scale);
        if (listener != null) {
            listener.onProgressChanged(trimmerLeft, trimmerRight, maxProgress, isForward, isZero);
        }

    }

    private boolean handleTouch(MotionEvent event) {
        boolean result = false;
        int rawX = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                result = true;
                seekLine.setSelected(true);
                break;
            case MotionEvent.ACTION_MOVE:

                // Raw X is in screen coordinates, so resizing the layout does not move the
                // reference point between moves.
                int offsetX = rawX - lastX;
                int tmpWidth = progressWidth + offsetX;
                int maxWidth = getMaxLineWidth();
                // Clamps to the measured bounds; for example, width 290 plus a 30 px move becomes
                // 300 when the maximum is 300.
                if (tmpWidth < minWidth) {
                    tmpWidth = minWidth;
                } else if (tmpWidth > maxWidth) {
                    tmpWidth = maxWidth;
                }
                progressWidth = tmpWidth;
                lineLayout.getLayoutParams().width = progressWidth;
                lineLayout.setLayoutParams(lineLayout.getLayoutParams());
                // A move with no horizontal change counts as not forward.
                if (rawX > lastX) {
                    isForward = true;
                } else {
                    isForward = false;
                }
                lastX = rawX;
                notifyProgress(false);
                result = true;
                break;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL and every other unhandled action fall through here, so the selection
            // is always cleared and the event is consumed.
            default:
                seekLine.setSelected(false);
                if (listener != null) {
                    listener.onTouchEnd();
                }
                return true;
        }
        return result;
    }

    public void setLineStartListener(LineStartListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Takes a pixel width, not a scaled value; values at or below minWidth are ignored, and the
     * listener is not notified.
     */
    public void setProgress(int progress) {
        if (progress <= minWidth) {
            return;
        }
        progressWidth = progress;
        lineLayout.getLayoutParams().width = progressWidth;
        lineLayout.setLayoutParams(lineLayout.getLayoutParams());
    }

    /**
     * minWidth should already be measured, or the range equals the whole width. The maxProgress
     * set here is replaced on the next report whenever the screen width is positive.
     */
    public void setWidth(int width) {
        maxWidth = width;
        rangeWidth = maxWidth - minWidth;
        maxProgress = width;

        getLayoutParams().width = width;
        setLayoutParams(getLayoutParams());
        seekLayout.getLayoutParams().width = width;
        seekLayout.setLayoutParams(seekLayout.getLayoutParams());
    }

    /**
     * trimLeft and trimRight are in maxProgress units; isZero is true only for the report sent
     * after the first layout.
     */
    public interface LineStartListener {
        void onProgressChanged(int trimLeft, int trimRight, int maxProgress, boolean isForward, boolean isZero);

        void onTouchEnd();
    }
}
