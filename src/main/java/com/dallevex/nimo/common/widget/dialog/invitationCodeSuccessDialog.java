/*
 * Shows an invitation-code success message with close and confirm buttons, and forwards both
 * buttons and the back key to a DialogButtonClickListener. setCode must be called before the view
 * is built, because createView copies the code into the message view only once and keeps the
 * layout's text when the code is empty. The dialog does not dismiss itself for any of these
 * inputs; the listener owns that.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

public class invitationCodeSuccessDialog extends BaseDialog implements View.OnClickListener {
    private String code;
    private DialogButtonClickListener listener;

    public invitationCodeSuccessDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.invitationcode_success_dialog, null);
        ImageView closeButton = view.findViewById(R.id.closeButton);
        TextView messageView = view.findViewById(R.id.tv_message);
        Button confirmButton = view.findViewById(R.id.iv_confirm);
        if (!CommonUtil.isEmptyString(code)) {
            messageView.setText(code);
        }
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. With no listener set, both buttons do nothing.
        switch (view.getId()) {
        case R.id.closeButton:
            if (listener != null) {
                listener.onCloseClick(this, view);
            }
            break;
        case R.id.iv_confirm:
            if (listener != null) {
                listener.onConfirmClick(this, view);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        // Only back events with repeat count 0 are handled, and they return true even without a
        // listener, so that press is consumed. The listener gets a null view, which tells it apart
        // from the close button. Repeated events and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (listener != null) {
                LogUtil.debugWithTag("invitationCodeFailDialog", "KeyEvent.KEYCODE_BACK-call");
                listener.onCloseClick(this, null);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public invitationCodeSuccessDialog setCancelable(boolean flag) {
        // Affects only cancelling by touching outside; the base setCancelable is not called.
        setCanceledOnTouchOutside(flag);
        return this;
    }

    public interface DialogButtonClickListener {
        void onCloseClick(invitationCodeSuccessDialog dialog, View view);

        void onConfirmClick(invitationCodeSuccessDialog dialog, View view);
    }

    public invitationCodeSuccessDialog setListener(DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public invitationCodeSuccessDialog setCode(String code) {
        this.code = code;
        return this;
    }
}
