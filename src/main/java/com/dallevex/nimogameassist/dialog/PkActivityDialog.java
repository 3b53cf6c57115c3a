/*
 * Shows a two-button dialog with an optional message. The positive button closes it and opens
 * PushWebActivity with the message and the target URL. The neutral button only closes it.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;

public class PkActivityDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private String targetUrl;
    private String messageText;

    private Button positiveButton;
    private Button neutralButton;

    public PkActivityDialog(Context context, DialogBuild.DialogInfo dialogInfo, String messageText, String targetUrl) {
        super(context, dialogInfo);
        this.context = context;
        this.messageText = messageText;
        this.targetUrl = targetUrl;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_fragment_pk_activity);

        positiveButton = findViewById(R.id.button_positive);
        neutralButton = findViewById(R.id.button_neutral);

        TextView message = findViewById(R.id.message);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(messageText)) {
            message.setText(messageText);
        }
        // Touches outside the dialog do not close it, so one of the buttons must be pressed.
        setCanceledOnTouchOutside(false);
        positiveButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_positive:
                // The dialog is dismissed before the activity starts, and the context stored in
                // the constructor is used to launch it.
                dismiss();
                PushWebActivity.start(context, messageText, targetUrl);
                break;
            case R.id.button_neutral:
                dismiss();
                break;
            default:
                break;
        }
    }
}
