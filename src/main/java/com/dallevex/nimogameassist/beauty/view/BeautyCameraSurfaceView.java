/*
 * A SurfaceView that forwards its surface callbacks and the host's start, stop, pause and resume
 * calls to a BeautyCameraView it creates but never shows. The camera view gets a parent through an
 * unattached ViewGroup whose onLayout does nothing, and it receives this view's SurfaceHolder when
 * the surface is created. Size and format changes are then forwarded, and surfaceDestroyed ends
 * the surface. Detaching from the window runs destory(), which ends the surface and then destroys
 * the camera view.
 */
package com.dallevex.nimogameassist.beauty.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.beauty.BeautyContorl;

public class BeautyCameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IShowBeautyView{
    private BeautyCameraView cameraView;
    private SurfaceHolder surfaceHolder;
    /**
     * Set by initView so that its setup runs at most once per instance, whichever constructor ran.
     */
    private boolean initialized = false;
    public BeautyCameraSurfaceView(Context context) {
        super(context);
        initView();
    }

    public BeautyCameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BeautyCameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BeautyCameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        if(initialized) return;
        initialized = true;
        surfaceHolder = getHolder();
        // Registering here is what lets surfaceCreated, surfaceChanged and surfaceDestroyed below
        // reach the camera view once the window gives this view a surface.
        surfaceHolder.addCallback(BeautyCameraSurfaceView.this);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // The camera view is hosted by a detached container so it gets a parent without being shown
        ViewGroup viewGroup = new ViewGroup(getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        };
        cameraView = new BeautyCameraView(getContext());
        viewGroup.addView(cameraView);
    }



    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraView.onSurfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        cameraView.surfaceChanged(null,format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraView.surfaceDestroyed(holder);
    }

    @Override
    public void onStart() {
        // The camera view is started only while this view is VISIBLE; a hidden or gone view leaves
        // it unstarted. Stop, pause and resume are forwarded without this check.
        if(getVisibility() == VISIBLE)
            cameraView.onStart();
    }

    @Override
    public void onStop() {
        cameraView.onStop();
    }

    @Override
    public void onPause() {
        cameraView.onPause();
    }

    @Override
    public void onResume() {
        cameraView.onResume();
    }

    @Override
    public void destory() {
        // The surface is ended first, with a null holder, and then the camera view is destroyed.
        // onDetachedFromWindow calls this, so removing the view from its window tears both down.
        cameraView.surfaceDestroyed(null);
        cameraView.destory();
    }

    @Override
    public void setTransform(Matrix mMatrix) {

    }

    @Override
    public void setBgBitmap(int beautyId) {
        cameraView.setBgBitmap(beautyId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destory();
    }

    @Override
    public BeautyContorl getBeautyContorl() {
        // Returns the inner camera view's control object, so callers reach it through this view.
        return cameraView.getBeautyContorl();
    }
}
