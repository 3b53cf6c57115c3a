/*
 * A GLSurfaceView that hands its lifecycle and surface events to a BeautyContorl controller built
 * during construction, which is also exposed as the IBeautyControl. A custom EGL window-surface
 * factory lets a caller redirect rendering to an object passed to setSurface instead of the view's
 * own window. The lifecycle methods each forward to one controller call; start and startWithCamera
 * do so only while the view is visible, and detaching from the window ends in release. The frame
 * and transform callbacks do nothing, and isCameraOpened returns false.
 */
package com.dallevex.nimogameassist.beauty.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.beauty.BeautyContorl;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.display.CameraFrameLinstener;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class BeautyCameraView extends GLSurfaceView
    implements CameraFrameLinstener, IShowBeautyView {

    private boolean initialized = false;
    private static final String TAG = "BeautyCameraView";

    private BeautyContorl controller;
    private Object surface;
    /**
     * Handler() binds to the looper of the thread that builds the view, so the layout retries run
     * on that thread.
     */
    private Handler handler = new Handler();
    private int retryCount = 0;

    public BeautyCameraView(Context context) {
        this(context, null);
        // init already ran through the delegated constructor; the initialized flag makes this
        // second call return at once.
        init();
    }

    public BeautyCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        // GLSurfaceView accepts a window-surface factory only before a renderer is set, so the
        // factory is installed before the controller is created and given this view.
        setupEglSurfaceFactory();
        controller = new BeautyContorl(getContext(), this);
        controller.initBeauty(this);
        controller.addCameraFrameListener(this);
    }

    public void setSurface(Object surface) {
        this.surface = surface;
        // The factory uses the stored surface the next time the GL thread creates its window
        // surface; the holder argument is null because an external surface has none.
        this.surfaceCreated((SurfaceHolder) null);
    }

    // Renders into the externally supplied surface when one has been set.
    private void setupEglSurfaceFactory() {
        setEGLWindowSurfaceFactory(new EGLWindowSurfaceFactory() {
            @Override
            public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config,
                    Object nativeWindow) {
                Log.e("BeautyCameraView", "GLView init createWindowSurface.surface time=");
                // surface here is the field set by setSurface, whereas destroySurface's parameter
                // of the same name is the EGL surface.
                if (surface != null) {
                    return egl.eglCreateWindowSurface(display, config, surface, null);
                }
                else {
                    return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
                }
            }

            @Override
            public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                egl.eglDestroySurface(display, surface);
            }
        });
    }

    @Override
    public void start() {
        // start calls the controller's release, and only while the view is visible; a hidden view
        // ignores it.
        if (getVisibility() == View.VISIBLE) {
            controller.release();
        }
    }

    @Override
    public void startWithCamera(int cameraFacing) {
        if (getVisibility() == View.VISIBLE) {
            // The camera facing value is passed to controller.setFrameRate, again only while the
            // view is visible.
            controller.setFrameRate(cameraFacing);
        }
    }

    @Override
    public void stop() {
        controller.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogManager.error(5, TAG, "gl view onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogManager.error(5, TAG, "gl view onResume");
    }

    @Override
    public void release() {
        // Pauses GLSurfaceView's render thread first, then the controller.
        this.onPause();
        controller.pause();
    }

    public void notifyAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        controller.reset();
        LogManager.error(5, TAG, "gl view surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The controller is notified before the superclass tears down the GL surface.
        controller.startRecording();
        super.surfaceDestroyed(holder);
        LogManager.error(5, TAG, "gl view surfaceDestroyed");
    }

    @Override
    public void onFrameAvailable2(SurfaceTexture st) {

    }

    @Override
    public boolean isCameraOpened() {
        return false;
    }

    @Override
    public IBeautyControl getBeautyControl() {
        return controller;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("TAAAA","BeautyCameraView attachedToWindow");
        LogManager.error(5, TAG, "gl view onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("TAAAA","BeautyCameraView attachedToWindow");
        LogManager.error(5, TAG, "gl view onDetachedFromWindow");
        // Detaching always ends in release, so removal pauses both rendering and the controller.
        release();
    }

    @Override
    public void setTransform(Matrix transform) {

    }

    @Override
    public void setBgBitmap(int bgRsec) {
        controller.setOverlayResource(bgRsec);
    }

    public void startLayoutRetry(){
        // Resetting the counter lets each new run make five more adjustments.
        retryCount = 0;
        scheduleLayoutAdjust();
    }

    // Shrinks the view by one more pixel every 10 ms, five times, to force a relayout.
    private void scheduleLayoutAdjust(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryCount++;
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                int ratio = retryCount;
                // Worked example: with a real screen height of 1920, the five runs set heights
                // 1919 down to 1915, and the width likewise ends five pixels below the screen
                // width.
                layoutParams.height = ViewUtil.getRealScreenHeight()-ratio;
                layoutParams.width = ViewUtil.getScreenWidth()-ratio;
                setLayoutParams(layoutParams);

                if(retryCount<5){
                    scheduleLayoutAdjust();
                }

            }
        },10);
    }
}
