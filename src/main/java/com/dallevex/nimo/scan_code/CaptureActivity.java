/*
 * Runs the QR scanning screen. It gates the camera on a logged-in user and the camera permission,
 * opens the camera on the preview surface, and drives an ActivityActionHandler that passes decode
 * results back to handleDecodeResult or onDecodeFailure. onResume builds a fresh CameraManager and
 * opens the camera at once if the surface still exists, or else waits for surfaceCreated. onPause
 * stops and drops the handler, then closes the beep player and the camera driver. Live scans and
 * picked gallery images both end in handleDecodeResult or showUnsupportedCode, which pause the
 * viewfinder, show a result animation and, for unsupported codes, schedule restartDecoding after 2
 * seconds.
 */
package com.dallevex.nimo.scan_code;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.zxing.Result;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.contract.PickVisualMediaCustom;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.scan_code.camera.CameraManager;
import com.dallevex.nimo.scan_code.decode.ImageDecoder;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.UpdateUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CaptureActivity extends BaseActivityKt implements SurfaceHolder.Callback, View.OnClickListener{

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    /**
     * Null while paused and until initCamera succeeds. Every use checks for null because a new
     * handler is built after each resume.
     */
    private ActivityActionHandler handler11;

    private ViewfinderView viewfinderView;

    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
     * the camera directly and waiting for the surface callback.
     */
    private boolean hasSurface;
    private BeepManager beepManager;

    /**
     * Pixel sizes read in initView. The frame top is statusBarHeight + frameTopMargin in both the
     * viewfinder and the camera manager, so the drawn frame and the decoded area line up.
     */
    private int frameWidth, frameHeight, statusBarHeight, frameTopMargin;

    /**
     * Set while a gallery image is being decoded, so that initCamera does not start live decoding
     * that would compete with it.
     */
    private boolean decodingImage = false;

    private SurfaceView previewView;
    private SurfaceHolder surfaceHolder;

    private TextView resultTextView;
    private LinearLayout permissionTipsLayout;
    private TextView requestPermissionTextView;

    /**
     * Posted 2 s later on handler11 after a failure is shown, and removed in onPause before that
     * handler is dropped.
     */
    private Runnable restartPreviewRunnable;

    private NiMoAnimationView resultAnimationView;

    /**
     * Registered as a field initializer because androidx requires registerForActivityResult to be
     * called before the activity reaches STARTED. The chosen Uri, or null if nothing was chosen,
     * goes to decodeSelectedImage.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = registerForActivityResult(
            new PickVisualMediaCustom(),
            this::decodeSelectedImage);

    /**
     * Hides the result views and resumes the viewfinder, then sends message 9.
     * ActivityActionHandler moves to its DECODE state and forwards that message to the decode
     * thread.
     */
    private void restartDecoding() {
        resultAnimationView.setVisibility(View.GONE);
        resultTextView.setVisibility(View.GONE);
        viewfinderView.resume();
        if (handler11 != null) {
            // restart decoding
            Message.obtain(handler11, 9).sendToTarget();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    /**
     * The frame dimensions are read before initViews because initViews uses them to place the
     * viewfinder's default frame.
     */
    @Override
    protected void initView() {
        frameWidth = getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp258);
        frameHeight = getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp258);

        frameTopMargin = getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp144);

        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        initViews();
        hasSurface = false;
        beepManager = new BeepManager(this);
        beepManager.setPlayBeepEnabled(true);
        beepManager.setVibrateEnabled(true);

        DataTrackerManager.getInstance().track("sys/show/scan_page", null);

        // Records on every page show whether the camera permission is already held: "1" if
        // granted, "-1" if not.
        if (!PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA)){
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("result", "-1");
            DataTrackerManager.getInstance().track("usr/click/camera_permission_result/personal", stringStringMap);
        }else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("result", "1");
            DataTrackerManager.getInstance().track("usr/click/camera_permission_result/personal", stringMap);
        }

        restartPreviewRunnable = new Runnable() {
            @Override
            public void run() {
                restartDecoding();
            }
        };

        // Without user info, the login page opens for request 10001 and the permission prompt
        // waits for onActivityResult. Otherwise a missing camera permission is explained in a
        // dialog right away.
        if(UserMgr.getInstance().getUserInfo() == null){
            PageFly.startPageForResult(this, LoginUtil.loginPage, 10001);
        }else {
            // 未授权相机通知用户
            if(!PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA)){
                showCameraPermissionRequestDialog();
            }
        }

    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler11;
    }

    /**
     * On return from login (10001), a user who is still not logged in closes the screen. A missing
     * camera permission shows the explanation dialog, and otherwise the permission is requested
     * through PermissionCompat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10001){
            if(!UserMgr.getInstance().isLogin()){
                finish();
            }else{
                if(!PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA)) {
                    showCameraPermissionRequestDialog();
                }else {
                    PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA});
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_photo) {
            DataTrackerManager.getInstance().track("usr/click/album/scan", null);
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.tv_request_permission) {
            PermissionCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Keeps the screen on while scanning and makes the status bar transparent.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setActivityTranslucent(this, 0f);
        StatusBarUtil.setActivityFitsSystemWindows(this, true);
    }

    @Override
    protected void onDestroy() {
        if (viewfinderView != null) {
            viewfinderView.stopScanAnimation();
        }
        super.onDestroy();
    }

    /**
     * A null Uri means the picker was closed without a choice. Both decode callbacks clear
     * decodingImage before handling the result, so a later initCamera can start live decoding
     * again.
     */
    private void decodeSelectedImage(Uri uri) {
        if (uri != null) {
            LogUtil.info(TAG, "Selected URI: " + uri);
            decodingImage = true;
            ImageDecoder imageDecoder = new ImageDecoder(uri, new ImageDecoder.DecodeImgCallback() {
                @Override
                public void onDecodeSuccess(Result result) {
                    decodingImage = false;
                    handleDecodeResult(result);
                }

                @Override
                public void onDecodeFailed() {
                    decodingImage = false;
                    showUnsupportedCode();
                }
            });
            imageDecoder.decode();
        } else {
            LogUtil.info(TAG, "No media selected");
        }
    }

    @Override
    protected void onPause() {
        // The delayed restart is removed first because it was posted on this handler. stopDecoding
        // then waits up to 500 ms for the decode thread before the handler is dropped.
        if (handler11 != null) {
            if (restartPreviewRunnable != null) {
                handler11.removeCallbacks(restartPreviewRunnable); // 移除扫描结果展示延时任务
            }
            handler11.stopDecoding();
            handler11 = null;
        }
        viewfinderView.pause();

        // 释放资源
        beepManager.close();

        // Errors from closing the camera are logged and swallowed, so super.onPause still runs.
        try {
            cameraManager.closeDriver();
        } catch (Exception e) {
            Log.e(TAG,"closeDriver exception");
            e.printStackTrace();
        }

        // If the surface never appeared, the callback is removed so that a surfaceCreated arriving
        // while paused cannot open the camera.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA) ){
            permissionTipsLayout.setVisibility(View.GONE);
        }

        // A new CameraManager is built on every resume, and handler11 is reset so that initCamera
        // creates a fresh handler and decode thread.
        cameraManager = new CameraManager(getApplication());
        cameraManager.setManualFramingRect(frameWidth, frameHeight, statusBarHeight + frameTopMargin);

        viewfinderView.setCameraManager(cameraManager);
        handler11 = null;

        surfaceHolder = previewView.getHolder();
        // The existing comments give the reason. In both branches the camera opens only through
        // initCamera, which also checks login and permission.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }

        beepManager.refreshMediaPlayer();

    }

    @Override
    public void surfaceChanged( SurfaceHolder holder, int format, int width, int height ) {
    }

    @Override
    public void surfaceCreated( SurfaceHolder holder ) {
        // The guard keeps the camera from opening twice if surfaceCreated fires again before
        // surfaceDestroyed.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed( SurfaceHolder holder ) {
        hasSurface = false;
    }

    private void initCamera( SurfaceHolder surfaceHolder ) {
        // Returns quietly without a user or the permission. onCameraPermissionGranted calls this
        // method again once the permission arrives.
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }

        if(!PermissionUtils.checkPermissions(this, Manifest.permission.CAMERA) ){
            return;
        }
        if (surfaceHolder == null ) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Skipping an open camera keeps a second call from reopening the driver or adding extra
        // start messages.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is built only after openDriver succeeds, and building it starts the
            // decode thread. Messages 5 and 9 are sent only once it exists. Live decoding (9) is
            // held back while a gallery image is decoding.
            if (handler11 == null) {
                handler11 = new ActivityActionHandler(this);
            }

            //初始化ActivityActionHandler handler后再发送消息, 防止出现handler为空的情况
            // enter preview state
            Message.obtain(handler11, 5).sendToTarget();
            if (!decodingImage) {
                // start decoding
                Message.obtain(handler11, 9).sendToTarget();
                viewfinderView.resume();
            }

        } catch (IOException e) {
            Log.w(TAG, e);
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    private void showCameraErrorDialog() {
        showExitDialog();
    }

    private void initViews() {
        previewView = findViewById(R.id.preview_view);
        previewView.setOnClickListener(this);

        viewfinderView = findViewById(R.id.viewfinder_view);
        // Centres the frame horizontally. For example, a screen 1080 px wide and a frame 516 px
        // wide give left = (1080 − 516) / 2 = 282.
        int left = (DensityUtil.getScreenWidth(this) - frameWidth) / 2;

        int top = frameTopMargin + statusBarHeight;

        viewfinderView.setDefaultFrame(new Rect(left, top, left + frameWidth, top + frameHeight));

        findViewById(R.id.backIv).setOnClickListener(this);
        findViewById(R.id.iv_photo).setOnClickListener(this);

        // Sizes the placeholder view to the status bar height so content starts below the
        // transparent status bar.
        View view = findViewById(R.id.status_bar_stub);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);
        resultAnimationView = findViewById(R.id.iv_decode_result);
        resultTextView = findViewById(R.id.tv_decode_result);
        permissionTipsLayout = findViewById(R.id.ln_permission_tips);
        requestPermissionTextView = findViewById(R.id.tv_request_permission);
        requestPermissionTextView.setOnClickListener(this);

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Opens the system details page for this app's package, but only if some activity can handle
     * that intent.
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        if (UpdateUtil.canHandleIntent(intent)) {
            startActivity(intent);
        }
    }

    /**
     * Called when a live decode fails, and restarts at once, so live scanning keeps looping until
     * a decode succeeds.
     */
    public void onDecodeFailure() {
        restartDecoding();
    }

    /**
     * Used when a gallery image cannot be decoded. It shows the failure animation and a toast, and
     * schedules a restart only while a handler exists, so nothing is scheduled while paused.
     */
    public void showUnsupportedCode() {
        viewfinderView.pause();
        resultAnimationView.setVisibility(View.VISIBLE);
        resultTextView.setVisibility(View.VISIBLE);
        resultAnimationView.setAnimation("anim/scan_code/scan_fail.json");
        resultAnimationView.playAnimation();
        resultTextView.setText(com.dallevex.nimo.libpayment.R.string.scanqr_fail_notsupported);

        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.scanqr_fail_notsupported);

        if (handler11 != null) {
            handler11.postDelayed(restartPreviewRunnable, 2000L);
        }
        trackScanFailure();
    }

    /**
     * Handles results from both live scanning and the gallery. A supported link shows success and
     * is dispatched with no restart scheduled, so scanning stays stopped after it. Any other text
     * shows failure, is tracked, and restarts 2 s later.
     */
    public void handleDecodeResult(Result rawResult) {

        viewfinderView.pause();
        resultAnimationView.setVisibility(View.VISIBLE);
        resultTextView.setVisibility(View.VISIBLE);

        beepManager.playFeedback();

        final String scanResult = rawResult.getText();

        if (ScanResultDispatcher.isSupportedLink(scanResult)) {
            resultAnimationView.setAnimation("anim/scan_code/scan_success.json");
            resultAnimationView.playAnimation();
            resultTextView.setText(com.dallevex.nimo.libpayment.R.string.scanqr_success);
            ScanResultDispatcher.handleResult(this, rawResult);
        } else {
            resultAnimationView.setAnimation("anim/scan_code/scan_fail.json");
            resultAnimationView.playAnimation();
            resultTextView.setText(com.dallevex.nimo.libpayment.R.string.scanqr_fail_notsupported);

            trackScanFailure();

            if (handler11 != null) {
                handler11.postDelayed(restartPreviewRunnable, 2000L);
            }
        }



    }

    /**
     * If the surface already exists, surfaceCreated will not fire again, so the camera is opened
     * here.
     */
    void onCameraPermissionGranted(){
        permissionTipsLayout.setVisibility(View.GONE);

        Map<String,String> map = new HashMap<>();
        map.put("result", "1");
        DataTrackerManager.getInstance().track("usr/click/camera_permission_result/scan", map);

        if (hasSurface) {
            initCamera(surfaceHolder);
        }

    }

    /**
     * Shows the tips layout, whose request button asks for the permission again.
     */
    void onCameraPermissionDenied(){
        permissionTipsLayout.setVisibility(View.VISIBLE);

        trackPermissionResult(false);
        // 未授权相机通知用户
        showCameraPermissionDialog(false);


    }

    /**
     * The dialog's positive button opens the app settings, because the system will no longer show
     * its own request dialog.
     */
    void onCameraPermissionNeverAsk(){
        trackPermissionResult(false);
        showCameraPermissionDialog(true);
    }

    void onCameraPermissionRationale(){
        trackPermissionResult(false);
        showCameraPermissionDialog(false);
    }


    /**
     * The dialog cannot be cancelled, so the user has to choose. Deny shows the tips layout, and
     * allow requests the permission.
     */
    private void showCameraPermissionRequestDialog(){
        new CommonTextDialog(this)
                .setTitleText(getString(com.dallevex.nimo.libpayment.R.string.camera_permission_request))
                .setMessage(getString(com.dallevex.nimo.libpayment.R.string.no_camera_permission_popup_guide))
                .setNegativeText(getString(com.dallevex.nimo.libpayment.R.string.permission_deny))
                .setPositiveText(getString(com.dallevex.nimo.libpayment.R.string.permission_allow))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        DataTrackerManager.getInstance().track("usr/click/retrycamerapermission/scan", null);
                        PermissionCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA});
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        permissionTipsLayout.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * isNeverAsk chooses between opening the app settings and asking the system again for the
     * permission.
     */
    private void showCameraPermissionDialog(boolean isNeverAsk){
        new CommonTextDialog(this)
                .setTitleText(getString(com.dallevex.nimo.libpayment.R.string.no_camera_permission_popup_title))
                .setMessage(getString(com.dallevex.nimo.libpayment.R.string.no_camera_permission_popup_guide))
                .setNegativeText(getString(com.dallevex.nimo.libpayment.R.string.permission_deny))
                .setPositiveText(getString(com.dallevex.nimo.libpayment.R.string.permission_authorize))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        DataTrackerManager.getInstance().track("usr/click/retrycamerapermission/scan", null);
                        if(isNeverAsk){
                            openAppSettings();
                        }else{
                            PermissionCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA});
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        permissionTipsLayout.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Any dismissal, including the single OK button, finishes the activity through onDismiss.
     * Touching outside the dialog does not close it.
     */
    public void showExitDialog(){
        new CommonTextDialog(this)
                .setTitleText(getString(com.dallevex.nimo.libpayment.R.string.scanqr_title))
                .setMessage(getString(R.string.msg_camera_framework_bug))
                .setPositiveText(getString(R.string.button_ok))
                .setNegativeVisible(false)
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .setStateListener(new BaseDialog.DialogShowStateListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        finish();
                    }
                }).show();
    }

    /**
     * Sends "1" or "-1" under the scan-page permission event. Every caller shown passes false.
     */
    private void trackPermissionResult(boolean granted){

        Map<String,String> map = new HashMap<>();
        map.put("result", granted? "1" : "-1");
        DataTrackerManager.getInstance().track("usr/click/camera_permission_result/scan", map);
    }

    /**
     * Records a failed scan as "-1". It is called for unsupported live results and for gallery
     * images that can't be decoded.
     */
    private void trackScanFailure(){
        Map<String,String> map = new HashMap<>();
        map.put("result", "-1");
        DataTrackerManager.getInstance().track("usr/scan/result", map);
    }
}
