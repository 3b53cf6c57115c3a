package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.view.View;

import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;

/**
 * A message dialog with a confirm and a cancel button, shown through the streamer's DialogBuild.
 * The type is a DialogBuild type (1 two buttons, 2 one button). Its callers come in two forms
 * (setListener/show and setNormalDialogListener/display), so the listener's callbacks default to
 * doing nothing and each caller implements its own.
 */
public class CommonDialog {

    public interface NormalDialogListener {
        default void onPositiveClick(View v) {
        }

        default void onNegativeClick(View v) {
        }

        default void onCancel(int flag) {
        }

        default void onConfirm(View view) {
        }

        default void onCancel(View view) {
        }

        default void onButtonClick(int tag) {
        }
    }

    private final DialogBuild<Object> build;
    private NormalDialogListener listener;

    public CommonDialog(Context context) {
        build = DialogBuild.with(context);
        build.setType(DialogBuild.TYPE_TWO_BTN_MSG);
    }

    public CommonDialog setType(int type) {
        build.setType(type);
        return this;
    }

    /**
     * Style 3 is the single-button form (the logout notice); any other style keeps two buttons.
     */
    public CommonDialog setButtonStyle(int style) {
        build.setType(style == 3 ? DialogBuild.TYPE_ONE_BTN_MSG : DialogBuild.TYPE_TWO_BTN_MSG);
        return this;
    }

    public CommonDialog setMessage(String message) {
        build.setMessage(message);
        return this;
    }

    public CommonDialog setPositiveText(String text) {
        build.setConfirmText(text);
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        build.setCancelableAndTouchOutside(true, cancel);
        return this;
    }

    public CommonDialog setCancelableOutside(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    public CommonDialog setListener(NormalDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setNormalDialogListener(NormalDialogListener listener) {
        return setListener(listener);
    }

    public void show() {
        build.setConfirmListener(new BaseDialog.OnDialogClickListener<Object>() {
            @Override
            public void onClick(BaseDialog<Object> dialog, View view) {
                if (listener != null) {
                    listener.onPositiveClick(view);
                    listener.onConfirm(view);
                }
            }
        }).setCancelListener(new BaseDialog.OnDialogClickListener<Object>() {
            @Override
            public void onClick(BaseDialog<Object> dialog, View view) {
                if (listener != null) {
                    listener.onNegativeClick(view);
                    listener.onCancel(view);
                }
            }
        }).show();
    }

    public void display() {
        show();
    }
}
