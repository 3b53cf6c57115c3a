package com.duowan.live.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert of the live screens: a title, a message and up to two buttons. The listener hears both
 * buttons (which = BUTTON_POSITIVE or BUTTON_NEGATIVE); a positive listener, when set, takes the
 * positive button instead.
 */
public class LiveAlert {

    public static class Builder {

        private final AlertDialog.Builder builder;
        private int negativeText;
        private int positiveText;
        private DialogInterface.OnClickListener listener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int resId) {
            builder.setTitle(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            builder.setMessage(resId);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeText(int resId) {
            negativeText = resId;
            return this;
        }

        public Builder setPositiveText(int resId) {
            positiveText = resId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public void show() {
            DialogInterface.OnClickListener onClick = (dialog, which) -> {
                DialogInterface.OnClickListener target = which == DialogInterface.BUTTON_POSITIVE && positiveListener != null
                        ? positiveListener : listener;
                if (target != null) {
                    target.onClick(dialog, which);
                }
            };
            if (negativeText != 0) {
                builder.setNegativeButton(negativeText, onClick);
            }
            if (positiveText != 0) {
                builder.setPositiveButton(positiveText, onClick);
            }
            builder.show();
        }
    }
}
