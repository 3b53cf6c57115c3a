/*
 * Shows an invitation-code failure message with close and confirm buttons and hands both clicks to
 * a DialogButtonClickListener. The dialog never dismisses itself, so the listener decides that.
 * The message view shows the code field when it is non-empty and otherwise keeps the layout's own
 * text.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;

public class invitationCodeFailDialog extends BaseDialog implements View.OnClickListener {
    private String code;

    private DialogButtonClickListener listener;

    private ImageView closeButton;
    private TextView messageView;
    private Button confirmButton;

    public invitationCodeFailDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.invitationcode_fail_dialog, null);
        closeButton = view.findViewById(R.id.closeButton);
        messageView = view.findViewById(R.id.tv_message);
        confirmButton = view.findViewById(R.id.iv_confirm);
        // The code field is read only here, once, when the view is built.
        if (!CommonUtil.isEmptyString(code)) {
            messageView.setText(code);
        }
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view id. With no listener set, both buttons do nothing.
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
    public invitationCodeFailDialog setCancelable(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }

    public interface DialogButtonClickListener {
        void onCloseClick(invitationCodeFailDialog dialog, View view);

        void onConfirmClick(invitationCodeFailDialog dialog, View view);
    }

    public invitationCodeFailDialog setListener(DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }
}
