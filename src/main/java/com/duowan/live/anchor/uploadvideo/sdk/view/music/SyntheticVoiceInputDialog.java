/*
 * Bottom-anchored text input dialog that hands the typed text to a callback when the send button
 * is tapped. The constructor inflates the layout and wires the views, and the send button stays
 * disabled until the text is neither empty nor blank. Every close path goes through dismiss(),
 * which drops focus and the keyboard first and then dismisses only while the owning Activity, held
 * weakly, is still alive. show() toggles, so calling it on an open dialog closes it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.ref.WeakReference;

public class SyntheticVoiceInputDialog extends Dialog {

    private EditText inputEdit;

    private TextView sendView;

    private ImageView closeView;

    /**
     * Held weakly so an open dialog does not keep the Activity reachable; read only in
     * dismissIfActive.
     */
    private WeakReference activityRef;

    /**
     * May be null; the send handler checks it before calling.
     */
    private SyntheticVoiceInputDialog.ISyntheticVoiceInputDialog listener;

    public SyntheticVoiceInputDialog(Activity context, SyntheticVoiceInputDialog.ISyntheticVoiceInputDialog listener) {
        super(context, R.style.VeBottomDialog);
        activityRef = new WeakReference(context);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.ve_input_dialog_synthetic_voice);
        initViews();
    }

    private void initViews() {
        inputEdit = findViewById(R.id.ve_input_ed);
        sendView = findViewById(R.id.ve_send_img);
        closeView = findViewById(R.id.iv_synthetic_voice_close);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: text that StringUtils reports as empty or blank disables
                // send, and anything else enables it.
                if (StringUtils.isEmpty(s.toString()) || StringUtils.isBlank(s.toString())) {
                    updateSendState(false);
                } else {
                    updateSendState(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus and the soft keyboard are requested 50 ms after the views are wired, not at once.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEdit.requestFocus();
                UIUtils.showKeyBoard(inputEdit);
            }
        }, 50);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the raw text untrimmed; the dialog closes whether or not a listener
                    // is set.
                    listener.onInputSubmitted(inputEdit.getText().toString());
                }
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Starts disabled because onTextChanged has not yet fired for the initially empty field.
        updateSendState(false);
    }

    /**
     * Activity是否有效
     *
     * @param activity
     * @return 无效返回true，有效返回false
     */

    private boolean isActivityInvalid(Activity activity) {
        if (activity == null) return true;
        if (activity.isFinishing()) return true;
        if (activity.isDestroyed()) return true;
        return false;
    }

    private void dismissIfActive() {
        Activity activity;
        // Calls Dialog.dismiss only if the weak reference still yields an Activity that is neither
        // finishing nor destroyed; otherwise the dialog is left as it is.
        if (activityRef != null && !isActivityInvalid((activity = (Activity) activityRef.get()))) {
            super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Focus is cleared and the keyboard hidden before the window goes away, and this runs even
        // when dismissIfActive then skips the real dismiss.
        inputEdit.clearFocus();
        UIUtils.hideKeyboard(inputEdit);
        dismissIfActive();
    }

    public void setInputText(String text) {
        if (inputEdit != null && !TextUtils.isEmpty(text)) {
            inputEdit.setText(text);
            inputEdit.setText(text);
            inputEdit.setSelection(text.length());
        }
    }

    public void updateSendState(boolean enable) {
        // A disabled send view does not respond to taps, so the send handler runs only while the
        // text passes the check in onTextChanged; alpha 0.3 shows the disabled state and 1.0
        // restores it.
        sendView.setEnabled(enable);
        if (enable) {
            sendView.setAlpha(1.0f);
        } else {
            sendView.setAlpha(0.3f);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied in onStart so each showing spans the full width, takes the height of its content
        // and sits at the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//可根据子布局自动调整高度
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    @Override
    public void show() {
        // A second show() while visible routes through dismiss(), so the keyboard is hidden as
        // well.
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }

    /**
     * Receives the submitted text once per send tap, before the dialog dismisses.
     */
    public interface ISyntheticVoiceInputDialog {
        void onInputSubmitted(String text);
    }

}
