/*
 * A TextureView that feeds its SurfaceTexture to a hidden BeautyCameraView, forwards the host's
 * lifecycle calls to it, and logs each step. The first texture that becomes available is stored
 * and handed to the camera view along with its size, and later size changes are forwarded as well.
 * When the system reports the texture destroyed, the listener returns false and keeps it. A later
 * availability callback can then put the kept texture back with setSurfaceTexture instead of
 * creating the camera view's surface again. Only destory(), which runs on detach from the window,
 * releases the kept texture and then shuts down the camera view.
 */
package com.dallevex.nimogameassist.beauty.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.beauty.BeautyContorl;
import com.dallevex.nimogameassist.common.log.LogManager;

public class BeautyCameraTextureView extends TextureView implements TextureView.SurfaceTextureListener, IShowBeautyView {
    private static final String TAG = "BeautyCameraTextureView";
    private BeautyCameraView beautyCameraView;
    /**
     * Holds the texture given to the camera view. It is kept through onSurfaceTextureDestroyed and
     * cleared only in destory, after it is released.
     */
    private SurfaceTexture mSurfaceTexture;
    private boolean isInit = false;
    /**
     * Set to true when the first texture is handed to the camera view, and reset in destory.
     */
    private boolean isSurfaceTextureAvailable = false;
    public BeautyCameraTextureView(Context context) {
        super(context);
        initView();
    }

    public BeautyCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BeautyCameraTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BeautyCameraTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        if(isInit) return;
        isInit = true;
        setSurfaceTextureListener(BeautyCameraTextureView.this);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // The camera view is hosted by a detached container so it gets a parent without being shown
        ViewGroup viewGroup = new ViewGroup(getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        };
        beautyCameraView = new BeautyCameraView(getContext());
        viewGroup.addView(beautyCameraView);
    }

    @Override
    public void onStart() {
        beautyCameraView.onStart();
        LogManager.e(6, TAG, "onStart");
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // A background is applied only below API 24 and only when it is non-null; every other call
        // is ignored.
        if(Build.VERSION.SDK_INT < 24 && background != null){
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onStop() {
        beautyCameraView.onStop();
        LogManager.e(6, TAG, "onStop");
    }

    @Override
    public void onPause() {
        beautyCameraView.onPause();
        LogManager.e(6, TAG, "onPause");
    }

    @Override
    public void onResume() {
        beautyCameraView.onResume();
        LogManager.e(6, TAG, "onResume");
    }

    @Override
    public void destory() {
        if(mSurfaceTexture != null){
            try {
                // The frame listener is cleared before release, so the released texture no longer
                // notifies anyone.
                mSurfaceTexture.setOnFrameAvailableListener(null);
                mSurfaceTexture.release();
                mSurfaceTexture = null;
                LogManager.e(6, TAG, "destory mSurfaceTexture release");
            } catch (Exception e){
                e.printStackTrace();
                LogManager.e(6, TAG, "destory Exception e=" + e.getMessage());
            }
        }
        // These steps sit outside the try, so the camera view is torn down even if releasing the
        // texture threw.
        isSurfaceTextureAvailable = false;
        beautyCameraView.surfaceDestroyed(null);
        beautyCameraView.destory();
    }

    @Override
    public void setBgBitmap(int beautyId) {
        beautyCameraView.setBgBitmap(beautyId);
    }

    @Override
    public BeautyContorl getBeautyContorl() {
        return beautyCameraView.getBeautyContorl();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Becoming VISIBLE requests a redraw; any other visibility value does nothing here.
        if(visibility == VISIBLE) {
            invalidate();
            LogManager.e(6, TAG, "onVisibilityChanged");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A null field means this is the first availability since creation or since destory. The
        // camera view receives the texture as its new surface, then the width and height with
        // format 0.
        if(mSurfaceTexture == null){
            LogManager.e(6, TAG, "onSurfaceTextureAvailable mSurfaceTexture = null");
            mSurfaceTexture = surface;
            beautyCameraView.onSurfaceCreated((Object) mSurfaceTexture);
            beautyCameraView.surfaceChanged(null, 0, width, height);
            isSurfaceTextureAvailable = true;
        } else {
            // Reattach the kept texture so rendering survives the view being re-laid out
            if(mSurfaceTexture != getSurfaceTexture()){
                try{
                    if(Build.VERSION.SDK_INT >= 26){
                        if(mSurfaceTexture.isReleased()){
                            mSurfaceTexture = getSurfaceTexture();
                        }
                    }
                }catch(Throwable e){
                    e.printStackTrace();
                }

                try{
                    setSurfaceTexture(mSurfaceTexture);
                }catch(Throwable e){
                    e.printStackTrace();
                }
                LogManager.e(6, TAG, "onSurfaceTextureAvailable setSurfaceTexture");
            } else {
                LogManager.e(6, TAG, "onSurfaceTextureAvailable mSurfaceTexture == getSurfaceTexture()");
            }
        }
        LogManager.e(6, TAG, "onSurfaceTextureAvailable");
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Size changes reach the camera view through the same surfaceChanged path, with a null
        // first argument and format 0.
        beautyCameraView.surfaceChanged(null, 0, width, height);
        LogManager.e(6, TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Keep the texture and let destory() release it
        mSurfaceTexture = surface;
        LogManager.e(6, TAG, "onSurfaceTextureDestroyed");
        // Returning false tells TextureView not to release the texture itself; destory does that
        // instead.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogManager.e(6, TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window runs the full teardown, releasing the kept texture and then
        // the camera view.
        destory();
        LogManager.e(6, TAG, "BeautyCameraTextureView onDetachedFromWindow");
    }
}
