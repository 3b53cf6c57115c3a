/*
 * Base for the video editor screens: it checks storage permission, runs a loading dialog and does
 * startup checks. Show requests go through a LoadDelayHelper created lazily, which calls back
 * onLoad with a minimum show time. onLoad and hideLoading move dialog work onto the main thread
 * and skip it once the activity is finishing or destroyed. onCreate closes the screen when the
 * shared application context is missing and otherwise warns on old Android versions, and onDestroy
 * releases the helper and dismisses the dialog.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.albums.utils.PermissionUtil;
import com.duowan.live.anchor.uploadvideo.base.BaseFragmentActivity;
import com.duowan.live.anchor.uploadvideo.permission.IPermissionRequestHelper;
import com.duowan.live.anchor.uploadvideo.util.SysUtil;
import com.duowan.live.anchor.uploadvideo.widget.LoadDelayHelper;
import com.duowan.live.anchor.uploadvideo.widget.VeLoadingDialog;
import com.duowan.live.common.widget.LiveAlert;
import com.dallevex.live.videoedit.core.R;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoBaseActivity extends BaseFragmentActivity implements LoadDelayHelper.ILoadingCallback {

    /**
     * Built during field initialisation with this activity; permission results reach it through
     * onRequestPermissionsResult.
     */
    private IPermissionRequestHelper permissionHelper = IPermissionRequestHelper.create(this, null);

    /**
     * Created on first show and reused afterwards.
     */
    private VeLoadingDialog loadingDialog;
    private LoadDelayHelper loadDelayHelper;

    /**
     * Returns true and sets PermissionUtil.granted when access is already available. Otherwise it
     * requests the missing permissions with request code 1000 and returns false, so the caller has
     * to wait for the result callback.
     */
    public boolean checkPermission() {
        // When targeting Android 13, READ_EXTERNAL_STORAGE is not checked at all and access is
        // treated as granted.
        if (SysUtil.INSTANCE.isTargetingAndroid13(this)) {
            PermissionUtil.granted = true;
            return true;
        }
        String[] permissions = getStoragePermissions();
        List<String> list = new ArrayList();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        if (!list.isEmpty()) {
            permissionHelper.requestPermissions(list.toArray(new String[list.size()]), 1000);
            return false;
        } else {
            PermissionUtil.granted = true;
            return true;
        }
    }

    private String[] getStoragePermissions() {
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    @Override
    public void finish() {
        dismissLoadingDialog();
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Exceptions thrown by the helper while it handles the result are swallowed, so this
        // callback never throws them.
        try {
            if (permissionHelper != null) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && !isActivityDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingDialog(boolean isShowDialog) {
        if (loadingDialog == null) {
            loadingDialog = new VeLoadingDialog(getContext());
        }
        if (!isActivityDestroyed()) {
            loadingDialog.showLoading(isShowDialog);
        }
    }

    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onLoad(final boolean isShow) {
        if (isActivityDestroyed()) {
            return;
        }
        // The dialog is touched only on the UI thread; a call from a worker thread is posted
        // through runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showLoadingDialog(isShow);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog(isShow);
                }
            });
        }
    }

    public void hideLoading() {
        if (isActivityDestroyed()) {
            return;
        }
        // A pending delayed request is cancelled before the dismiss, even when the dismiss itself
        // is posted to the UI thread.
        if (loadDelayHelper != null) {
            loadDelayHelper.cancel();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissLoadingDialog();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    public boolean isActivityDestroyed() {
        if (isFinishing()) {
            return true;
        }
        if (isDestroyed()) {
            return true;
        }
        return false;
    }

    public void showLowVersionTip() {
        int osVersion = Build.VERSION.SDK_INT;
        // Below API 26 a non-cancelable alert is shown whose button calls onBackPressed, which
        // leaves the screen.
        if (osVersion < Build.VERSION_CODES.O) {
            showAlert(getString(R.string.ve_video_home_system_low), R.string.hyzs_i_known);
        }
    }

    public void showAlert(String msg, @StringRes int btnContent) {
        LiveAlert.Builder builder = new LiveAlert.Builder(this)
                .setMessage(msg)
                .setPositiveText(btnContent)
                .setCancelable(false)
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
        builder.show();
    }

    public void showLoadingDelayed(boolean isShow) {
        // Passes 250 as the minimumShowTime to LoadDelayHelper.loadWithDelay.
        showLoadingWithDelay(isShow, 250);
    }

    /**
     * Synchronized so that concurrent callers create only one helper; the helper reports back
     * through onLoad, which this class implements.
     */
    public synchronized void showLoadingWithDelay(boolean isShow, long minimumShowTime) {
        if (loadDelayHelper == null) {
            loadDelayHelper = new LoadDelayHelper();
            loadDelayHelper.setCallback(this);
        }
        loadDelayHelper.loadWithDelay(isShow, minimumShowTime);
    }

    public void showLoading() {
        showLoadingImmediately(true);
    }

    // This method will not delay
    public void showLoadingImmediately(boolean isShow) {
        // Same path as showLoadingDelayed, with 0 as the minimumShowTime.
        showLoadingWithDelay(isShow, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the shared application context the base API is not set up, so the screen logs,
        // finishes and skips the version check.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            finish();
            return;
        }
        showLowVersionTip();
    }

    protected Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        if (loadDelayHelper != null) {
            loadDelayHelper.release();
        }
        // Dismissed here without the destroyed check that dismissLoadingDialog applies.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
