/*
 * Builds WebView dialog fragments of a caller-given class, with the URL and close flag as
 * arguments, and marks each URL pending with the collector first.
 */
package com.dallevex.nimo.livingroom.manager;

import android.os.Bundle;

import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;

public abstract class LivingWebViewDialogFactory {
    public static WebViewDialogFragment createDialog(Class webViewDialogFragmentClass, String url, boolean shouldClose) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("shouldClose", shouldClose);
        // Marked before the fragment is created, even if creation then fails.
        NiMoWebViewCollectorHelper.markPending(url);
        return instantiateDialog(webViewDialogFragmentClass, args);
    }

    public static WebViewDialogFragment createPersonalDialog(Class webViewDialogFragmentClass, String url, boolean shouldClose, boolean isPersonal) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("shouldClose", shouldClose);
        args.putBoolean("isPersonal", isPersonal);
        NiMoWebViewCollectorHelper.markPending(url);
        return instantiateDialog(webViewDialogFragmentClass, args);
    }

    public static WebViewDialogFragment instantiateDialog(Class webViewDialogFragmentClass, Bundle args) {
        WebViewDialogFragment dialogInstance = null;
        try {
            // Needs an accessible no-argument constructor. On IllegalAccess or Instantiation
            // errors the trace is printed and null is returned, so callers must check the result.
            dialogInstance = (WebViewDialogFragment) webViewDialogFragmentClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        if (dialogInstance != null && args != null) {
            dialogInstance.setArguments(args);
        }
        return dialogInstance;
    }
}
