/*
 * Builds a message dialog with a close control and one confirm button, taking the title, message
 * and button label from the dialog info.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class OneBtnMsgDialog<E> extends BaseDialog<E> {

    public OneBtnMsgDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_one_btn_msg_view);
        findViewById(R.id.two_btn_msg_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Title, message and button label are set only when non-empty, so empty values keep
        // whatever the layout defines.
        if (!TextUtils.isEmpty(info.title)) {
            TextView titleTxt = ((TextView) findViewById(R.id.two_btn_msg_dialog_title));
            titleTxt.setText(info.title);
        }
        if (!TextUtils.isEmpty(info.message)) {
            TextView msgTxt = ((TextView) findViewById(R.id.two_btn_msg_dialog_msg));
            msgTxt.setText(info.message);
        }
        Button confirmBtn = ((Button) findViewById(R.id.two_btn_msg_dialog_confirm));
        if (!TextUtils.isEmpty(info.confirmText)) {
            confirmBtn.setText(info.confirmText);
        }
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A supplied confirm listener replaces the default dismissal, so the listener has
                // to close the dialog itself if that is wanted.
                if (info.confirmListener != null) {
                    info.confirmListener.onClick(OneBtnMsgDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
    }

}
