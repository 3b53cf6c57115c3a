/*
 * A SurfaceView that sizes itself to the video according to a scale type, and owns a CPU render
 * agent for as long as its surface exists. init registers the holder callback and the video-size
 * callback, and sets two aspect ratios. A video size within 0.05 of either ratio selects
 * ClipOverspread; any other size selects Fit. Either choice is pushed to the media manager, and a
 * relayout is posted only when the computed size differs from the measured one. onMeasure derives
 * the view's own size from the stored parent size through NiMoImage.calculateScale. init must run
 * before any size callback arrives, since the ratio check reads supportedRatios.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;

/**
 * 封装SurfaceView 视频窗口
 */
public class NiMoSurfaceView extends SurfaceView implements INiMoVideoView, IVideoSizeCallBack, SurfaceHolder.Callback {
    private int videoWidth = 0;
    private int videoHeight = 0;
    private IRenderLifeCycleCallback lifeCycleCallback;

    private int parentWidth = 0;
    private int parentHeight = 0;
    private float supportedRatios[];
    private NiMoBaseRenderAgent renderAgent;
    private NiMoImage.ScaleType scaleType = NiMoImage.ScaleType.Fit;

    public NiMoSurfaceView(Context context) {
        this(context, null);
    }

    /**
     * The video dimensions come from the shared NiMoOMXAgent, not from the videoWidth/videoHeight
     * fields. currSize starts as the parent size and is read back after calculateScale, then
     * truncated to ints.
     */
    private int[] computeRenderSize(int parentWidth, int parentHeight) {
        int[] renderSize = new int[2];
        float currSize[] = new float[]{parentWidth, parentHeight};
        NiMoImage.calculateScale(scaleType,
                NiMoOMXAgent.getInstance().getVideoHeight(),
                NiMoOMXAgent.getInstance().getVideoWidth(),
                parentWidth, parentHeight, currSize);
        renderSize[0] = (int) currSize[0];
        renderSize[1] = (int) currSize[1];
        return renderSize;
    }

    /**
     * Records the new video size first, so a repeat call with the same size returns early. It then
     * posts a relayout only when the size computed for the current measured bounds would change
     * them.
     */
    private void requestLayoutIfNeed(int vw, int vh) {
        NiMoLogManager.logDebugFormat("NiMoSurfaceView", "requestLayoutIfNeed, width = %d, mVideoWidth= %d, height = %d, mVideoHeight = %d", vw, videoWidth, vh, videoHeight);
        if (vw == videoWidth && vh == videoHeight) {
            //只有在大小变化的时候才需要重新设置参数,防止多次设置
            return;
        }
        videoWidth = vw;
        videoHeight = vh;

        int targetSize[] = computeRenderSize(getMeasuredWidth(), getMeasuredHeight());
        if ((targetSize[0] != getMeasuredWidth()) || (targetSize[1] != getMeasuredHeight())) {
            NiMoLogManager.logDebug("NiMoSurfaceView", "requestLayoutIfNeed success");
            // Removing before posting keeps at most one pending relayout, however many size
            // changes arrive.
            removeCallbacks(layoutRunnable);
            post(layoutRunnable);
        } else {
            NiMoLogManager.logDebugFormat("NiMoSurfaceView", "requestLayoutIfNeed fail  renderSize[0] = %d, measureWidth = %d, renderSize[1]= %d, measureHeight = %d,", targetSize[0], getMeasuredWidth(), targetSize[1], getMeasuredHeight());

        }
    }

    /**
     * Posted rather than called directly, so requestLayout runs from the view's message queue on
     * the UI thread, whichever thread triggered it.
     */
    private Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            NiMoLogManager.logDebug("NiMoSurfaceView", "requestLayout");
            requestLayout();
        }
    };

    @Override
    public void releaseRenderAgent() {
        // Clearing the reference makes getRenderAgent return null until the next surfaceCreated
        // builds a new agent.
        if (renderAgent != null) {
            renderAgent.release();
            renderAgent = null;
        }
    }

    public void updateMediaScaleType() {
        NiMoMediaManager.getInstance().setScaleType(scaleType);
    }

    @Override
    public NiMoBaseRenderAgent getRenderAgent() {
        return renderAgent;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        //videoWidth或者videoHeight无效
        if ((width == 0) || (height == 0)) {
            return;
        }
        // An unchanged size skips the scale-type update as well as the relayout.
        if ((videoWidth == width) && (videoHeight == height)) {
            return;
        }
        NiMoLogManager.logDebugFormat("NiMoSurfaceView", "videoWidth:%d videoHeight:%d", width, height);
        // Example: 720x1280 gives 0.5625, which matches the second ratio, so ClipOverspread is
        // used. 1280x720 gives about 1.78, which matches neither, so Fit is used.
        float ratio = width / (height * 1.0f);
        if ((Math.abs(supportedRatios[0] - ratio) <= 0.05) || (Math.abs(supportedRatios[1] - ratio) <= 0.05)) {
            setVideoScaleType(NiMoImage.ScaleType.ClipOverspread);
            // The field must be set before this call, because updateMediaScaleType forwards the
            // current field value.
            updateMediaScaleType();
        } else {
            setVideoScaleType(NiMoImage.ScaleType.Fit);
            updateMediaScaleType();
        }
        // This also stores width and height, which the early return above compares against next
        // time.
        requestLayoutIfNeed(width, height);
    }

    @Override
    public void init() {
        getHolder().addCallback(this);
        supportedRatios = new float[]{0.56666666f, 0.5625f};
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int realParentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int realParentHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Parent size is taken from the measure spec only while still zero. After that, only
        // setParentSize changes it, and later spec sizes are ignored.
        if (parentWidth == 0) {
            parentWidth = realParentWidth;
        }
        if (parentHeight == 0) {
            parentHeight = realParentHeight;
        }
        int[] targetSize = computeRenderSize(parentWidth, parentHeight);
        NiMoLogManager.logDebugFormat("NiMoSurfaceView", "onMeasure %d-%d to %d-%d", parentWidth, parentHeight, targetSize[0], targetSize[1]);
        // The view measures to the scaled video size rather than to the parent's size.
        setMeasuredDimension(targetSize[0], targetSize[1]);
    }

    @Override
    public void setLifeCycleCallback(IRenderLifeCycleCallback lifeCycleCallback) {
        if (this.lifeCycleCallback != lifeCycleCallback) {
            this.lifeCycleCallback = lifeCycleCallback;
        }
    }

    @Override
    public void setParentSize(int parentWidth, int parentHeight) {
        NiMoLogManager.logInfoFormat("NiMoSurfaceView", "setParentSize(%d,%d)", parentWidth, parentHeight);
        // An unchanged parent size does nothing. A new one is stored for onMeasure, and a single
        // relayout is queued.
        if ((this.parentHeight == parentHeight) && (this.parentWidth == parentWidth)) {
            return;
        }
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        removeCallbacks(layoutRunnable);
        post(layoutRunnable);
    }

    @Override
    public void setVideoScaleType(NiMoImage.ScaleType scaleType) {
        // Only the local field changes, for the next measure. Values not listed leave the field as
        // it was, and updateMediaScaleType must be called separately to reach the media manager.
        switch (scaleType) {
            case Overspread:
                this.scaleType = NiMoImage.ScaleType.Overspread;
                break;
            case ClipOverspread:
                this.scaleType = NiMoImage.ScaleType.ClipOverspread;
                break;
            case Fit:
                this.scaleType = NiMoImage.ScaleType.Fit;
                break;
            case Original:
                this.scaleType = NiMoImage.ScaleType.Original;
                break;
        }
    }

    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        NiMoLogManager.logInfoFormat("NiMoSurfaceView", "surfaceChanged(%d,%d)", width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        NiMoLogManager.logInfo("NiMoSurfaceView", "surfaceCreated");
        // Re-registers the size callback, because surfaceDestroyed removes it.
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
        // Zeroing the stored size makes the first size callback after a new surface count as a
        // change, so scale type and layout are reapplied.
        videoWidth = 0;
        videoHeight = 0;
        // A new agent is built for every created surface. The lifecycle callback must be set
        // before this point to reach it, and it draws with decoder 1 from the pool.
        renderAgent = new NiMoCPURenderAgent();
        renderAgent.setLifeCycleCallback(lifeCycleCallback);
        renderAgent.setDecoder(NiMoDecodePool.getDecoder(1));
        renderAgent.setSurface(getHolder().getSurface());
        renderAgent.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        NiMoLogManager.logInfo("NiMoSurfaceView", "surfaceDestroyed");
        NiMoOMXAgent.getInstance().removeVideoSizeCallback(this);
        if (renderAgent == null) {
            NiMoLogManager.logWarn("NiMoSurfaceView", "mRenderAgent == null");
            return;
        }
        // The agent is only stopped here; it stays referenced until releaseRenderAgent releases
        // it.
        renderAgent.stop();
    }

    public NiMoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NiMoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
