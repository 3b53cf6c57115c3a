/*
 * Runs a camera-and-screen push test screen. On creation it initialises Rtmp, asks for
 * screen-capture consent, registers itself as the capture manager and binds the capture service,
 * then shows a draggable overlay window once overlay drawing is allowed. Four toggle buttons each
 * flip a local flag and pass the new state to the shared capture helper. The camera preview
 * follows visibility: onResume targets the in-layout TextureView and hides the overlay, while
 * onPause shows the overlay and targets its TextureView. Both hand off through a delayed handler
 * message, and only while pushing is on.
 */
package com.dallevex.nimogameassist.rtmp.textrtmppusher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.dallevex.nimogameassist.rtmp.R;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.capture.CameraLiveHelper;
import com.dallevex.nimogameassist.rtmp.capture.CaptureService;
import com.dallevex.nimogameassist.rtmp.screen.CaptureManageHelper;
import com.dallevex.nimogameassist.rtmp.util.CaptureActivityTool;
import com.dallevex.nimogameassist.rtmp.util.LiveToolHelper;

public class MyActivity extends Activity implements CaptureManageHelper.ICaptureManager {

    private static final String pushUrlPrefix = "rtmp://203.0.113.81/push.stream.example/live/";
    private static final String streamName = "sampleuser";
    /**
     * Request code for the overlay-permission settings screen; onActivityResult matches it to
     * decide whether to try showing the overlay again.
     */
    private static final int overlayPermissionRequestCode = 1002;
    private TextureView cameraTextureView;
    private TextureView overlayTextureView;
    /**
     * Set by the two TextureViews' availability callbacks; each stays null until its view is laid
     * out, and the preview handler passes whichever one isMainPreview selects.
     */
    private SurfaceTexture cameraSurface;
    private SurfaceTexture overlaySurface;


    /**
     * Root of the overlay window; non-null only from showFloatingView until onDestroy, so every
     * use checks it first.
     */
    private View floatingView;
    private WindowManager windowManager;
    private boolean isCameraStarted = false;
    /**
     * Flipped by the camera button; gates the preview hand-off in onResume and onPause.
     */
    private boolean isPushing = false;
    private boolean isSoundOn = true;
    private boolean isPublic = true;
    private boolean isCovered = false;

    /**
     * Selects the surface for the preview handler; onResume sets it true and onPause sets it false
     * before posting the delayed message.
     */
    private boolean isMainPreview = true;

    /**
     * Reads isMainPreview when the message is handled, not when it is posted, so if onPause and
     * onResume both post within the 100 ms delay, each message starts the preview on the surface
     * of the latest state. Built with the no-argument constructor, it runs on the looper of the
     * thread that creates the activity.
     */
    private Handler cameraHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("aa", "-----------------------------------show  Camera");
            if (isMainPreview) {
                CameraLiveHelper.getInstance().startPreview(cameraSurface);
            } else {
                CameraLiveHelper.getInstance().startPreview(overlaySurface);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before the following lines read Rtmp.getInstance().
        Rtmp.init(getApplication());
        // Only opens the consent screen; the grant arrives later in onActivityResult, so nothing
        // here waits for it.
        CaptureActivityTool.startScreenCapture(this);
        CaptureManageHelper captureHelper = Rtmp.getInstance().getCaptureHelper();
        // Registers this activity for the ICaptureManager callbacks below, such as onStopStream,
        // which finishes the activity.
        captureHelper.setCaptureManager(this);
        captureHelper.bindCaptureService(CaptureService.class);
        // The overlay goes through the application WindowManager as its own system overlay
        // window, not as part of this activity's layout.
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        setContentView(R.layout.br_main_view);
        initViews();
        // Either adds the overlay at once or defers to the settings screen, whose result comes
        // back through onActivityResult.
        checkOverlayPermission();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reset before any delayed message so the handler picks the in-layout surface; the overlay
        // is hidden even when not pushing.
        isMainPreview = true;
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
        Log.e("aa", "-----------------------------------onResume");
        // The preview moves back only while pushing; if cameraSurface is still null when the
        // message fires, that null is passed on unchanged.
        if (isPushing) {
            cameraHandler.sendMessageDelayed(new Message(), 100);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isMainPreview = false;
        Log.e("aa", "-----------------------------------onPause");
        // The overlay becomes visible only while pushing, so it carries the preview while the
        // activity is in the background.
        if (isPushing) {
            if (floatingView != null) {
                floatingView.setVisibility(View.VISIBLE);
            }
            cameraHandler.sendMessageDelayed(new Message(), 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (floatingView != null) {
            // The overlay was added through the application WindowManager, so it stays on screen
            // after the activity unless removed here; nulling the field keeps any later check from
            // removing it twice.
            windowManager.removeView(floatingView);
            floatingView = null;
        }
    }

    /**
     * Wires the in-layout TextureView and the four toggle buttons; each click calls the capture
     * helper with the state implied by its flag's old value, then flips the flag.
     */
    private void initViews() {
        cameraTextureView = (TextureView) findViewById(R.id.tv_camera);
        cameraTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                cameraSurface = surface;
                Log.e("aa", "-------------------onSurfaceTextureAvailable-----------------");
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the SurfaceTexture, leaving
                // its release to the caller.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        findViewById(R.id.btn_camre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // First click (not pushing) calls setAudioVideoMuted(true, false) and schedules
                // the preview on the current surface; the next click calls it with false and
                // leaves the preview running.
                if (!isPushing) {
                    ((Button)view).setText("关闭");
                    Rtmp.getInstance().getCaptureHelper().setAudioVideoMuted(true, false);
                    cameraHandler.sendMessageDelayed(new Message(), 100);

                } else {
                    ((Button)view).setText("打开");
                    Rtmp.getInstance().getCaptureHelper().setAudioVideoMuted(false, false);
                }
                isPushing = !isPushing;
            }
        });

        findViewById(R.id.btn_sounrd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSoundOn starts true, so the first click takes the else branch and calls
                // setAudioMuted(false); label and call alternate from there.
                if (!isSoundOn) {
                    ((Button)view).setText("关闭");
                    Rtmp.getInstance().getCaptureHelper().setAudioMuted(true);

                } else {
                    ((Button)view).setText("打开");
                    Rtmp.getInstance().getCaptureHelper().setAudioMuted(false);
                }
                isSoundOn = !isSoundOn;
            }
        });

        findViewById(R.id.btn_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPublic starts true, so the first click calls setVideoMuted(false).
                if (!isPublic) {
                    ((Button)view).setText("隐私");
                    Rtmp.getInstance().getCaptureHelper().setVideoMuted(true);
                } else {
                    ((Button)view).setText("非隐私");
                    Rtmp.getInstance().getCaptureHelper().setVideoMuted(false);
                }
                isPublic = !isPublic;
            }
        });


        findViewById(R.id.btn_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCovered starts false, so the first click calls setHidden(true).
                if (!isCovered) {
                    ((Button)view).setText("非盖住");
                    Rtmp.getInstance().getCaptureHelper().setHidden(true);
                } else {
                    ((Button)view).setText("盖住");
                    Rtmp.getInstance().getCaptureHelper().setHidden(false);
                }
                isCovered = !isCovered;
            }
        });
    }


    /**
     * 检查是否拥有悬浮窗权限
     */
    private void checkOverlayPermission() {
        // On API 23 and later the runtime overlay grant is checked, except on Meizu devices,
        // which, like older versions, go straight to adding the overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Build.MANUFACTURER.equals("Meizu")) {
            if (Settings.canDrawOverlays(this)) {
                showFloatingView();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The user comes back through onActivityResult with overlayPermissionRequestCode,
                // where the grant is checked again.
                startActivityForResult(intent, overlayPermissionRequestCode);
            }
        } else {
            showFloatingView();
        }
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatingView() {
        // Inflated against the application context with a null parent, because the view becomes
        // the root of a separate window rather than part of this activity's hierarchy.
        floatingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.br_carme_view, null);
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN stores the starting raw screen point. Each ACTION_MOVE moves the
                // window by the distance since the last stored point and then stores the new
                // point, so each step is applied once.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float offsetX = event.getRawX() - lastX;
                    float offsetY = event.getRawY() - lastY;
                    // Example: a drag from raw x 500 to 530 gives offsetX 30; moveView receives
                    // -30, lowering params.x, and with RIGHT gravity that moves the window 30 px
                    // to the right.
                    if (offsetX != 0 || offsetY != 0) {
                        //悬浮窗靠右对齐，x 方向需取反
                        LiveToolHelper.moveView((int) -offsetX, (int) offsetY, (ViewGroup) floatingView, windowManager);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                }

                // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                // still runs.
                return false;
            }
        });

        // Same id as the in-layout view, but looked up inside the overlay, so it is a separate
        // TextureView that feeds overlaySurface.
        overlayTextureView = (TextureView) floatingView.findViewById(R.id.tv_camera);
        overlayTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.e("MyActivity", "----------------------------------------onSurfaceTextureAvailable");
                overlaySurface = surface;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // Width and height wrap the content; x and y of 0 with RIGHT|TOP gravity place the window
        // in the top-right corner, and the format given here is replaced by TRANSLUCENT below.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0,
                0,
                PixelFormat.TRANSPARENT);

        // NOT_FOCUSABLE keeps key input with other windows, and NOT_TOUCH_MODAL lets touches
        // outside the overlay reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        //蒙层的类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the platform expects TYPE_APPLICATION_OVERLAY for app overlays; older
            // versions use TYPE_SYSTEM_ALERT.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;


        MyTextView myTextView = new MyTextView(getApplicationContext());
        myTextView.setText("----------------------------------1111111111111111111-----------------");
        myTextView.setTextColor(Color.BLUE);
        myTextView.setFocusable(true);
        // On API 23 and later, adding this window without the overlay grant throws, which is why
        // both callers check the grant first.
        windowManager.addView(floatingView, layoutParams);
        Log.e("MyActivity", "----------------------------------------show MyTextView");
    }

    @Override
    public void onServiceConnected2() {
    }

    @Override
    public void onStopStream(int code) {
        // Every stop code ends the activity; the code's value is ignored.
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("MyActivity", String.format("onActivityResult,requestCode:%d ,resultCode %d  data == null?", requestCode, resultCode, data == null));
        // The projection intent and result code are stored only when the user granted capture and
        // data is present. A granted overlay permission shows the overlay. Other request codes
        // fall through with no action.
        if (requestCode == CaptureActivityTool.REQUEST_CODE_SCREEN_CAPTURE) {
            if (resultCode == RESULT_OK && null != data) {
                Rtmp.getInstance().setProjectionIntent(data);
                Rtmp.getInstance().setResultCode(resultCode);
            } else {
                Log.e("MyActivity", "no screen capture permission");
                return;
            }
        } else if (requestCode == overlayPermissionRequestCode) {
            // The grant is read from Settings rather than from resultCode; if it is still denied,
            // the overlay is not shown and no further request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                showFloatingView();
            }
        }
    }

    @Override
    public void onStatusChanged(int i) {

    }

    @Override
    public void onNetworkStatus(long first, long second, int i) {

    }

    @Override
    public void onError(int i) {

    }

}
