/*
 * Activity that shows one web page inside a UserWebViewFragment, under a title bar whose text
 * follows the loaded page's title. The URL arrives nested in a Bundle extra built by start.
 * onCreate reads it into webUrl first and only then creates the fragment with it. The fragment's
 * callback and its listener both close the activity, and so does the back button.
 */
package com.dallevex.nimogameassist.endlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.live.web.INormalCallback;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;

public class CommonWebActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * URL_EXTRA_KEY is a key inside the Bundle stored under CONTENT_EXTRA_KEY, not a top-level
     * intent extra.
     */
    public static final String URL_EXTRA_KEY = "web_url";
    public static final String CONTENT_EXTRA_KEY = "web_content";

    protected TextView titleText;
    protected ImageView closeButton;
    protected ImageView backButton;

    private UserWebViewFragment webFragment;
    private Bundle contentBundle;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.br_activity_common_webview_layout);

        titleText = findViewById(R.id.web_title_text);
        closeButton = findViewById(R.id.close);
        backButton = findViewById(R.id.web_back);
        // Only the back button gets a click listener here, and onClick finishes only for the
        // web_back id.
        backButton.setOnClickListener(this::onClick);

        // Must run before attachWebFragment, which passes webUrl to the fragment; without the
        // content extra webUrl stays null.
        markActivityCalled();
        attachWebFragment();
    }

    private void setStatusBar(){
        // Failures while styling the status bar are printed and ignored, so the page still opens.
        try {
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setLightStatusBar(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachWebFragment() {
        webFragment = UserWebViewFragment.newInstance("1", webUrl);
        webFragment.setNormalCallback(new INormalCallback() {
            @Override
            public void onCallback() {
                finish();
            }

            @Override
            public void onUrlLoaded(WebView webView, String url) {
                // The title is copied only when the WebView reports one, so a page without a title
                // leaves the previous text in place.
                if (titleText != null && webView.getTitle() != null) {
                    titleText.setText(webView.getTitle());
                }
            }
        });
        webFragment.setListener(new UserWebViewFragment.Listener() {
            @Override
            public void onAction() {
                finish();
            }
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rl_web_title_fl, webFragment, "userWebViewFragment");
        // commitAllowingStateLoss does not throw if the activity state was already saved; in that
        // case the replacement may be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void markActivityCalled() {
        if (getIntent().hasExtra(CONTENT_EXTRA_KEY)) {
            contentBundle = getIntent().getBundleExtra(CONTENT_EXTRA_KEY);
            // A missing or empty URL in the bundle becomes an empty string.
            if (!TextUtils.isEmpty(contentBundle.getString(URL_EXTRA_KEY))) {
                webUrl = contentBundle.getString(URL_EXTRA_KEY);
            } else {
                webUrl = "";
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.web_back) {
            finish();
        }
    }

    public static void start(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CommonWebActivity.class);
        // A context that is not an Activity, such as an application or a service, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        boolean ctx = context instanceof Activity;
        if (!ctx) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle b = new Bundle();
        b.putString(URL_EXTRA_KEY, url);
        intent.putExtra(CONTENT_EXTRA_KEY, b);
        context.startActivity(intent);
    }
}
