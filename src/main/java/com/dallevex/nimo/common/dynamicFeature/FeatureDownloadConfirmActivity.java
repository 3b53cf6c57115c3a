/*
 * Shows an in-app confirmation dialog before a dynamic feature module is downloaded, and on
 * approval asks FeatureManager to install it. FeatureManager.showConfirmActivity starts this
 * activity with the feature name and dialog text as extras; onCreate reads them, and onStart
 * either shows the dialog or finishes. While resumed, the activity listens to install state
 * changes and finishes on every status except REQUIRES_USER_CONFIRMATION. That status hands the
 * session to the Play confirmation screen, and onActivityResult logs the outcome.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

public class FeatureDownloadConfirmActivity extends AppCompatActivity {
    private static final String TAG = "ConfirmActivity";

    /**
     * Intent extra keys written by FeatureManager.showConfirmActivity and read back in onCreate.
     */
    public static final String KEY_FEATURE = "feature";
    public static final String KEY_CONFIRM_TEXT = "confirmText";

    /**
     * Request code passed to startConfirmationDialogForResult and matched in onActivityResult;
     * other codes are ignored there.
     */
    public static final int REQUEST_CODE_DOWNLOAD_CONFIRMATION_API = 1005;

    private String featureName;
    private String confirmText;

    /**
     * Every status other than REQUIRES_USER_CONFIRMATION closes this screen, and progress and
     * outcome are left to FeatureManager's own listener. The lambda reacts to sessions of every
     * module, not only featureName.
     */
    private final SplitInstallStateUpdatedListener installStateListener = state -> {
        switch (state.status()) {
            case SplitInstallSessionStatus.CANCELED:
            case SplitInstallSessionStatus.CANCELING:
            case SplitInstallSessionStatus.DOWNLOADED:
            case SplitInstallSessionStatus.DOWNLOADING:
            case SplitInstallSessionStatus.FAILED:
            case SplitInstallSessionStatus.INSTALLED:
            case SplitInstallSessionStatus.INSTALLING:
            case SplitInstallSessionStatus.PENDING:
            case SplitInstallSessionStatus.UNKNOWN:
                FeatureDownloadConfirmActivity.this.finish();
                break;
            case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                try {
                    LogUtil.info(TAG ,"REQUIRES_USER_CONFIRMATION");
                    // Inside the lambda, this refers to the activity, which becomes the Activity
                    // the confirmation screen is launched from. A SendIntentException is only
                    // printed, and the screen stays open.
                    FeatureManager.getInstance().getSplitInstallManager().startConfirmationDialogForResult(state, this, REQUEST_CODE_DOWNLOAD_CONFIRMATION_API);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;

        }
    };

    /**
     * Builds the dialog: its positive button starts the install and its negative button finishes
     * the activity. For streamer_assist it also sends tracking events and registers an installed
     * listener.
     */
    private void showConfirmDialog(final String featureName, String confirmText) {
        new CommonTextDialog(this)
                .setMessage(confirmText)
                .setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.stream_tool2))
                .setNegativeText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.cancel))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        // The listener is registered before requestInstall so it is in place for
                        // the first state update. registerListener skips it when the module is
                        // already available.
                        if (FeatureModule.streamer_assist.name().equals(featureName)) {
                            DataTrackerManager.getInstance().track("usr/click/streamtool_install", null);
                            FeatureManager.getInstance().registerListener(FeatureModule.streamer_assist, new StreamerFeatureInstalledListener());
                        }
                        // "click" is recorded as the request source. requestInstall returns
                        // without calling either callback when the module is already available or
                        // already installing.
                        FeatureManager.getInstance().requestInstall(featureName, "click", new OnSuccessListener<Integer>() {
                                    @Override
                                    public void onSuccess(Integer result) {
                                        LogUtil.info(TAG, featureName+"onSuccess:"+result);
                                    }
                                },
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        LogUtil.info(TAG, "onFailure:"+e.getMessage());
                                        // The toast and finish happen only while the activity is
                                        // still valid, because the failure can arrive after it has
                                        // closed.
                                        if (!CommonViewUtil.isInvalidActivity(FeatureDownloadConfirmActivity.this)) {
                                            ToastUtil.showShortResource(huya.com.libcommon.R.string.common_show_exception);
                                            FeatureDownloadConfirmActivity.this.finish();
                                        }

                                        // The Play error code is only logged; it does not change
                                        // what the user sees.
                                        if (e instanceof SplitInstallException) {
                                            int errorCode = ((SplitInstallException) e).getErrorCode();
                                            LogUtil.info(TAG, "SplitInstallException:"+errorCode);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                        FeatureDownloadConfirmActivity.this.finish();
                    }
                })
                .setStateListener(new BaseDialog.DialogShowStateListener() {
                    @Override
                    public void onShow() {
                        if (FeatureModule.streamer_assist.name().equals(featureName)) {
                            DataTrackerManager.getInstance().track("sys/pageshow/streamtool_windows", null);
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * Every finish path, including the install state listener, goes through here, so none of them
     * plays an exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the user's choice; later session statuses reaching installStateListener are
        // what close the activity.
        if (requestCode == REQUEST_CODE_DOWNLOAD_CONFIRMATION_API) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.info(TAG, "onActivityResult: ok");
            } else {
                LogUtil.info(TAG, "onActivityResult: fail");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent both fields stay null, and onStart then finishes immediately.
        if (null != intent) {
            featureName = intent.getStringExtra(KEY_FEATURE);
            confirmText = intent.getStringExtra(KEY_CONFIRM_TEXT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is attached only between onResume and onPause, so updates that arrive while
        // another activity covers this one are not seen here.
        FeatureManager.getInstance().getSplitInstallManager().unregisterListener(installStateListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FeatureManager.getInstance().getSplitInstallManager().registerListener(installStateListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty or missing feature name closes the activity without showing anything.
        if (!TextUtils.isEmpty(featureName)) {
            showConfirmDialog(featureName, confirmText);
        } else {
            finish();
        }
    }
}
