/*
 * Shows a fixed-width confirm dialog with cancel and ensure buttons and forwards each tap to a
 * caller-supplied listener, handing over the dialog and the tapped view. Neither button dismisses
 * the dialog itself, so closing is left to the listener.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

public class CantonReportDialog extends BaseDialog implements View.OnClickListener {
    private View view;
    private TextView cancelButton;
    private TextView ensureButton;
    private CantonReportDialog.DialogButtonClickListener listener;

    public CantonReportDialog(Activity activity) {
        super(activity);
        // Sets the width in dp rather than pixels.
        setWidthDp(320);
    }

    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        this.view = inflater.inflate(R.layout.dialog_report_kadun, null);
        this.cancelButton = (TextView) this.view.findViewById(R.id.tv_cancel);
        this.ensureButton = (TextView) this.view.findViewById(R.id.tv_ensure);
        this.cancelButton.setOnClickListener(this);
        this.ensureButton.setOnClickListener(this);
        return this.view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Both the cancel tracking event and the callback are skipped when no listener is
                // set.
                if (this.listener != null) {
                    DataTrackerManager.getInstance().onEvent(LivingConstant.CANTON_REPORT_CANCEL_CLICK, null);
                    this.listener.onCancel(this, v);
                }
                break;
            case R.id.tv_ensure:
                if (this.listener != null) {
                    // Unlike cancel, the ensure tap sends no tracking event here.
                    this.listener.onEnsure(this, v);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CantonReportDialog setListener(CantonReportDialog.DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }


    public interface DialogButtonClickListener {
        void onCancel(CantonReportDialog dialog, View view);

        void onEnsure(CantonReportDialog dialog, View view);
    }
}
