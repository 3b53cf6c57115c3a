/*
 * Base activity that finishes itself during creation when ArkValue.gContext is null and dismisses
 * its loading dialog in onDestroy. isActivityInvalid reports a finishing or destroyed state and
 * guards that dismiss.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.os.Bundle;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.base.BaseFragmentActivity;
import com.duowan.live.anchor.uploadvideo.widget.VeLoadingDialog;

public abstract class MaterialBaseActivity extends BaseFragmentActivity {
    private VeLoadingDialog loadingDialog;

    private void dismissLoadingDialog() {
        VeLoadingDialog lDialog;
        lDialog = loadingDialog;
        // The field is cleared before the check, so the reference is dropped even when dismiss is
        // skipped.
        loadingDialog = null;
        if (lDialog != null) {
            if (!isActivityInvalid()) {
                lDialog.dismiss();
            }
        }
    }

    public boolean isActivityInvalid() {
        if (isFinishing()) {
            return true;
        }
        if (isDestroyed()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            // finish only schedules closing; onCreate still returns normally, so subclass code
            // after super.onCreate keeps running.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
