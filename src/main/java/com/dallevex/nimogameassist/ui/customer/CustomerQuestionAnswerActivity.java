/*
 * Shows one answer to a support question: the title goes in a text view and the answer's HTML is
 * rendered in a WebView from the layout. onCreate reads title, content and id from a Bundle passed
 * under EXTRA_ANSWER before initViews and initWebView use them, and a feedback link opens
 * CustomerQuestionSubmitActivity.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;

public class CustomerQuestionAnswerActivity extends BaseAppCompatActivity {
    private ImageView backButton;
    private WebView contentWebView;
    private TextView titleText;
    private TextView feedBackText;
    private Bundle extras;
    private String title;
    private String content;
    private String answerId;
    public static final String EXTRA_TITLE = "question_answer_title";
    public static final String EXTRA_CONTENT = "question_answer_content";
    public static final String EXTRA_ANSWER = "question_answer";
    public static final String EXTRA_ID = "question_answer_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_customer_question_answer);
        // Without the EXTRA_ANSWER bundle the fields stay null, so the title is blank and nothing
        // is loaded into the WebView; inside the bundle, a missing key gives an empty string.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_ANSWER)) {
            extras = getIntent().getBundleExtra(EXTRA_ANSWER);
            title = extras.getString(EXTRA_TITLE, "");
            content = extras.getString(EXTRA_CONTENT, "");
            answerId = extras.getString(EXTRA_ID, "");
        }
        initViews();
        initWebView();
    }

    private void initViews() {
        backButton = findViewById(R.id.customer_answer_back);
        contentWebView = findViewById(R.id.customer_answer_scroll_ll);
        titleText = findViewById(R.id.customer_answer_title);
        feedBackText = findViewById(R.id.customer_answer_feedback);
        titleText.setText(title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        feedBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportFeedbackClick(0L, "type", "type",
                        "logined");

                // Unlike the QA screen, no question_type bundle is attached here.
                Intent intent = new Intent(CustomerQuestionAnswerActivity.this, CustomerQuestionSubmitActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 21) {
            LogUtils.b("dev CustomerQuestionAnswer Build.VERSION.SDK_INT :  "
                    + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            WebSettings webSettings = contentWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setBuiltInZoomControls(true);
        // Links inside the answer open in this same WebView rather than in another app.
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // TEXT_AUTOSIZING exists from API 19; earlier versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Loaded with a null base URL, so relative links or images in the answer have no base to
        // resolve against; empty content leaves the WebView blank.
        if (!TextUtils.isEmpty(content)) {
            contentWebView.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);
        }
    }

    private String wrapHtml(String html) {
        // The style caps every image at the view width while keeping its proportions, so wide
        // images in an answer do not force horizontal scrolling.
        return "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + html + "</body></html>";
    }

    @Override
    protected void onDestroy() {
        // Blanks the page, clears history, detaches the view from its layout parent and destroys
        // it; the field is nulled afterwards so nothing uses the destroyed view.
        if (contentWebView != null) {
            contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            contentWebView.clearHistory();
            ((ViewGroup) contentWebView.getParent()).removeView(contentWebView);
            contentWebView.destroy();
            contentWebView = null;
        }
        super.onDestroy();
    }
}
