package com.duowan.live.anchor.uploadvideo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The editor's loading dialog: a spinner shown while a screen loads or a request runs.
 */
public class VeLoadingDialog extends Dialog {

    public VeLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }

    /**
     * Shows the dialog, or dismisses it for false.
     */
    public void showLoading(boolean isShow) {
        if (isShow) {
            if (!isShowing()) {
                show();
            }
        } else if (isShowing()) {
            dismiss();
        }
    }

    public boolean isLoading() {
        return isShowing();
    }
}
