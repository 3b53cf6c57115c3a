/*
 * Full-screen web-view fragment that shows a hosted gift-detail page instead of a native list.
 * getInitialUrl picks a test or production base from the QA-channel flag, then appends theme and
 * language query parameters; the other hooks add no JS callback and no extra view setup.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.view.View;
import android.webkit.WebView;

import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.web.DefaultJsCallBack;
import com.dallevex.nimogameassist.live.web.WebViewFragment;

public class GemstoneGuestAccountDetailFragment extends WebViewFragment {

    public static final String FRAGMENT_TAG = "guest_detail_fragment";

    @Override
    public String getInitialUrl() {
        String url = "https://m.streaming.example/i/gift-detail";
        // The base is chosen before the query string is added, so both bases get the same theme
        // and language parameters.
        if (SystemUtil.isQaChannel()){
            url = "https://m-test.streaming.example/i/gift-detail";
        }
        url = url + "?_theme=1&_lang=" + com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode();

        return url;
    }

    @Override
    public DefaultJsCallBack getCustomJsCallBack() {
        return null;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onPageLoaded(WebView view, String url) {

    }

    @Override
    public boolean isFullScreen() {
        // Returning true asks WebViewFragment to show the page full screen.
        return true;
    }

    @Override
    public void onClick(View view) {

    }


}
