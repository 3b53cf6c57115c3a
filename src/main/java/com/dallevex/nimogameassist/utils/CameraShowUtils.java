/*
 * Shows the camera preview either in an activity view or in a draggable overlay window, and moves
 * the preview between the two surfaces. The constructor computes the screen aspect ratio, builds
 * the overlay window if overlay drawing is allowed, and subscribes to camera-state events.
 * bindCameraViews must be called to attach the in-activity TextureView. setCameraVisible then
 * picks which ready SurfaceTexture gets the preview. An orientation listener resizes the overlay's
 * TextureView when the display rotates, and release removes the window, the subscription and the
 * listener.
 */
package com.dallevex.nimogameassist.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.rtmp.callback.event.CameraStateCallBackEvent;
import com.dallevex.nimogameassist.rtmp.capture.CameraLiveHelper;
import com.dallevex.nimogameassist.rtmp.util.CameraUtil;
import com.dallevex.nimogameassist.rtmp.util.LiveToolHelper;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摄像头预览及悬浮窗
 */

public class CameraShowUtils {

    public static final int REQUEST_CODE = 10002;
    private final static String TAG = "CameraShowUtils";
    private OrientationEventListener orientationListener;
    private View floatCameraView;
    private LiveRoomActivity.BtnState btnState;
    private Context context;
    private View mainCameraView;
    private TextureView mainTextureView;
    private TextureView windowTextureView;
    private SurfaceTexture mainSurfaceTexture;
    private SurfaceTexture windowSurfaceTexture;
    private Activity activity;
    /**
     * Last requested target, replayed when the camera reports it opened: true means the activity
     * view, false means the overlay window.
     */
    private boolean showCamera = true;
    private WindowManager windowManager;
    private float aspectRatio = 1f; // 默认值，实际会在initAspectRatio中动态计算
    /**
     * Orientation the overlay layout was last sized for; the orientation listener compares it with
     * the current configuration to catch a landscape switch that the rotation value alone misses.
     */
    private boolean isLandscape = false;

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public CameraShowUtils(Activity activity, Context context, WindowManager windowManager,
                           LiveRoomActivity.BtnState btnState) {
        this.activity = activity;
        this.windowManager = windowManager;
        this.btnState = btnState;
        this.context = context;

        // 初始化宽高比
        initAspectRatio();

        // Must run after initAspectRatio, because the overlay's TextureView size is derived from
        // aspectRatio; without overlay permission floatCameraView stays null, which is why later
        // methods null-check it.
        checkPermissionAndShow();
        EventBus.getDefault().register(this);
    }

    // 初始化宽高比
    private void initAspectRatio() {
        // 根据手机屏幕动态调整宽高比
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;
        // The ratio is captured once, when the object is built; a 1080x2340 portrait screen gives
        // about 0.46, while building it in landscape gives a value above 1.
        aspectRatio = screenWidth / screenHeight;
    }

    public void bindCameraViews(TextureView textureView, View view) {
        mainTextureView = textureView;
        mainCameraView = view;
        mainTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mainSurfaceTexture = surfaceTexture;
                // When the camera is off, the surface is only stored, and a later setCameraVisible
                // or camera-state event starts the preview on it.
                if (btnState.cameraOn) {
                    // 主屏幕TextureView可用时设置surface
                    CameraLiveHelper.getInstance().startPreview(mainSurfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) { }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Clearing the reference stops setCameraVisible from pointing the preview at a
                // destroyed surface; returning true lets the TextureView release the
                // SurfaceTexture itself.
                mainSurfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) { }
        });
    }

    /**
     * With the camera off, only the requested target is recorded. Choosing the activity view hides
     * the overlay, while choosing the overlay does not hide the activity view.
     */
    public void setCameraVisible(boolean isVisible) {
        showCamera = isVisible;
        if (btnState.cameraOn) {
            if (isVisible) {
                if (floatCameraView != null) {
                    floatCameraView.setVisibility(View.GONE);
                }
                if (mainSurfaceTexture != null) {
                    // 显示主屏幕TextureView时重新设置surface
                    CameraLiveHelper.getInstance().startPreview(mainSurfaceTexture);
                }
                if (mainCameraView != null) {
                    mainCameraView.setVisibility(View.VISIBLE);
                }
            } else {
                if (windowSurfaceTexture != null) {
                    // 显示悬浮窗TextureView时设置其surface
                    CameraLiveHelper.getInstance().startPreview(windowSurfaceTexture);
                }
                if (floatCameraView != null) {
                    floatCameraView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callBackCameraState(CameraStateCallBackEvent event){
        // On success the last requested target is re-applied so the preview lands on the right
        // surface; on failure a toast reports that the camera could not open and the camera is
        // closed.
        if (event.enabled) {
            setCameraVisible(showCamera);
        } else {
            ToastHelper.showToast("打开摄像头失败");
            CameraUtil.closeCamera();
        }
    }
    public void hideCameraViews() {
        if (mainCameraView != null) {
            mainCameraView.setVisibility(View.GONE);
        }
        if (floatCameraView != null) {
            floatCameraView.setVisibility(View.GONE);
        }
    }

    private void checkPermissionAndShow() {
        // Below API 23 no runtime overlay permission exists, and devices whose manufacturer string
        // is "Meizu" skip the check; elsewhere the window is created only if overlays are already
        // allowed.
        if (Build.VERSION.SDK_INT < 23 || Build.MANUFACTURER.equals("Meizu")) {
            createFloatWindow();
        } else {
            if (Settings.canDrawOverlays(activity)) {
                createFloatWindow();
            }
        }
    }

    private void createFloatWindow() {
        // Inflated with the application context and no parent, because it is added straight to the
        // WindowManager; it starts hidden until setCameraVisible(false).
        floatCameraView = LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.br_window_camera_view, null);
        floatCameraView.setVisibility(View.GONE);

        floatCameraView.setOnTouchListener(new View.OnTouchListener() {

            // Raw screen coordinates of the previous touch event, so each move applies only the
            // delta since the last event.
            private float x;
            private float y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float changeX = event.getRawX() - x;
                    float changeY = event.getRawY() - y;
                    if (changeX != 0 || changeY != 0) {
                        // The X delta is negated because the window uses Gravity.RIGHT, where the
                        // x offset is measured from the right edge, so a rightward drag must
                        // shrink it.
                        LiveToolHelper.moveView((int) -changeX, (int) changeY, (ViewGroup) floatCameraView, windowManager);
                        x = event.getRawX();
                        y = event.getRawY();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = event.getRawX();
                    y = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    DisplayMetrics dm = v.getContext().getResources().getDisplayMetrics();
                    // The drop point is reported as a fraction of the screen; releasing at raw x
                    // 540 on a 1080-pixel-wide screen gives 0.50.
                    float xRatio = event.getRawX() / dm.widthPixels;
                    float yRatio = event.getRawY() / dm.heightPixels;
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUserId(), "fw_camscreen_drag", "result", "result",
                            com.dallevex.nimogameassist.core.util.SystemUtil.format("%.2f;%.2f", xRatio, yRatio));
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        windowTextureView = (TextureView) floatCameraView.findViewById(R.id.window_camera_textureView);
        windowTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                windowSurfaceTexture = surfaceTexture;
                if (btnState.cameraOn) {
                    // 悬浮窗TextureView可用时设置surface
                    CameraLiveHelper.getInstance().startPreview(surfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) { }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                windowSurfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) { }
        });

        // 初始化方向监听器
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            // Starting at -1, which no rotation value equals, makes the first callback always size
            // the layout.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                int rotation = windowManager.getDefaultDisplay().getRotation();

                // 当前横竖屏状态与布局记录的状态不一致
                boolean landscapeChanged = context != null && isLandscape
                        != (context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE);

                // 检测屏幕方向是否变化或者横竖屏状态变化
                boolean orientationChanged = (rotation != lastRotation) || landscapeChanged;

                if (orientationChanged) {
                    lastRotation = rotation;

                    updateLayoutForRotation(rotation);
                    // The new rotation is also handed to the camera helper each time the layout
                    // changes.
                    CameraLiveHelper.getInstance().setCameraId(rotation);
                }
            }
        };

        // 启用方向监听器
        orientationListener.enable();

        // Window size is WRAP_CONTENT at offset 0,0; the flags below keep key focus in the
        // activity underneath.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0, 0,
                PixelFormat.TRANSPARENT);

        int layoutFlag;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // API 26 and above must use TYPE_APPLICATION_OVERLAY, API 24–25 uses TYPE_PHONE, and older
        // versions use TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            layoutFlag = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_TOAST;
        }
        layoutParams.type = layoutFlag;
        // This replaces the TRANSPARENT format passed to the constructor.
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // 设置悬浮窗的位置为屏幕右侧对齐
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        Log.e(TAG, "-------------- layoutParams.width = " + layoutParams.width +
                "------layoutParams.height=" + layoutParams.height);

        // 将视图添加到窗口管理器中
        windowManager.addView(floatCameraView, layoutParams);

        // 设置TextureView的尺寸
        FrameLayout.LayoutParams textureLayoutParams = (FrameLayout.LayoutParams) windowTextureView
                .getLayoutParams();
        // For example, size 798 px and aspectRatio 0.5 give a 399x798 view with top and bottom
        // margins of -(798-399)/2 = -199, so the view takes less vertical room.
        int size = (int) activity.getResources().getDimension(R.dimen.br_dp266);
        textureLayoutParams.width = (int) (size * aspectRatio);
        textureLayoutParams.height = size;
        textureLayoutParams.setMargins(0, -(size - (int) (size * aspectRatio)) / 2, 0, -(size - (int)
                (size * aspectRatio)) / 2);

        // 更新布局参数
        windowManager.updateViewLayout(floatCameraView, floatCameraView.getLayoutParams());
    }

    // 根据屏幕旋转调整悬浮窗TextureView的尺寸
    private void updateLayoutForRotation(int rotation) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) windowTextureView.getLayoutParams();

        // Rotations 0 and 2 (0 and 180 degrees) are treated as portrait and rotations 1 and 3 as
        // landscape.
        if (rotation % 2 == 0) {
            // 竖屏模式
            int vertical = (int) activity.getResources().getDimension(R.dimen.br_dp266);
            layoutParams.width = (int) (vertical * aspectRatio);
            layoutParams.height = vertical;
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);

            // setMargins also resets the left and right margins to 0, undoing the horizontal
            // margins applied in landscape.
            layoutParams.setMargins(0, -(vertical - (int) (vertical * aspectRatio)) / 2, 0, -(vertical -
                    (int) (vertical * aspectRatio)) / 2);

            isLandscape = false;
        } else {
            // 横屏模式
            int horizontal = (int) activity.getResources().getDimension(R.dimen.br_dp266);
            // Landscape swaps the sides: with 798 px and ratio 0.5 this gives 798x399 with
            // left/right (and start/end) margins of -199 and no vertical margins.
            layoutParams.width = horizontal;
            layoutParams.height = (int) (horizontal * aspectRatio);

            int verticalMargin = -(horizontal - layoutParams.height) / 2;
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = verticalMargin;
            layoutParams.rightMargin = verticalMargin;
            layoutParams.setMarginStart(verticalMargin);
            layoutParams.setMarginEnd(verticalMargin);

            isLandscape = true;
        }

        // 更新视图布局
        windowManager.updateViewLayout(floatCameraView, floatCameraView.getLayoutParams());
    }

    /**
     * Safe to call when no overlay was created; the listener exists only if createFloatWindow ran.
     */
    public void release() {
        try {
            if (floatCameraView != null) {
                windowManager.removeView(floatCameraView);
            }
            EventBus.getDefault().unregister(this);
            if (orientationListener != null) {
                orientationListener.disable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
