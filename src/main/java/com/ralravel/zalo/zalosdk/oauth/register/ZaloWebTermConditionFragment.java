/*
 * Shows a fixed terms page in a WebView with a progress bar, and routes the links tapped in it. A
 * static WebViewClient holds a weak reference to the fragment. It shows the bar when a page starts
 * and hides it when the page finishes or fails; on failure it also shows a message with the error
 * description if the fragment is still added. mailto links become an email send intent, and every
 * other link loads in the same WebView.
 */
package com.ralravel.zalo.zalosdk.oauth.register;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralravel.zalo.zalosdk.core.helper.Utils;

import java.lang.ref.WeakReference;

public class ZaloWebTermConditionFragment extends ZaloWebLoginBaseFragment{

    WebView webView;
    ProgressBar progressBar;

    public ZaloWebTermConditionFragment() {
    }

    private final static String TERMS_URL = "http://app.example/dieukhoan/";

    public static ZaloWebTermConditionFragment newInstance(){
        return new ZaloWebTermConditionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(Utils.getResourceId(getContext(), "zalo_web_regis_termcondition", "layout"), container, false);

        webView = view.findViewById(Utils.getResourceId(getContext(), "zalosdk_web_view", "id"));
        webView.loadUrl(TERMS_URL);
        // The weak reference lets the fragment be collected while the WebView still holds the
        // client; each callback checks get() before touching the fragment.
        webView.setWebViewClient(new WebViewClient(new WeakReference<ZaloWebTermConditionFragment>(this)));

        progressBar = view.findViewById(Utils.getResourceId(getContext(), "zalosdk_progress", "id"));
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.showToast(this.getString(Utils.getResourceId(getActivity(), "txt_title_condition", "string")));
        refreshView();
    }

    /**
     * Static, so it carries no implicit reference to the enclosing fragment.
     */
    private static class WebViewClient extends android.webkit.WebViewClient {

        private WeakReference<ZaloWebTermConditionFragment> fragmentRef;

        public WebViewClient(WeakReference<ZaloWebTermConditionFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if(fragmentRef.get() != null) {
                fragmentRef.get().progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if(fragmentRef.get() != null) {
                fragmentRef.get().progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if(fragmentRef.get() != null) {
                fragmentRef.get().progressBar.setVisibility(View.GONE);
            }

            // isAdded is checked as well because getString and getActivity need the fragment
            // attached to its activity.
            if(fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                fragmentRef.get().showMessage(fragmentRef.get().getString(
                        Utils.getResourceId(fragmentRef.get().getActivity(), "txt_title_condition", "string")), description);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links are parsed into recipient, subject, body and cc and handed to an email
            // app instead of being loaded in the WebView.
            if (url.startsWith("mailto:")) {
                Context c = view.getContext();
                if (c != null) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = createEmailIntent(c, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    try {
                        c.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles the email intent.
                    }
                    // The current page is reloaded and the link is consumed whether or not an
                    // email app was found; with no handler, the intent is dropped silently.
                    view.reload();
                    return true;
                }
            } else {
                // Any other link is loaded into this same WebView; returning true below keeps the
                // WebView from loading it a second time itself.
                view.loadUrl(url);
            }
            // Also reached for a mailto link when the WebView has no context, so the link is
            // consumed and nothing opens.
            return true;
        }

        private Intent createEmailIntent(Context context, String address, String subject, String body, String cc) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // A null cc puts a null extra rather than an empty array.
            intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[] { cc });
            // The email-message MIME type limits the apps that match this send intent to those
            // declaring that type.
            intent.setType("message/rfc822");
            return intent;
        }
    }
}
