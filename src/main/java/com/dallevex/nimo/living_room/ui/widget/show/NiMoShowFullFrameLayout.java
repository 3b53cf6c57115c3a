/*
 * Sizes and positions a single video child by the live stream's aspect ratio. While attached, the
 * player reports video sizes to onVideoSizeChanged, which picks a display mode and a
 * height-to-width ratio. setScale then stores the ratio and hands layoutRunnable to
 * NiMoLoaderManager, whose run calls setParams to set the top margin. onMeasure and onLayout
 * branch on displayMode: mode 2 grows the box until it covers the measured area and places the
 * child by gravity. Mode 21 fits the width, and modes 1 and 3 defer to LinearLayout with the given
 * sizes or the last cached targets.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.NiMoAutoAdjustUtil;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

/**
 * 根据视频宽高比例调整视频布局的容器
 */

public class NiMoShowFullFrameLayout extends LinearLayout implements IVideoSizeCallBack {

    private static final String TAG = "NiMoShowFullFrameLayout";

    private NiMoAutoAdjustUtil autoAdjustUtil;

    //显示模式：1 正常，2 铺满视频，3 使用上次的目标宽高，21 按宽度适配
    private int displayMode = 2;

    /**
     * Top margin that setParams applies in mode 21; it is read once from resources in init.
     */
    private int topMarginPx;
    /**
     * Only mode 2 uses this. Its horizontal and vertical parts are split off and passed to
     * getGravityOffset to place the oversized child.
     */
    private int gravity = Gravity.END | Gravity.CENTER_VERTICAL;

    //当前视频宽高
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Mirrors the top margin last written by setParams and is exposed through getCurrentTopMargin.
     */
    private int currentTopMargin = 0;

    /**
     * Two portrait width-to-height ratios; a video within 0.05 of either is shown in mode 2.
     */
    private float[] aspectRatios;
    private int measuredWidth;
    private int measuredHeight;

    private Runnable layoutRunnable;

    //适配的目标宽高
    private int targetWidth;
    /**
     * Cached by mode 2 and reused by mode 3, and by mode 2 while showSoftKeyboardStep is not 0 or
     * 2. Both stay 0 until a mode-2 measure runs.
     */
    private int targetHeight;

    private int showSoftKeyboardStep = 0;

    private SizeChangedListener sizeChangedListener;

    public NiMoShowFullFrameLayout(Context context) {
        this(context, null);
    }

    public NiMoShowFullFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowFullFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        autoAdjustUtil = new NiMoAutoAdjustUtil();
        autoAdjustUtil.init(context, attrs);

        topMarginPx = (int) getContext().getResources().getDimension(R.dimen.dp116);

        aspectRatios = new float[]{0.56666666f, 0.5625f};

        // The starting mode comes from LivingMediaSessionManager and overrides the field
        // initializer.
        displayMode = LivingMediaSessionManager.getInstance().getZoomMode();

        // Reads displayMode when it runs, not when it is handed over, so the margin follows the
        // latest mode.
        layoutRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG, "requestLayout");
                setParams(displayMode);
            }
        };
    }

    public void setSizeChangeListener(SizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    /**
     * 设置缩放比例
     *
     * @param scale 缩放比例，通过宽高比例得到
     */
    public void setScale(float scale) {
        // The ratio is height over width, because onVideoSizeChanged passes 1 / rate. onMeasure
        // and onLayout multiply widths by it and divide heights by it.
        autoAdjustUtil.setRatio(scale);
        // layoutRunnable is removed from NiMoLoaderManager before it is handed over again. Its
        // setParams call ends in setLayoutParams, which requests the new measure.
        NiMoLoaderManager.getInstance().removeRunAsync(layoutRunnable);
        NiMoLoaderManager.getInstance().execute(layoutRunnable);
    }


    public void setShowSoftKeyboardStep(int showSoftKeyboardStep) {
        this.showSoftKeyboardStep = showSoftKeyboardStep;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the cached size lets the first report after a reattach pass the duplicate check
        // in onVideoSizeChanged, even when the size is unchanged.
        videoWidth = 0;
        videoHeight = 0;
        LogUtil.e(TAG, "onAttachedToWindow");
        // The callback is held only while attached; onDetachedFromWindow clears it.
        AVLivePlayerManager.getInstance().setVideoSizeCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.e(TAG, "onDetachedFromWindow");
        AVLivePlayerManager.getInstance().clearVideoSizeCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        switch (displayMode) {
            case 1:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case 3:
                super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
                break;
            case 2:
                // Targets are recomputed only for steps 0 and 2. For other steps the previous
                // targets are kept, so the box does not follow the changed measure.
                if (showSoftKeyboardStep == 0 || showSoftKeyboardStep == 2) {
                    // Each side is the larger of the measured side and the side the ratio implies,
                    // so the box covers the area and overflows on one axis. Example: 1080x1920
                    // with a 0.5667 video gives ratio 1.7647, width max(1080, 1088) = 1088 and
                    // height max(1920, 1906) = 1920.
                    targetWidth = Math.max(measuredWidth, (int) (measuredHeight / autoAdjustUtil.getRatio() + 0.5f));
                    targetHeight = Math.max(measuredHeight, (int) (measuredWidth * autoAdjustUtil.getRatio() + 0.5f));
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
                break;
            case 21:
                int width = measuredWidth;
                // Height follows from the width alone: a square video (ratio 1) on a view 1080
                // wide gives 1080x1080, whatever the measured height.
                int height = (int) (width * autoAdjustUtil.getRatio() + 0.5f);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With anything but exactly one child, no child is laid out in any mode.
        if (getChildCount() != 1) {
            return;
        }
        // Mode 2 sizes the child against the screen width rather than this view's width, but uses
        // this view's own height.
        final int screenWidth = SystemUI.getScreenWidth(getContext());
        final int tHeight = bottom - top;
        View child;
        switch (displayMode) {
            case 1:
                super.onLayout(changed, left, top, right, bottom);
                break;
            case 3:
                super.onLayout(changed, left, top, right, bottom);
                break;
            case 2:

                child = getChildAt(0);
                // Same cover rule as onMeasure, recomputed from screen width and laid-out height,
                // so it does not depend on the cached targets.
                final int childWidth = Math.max(screenWidth, (int) (tHeight / autoAdjustUtil.getRatio() + 0.5f));
                final int childHeight = Math.max(tHeight, (int) (screenWidth * autoAdjustUtil.getRatio() + 0.5f));
                int l = autoAdjustUtil.getGravityOffset(screenWidth, childWidth, gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
                int t = autoAdjustUtil.getGravityOffset(tHeight, childHeight, gravity & Gravity.VERTICAL_GRAVITY_MASK);
                child.layout(l, t, l + childWidth, t + childHeight);
                break;
            case 21:
                super.onLayout(changed, left, top, right, bottom);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A callback with unchanged sizes skips both the listener and the scale refresh.
        if (w == oldw && h == oldh) {
            return;
        }
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged2(w, h);
        }

        // In mode 21 the stored zoom scale is reapplied after a size change; a scale of 0 is
        // skipped.
        float scale = LivingMediaSessionManager.getInstance().getZoomScale();
        if (scale != 0 && displayMode == 21) {
            setScale(scale);
        }
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Zero sizes and a repeat of the last size are ignored, so mode and layout change only on
        // a real size change.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        if (this.videoWidth == videoWidth && this.videoHeight == videoHeight) {
            return;
        }
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // Example: 720x1280 gives rate 0.5625, which matches the second ratio, so mode 2 with
        // scale 1.7778. 720x720 gives rate 1, inside 0.18 of 1, so mode 21. 1280x720 gives 1.778
        // and falls to mode 1.
        float rate = videoWidth / (videoHeight * 1.0f);
        if (Math.abs(aspectRatios[0] - rate) <= 0.05) {
            displayMode = 2;
        } else if (Math.abs(aspectRatios[1] - rate) <= 0.05) {
            displayMode = 2;
        } else if (Math.abs(rate - 1.0f) < 0.18) {
            displayMode = 21;
        } else {
            displayMode = 1;
        }
        setScale(1 / rate);
    }

    private void setParams(int displayMode) {
        ViewGroup.LayoutParams p = getLayoutParams();
        // Only margin layout params are changed. With any other type, the margin and
        // currentTopMargin stay as they are and no layout is requested here.
        if (p instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) p;
            switch (displayMode) {
                case 1:
                    params.topMargin = 0;
                    currentTopMargin = 0;
                    break;
                // Mode 3 keeps the current margin but still goes through setLayoutParams below.
                case 3:
                    break;
                case 2:
                    params.topMargin = 0;
                    currentTopMargin = 0;
                    break;
                case 21:
                    params.topMargin = topMarginPx;
                    currentTopMargin = topMarginPx;
                    break;
                default:
                    break;
            }
            setLayoutParams(params);
        }
    }

    /**
     * onSizeChanged calls this with the new size only when width or height actually changed.
     */
    public interface SizeChangedListener {
        void onSizeChanged2(int w, int h);
    }

    public int getCurrentTopMargin() {
        return currentTopMargin;
    }
}
