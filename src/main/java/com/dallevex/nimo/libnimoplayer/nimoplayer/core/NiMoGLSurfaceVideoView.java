/*
 * Hosts decoded video on a SurfaceView. The holder callbacks record the current surface and its
 * size. surfaceCreated builds a fresh GPU render agent for each surface, and surfaceDestroyed
 * stops it. Video size reports from NiMoOMXAgent pick a scale type by aspect ratio. That type goes
 * to NiMoMediaManager and, paired with a scale mode, to setSurfaceScale along with the surface and
 * parent sizes. Pushes to setSurfaceScale wait for a valid surface, so earlier settings are stored
 * and applied on the next redraw or OMX surface change.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;

public class NiMoGLSurfaceVideoView extends SurfaceView
    implements INiMoVideoView, IVideoSizeCallBack, SurfaceHolder.Callback, SurfaceHolder.Callback2 {
  /**
   * Largest gap between the video's width/height ratio and an entry of ratios that still selects
   * ClipOverspread in onVideoSizeChanged.
   */
  private static final double SURFACE_RATIO_OFFSET = 0.05;
  /**
   * Zero means no video size is known yet. surfaceCreated resets both to zero, and onMeasure then
   * falls back to the default measurement.
   */
  private int videoWidth = 0;
  private int videoHeight = 0;
  /**
   * Set only by setParentSize and passed to setSurfaceScale. The onMeasure locals of the same name
   * shadow these fields and never update them.
   */
  private int parentWidth = 0;
  private int parentHeight = 0;
  private IRenderLifeCycleCallback lifeCycleCallback;
  private NiMoBaseRenderAgent renderAgent;
  private int surfaceWidth = 0;
  private int surfaceHeight = 0;
  private SurfaceHolder surfaceHolder;
  private NiMoImage.ScaleType scaleType = NiMoImage.ScaleType.Fit;
  private NiMoScaleMode scaleMode = NiMoScaleMode.AspectFit;
  private boolean defaultMeasure = true;
  private float[] ratios;

  public NiMoGLSurfaceVideoView(Context context) {
    super(context);
    init();
  }

  public NiMoGLSurfaceVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NiMoGLSurfaceVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Sizes the video for the given display through calculateScale and truncates the float results.
   * For example, Fit with a 1920x1080 video in a 1080x1920 display gives 1080x607, with 607.5
   * truncated.
   */
  private int[] computeScaledSize(int displayWidth, int displayHeight) {
    int[] scaledSize = new int[2];
    float[] scaleFactors = {displayWidth,
        displayHeight};
    NiMoImage.calculateScale(
        scaleType,
        videoWidth, videoHeight, displayWidth, displayHeight,
        scaleFactors);
    scaledSize[0] = (int) scaleFactors[0];
    scaledSize[1] = (int) scaleFactors[1];

    return scaledSize;
  }

  /**
   * Detaches the OMX surface listener and clears the off-screen surface. Stopping the render agent
   * and removing the size callback happen in surfaceDestroyed instead.
   */
  @Override
  public void release() {
    NiMoLogManager.logInfo("NiMoGLSurfaceVideoView", "GLSurfaceVideoView release");
    NiMoOMXAgent.getInstance().setSurfaceChangedListener(null);
    NiMoOMXAgent.getInstance().clearOffScreenSurface();
  }

  @Override
  public NiMoBaseRenderAgent getRenderAgent() {
    return renderAgent;
  }

  @Override
  public View getRealView() {
    return this;
  }

  /**
   * Null until a holder callback has stored the holder. NiMoGPUDecoder passes this value straight
   * to NiMoMediaManager.setSurface.
   */
  public Surface getSurface() {
    if (surfaceHolder != null) {
      return surfaceHolder.getSurface();
    }
    return null;
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    NiMoLogManager.logDebugFormat(
        "NiMoGLSurfaceVideoView", "current Width:%d current Height:%d", width, height);
    // A zero height gives Infinity or NaN rather than an exception. Both fail the tolerance test
    // below, so Fit is chosen.
    float currentRatio = (width / (height * 1.0f));
    videoWidth = width;
    videoHeight = height;
    // Example: 540x960 gives 0.5625, which is within 0.05 of both entries, so ClipOverspread is
    // used. 1280x720 gives about 1.78 and falls back to Fit.
    if (Math.abs(ratios[0] - currentRatio) <= SURFACE_RATIO_OFFSET
        || Math.abs(ratios[1] - currentRatio) <= SURFACE_RATIO_OFFSET) {
      setVideoScaleType(NiMoImage.ScaleType.ClipOverspread);
      applyScaleType();
    } else {
      setVideoScaleType(NiMoImage.ScaleType.Fit);
      applyScaleType();
    }
  }

  @Override
  public void init() {
    // Runs from every constructor, so the view registers as its own holder callback and as a size
    // callback before any surface exists.
    getHolder().addCallback(this);
    ratios = new float[] {0.56666666f, 0.5625f};
    NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
    // The listener reads this view's fields when it fires, so it uses whatever surface, sizes and
    // scale mode were last stored.
    NiMoOMXAgent.getInstance().setSurfaceChangedListener(new NiMoOMXAgent.OMXSurfaceChanged() {
      @Override
      public void onOMXSurfaceChanged() {
        NiMoLogManager.logDebugFormat("NiMoGLSurfaceVideoView",
            "onOMXSurfaceChanged width:%d height:%d parentWidth:%d parentHeight:%d", surfaceWidth,
            surfaceHeight, parentWidth, parentHeight);
        if (surfaceHolder == null || surfaceHolder.getSurface() == null
            || !surfaceHolder.getSurface().isValid()) {
          return;
        }
        NiMoOMXAgent.getInstance().setSurfaceScale(surfaceHolder.getSurface(), surfaceWidth,
            surfaceHeight, parentWidth, parentHeight, scaleMode);
      }
    });
  }

  public void applyScaleType() {
    NiMoMediaManager.getInstance().setScaleType(scaleType);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    NiMoLogManager.logDebugFormat(
        "NiMoGLSurfaceVideoView", "onMeasure parentWidth:%d  parentHeight:%d", parentWidth,
        parentHeight);
    // Custom sizing needs a known video size, a scale type other than Fit, and defaultMeasure set
    // to false. Otherwise the standard SurfaceView measurement applies.
    if (videoWidth > 0 && videoHeight > 0 && scaleType != NiMoImage.ScaleType.Fit
        && !defaultMeasure) {
      int[] scaledSize = computeScaledSize(
          MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
      NiMoLogManager.logDebugFormat(
          "NiMoGLSurfaceVideoView", "onMeasure %d-%d to %d-%d", videoWidth, videoHeight,
          scaledSize[0], scaledSize[1]);
      setMeasuredDimension(scaledSize[0], scaledSize[1]);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void setLifeCycleCallback(IRenderLifeCycleCallback lifeCycleCallback) {
    // The callback reaches a render agent only in surfaceCreated. A change made after that goes to
    // the next agent, not the running one.
    if (this.lifeCycleCallback != lifeCycleCallback) {
      this.lifeCycleCallback = lifeCycleCallback;
    }
  }

  @Override
  public void setParentSize(int width, int height) {
    NiMoLogManager.logInfoFormat("NiMoGLSurfaceVideoView", "setParentSize(%d,%d)", width, height);
    this.parentWidth = width;
    this.parentHeight = height;
  }

  @Override
  public void setVideoScaleType(NiMoImage.ScaleType scaleType) {
    // Original shares AspectFit with Fit. A null argument makes the switch throw
    // NullPointerException before any field changes.
    switch (scaleType) {
      case Fit:
        this.scaleType = NiMoImage.ScaleType.Fit;
        this.scaleMode = NiMoScaleMode.AspectFit;
        break;
      case Overspread:
        this.scaleType = NiMoImage.ScaleType.Overspread;
        this.scaleMode = NiMoScaleMode.FillParent;
        break;
      case Original:
        this.scaleType = NiMoImage.ScaleType.Original;
        this.scaleMode = NiMoScaleMode.AspectFit;
        break;
      case ClipOverspread:
        this.scaleType = NiMoImage.ScaleType.ClipOverspread;
        this.scaleMode = NiMoScaleMode.ClipToBounds;
        break;
    }
    // Without a valid surface the new mode is only stored. It is applied on the next redraw or OMX
    // surface change.
    if (surfaceHolder != null) {
      if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
        NiMoOMXAgent.getInstance().setSurfaceScale(surfaceHolder.getSurface(), surfaceWidth,
            surfaceHeight, parentWidth, parentHeight, scaleMode);
      }
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    NiMoLogManager.logInfoFormat(
        "NiMoGLSurfaceVideoView", "surfaceChanged(%d,%d)", width, height);
    // The size must be stored before the redraw, because surfaceRedrawNeeded sends surfaceWidth
    // and surfaceHeight to setSurfaceScale.
    surfaceHolder = holder;
    surfaceWidth = width;
    surfaceHeight = height;
    if (holder != null && holder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
      surfaceRedrawNeeded(holder);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    NiMoLogManager.logInfo("NiMoGLSurfaceVideoView", "surfaceCreated");
    // Clears the old video size so onMeasure uses default sizing until the new stream reports its
    // size.
    videoWidth = 0;
    videoHeight = 0;
    NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
    // Each surface gets a fresh render agent using decoder 2. The view and its holder are set
    // before startRender because NiMoGPUDecoder.onDecodeStart reads the surface back through the
    // agent.
    surfaceHolder = holder;
    renderAgent = new NiMoGPURenderAgent();
    renderAgent.setLifeCycleCallback(lifeCycleCallback);
    renderAgent.setDecoder(NiMoDecodePool.getDecoder(2));
    renderAgent.setVideoView(this);
    renderAgent.startRender();
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    NiMoLogManager.logInfo("NiMoGLSurfaceVideoView", "GLSurfaceVideoView surfaceDestroyed");
    // Any Exception here, including one from a holder that was never stored, is logged at debug
    // level and swallowed.
    try {
      NiMoOMXAgent.getInstance().removeVideoSizeCallback(this);
      if (renderAgent != null) {
        renderAgent.stopRender();
      }
      NiMoOMXAgent.getInstance().onSurfaceDestroyed(surfaceHolder.getSurface());
    } catch (Exception e) {
      NiMoLogManager.logDebugFormat(
          "NiMoGLSurfaceVideoView", "surfaceDestroyed:%s", e.getMessage());
    }
  }

  /**
   * Pushes the current scale settings only for a valid surface, but asks NiMoOMXAgent to refresh
   * in every case.
   */
  @Override
  public void surfaceRedrawNeeded(SurfaceHolder holder) {
    NiMoLogManager.logInfo("NiMoGLSurfaceVideoView", "surfaceRedrawNeeded");
    surfaceHolder = holder;
    if (holder != null && surfaceHolder.getSurface() != null
        && surfaceHolder.getSurface().isValid()) {
      NiMoOMXAgent.getInstance().setSurfaceScale(surfaceHolder.getSurface(), surfaceWidth,
          surfaceHeight, parentWidth, parentHeight, scaleMode);
    }
    NiMoOMXAgent.getInstance().refresh();
  }
}
