package com.dallevex.nimo.scan_code;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.homepage.PageDispatcher;
import com.google.zxing.Result;

/**
 * What the scan screen does with a decoded text: the app's own links (the schemes that
 * PageDispatcher launches) open their page; any other text is not supported.
 */
final class ScanResultDispatcher {

    private ScanResultDispatcher() {
    }

    static boolean isSupportedLink(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String scheme = Uri.parse(text.trim()).getScheme();
        return "nimo".equals(scheme) || "nimotv".equals(scheme);
    }

    static void handleResult(Activity activity, Result result) {
        new PageDispatcher.Builder().setContext(activity).build().launchUri(Uri.parse(result.getText().trim()));
    }
}
