package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;

/**
 * Bottom sheet holding one button for every third-party login platform. The login screen binds
 * the buttons it needs through LoginMoreDialogI; the others stay hidden.
 */
public class LoginMoreDialog extends BaseDialog {

    public interface LoginMoreDialogI {
        void onBindViews(ImageView[] imageViews);
    }

    private LoginMoreDialogI callback;

    public LoginMoreDialog(Context context, DialogBuild.DialogInfo dialogInfo, LoginMoreDialogI callback) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        setContentView(R.layout.br_login_more_dialog);
        ImageView[] imageViews = new ImageView[]{
                (ImageView) findViewById(R.id.login_more_platform1),
                (ImageView) findViewById(R.id.login_more_platform2),
                (ImageView) findViewById(R.id.login_more_platform3),
                (ImageView) findViewById(R.id.login_more_platform4),
                (ImageView) findViewById(R.id.login_more_platform5),
                (ImageView) findViewById(R.id.login_more_platform6)};
        if (callback != null) {
            callback.onBindViews(imageViews);
        }
    }
}
