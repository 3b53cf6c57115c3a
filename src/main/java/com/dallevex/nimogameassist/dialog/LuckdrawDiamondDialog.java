/*
 * Asks the user to confirm spending diamonds on a draw, with the count formatted into the
 * br_app_draw_surediamondcontent text. Confirm calls onConfirm and then dismiss; cancel only
 * dismisses. dismiss calls onCancel once and then drops the listener, so after a confirm the
 * listener gets onConfirm followed by onCancel. Building the view and each button press are
 * reported as statistics events.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

public class LuckdrawDiamondDialog extends BaseDialog {
    private DiamondDialogListener diamondListener;
    /**
     * Turned into its decimal text with Integer.toString before formatting; for example, 10 fills
     * the placeholder with 10.
     */
    private int diamondCount;

    public LuckdrawDiamondDialog(Context context, DialogBuild.DialogInfo dialogInfo, int giftNum, DiamondDialogListener listener) {
        super(context, dialogInfo);
        diamondCount = giftNum;
        diamondListener = listener;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_luck_diamond_view);
        TextView text = findViewById(R.id.luck_draw_diamond_text_id);
        text.setText(SystemUtil.formatString(App.getResString(R.string.br_app_draw_surediamondcontent) , Integer.toString(diamondCount)));
        findViewById(R.id.luck_draw_diamond_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "prizeicon_diamond_deduct_cancelclick", "");
            }
        });

        findViewById(R.id.luck_draw_diamond_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diamondListener != null){
                    diamondListener.onConfirm();
                }

                dismiss();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "prizeicon_diamond_deduct_confirmclick", "");
            }
        });

        // Reported when the view is built, before any button is pressed.
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "prizeicon_diamond_deduct_remind", "");
    }

    @Override
    public void dismiss() {
        // Clearing the listener makes onCancel fire at most once, even if dismiss runs again.
        if (diamondListener != null) {
            diamondListener.onCancel();
            diamondListener = null;
        }
        super.dismiss();
    }

    interface DiamondDialogListener {
        void onConfirm();

        void onCancel();
    }
}
