/*
 * Full-screen dialog that shows the stream target settings web page inside a UserWebViewFragment.
 * initView sizes the window, sets the layout and creates the fragment with two callbacks.
 * onCreateView then attaches that same fragment to the container through the hosting fragment's
 * child manager. Both callbacks close the dialog; the action callback first shows a toast asking
 * the user to start live.
 */
package com.dallevex.nimogameassist.ui.liveroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.live.web.INormalCallback;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;

public class TransformPushSettingDialog extends BaseDialog {
    private UserWebViewFragment webFragment;

    /**
     * Test builds use the dev host, and both hosts get language parameters appended; the value is
     * computed once when the class loads.
     */
    private static final String PUSH_SETTING_URL = SystemUtil.isTestEnv()?
            UrlUtils.appendLangParams("https://m-dev.live.example/popout/stream-targets"):
            UrlUtils.appendLangParams("https://m.live.example/popout/stream-targets");

    public TransformPushSettingDialog(Context context, DialogBuild.DialogInfo contentInfo) {
        super(context, R.style.br_rankingDialog, contentInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null){
            // Android requires requestFeature before content is added, which is why the window
            // setup comes before setContentView.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // -1 is MATCH_PARENT for both sides, so with zero decor padding the window fills the
            // screen.
            lp.width = -1;
            lp.height = -1;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.br_transform_push_dialog);

        // The fragment is created here but attached only later, in onCreateView.
        webFragment = UserWebViewFragment.newInstance("1", PUSH_SETTING_URL);
        webFragment.setNormalCallback(new INormalCallback() {
            @Override
            public void onCallback() {
                dismiss();
            }
        });
        webFragment.setListener(new UserWebViewFragment.Listener() {
            @Override
            public void onAction() {
                ToastHelper.showShortText("Please first start live !");
                dismiss();
            }
        });
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without a hosting fragment the web page is never attached, and the container stays
        // empty.
        if (getFragment() != null) {
            FragmentManager manager = getFragment().getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fl_container, webFragment,
                    "userWebViewFragment");
            // commitAllowingStateLoss lets the swap run even after state has been saved, though
            // the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }

        // Tapping the container itself, outside the page content, closes the dialog.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransformPushSettingDialog.this.dismiss();
            }
        });
    }

}
