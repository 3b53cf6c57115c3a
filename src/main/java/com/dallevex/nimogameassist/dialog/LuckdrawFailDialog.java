/*
 * Tells the user a draw failed and offers a button that opens a fixed link through an ACTION_VIEW
 * intent before closing. Both buttons end in dismiss, which calls the listener's onClose once and
 * then drops it. Building the view is reported as a statistics event.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

public class LuckdrawFailDialog extends BaseDialog {
    private DiamondDialogListener diamondListener;

    public LuckdrawFailDialog(Context context, DialogBuild.DialogInfo dialogInfo, DiamondDialogListener listener) {
        super(context, dialogInfo);
        diamondListener = listener;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_luck_draw_fail_view);
        findViewById(R.id.close_game_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.app_draw_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("https://links.example/LINK_ID?pid=streamer&c=recharge&af_dp=streamapp%3a%2f%2fwallet.example%2fwallet"));
                    intent.setAction(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the dialog's Context
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });

        // Reads udbUserId from getUserInfo directly, so it expects a signed-in user when the view
        // is built.
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo().udbUserId, "prizeicon_failed_remind", "");
    }

    @Override
    public void dismiss() {
        // onClose fires at most once, whichever button or path closes the dialog.
        if (diamondListener != null) {
            diamondListener.onClose();
            diamondListener = null;
        }
        super.dismiss();
    }

    interface DiamondDialogListener {
        void onClose();
    }
}
