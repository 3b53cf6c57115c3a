/*
 * Congratulates the user after a draw and offers to share. When an Activity was given, the share
 * button opens a ShareChoiseDialog with the formatted share text. Both buttons close this dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;

public class LuckdrawSuccessDialog extends BaseDialog {
    private String shareText;
    private Activity activity;

    public LuckdrawSuccessDialog(Context context, DialogBuild.DialogInfo dialogInfo, String text, Activity activity) {
        super(context, dialogInfo);
        this.shareText = text;
        this.activity = activity;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_luck_draw_success_view);
        findViewById(R.id.begin_game_dialog_begin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    // A null or empty shareText falls back to the br_app_draw_diamonds string, so
                    // the placeholder is always filled.
                    String shareContent = SystemUtil.formatString(getContext().getString(R.string.br_app_draw_drawsharecontent),
                            shareText != null && shareText.length() > 0 ? shareText : getContext().getString(R.string.br_app_draw_diamonds));
                    // ShareChoiseDialog also gets an empty string, Uri.EMPTY, the activity and the
                    // string luck.
                    DialogBuild.create(getContext()).setDialogClass(ShareChoiseDialog.class, shareContent, "",
                            Uri.EMPTY, activity, "luck").show();
                }

                // Runs whether or not sharing started, so with a null activity the button just
                // closes the dialog.
                dismiss();
            }
        });
        findViewById(R.id.close_game_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
