/*
 * A horizontal range picker whose left field can be dragged wider, from a minimum width up to the
 * full seek bar width. setSize(duration) fixes the minimum width from the video duration, resets
 * the selection to it and places the right thumb. Touch moves on the left field resize it, and
 * notifyProgress then maps the width beyond the minimum onto 0..maxProgress for the
 * SlideStartListener. seekWidth is read on the first pre-draw, or when setSize runs, and setSize
 * must run before dragging because it sets minWidth and slideRange.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.mtp.utils.DensityUtil;

public class VideoPointFullSlide extends RelativeLayout implements View.OnTouchListener {
    private final String TAG = "VideoPointFullSlide";
    private Context context;

    private LinearLayout slideFieldLeft;
    private RelativeLayout leftSeekLayout;
    private LinearLayout seekLayout;
    private View leftThumb;
    private View rightThumb;

    private int seekWidth;// 总长（像素）
    private int leftWidth; // 已选择长度
    private int minWidth; // 最小长度
    private int lastX;
    private int slideRange;// 可滑动范围 总-最小长度 (像素）
    /**
     * Upper end of the reported progress, reached when the field spans the whole seek bar.
     */
    private int maxProgress = 1000;
    /**
     * Only stored and returned by getMinProgress; notifyProgress does not use it.
     */
    private int minProgress = 0;
    private int thumbRange;//(进度框滑动范围)

    private SlideStartListener startListener;

    public interface SlideStartListener {
        void onSlideStart(int progress);
    }

    public void setSlideStartListener(SlideStartListener listener) {
        this.startListener = listener;
    }

    public VideoPointFullSlide(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VideoPointFullSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.video_point_full_slide, this, true);
        slideFieldLeft = (LinearLayout) findViewById(R.id.slide_field_left);
        leftSeekLayout = (RelativeLayout) findViewById(R.id.slide_left_seek);
        seekLayout = (LinearLayout) findViewById(R.id.slide_seek);
        leftThumb = findViewById(R.id.slide_left_thumb);
        rightThumb = findViewById(R.id.slide_right_thumb);
        slideFieldLeft.setOnTouchListener(this);
        slideFieldLeft.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener limits this to the first pre-draw, when seekLayout already
                // has its laid-out width; returning false skips that one frame.
                slideFieldLeft.getViewTreeObserver().removeOnPreDrawListener(this);
                seekWidth = seekLayout.getWidth();
                return false;
            }
        });
    }

    private boolean handleTouch(MotionEvent event) {
        int x = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - lastX;
                // Moves of 3 px or less are ignored and lastX is not updated, so small moves add
                // up until together they pass the threshold.
                if (Math.abs(offsetX) > 3) {
                    int temp = leftWidth + offsetX;
                    int maxWidth = getMaxLeftWith();
                    // Clamped to [minWidth, seekWidth]; e.g. minWidth 400, seekWidth 1000 and
                    // width 950 dragged +80 gives 1000.
                    if (temp < minWidth) {
                        leftWidth = minWidth;
                    } else if (temp > maxWidth) {
                        leftWidth = maxWidth;
                    } else {
                        leftWidth = temp;
                    }
                    ViewGroup.LayoutParams params = slideFieldLeft.getLayoutParams();
                    params.width = leftWidth;
                    slideFieldLeft.setLayoutParams(params);
                    lastX = x;

                    notifyProgress();
                }
                break;
        }
        // Returning true for every event, DOWN included, keeps the following move events coming to
        // this listener.
        return true;
    }

    private int getMaxLeftWith() {
        return seekWidth;
    }

    private void notifyProgress() {
        // Example: seekWidth 1000 and minWidth 400 give slideRange 600, so leftWidth 700 reports
        // 300 * 1000 / 600 = 500.
        int progress = (int) ((leftWidth - minWidth) * (maxProgress * 1.0f / slideRange));
        if (startListener != null) {
            startListener.onSlideStart(progress);
        }
    }

    public int getMinProgress() {
        return minProgress;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the left field has this listener attached, so other views fall through with false.
        int id = v.getId();
        if (id == R.id.slide_field_left) {
            return handleTouch(event);
        }
        return false;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setSize(long duration) {
        // Falls back to reading the width now if the pre-draw callback has not run yet.
        if (seekWidth == 0) seekWidth = seekLayout.getWidth();
        int width = seekWidth;
        // Past 15 minutes the minimum width is the 15-minute share of the bar, e.g. 30 minutes on
        // a 1000 px bar gives 500 px; at 15 minutes or less it is the whole bar and slideRange
        // becomes 0.
        if (duration > 15 * 60 * 1000) {
            width = (int) (seekWidth * 15 * 60 * 1000L / duration);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftSeekLayout.getLayoutParams();
        layoutParams.width = width;
        leftSeekLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = slideFieldLeft.getLayoutParams();
        params.width = width;
        slideFieldLeft.setLayoutParams(params);
        minWidth = width;
        leftWidth = width;
        slideRange = seekWidth - width;
        // The right thumb can travel the selected width less 20 dp.
        thumbRange = width - DensityUtil.dpToPx(context, 20.0f);
        LayoutParams rightLayoutParams = (LayoutParams) rightThumb.getLayoutParams();
        // Places the right thumb at 5/15 of that travel, e.g. thumbRange 480 gives leftMargin 160.
        rightLayoutParams.leftMargin = (int) (thumbRange * 5 * 60 * 1000L / (15 * 60 * 1000L));
        rightThumb.setLayoutParams(rightLayoutParams);
        leftThumb.setSelected(false);
        rightThumb.setSelected(false);
        // leftWidth equals minWidth at this point, so the reported progress is 0.
        notifyProgress();
    }
}
