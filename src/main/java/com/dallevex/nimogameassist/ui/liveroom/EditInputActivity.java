/*
 * Shows a text-input dialog from an activity whose own window is shrunk to a transparent single
 * pixel, so only the dialog can be seen. onCreate registers the activity with SendMessageHelper,
 * shows EditInputDialog with this activity as its listener, and registers a receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS. onResume and onPause switch SendMessageHelper.showEditDialog on and
 * off. Pausing finishes the activity and dismisses the dialog, so the input session ends as soon
 * as the activity leaves the foreground. onDestroy undoes the registrations made in onCreate.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.SendMessageHelper;

public class EditInputActivity extends Activity implements EditInputDialog.EditTextInputListener {

    private BaseDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SendMessageHelper.setActivity(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Shrink the activity window to an invisible 1x1 pixel at the bottom-left; only the input dialog is shown.
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        wlp.x = 0;
        // With top-left gravity, x and y are offsets from the top-left corner, so y = heightPixels
        // - 1 puts the pixel on the last row; a 1920-pixel-high display gives y = 1919.
        wlp.y = dm.heightPixels - 1;
        wlp.height = 1;
        wlp.width = 1;
        wlp.alpha = 0.0f;
        wlp.dimAmount = 0.0f;
        window.setAttributes(wlp);
        // An empty layout gives the window content without drawing anything of its own.
        setContentView(new LinearLayout(this));
        // Passing this as the listener is what routes the dialog's dismissal to onDismissed.
        dialog = DialogBuild.with(this)
                .setDialogClass(EditInputDialog.class, this)
                .show();
        final IntentFilter closeIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // This registration is paired with the unregisterReceiver call in onDestroy; unregistering
        // a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(closeReceiver, closeIntentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SendMessageHelper.showEditDialog(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isFinishing check keeps finish from being requested twice when the activity is
        // already closing.
        if (!this.isFinishing()) {
            this.finish();
        }
        if (dialog != null) {
            dialog.onResume();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Clearing the field makes any later pause skip the dismissal.
            dialog = null;
        }
        SendMessageHelper.showEditDialog(false);
        SystemUtil.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        SendMessageHelper.setActivity(null);
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    public void onDismissed() {
        // onPause may already have finished the activity, hence the guard.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        private static final String REASON_KEY = "reason";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Any close-system-dialogs broadcast ends the input session regardless of its reason
            // extra.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(REASON_KEY);
                finish();
            }
        }
    };
}
