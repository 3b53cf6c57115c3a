/*
 * Sizes and positions a single video child so a live stream fills the screen in one of three
 * modes: 1 passes layout through to LinearLayout, 2 scales the child up to cover the area and
 * offsets it by gravity, and 3 forces a height that follows the width. The mode starts from
 * LivingMediaSessionManager and is replaced by onVideoSize, which classifies each new stream size
 * and calls setScale. setScale stores the height/width factor in the adjust helper and hands
 * refreshTask to NiMoLoaderManager, which rewrites the top margin for the current mode. While
 * attached, the view is registered with AVLivePlayerManager for size callbacks.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.NiMoAutoAdjustUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.hy.nimomediawrapper.api.AVLivePlayerManager;
import com.hy.nimomediawrapper.base.IVideoSizeCallBack;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

/**
 * 根据模式处理视频显示和网络视频尺寸变化
 * liveMode: 1 横屏直播, 2 竖屏直播, 3 接近正方形的视频(audio)
 */

public class NiMoShowFullFrameLayout extends LinearLayout implements IVideoSizeCallBack {
    private static final String TAG = "NiMoShowFullFrameLayout";
    /**
     * Portrait width/height ratios that count as a vertical stream; onVideoSize accepts a ratio
     * within 0.05 of either.
     */
    private float[] scaleRatios;

    /**
     * Current display mode (1, 2 or 3); onMeasure, onLayout and refreshTask all read this field,
     * so a change only shows on the next layout pass or refresh.
     */
    private int liveMode = 2;
    private NiMoAutoAdjustUtil adjustUtil;

    private int gravity = Gravity.END | Gravity.CENTER_VERTICAL;

    private int measuredWidth, measuredHeight;

    /**
     * Last stream size accepted by onVideoSize; zero means none yet, and a repeat of the same size
     * is ignored by comparing against these.
     */
    private int videoWidth = 0, videoHeight = 0;

    private int topMarginPx;

    /**
     * Top margin last applied by setParams, exposed through getCurrentTopMargin.
     */
    private int currentTopMargin = 0;


    private Runnable refreshTask;
    /**
     * Mode 2 size computed in onMeasure; kept across passes so it can be reused while the soft
     * keyboard step is neither 0 nor 2.
     */
    private int targetWidth;
    private int targetHeight = 0;
    private SizeChangedListener sizeChangedListener;
    /**
     * Soft keyboard phase set from outside; only 0 and 2 let onMeasure recompute the mode 2 target
     * size.
     */
    private int showSoftKeyboardStep=0;


    public interface SizeChangedListener {
        void onSizeChange(int w, int h);
    }

    public NiMoShowFullFrameLayout(Context context) {
        this(context, null);
    }

    public NiMoShowFullFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowFullFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        adjustUtil = new NiMoAutoAdjustUtil();
        adjustUtil.init(context, attrs);
        // Top margin in pixels that setParams applies in mode 3.
        topMarginPx = (int) getContext().getResources().getDimension(R.dimen.dp116);

        scaleRatios = new float[]{0.56666666f, 0.5625f};

        liveMode = LivingMediaSessionManager.getInstance().getLiveMode();
        // Reads liveMode when it runs, not when it is posted, so it applies whatever mode
        // onVideoSize chose last.
        refreshTask = new Runnable() {
            @Override
            public void run() {
                LogManager.wi(TAG,"requestLayout");
                setParams(liveMode);
            }
        };
    }

    public void setSizeChangeListener(SizeChangedListener listener) {
        sizeChangedListener = listener;
    }


    @Override
    public void setGravity(int gravity) {
        // Stored for the mode 2 offset in onLayout instead of being passed to LinearLayout.
        this.gravity = gravity;
        requestLayout();
    }

    /**
     * Scale is video height divided by width (onVideoSize passes 1 / ratio). A pending refreshTask
     * is removed before scheduling it again, so a burst of calls yields a single margin update.
     */
    public void setScale(float scale) {
        adjustUtil.setScale(scale);
        NiMoLoaderManager.getInstance().removeRunAsync(refreshTask);
        NiMoLoaderManager.getInstance().execute(refreshTask);
    }

    public void setShowSoftKeyboardStep(int step) {
        showSoftKeyboardStep = step;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared so the first size reported after reattaching is not dropped as a duplicate in
        // onVideoSize.
        videoWidth = 0;
        videoHeight = 0;
        LogManager.wi(TAG, "onAttachedToWindow");
        // Paired with the removal in onDetachedFromWindow, so the player manager stops calling
        // this view once it is detached.
        AVLivePlayerManager.getInstance().addVideoSizeCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogManager.wi(TAG, "onDetachedFromWindow");
        AVLivePlayerManager.getInstance().removeVideoSizeCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        LogManager.wi(TAG, "onMeasure w:%d h:%d liveMode:%d", measuredWidth, measuredHeight, liveMode);
        switch (liveMode) {
            case 1:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case 2: {
                if (showSoftKeyboardStep == 0 || showSoftKeyboardStep == 2) {
                    // Cover sizing: each side is the larger of the available size and the size the
                    // other side implies at the video scale. Example with scale 1.7778 in
                    // 1080x1700: width = max(1080, 1700/1.7778+0.5 → 956) = 1080, height =
                    // max(1700, 1080*1.7778+0.5 → 1920) = 1920, so the content is taller than the
                    // area and overflows it.
                    targetWidth = Math.max(measuredWidth, (int) (measuredHeight / adjustUtil.getScale() + 0.5f));
                    targetHeight = Math.max(measuredHeight, (int) (measuredWidth * adjustUtil.getScale() + 0.5f));
                }
                // EXACTLY specs force the recomputed or kept target size on the children even when
                // it is larger than the parent offered.
                super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
                LogManager.wi(TAG, "onMeasure width:%d height:%d liveMode:%d", targetWidth, targetHeight, liveMode);
            }
            break;
            case 3: {
                int width = measuredWidth;
                // Mode 3 keeps the full width and derives the height from it; a 640x640 stream
                // gives scale 1, so a 1080-wide view becomes 1080 tall.
                int height = (int) (measuredWidth * adjustUtil.getScale() + 0.5f);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are positioned only when there is exactly one; with zero or several, nothing is
        // laid out.
        if (getChildCount() == 1) {
            View child = getChildAt(0);
            int screenWidth = SystemUI.getScreenWidth(getContext());
            int height = bottom - top;
            switch (liveMode) {
                case 1:
                    LogManager.wi(TAG, "onLayout w:%d h:%d", (right - left), (bottom - top));
                    super.onLayout(changed, left, top, right, bottom);
                    break;
                case 2: {
                    // Recomputes the cover size from the screen width and the laid-out height
                    // instead of reusing targetWidth/targetHeight, so the child's frame follows
                    // the current height.
                    int scaleWidth = Math.max(screenWidth, (int) (height / adjustUtil.getScale() + 0.5f));
                    int scaleHeight = Math.max(height, (int) (screenWidth * adjustUtil.getScale() + 0.5f));
                    // The helper receives the available size, the scaled size and the horizontal
                    // or vertical gravity bits, and its offsets place the oversized child; gravity
                    // starts as END and vertically centred.
                    int offsetX = adjustUtil.getGravityOffset(screenWidth, scaleWidth, gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
                    int offsetY = adjustUtil.getGravityOffset(height, scaleHeight, gravity & Gravity.VERTICAL_GRAVITY_MASK);
                    LogManager.wi(TAG, "onLayout w:%d h:%d", scaleWidth, scaleHeight);
                    child.layout(offsetX, offsetY, offsetX + scaleWidth, offsetY + scaleHeight);
                }
                break;
                case 3: {
                    LogManager.wi(TAG, "onLayout w:%d h:%d", screenWidth, height);
                    super.onLayout(changed, left, top, right, bottom);
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener and the mode 3 rescale run only when the size really changed.
        if (w != oldw || h != oldh) {
            LogManager.wi(TAG, "onSizeChanged w:%d h:%d oldW:%d oldY:%d", w, h, oldw, oldh);
            if (sizeChangedListener != null) {
                sizeChangedListener.onSizeChange(w, h);
            }
            // In mode 3 a non-zero scale stored in the session is reapplied, so the top margin is
            // refreshed after a resize.
            float scale = LivingMediaSessionManager.getInstance().getVideoScale();
            if (scale != 0 && liveMode == 3) {
                setScale(scale);
            }

        }
    }

    @Override
    public void onVideoSize(int width, int height) {
        LogManager.wi(TAG, "onVideoSize width:%d height:%d videoWidth:%d videoHeight:%d liveMode:%d", width, height, videoWidth, videoHeight, liveMode);
        // Zero sizes are ignored, which also keeps the ratio below from dividing by zero.
        if (width == 0 || height == 0) {
            return;
        }
        if (videoWidth == width && videoHeight == height) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        // Classification example: 720x1280 gives 0.5625, matching the portrait ratios, so mode 2;
        // 640x640 gives 1.0, within 0.18 of 1, so mode 3; 1280x720 gives 1.778, matching neither,
        // so mode 1.
        float ratio = videoWidth / (videoHeight * 1.0f);
        if (Math.abs(scaleRatios[0] - ratio) <= 0.05
                || Math.abs(scaleRatios[1] - ratio) <= 0.05) {
            //竖直屏直播
            liveMode = 2;
        } else if (Math.abs(1 - ratio) < 0.18) {
            //接近正方形的视频
            liveMode = 3;
        } else {
            //横屏直播
            liveMode = 1;
        }
        // The inverse ratio, height over width, is the factor onMeasure multiplies widths by;
        // 720x1280 gives 1.7778.
        setScale(1 / ratio);
    }

    private void setParams(int liveMode) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Margins can only be set when the parent supplies MarginLayoutParams; otherwise nothing
        // changes and currentTopMargin keeps its old value.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
        switch (liveMode) {
            case 1:
                lp.topMargin = 0;
                currentTopMargin = 0;
                break;
            case 2:
                lp.topMargin = 0;
                currentTopMargin = 0;
                break;
            case 3:
                lp.topMargin = topMarginPx;
                currentTopMargin = topMarginPx;
                break;
            default:
                break;
        }
        // Reassigning the params requests a new layout, which is how a mode change reaches
        // onMeasure and onLayout.
        setLayoutParams(lp);
    }


    public int getVideoHeight() {
        // Height of the last accepted stream, or 0 before one arrives or after reattaching.
        return videoHeight;
    }

    public int getCurrentTopMargin() {
        return currentTopMargin;
    }
}
