/*
 * Sizes and positions the video child views inside this container so the picture keeps the
 * stream's aspect ratio. The player reports the stream's dimensions through onVideoSizeChanged,
 * which sorts them into a VideoSizeMode and recomputes the layout. Container resizes, gravity
 * changes and landscape toggles also recompute it. updateLayout writes width, height and margins
 * into each MultiLinkContainerLayout or HYMVideoLayout child and records the result. The new
 * stream size and the new layout size both reach the listener through Handler posts, so listeners
 * run after the current call returns; reset clears the stored sizes and drops any pending posts.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import huya.com.libcommon.utils.SystemUI;

/**
 * 控制播放器外面容器的大小
 */

public class ShowRoomVideoContainerLayout extends FrameLayout implements IVideoSizeCallBack {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so both
     * notifiers run on that thread.
     */
    private final Handler handler = new Handler();
    private VideoSizeMode sizeMode = VideoSizeMode.VERTICAL;
    private SizeChangedListener sizeChangeListener;
    private int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Last size given to the children, read by sizeNotifier; updateLayout only writes it when the
     * container has children.
     */
    private int finalWidth = 0, finalHeight = 0;
    private boolean landscape = false;
    /**
     * Width/height ratio at or below which a stream counts as VERTICAL: 37/60 is about 0.617, so
     * 720x1280 (0.5625) qualifies and 3:4 (0.75) does not.
     */
    private float verticalThreshold;
    private float scale = 1f;
    /**
     * Top offset used only in portrait non-VERTICAL mode: a resource dimension plus the status bar
     * height. updateLayout shadows it with a local of the same name.
     */
    private int topMargin;

    private final Runnable videoSizeNotifier = new Runnable() {
        @Override
        public void run() {
            if (sizeChangeListener != null) {
                sizeChangeListener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    };

    private final Runnable sizeNotifier = new Runnable() {
        @Override
        public void run() {
            if (sizeChangeListener != null) {
                sizeChangeListener.onLayoutSizeChanged(finalWidth, finalHeight);
            }
        }
    };

    public ShowRoomVideoContainerLayout(Context context) {
        this(context, null);
    }

    public ShowRoomVideoContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowRoomVideoContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        verticalThreshold = 37f / 60;
        topMargin = (int) getContext().getResources().getDimension(R.dimen.show_room_video_margin_top) + SystemUI.getStatusBarHeight();
    }


    /**
     * Computes the child size in one of three ways. VERTICAL mode scales to cover the view,
     * cropping one axis. Portrait non-VERTICAL fits the width and offsets by the field topMargin.
     * Landscape fits the height and centres horizontally.
     */
    public void updateLayout() {
        int w = getWidth();
        int h = getHeight();
        int finalWidth, finalHeight;
        int leftMargin = 0, topMargin = 0;
        LogUtil.info("ShowRoomVideoContainerLayout", "【" + hashCode() + "】计算宽高，view:" + w + "," + h + ",视频：" + videoWidth + "," + videoHeight);
        // Does nothing until both the view and the video have positive sizes; a later
        // onSizeChanged or onVideoSizeChanged runs it again.
        if (w > 0 && h > 0 && videoWidth > 0 && videoHeight > 0) {
            if (sizeMode == VideoSizeMode.VERTICAL) {
                if (DensityUtil.isImmersiveStatusBar(getContext())) {
                    h -= SystemUI.getStatusBarHeight();
                }
                float viewRatio = h * 1f / w;
                float videoRatio = videoHeight * 1f / videoWidth;
                // Example: view 1080x2000 and video 720x1280 give 1.85 against 1.78, so the else
                // branch runs. Height becomes 2000, width becomes 720*2000/1280 = 1125, and the
                // centred leftMargin is (1080-1125)/2 = -22, cropping 22 px per side.
                if (viewRatio < videoRatio) {
                    finalWidth = w;
                    finalHeight = videoHeight * finalWidth / videoWidth;
                    // Any vertical gravity other than TOP or BOTTOM leaves topMargin at 0, the
                    // same as TOP.
                    if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP)
                        topMargin = 0;
                    else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
                        topMargin = h - finalHeight;
                } else {
                    finalHeight = h;
                    finalWidth = videoWidth * finalHeight / videoHeight;
                    if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT)
                        leftMargin = 0;
                    else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)
                        leftMargin = w - finalWidth;
                    else
                        leftMargin = (w - finalWidth) / 2;
                    // In immersive mode h was reduced above, so the child is pushed down by the
                    // status bar height to sit below it.
                    if (DensityUtil.isImmersiveStatusBar(getContext())) {
                        topMargin = SystemUI.getStatusBarHeight();
                    }
                }
            } else if (!landscape) {
                // Portrait non-VERTICAL: full width, height from the stream ratio, e.g. 1080 wide
                // with 1920x1080 video gives 607.
                finalWidth = w;
                finalHeight = videoHeight * w / videoWidth;
                leftMargin = 0;
                topMargin = this.topMargin;
            } else {
                finalHeight = h;
                finalWidth = videoWidth * finalHeight / videoHeight;
                leftMargin = (w - finalWidth) / 2;
            }

            if (getChildCount() > 0) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child instanceof MultiLinkContainerLayout || child instanceof HYMVideoLayout) {
                        LogUtil.info("ShowRoomVideoContainerLayout", "【" + hashCode() + "】finalSize:" + finalWidth + "," + finalHeight + ",leftMargin:" + leftMargin + ",topMargin:" + topMargin);
                        ViewGroup.LayoutParams param = child.getLayoutParams();
                        if (param == null) {
                            param = new LayoutParams(finalWidth, finalHeight);
                        } else {
                            param.width = finalWidth;
                            param.height = finalHeight;
                        }
                        // The cast requires the child's params to be FrameLayout.LayoutParams; a
                        // freshly created one here always is.
                        LayoutParams fp = (LayoutParams) param;
                        fp.leftMargin = leftMargin;
                        fp.topMargin = topMargin;
                        child.setLayoutParams(param);
                    }
                }
                // The size is stored before posting so sizeNotifier reads these values when it
                // runs.
                this.finalWidth = finalWidth;
                this.finalHeight = finalHeight;
                handler.post(sizeNotifier);
            }
        }
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        LogUtil.debugWithTag("ShowRoomVideoContainerLayout", "【" + hashCode() + "】onVideoSize:" + width + "," + height);
        // Zero dimensions and repeats of the current size are ignored, so the listener only hears
        // about real changes. After reset the same size is accepted again.
        if (width != 0 && height != 0 && !(videoWidth == width && videoHeight == height)) {
            this.videoWidth = width;
            this.videoHeight = height;

            float ratio = width / (1f * height);

            // Example: 1920x1080 gives 1.78, which is HORIZONTAL; 1080x1080 gives 1.0, which is
            // OTHER. OTHER covers ratios strictly between 0.82 and 1.18.
            if (ratio <= verticalThreshold)
                sizeMode = VideoSizeMode.VERTICAL;
            else
                //判断视频是否接近1:1
                if (Math.abs(ratio - 1.0f) < 0.18) {
                    sizeMode = VideoSizeMode.OTHER;
                } else sizeMode = VideoSizeMode.HORIZONTAL;

            // The scale stored is height/width, e.g. 1920x1080 gives 0.5625.
            setScale(1 / ratio);
            updateLayout();

            // Posted after updateLayout, so a listener sees this notification after any
            // sizeNotifier post queued by that layout pass.
            handler.post(videoSizeNotifier);
        } else {
            LogUtil.debugWithTag("ShowRoomVideoContainerLayout", "【" + hashCode() + "】onVideoSize, repeat");
        }
    }

    /**
     * sizeMode, scale and child layout params keep their values; only the stored sizes, landscape
     * flag and gravity return to defaults.
     */
    public void reset() {
        LogUtil.info("ShowRoomVideoContainerLayout", "【" + hashCode() + "】reset");
        videoWidth = 0;
        videoHeight = 0;
        finalWidth = 0;
        finalHeight = 0;
        landscape = false;
        gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        handler.removeCallbacks(videoSizeNotifier);
        handler.removeCallbacks(sizeNotifier);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.info("ShowRoomVideoContainerLayout", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.info("ShowRoomVideoContainerLayout", "onDetachedFromWindow");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogUtil.info("TAG", "【" + hashCode() + "】onSizeChanged,w:" + w + ",h:" + h + ",ow:" + oldw + ",oh:" + oldh);
        // Only real size changes trigger a relayout.
        if (w != oldw || h != oldh) {
            updateLayout();
        }
    }

    public void setGravity(int gravity) {
        // Relayouts only on change, unlike setLandscape, which always relayouts.
        if (gravity != this.gravity) {
            this.gravity = gravity;
            updateLayout();
        }
    }

    /**
     * landscape only matters when sizeMode is not VERTICAL.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        updateLayout();
    }

    public void setScale(float scale) {
        LogUtil.debugWithTag("ShowRoomVideoContainerLayout", "setScale:" + scale);
        this.scale = scale;
    }

    public void setSizeChangeListener(SizeChangedListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    public interface SizeChangedListener {
        void onVideoSizeChanged(int width, int height);

        void onLayoutSizeChanged(int width, int height);
    }
}
