/*
 * Bottom-anchored, full-width help sheet whose single back button closes it. initView configures
 * the window first, then inflates the layout and binds the button, which only calls dismiss.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;

public class UserLinkQuestionDialog extends BaseDialog {

    private ImageView backButton;

    public UserLinkQuestionDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, R.style.br_rankingDialog, info);
    }

    @Override
    protected void initView() {
        super.initView();
        // requestFeature must run before setContentView, so the window is set up first. Zero decor
        // padding and a MATCH_PARENT width make the sheet span the screen edge to edge at the
        // bottom.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }
        setContentView(R.layout.br_user_link_question_dialog);

        backButton = findViewById(R.id.link_question_back);

        initListener();
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });
    }

}
