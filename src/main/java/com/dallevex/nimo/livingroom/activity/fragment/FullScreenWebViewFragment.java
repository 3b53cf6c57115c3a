/*
 * Shows a web page in a full-screen dialog whose content layout does not auto-adjust.
 * onViewCreated reads the scale ratio, transparency and back-key options from the arguments and
 * applies them to the content container, the web view and the loading overlay. When back is
 * forbidden, a key listener turns the back key into web history navigation instead of passing it
 * on to the dialog.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;

import huya.com.libcommon.R;

public class FullScreenWebViewFragment extends WebViewDialogFragment {

    /**
     * Defaults to false, so without arguments the back key is left to the dialog.
     */
    private boolean forbidKeyBack = false;

    @Override
    public ViewGroup createRootLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.common_dialog_fragment_webview_root, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        float scaleRatio = 1.777777F;
        boolean needTransparent = false;

        if (getArguments() != null) {
            // getFloat returns 0 when scale_ratio is absent, so the scaling step below is skipped.
            // The 1.777777F default applies only when there are no arguments at all.
            scaleRatio = getArguments().getFloat("scale_ratio");
            needTransparent = getArguments().getBoolean("need_transparent", false);
            forbidKeyBack = getArguments().getBoolean("forbid_key_back", false);
        }

        if (scaleRatio > 0 && contentContainer instanceof NiMoAutoAdjustFrameLayout) {
            ((NiMoAutoAdjustFrameLayout) contentContainer).setScaleRate(scaleRatio);
        }

        // The view with this ID must exist and be a NiMoAutoAdjustFrameLayout, or the cast or the
        // next call fails. Auto-adjust is switched off and a layout is requested so the change
        // applies.
        NiMoAutoAdjustFrameLayout niMoAutoAdjustFrameLayout = (NiMoAutoAdjustFrameLayout) findChildView(R.id.common_fl_dialog_fragment_webview_content);
        niMoAutoAdjustFrameLayout.setAutoAdjust(false);
        niMoAutoAdjustFrameLayout.requestLayout();

        if (needTransparent) {
            if (webView != null) {
                webView.setBackgroundColor(0);
                if (webView.getBackground() != null) {
                    webView.getBackground().setAlpha(0);
                }
            }
            if (null != loadingManager) {
                loadingManager.setTransparentMode(true);
            }
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listener is installed only when both a dialog exists and forbid_key_back was
            // true.
            if (forbidKeyBack) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

                        if (keyEvent != null) {
                            // Only the back key's up event is consumed. It goes back in web
                            // history when possible and otherwise does nothing, and returning true
                            // keeps the dialog from handling that press. Down events and other
                            // keys return false.
                            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (webView != null && webView.canGoBack())
                                        webView.goBack();
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }
                        return false;
                    }

                });
            }
        }
    }
}
