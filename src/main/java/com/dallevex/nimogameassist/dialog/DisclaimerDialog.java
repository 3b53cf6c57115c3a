/*
 * Shows a disclaimer dialog whose title, message and confirm label come from DialogInfo; empty
 * values leave the layout's own text in place. The close button always dismisses. The confirm
 * button calls info.confirmListener or, when none is set, dismisses.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

/**
 * Description: 免责弹框
 */
public class DisclaimerDialog<E> extends BaseDialog<E> {

    public DisclaimerDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_disclaimer_view);

        findViewById(R.id.two_btn_msg_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisclaimerDialog.this.dismiss();
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so either one keeps the layout text.
        if (!TextUtils.isEmpty(info.title)) {
            TextView titleTv = (TextView) findViewById(R.id.two_btn_msg_dialog_title);
            titleTv.setText(info.title);
        }

        if (!TextUtils.isEmpty(info.message)) {
            TextView msgTv = (TextView) findViewById(R.id.two_btn_msg_dialog_msg);
            msgTv.setText(info.message);
        }

        Button confirmButton = (Button) findViewById(R.id.two_btn_msg_dialog_confirm);
        if (!TextUtils.isEmpty(info.confirmText)) {
            confirmButton.setText(info.confirmText);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set listener replaces the default dismiss, so closing the dialog is then up to
                // the listener.
                if (info.confirmListener != null) {
                    info.confirmListener.onClick(DisclaimerDialog.this, view);
                } else {
                    DisclaimerDialog.this.dismiss();
                }
            }
        });
    }
}
