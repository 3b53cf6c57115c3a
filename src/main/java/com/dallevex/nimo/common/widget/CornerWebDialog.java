/*
 * Bottom-anchored dialog that hosts a WebViewFragment for a URL inside a CornerLinearLayout with
 * rounded top corners, sized to 60% of the screen height. newInstance packs the URL into the
 * arguments. onCreate reads them and adds the web fragment, onCreateView sets the radius and
 * height, and onStart stretches the window to full width with no dimming. Tapping the root view
 * closes it.
 */
package com.dallevex.nimo.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

public class CornerWebDialog extends SafeDialogFragment {

    private String url = "";
    private int radius = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16);

    private View rootView;
    private CornerLinearLayout cornerLayout;

    /**
     * Without arguments the defaults stay: an empty URL and a dp16 radius. A "radius" int argument
     * overrides the radius, though newInstance only supplies "url".
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) return;

        if (args.containsKey("url")) {
            url = args.getString("url");
        }

        radius = args.getInt("radius", ResourceUtils.getDimensionPixelSize2(R.dimen.dp16));
    }

    private void onRootClick(View view) {
        // Skips dismissal when the fragment is no longer attached; the state-loss variant lets it
        // close even after state has been saved.
        if (!isAdded()) return;
        dismissAllowingStateLoss();
    }

    public static CornerWebDialog newInstance(String url) {
        CornerWebDialog fragment = new CornerWebDialog();

        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.dallevex.nimo.libpayment.R.style.Dialog_DatePicker);
        // Arguments must be read first because the child fragment is created from url.
        readArguments();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.home_web_layout, webViewFragment, "CornerWebDialog")
                .commitNowAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.corner_web_dialog_layout, container, false);
        rootView.setOnClickListener(this::onRootClick);

        cornerLayout = rootView.findViewById(R.id.home_web_layout);
        cornerLayout.setCornerRadius(radius);

        ViewGroup.LayoutParams lp = cornerLayout.getLayoutParams();
        // The cast requires the corner layout's parent in corner_web_dialog_layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
        // For example, a 2000 px screen height gives a 1200 px tall panel.
        rlp.height = (int) (CommonUtil.getScreenHeight(requireContext()) * 0.6f);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Applied after super.onStart, when the dialog window exists; a dimAmount of zero
                // leaves the content behind undimmed.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0f;
                dialog.getWindow().setAttributes(params);
            }
        }
    }
}
