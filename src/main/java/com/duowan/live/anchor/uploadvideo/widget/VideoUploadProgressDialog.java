/*
 * A modal upload-progress dialog with a spinning loading view, a formatted progress line and a
 * cancel button that calls the Lisenter. show and dismiss start and stop the loading animation
 * together with the dialog, and keep the visible flag in step.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallevex.live.videoedit.core.R;

public class VideoUploadProgressDialog extends Dialog {

    private AnimatableView loadingView;
    private TextView progressTips;
    private TextView cancelView;

    private boolean visible;

    public interface Lisenter {
        void cancel();
    }

    private Lisenter listener;

    public VideoUploadProgressDialog(Context context) {
        super(context, R.style.VecustomDialog);
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.ve_video_progress_dialog);
        loadingView = findViewById(R.id.loading_img);
        progressTips = findViewById(R.id.tv_progress_tips);
        cancelView = findViewById(R.id.tv_cancel);
        // The loading view draws a ProgressDrawable tinted with a resource color.
        ProgressDrawable drawable = new ProgressDrawable();
        drawable.setColor(ContextCompat.getColor(context, R.color.hyzs_color_d8d8d8));
        loadingView.setImageDrawable(drawable);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    public void setListener(Lisenter listener) {
        this.listener = listener;
    }

    /**
     * The format receives progress as its only argument, e.g. "%d%%" with 42 shows "42%".
     */
    public void setProgressText(String format, int progress) {
        progressTips.setText(String.format(format, progress));
    }

    @Override
    public void dismiss() {
        // The animation is stopped first, and visible is cleared only after the dialog is gone.
        loadingView.stop();
        super.dismiss();
        visible = false;
    }

    @Override
    public void show() {
        loadingView.start();
        super.show();
        visible = true;
    }
}
