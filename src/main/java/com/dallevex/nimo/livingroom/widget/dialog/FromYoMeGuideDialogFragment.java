/*
 * Shows a one-time guide dialog at full width that cannot be cancelled, with an underlined link, a
 * close icon and a login button. showIfNeeded reads a "from_yome_guide_shown" flag and sets it, so
 * once a call gets past the check, later calls return at once. The link opens a fixed web page for
 * logged-in users and sends everyone else to login. The button always goes to login.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class FromYoMeGuideDialogFragment extends BaseDialogFragment {
    private static final String TAG = "from_yome_guide_fragment";

    /**
     * Views stay non-private so the companion binding class can assign them.
     */
    @BindView(R.id.guide_link)
    protected TextView mLinkText;

    @BindView(R.id.guide_close)
    protected ImageView mGuideClose;

    @BindView(R.id.guide_btn)
    protected TextView mGuideBtn;

    public static void showIfNeeded(FragmentManager manager) {
        boolean guideShown = SharedPreferenceManager.getBoolean("home_preference", "from_yome_guide_shown", false);
        // After the flag is true the dialog is never offered again, whether or not it was ever
        // seen.
        if (guideShown) return;

        DialogFragment fragment = (DialogFragment) manager.findFragmentByTag(TAG);
        // A fragment already added under this tag stops a second copy from being shown.
        if (fragment == null) {
            new FromYoMeGuideDialogFragment().show(manager, TAG);
        }
        // Set even when an existing copy was found, so the flag records that the guide has been
        // offered.
        SharedPreferenceManager.putBoolean("home_preference", "from_yome_guide_shown", true);
    }

    /**
     * No arguments are passed to this dialog, so there is nothing to read.
     */
    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void initViews() {
        setCancelable(false);
        setDialogWidth(-1);
        mLinkText.getPaint().setAntiAlias(true);
        // OR-ing the underline flag into the current flags keeps antialiasing and any other paint
        // flags.
        mLinkText.getPaint().setFlags(mLinkText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已登录则打开网页，否则去登录
                if (UserMgr.getInstance().isLogin()) {
                    WebBrowserActivity.start(requireContext(), AppConfig.WebUrl.FROM_YOME_GUIDE, "");
                } else {
                    Bundle extras = new Bundle();
                    LoginUtil.gotoLogin(requireContext(), extras);
                }
            }
        });

        mGuideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the close icon work even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });

        mGuideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                // Unlike the link, the button ignores login state and always opens login with
                // empty extras.
                LoginUtil.gotoLogin(requireContext(), extras);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_from_yome_guide_layout;
    }
}
