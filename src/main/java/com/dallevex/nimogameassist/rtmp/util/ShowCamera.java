/*
 * Shows the camera preview in a floating overlay window: a TextureView inflated from a layout and
 * added to the WindowManager near the top-right corner, which the user can drag. The preview
 * starts only when the active and visible flags are both set and a SurfaceTexture is ready. The
 * surface callback stores the texture and calls startPreview again, so the preview starts
 * whichever arrives last, the window or the surface. The orientation read when the window is
 * created decides whether the overlay is wide or tall.
 */
package com.dallevex.nimogameassist.rtmp.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallevex.nimogameassist.rtmp.R;
import com.dallevex.nimogameassist.rtmp.capture.CameraLiveHelper;
import com.dallevex.nimogameassist.core.util.SystemUtil;

public class ShowCamera {

    private FrameLayout previewLayout;
    private TextureView textureView;
    private Context context;
    private SurfaceTexture surfaceTexture;
    private boolean active = false;
    private boolean visible = false;
    private int orientation;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    /**
     * narrowSize and wideSize are the short and long sides of the overlay; landscape uses wideSize
     * by narrowSize and portrait swaps them.
     */
    final int narrowSize = UiUtil.dpToPx(100f);
    final int wideSize = UiUtil.dpToPx(177f);

    public ShowCamera(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        init();
    }

    private void startPreview() {
        // Both flags must be set, otherwise this is a no-op.
        if (!active || !visible) {
            return;
        }

        // If the window or surface is not ready yet, this only creates or reveals the window;
        // onSurfaceTextureAvailable later calls startPreview again to finish the job.
        if (surfaceTexture == null || previewLayout == null || textureView == null) {
            show();
            return;
        }

        // The window size and texture rotation are applied before the camera starts drawing into
        // the surface.
        applyRotation(orientation);
        previewLayout.setVisibility(View.VISIBLE);
        CameraLiveHelper.getInstance().startPreview(surfaceTexture);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Hiding only changes visibility: the window stays attached and the stored surface is
        // kept, so showing again reuses them.
        if (!visible || !active) {
            hide();
            return;
        }
        // Builds the window if needed; startPreview then either starts the camera or waits for the
        // surface callback.
        if (previewLayout == null || textureView == null) {
            show();
        }
        startPreview();
    }

    public void hide() {
        if (previewLayout != null) {
            previewLayout.setVisibility(View.GONE);
        }
    }

    private void show() {
        // The window is created and added once; later calls only toggle its visibility.
        if (previewLayout == null) {
            createPreview();
        }
        previewLayout.setVisibility(View.VISIBLE);
    }

    private void applyRotation(int orientation) {
        if (textureView == null) {
            return;
        }

        // The helper's rotation counts quarter turns, so a value of 1 gives 90 degrees and 3 gives
        // 270.
        int degree = CameraLiveHelper.getInstance().rotation * 90;
        textureView.setRotation(degree);

        // Uses the orientation captured in createPreview, not the current configuration.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            windowParams.width = wideSize;
            windowParams.height = narrowSize;
        } else {
            windowParams.width = narrowSize;
            windowParams.height = wideSize;
        }
        // Needs previewLayout to already be added to the window manager, which createPreview does
        // before any call here can pass the textureView check.
        windowManager.updateViewLayout(previewLayout, windowParams);
    }

    private void createPreview() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.br_carme_view, null);
        previewLayout = (FrameLayout) view.findViewById(R.id.camera_ly);
        textureView = (TextureView) previewLayout.findViewById(R.id.tv_camera);
        // The listener is registered before addView, so the surface callback cannot be missed.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceTexture = surface;
                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself, and
                // the surfaceTexture field keeps its reference.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // Orientation is read only here, so a later configuration change does not reach
        // applyRotation.
        orientation = context.getResources().getConfiguration()
                .orientation;

        windowParams = SystemUtil.createDefaultLayoutParams();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            windowParams.width = wideSize;
            windowParams.height = narrowSize;
        } else {
            windowParams.width = narrowSize;
            windowParams.height = wideSize;
        }

        // place the preview at the top right corner of the screen
        Point windowSize = UiUtil.getScreenSize();
        // The window is placed at screen width minus narrowSize; for example, a 1080 px wide
        // screen with narrowSize 200 gives x = 880, with y at the top.
        windowParams.x = windowSize.x - narrowSize;
        windowParams.y = 0;
        windowManager.addView(previewLayout, windowParams);
        previewLayout.setOnTouchListener(new View.OnTouchListener() {
            // Last raw touch position; each move measures against it and then resets it, so every
            // move passes only the step since the previous event.
            float downX;
            float downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For example, a finger down at x 500 and then moves to 530 and 540 shift the
                // window by 30 and then by 10.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float xChange = event.getRawX() - downX;
                    float yChange = event.getRawY() - downY;
                    if ( xChange != 0 || yChange != 0  ) {
                        LiveToolHelper.moveView( (int)xChange, (int)yChange, previewLayout, windowManager );
                        downX = event.getRawX();
                        downY = event.getRawY();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                // The event is not marked as consumed.
                return false;
            }
        });
    }

    /**
     * Empty hook called from the constructor; no window is created until the preview is shown.
     */
    public void init() {

    }

}
