/*
 * Shows a web page in a dialog below the player, shaped by launch arguments. onCreate reads the
 * scale ratio, transparency and rounded-corner options into fields. createRootLayout and
 * onViewCreated then apply them to the root layout, the web view and the loading overlay. The
 * dialog also closes itself when the message bus publishes an open_gift_dialog value above 1.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

public class BottomOfPlayerWebViewFragment extends WebViewDialogFragment {

    /**
     * This default is kept only when no arguments bundle is passed. A bundle without scale_ratio
     * yields 0, which skips scaling.
     */
    private float scaleRatio = 1.777777F;
    private boolean needTransparent = false;
    private boolean needCorner = false;

    @SuppressLint("InflateParams")
    @Override
    public ViewGroup createRootLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewGroup rootLayout = (ViewGroup) inflater.inflate(R.layout.common_dialog_fragment_webview_root, container, false);
        // The ratio is applied only to a NiMoAutoAdjustFrameLayout root. requestLayout makes the
        // new rate take effect on the next layout pass.
        if (scaleRatio > 0 && rootLayout instanceof NiMoAutoAdjustFrameLayout) {
            ((NiMoAutoAdjustFrameLayout) rootLayout).setScaleRate(scaleRatio);
            rootLayout.requestLayout();
        }

        if (needCorner) {
            CommonExtensionsKt.setExtendedRoundCorners(rootLayout,
                    ResourceUtils.getDimensionPixelSize2(R.dimen.dp16));
        }
        return rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            scaleRatio = arg.getFloat("scale_ratio");
            needTransparent = arg.getBoolean("need_transparent", false);
            needCorner = arg.getBoolean("need_corner", false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needTransparent) {
            if (webView != null) {
                // Color 0 is fully transparent. The background drawable's alpha is also set to 0
                // so nothing is drawn behind the page.
                webView.setBackgroundColor(0);
                if (webView.getBackground() != null) {
                    webView.getBackground().setAlpha(0);
                }
            }
            if (null != loadingManager) {
                loadingManager.setTransparentMode(true);
            }
        }

        // Observed with this fragment as owner. Null, 0 and 1 are ignored.
        // dismissAllowingStateLoss avoids an exception when the state has already been saved.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("open_gift_dialog", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer changeType) {
                        if (changeType != null) {
                            if (changeType > 1)
                                dismissAllowingStateLoss();
                        }
                    }
                });
    }
}
