/*
 * A common dialog with no extra content: createContentView returns null, so no content view is
 * given to the base dialog. The nested listener interface turns the base positive and negative
 * callbacks into two parameterless methods.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;

/**
 * 没有额外的内容，只有title和message
 */

public class CommonTextDialog extends BaseCommonDialog {

    public CommonTextDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View createContentView(Activity activity, LayoutInflater inflater) {
        return null;
    }

    /**
     * Button callbacks without the dialog: each button closes the dialog, then calls its method.
     */
    public interface ITextDialogButtonClickListener extends DialogButtonClickListener {
        /**
         * Implementers provide only these two methods. The inherited positive and negative
         * callbacks are filled in by the default methods below.
         */
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        @Override
        default void onPositiveClick(BaseCommonDialog dialog, View v) {
            dialog.dismiss();
            onPositiveButtonClicked();
        }

        @Override
        default void onNegativeClick(BaseCommonDialog dialog, View v) {
            dialog.dismiss();
            onNegativeButtonClicked();
        }
    }
}
