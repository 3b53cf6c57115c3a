/*
 * Shows a dialog with a single layout whose confirm view closes it. The type parameter is the
 * listener interface declared below, which has a callback for state changes and one for dismissal.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class OpeningStatusDialog extends BaseDialog<OpeningStatusDialog.AppLockTipsListener> {

    private ImageView backgroundView;
    private TextView confirmView;

    public OpeningStatusDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        // Sets the layout directly, without calling super.initView.
        setContentView(R.layout.br_opening_status_dialog);
        backgroundView = (ImageView) findViewById(R.id.background);
        confirmView = (TextView) findViewById(R.id.confirm);
        // Confirm only dismisses the dialog. No listener method is called here.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Listener type bound to BaseDialog's type parameter. It reports the open state, and the
     * dismissal, of the given dialog.
     */
    public interface AppLockTipsListener {
        void onOpeningStateChanged(OpeningStatusDialog dialog, boolean isOpen);

        void onOpeningDismissed(OpeningStatusDialog dialog);
    }

}
