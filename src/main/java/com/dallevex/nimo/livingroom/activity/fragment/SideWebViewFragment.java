/*
 * A dialog that shows a web page in the full-screen web view layout, with no title bar. All
 * loading and page handling comes from WebViewDialogFragment.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallevex.nimo.libpayment.R;

public class SideWebViewFragment extends WebViewDialogFragment {
    @Override
    public ViewGroup createRootLayout(LayoutInflater inflater, ViewGroup container) {
        ViewGroup rootLayout = (ViewGroup)inflater.inflate(R.layout.webview_full_layout, container, false);
        return rootLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title, and LandInputFullScreen supplies the window
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LandInputFullScreen);
    }
}
