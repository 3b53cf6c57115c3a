/*
 * Two-button dialog that fills two text views from optional SwitchResolutionData. Cancel always
 * dismisses; confirm forwards to info.cancelListener when one is set and otherwise just dismisses.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class SwitchResolutionDialog extends BaseDialog<SwitchResolutionDialog.SwitchResolutionData> {
    private TextView delayedTextView;
    private TextView fluentTextView;

    public SwitchResolutionDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);

    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_dialog_switch_resolution_view);
        delayedTextView = (TextView) findViewById(R.id.dialog_network_delayed_tv);
        fluentTextView = (TextView) findViewById(R.id.dialog_network_fluent_tv);
        findViewById(R.id.two_btn_msg_dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The confirm button is routed to info.cancelListener; the listener must dismiss the
        // dialog itself if needed, because dismiss only runs when no listener is set.
        findViewById(R.id.two_btn_msg_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.cancelListener != null) {
                    info.cancelListener.onClick(SwitchResolutionDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        // With no data, or a null text, the text from the layout stays in place.
        SwitchResolutionData data = getData();
        if (data != null && data.delayedText != null) {
            delayedTextView.setText(data.delayedText);
        }
        if (data != null && data.fluentText != null) {
            fluentTextView.setText(data.fluentText);
        }
    }

    /**
     * Carries the two display strings; the fields are package-private and only read in initView.
     */
    public static class SwitchResolutionData {

        String delayedText;

        String fluentText;

        public SwitchResolutionData(String delayedText, String fluentText) {
            this.delayedText = delayedText;
            this.fluentText = fluentText;
        }
    }

}
