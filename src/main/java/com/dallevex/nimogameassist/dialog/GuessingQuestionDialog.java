package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimogameassist.R;

/**
 * Bottom sheet with the guessing rules, opened from the guessing panel's question icon. Back
 * returns to the panel; close closes the panel too.
 */
public class GuessingQuestionDialog extends BaseDialog {

    public interface IGuessingQuestionCallback {
        void onBack(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    private IGuessingQuestionCallback callback;

    public GuessingQuestionDialog(Context context, DialogBuild.DialogInfo dialogInfo, IGuessingQuestionCallback callback) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.br_guessing_question_dialog);
        findViewById(R.id.guessing_question_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBack(GuessingQuestionDialog.this);
                }
            }
        });
        findViewById(R.id.guessing_question_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel(GuessingQuestionDialog.this);
                }
            }
        });
    }
}
