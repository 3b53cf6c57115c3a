/*
 * Message dialog with a title, text, a close control and two buttons, all configured from
 * DialogInfo. An empty title or message leaves the layout's text. In full-screen mode the two
 * button views swap roles and get default labels from resources, and custom texts override either
 * way. Each button calls its listener from info when set, and otherwise just dismisses.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class TwoBtnMsgDialog<E> extends BaseDialog<E> {

    public TwoBtnMsgDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_two_btn_msg_view);
        findViewById(R.id.two_btn_msg_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(info.title)) {
            TextView tip = (TextView) findViewById(R.id.two_btn_msg_dialog_title);
            tip.setText(info.title);
        }

        if (!TextUtils.isEmpty(info.message)) {
            TextView tip = (TextView) findViewById(R.id.two_btn_msg_dialog_msg);
            tip.setText(info.message);
        }

        // The local names follow the button's role, not the view id.
        Button cancle = null;
        Button confirm = null;
        if (!info.fullScreen) {
            cancle = (Button) findViewById(R.id.two_btn_msg_dialog_cancle);
            confirm = (Button) findViewById(R.id.two_btn_msg_dialog_confirm);
        } else {
            // Swapping the view ids puts confirm where cancel sits in the non-full-screen layout.
            confirm = (Button) findViewById(R.id.two_btn_msg_dialog_cancle);
            cancle = (Button) findViewById(R.id.two_btn_msg_dialog_confirm);
            confirm.setText(R.string.br_two_btn_msg_dialog_confirm);
            cancle.setText(R.string.br_two_btn_msg_dialog_cancle);
        }

        if (!TextUtils.isEmpty(info.cancelText)) {
            cancle.setText(info.cancelText);
        }
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener takes over completely; it must dismiss the dialog itself if
                // needed.
                if (info.cancelListener != null) {
                    info.cancelListener.onClick(TwoBtnMsgDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });

        if (!TextUtils.isEmpty(info.confirmText)) {
            confirm.setText(info.confirmText);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.confirmListener != null) {
                    info.confirmListener.onClick(TwoBtnMsgDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
    }

}
