/*
 * Shows a microphone-permission prompt with an optional image and message and two buttons. The
 * constructors only store a resource id or text; initView applies them once the layout is set.
 * onClick reports which button was pressed and dismisses the dialog, and the positive button then
 * opens settings through PressionSettingUtil.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.utils.PressionSettingUtil;

/**
 * 麦克风权限弹窗引导
 */
public class MicPhonePermissionGuideDialog extends BaseDialog implements View.OnClickListener {

    private ImageView animationView;
    private Button positiveButton;
    private Button neutralButton;
    /**
     * Kept for the settings jump in onClick, which casts it to Activity, so the positive button
     * needs the dialog to be created with an Activity context.
     */
    private Context context;
    private String messageText;
    /**
     * Zero means the value was not given, and initView then leaves the layout's own image or
     * message in place.
     */
    private int imageResId, messageResId;


    public MicPhonePermissionGuideDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, dialogInfo);
        this.context = context;
    }

    public MicPhonePermissionGuideDialog(Context context, DialogBuild.DialogInfo dialogInfo, int
            imageResId) {
        super(context, dialogInfo);
        this.context = context;
        this.imageResId = imageResId;
    }

    public MicPhonePermissionGuideDialog(Context context, DialogBuild.DialogInfo dialogInfo, int
            imageResId, int message) {
        super(context, dialogInfo);
        this.context = context;
        this.imageResId = imageResId;
        messageResId = message;
    }

    public MicPhonePermissionGuideDialog(Context context, DialogBuild.DialogInfo dialogInfo, int
            imageResId, String message) {
        super(context, dialogInfo);
        this.context = context;
        this.imageResId = imageResId;
        messageText = message;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_fragment_microphone_window_tip);
        animationView = findViewById(R.id.alert_window_animation_view);
        positiveButton = findViewById(R.id.button_positive);
        neutralButton = findViewById(R.id.button_neutral);
        TextView messageView = findViewById(R.id.message);
        // The resource message is applied first and the string second, so when both are set the
        // string is what shows.
        if (messageResId != 0) {
            messageView.setText(messageResId);
        }
        if (null != messageText) {
            messageView.setText(messageText);
        }
        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
        if (imageResId != 0) {
            animationView.setImageResource(imageResId);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_neutral) {
            // Both buttons report the same event key, with the click value "cancel" or "comfirm"
            // telling them apart.
            StatisticsEvent.reportEventWithTypeAndPair(0,
                    "ready_mic_permission_click", "", "click",
                    "cancel");
            dismiss();
        } else if (id == R.id.button_positive) {
            StatisticsEvent.reportEventWithTypeAndPair(0,
                    "ready_mic_permission_click", "", "click",
                    "comfirm");
            dismiss();
            // The dialog is already dismissed here; if opening settings throws OpenFalseException,
            // a long toast is shown instead.
            try {
                PressionSettingUtil.openSettings((Activity) context);
            } catch (PressionSettingUtil.OpenFalseException e) {
                ToastHelper.showLongText("Jump Fail");
            }
        }
    }
}
